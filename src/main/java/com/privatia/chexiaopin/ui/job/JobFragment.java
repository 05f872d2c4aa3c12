/*
 * Shows a paged list of job posts, filtered by city and post type, fetched through Api.jobPage
 * with one shared JobPageReq that holds the page number, city and type. onLazyLoad, refresh and
 * loadMore set the page number and then call initData, and getCurCity writes the city into the
 * request before each full reload. parseResult clears the list only for page 1 and appends
 * otherwise, then showContent ends whichever refresh or load-more state is active. Choices made in
 * CitySelectActivity and SelectJobActivity come back through onActivityResult and restart loading
 * from page 1. Tapping an item or its phone number needs a login, otherwise MainActivity.toLogin
 * is called.
 */
package com.privatia.chexiaopin.ui.job;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.MainActivity;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseRecyclerViewFragment;
import com.privatia.chexiaopin.base.MyApp;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.employ.activity.SelectJobActivity;
import com.privatia.chexiaopin.ui.job.activity.CitySelectActivity;
import com.privatia.chexiaopin.ui.job.activity.JobDetailActivity;
import com.privatia.chexiaopin.ui.job.adapter.JobViewBinder;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.JobPageReq;
import com.privatia.chexiaopin.ui.mine.bean.JobPageRes;
import com.privatia.chexiaopin.util.JobUtil;
import com.privatia.chexiaopin.util.MMKVUtils;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.TokenUtil;
import com.privatia.chexiaopin.util.Utils;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 *
 */
public class JobFragment extends BaseRecyclerViewFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;

    private JobPageRes jobPageRes;

    /**
     * One request object for every fetch: its page number, city name and post type persist between
     * calls, so changing one filter keeps the others.
     */
    JobPageReq jobPageReq = new JobPageReq();
    /**
     * Passed to showLoading on each full reload; initViews adds the toolbar id to it.
     */
    private List<Integer> ignoreList = new ArrayList<>();

    public static JobFragment newInstance() {
        return new JobFragment();
    }

    @Override
    protected void loadMore() {
        // Steps the page forward before fetching; if the fetch fails, initData steps it back, so
        // page 3 goes to 4 and returns to 3 on failure.
        jobPageReq.setPageNum(jobPageReq.getPageNum() + 1);
        initData();
    }

    @Override
    protected void refresh() {
        // Page 1 makes parseResult clear the old items before adding the new ones.
        jobPageReq.setPageNum(1);
        initData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // Full reload: shows the loading state, resets to page 1 and re-reads the city, which also
        // sets the request's city before the fetch.
        mStateLayout.showLoading(ignoreList);
        jobPageReq.setPageNum(1);
        initCity();
    }

    @Override
    protected void onSecondResume() {
        // Without items this acts as a first load; with items it only re-reads the city label and
        // redraws, without fetching, so the request may hold a new city that the shown list does
        // not yet reflect.
        if (Utils.isEmpty(mItems)) {
            onLazyLoad();
        } else {
            //刷新城市
            setCurCity();
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    public void initCity() {
        // The city must be written into jobPageReq before initData sends it.
        setCurCity();
        initData();
    }

    private void setCurCity() {
        btnLeft.setText(getCurCity());
    }

    /**
     * City source order: the KEY_CITY value stored by CitySelectActivity, then MyApp's current
     * city, then "全国". The "全国" fallback is also written back to MyApp. This also updates
     * jobPageReq, so it must run before initData().
     */
    public String getCurCity() {
        String cityName = MMKVUtils.getString(MMKVUtils.KEY_CITY);
        if (Utils.isEmpty(cityName)) {
            if (Utils.isEmpty(MyApp.getCurCity())) {
                MyApp.setCurCity("全国");
                cityName = "全国";
            } else {
                cityName = MyApp.getCurCity();
            }
        }

        // "全国" means no city filter: the request gets a null city name and the label uses the
        // ordinary text colour, while any other city is sent and shown in the primary colour.
        if (cityName.equals("全国")) {
            jobPageReq.setCityName(null);
            btnLeft.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText));
        } else {
            jobPageReq.setCityName(cityName);
            btnLeft.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
        }
        return cityName;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ignoreList.add(R.id.toolbar);
        tvTitle.setText(ResourceUtils.getString(R.string.app_name));

        mAdapter.register(JobData.class, new JobViewBinder(true, new JobViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(JobData jobData, int position) {
                // Users who are not logged in go to login instead; the cast requires the host
                // activity to be MainActivity.
                if (TokenUtil.isLogin()) {
                    JobDetailActivity.enter(getContext(), jobData);
                } else {
                    ((MainActivity) getActivity()).toLogin(null);
                }
            }

            @Override
            public void onItemPhoneClick(String phone, Long jobPostInfoId) {
                if (TokenUtil.isLogin()) {
                    Utils.callPhone(getContext(), phone);
                    // Opens the dialer and then reports the call for this post through
                    // JobUtil.postCall.
                    JobUtil.postCall(jobPostInfoId);
                } else {
                    ((MainActivity) getActivity()).toLogin(null);
                }
            }
        }));
    }

    private void initData() {
        Api.jobPage(jobPageReq, new RequestCallback<JobPageRes>() {
            @Override
            public void onSucceed(JobPageRes result) {
                // The reply can arrive after the view is destroyed; returning early keeps it from
                // touching released views.
                if (isViewDestroyed) {
                    Log.e(TAG, "isViewDestroy");
                    return;
                }
                parseResult(result);
            }

            @Override
            public void onFailed(int state, String message) {
                if (isViewDestroyed) {
                    Log.e(TAG, "isViewDestroy");
                    return;
                }
                // On failure, items are kept as they were and only the loading or refresh state is
                // ended. A failed load-more gives its page back, so the next one asks for it again.
                jobPageReq.setPageNum(Math.max(1, jobPageReq.getPageNum() - 1));
                showContent();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    Log.e(TAG, "isViewDestroy");
                    return;
                }
                // Handled like onFailed: the page is given back and the loading or refresh state
                // is ended.
                jobPageReq.setPageNum(Math.max(1, jobPageReq.getPageNum() - 1));
                showContent();
            }
        });
    }

    private void parseResult(JobPageRes result) {
        jobPageRes = result;
        // Page 1 replaces the list and later pages append to it, so a refresh drops every earlier
        // page.
        if (jobPageReq.getPageNum() == 1) {
            mItems.clear();
        }
        //分页结果
        if (!Utils.isEmpty(result.getData().getPageInfo().getList())) {
            mItems.addAll(result.getData().getPageInfo().getList());
        }
        // Runs even for an empty page, so a refresh that returns nothing leaves an empty list.
        mAdapter.notifyDataSetChanged();
        showContent();
    }

    private void showContent() {
        mStateLayout.showContent();
        // Only the active refresh-layout state is finished; on a first load neither matches and
        // only the state layout switches to content.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        } else if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // The request codes route each result back through onActivityResult.
                startActivityForResult(new Intent(getContext(), CitySelectActivity.class), CODE_CITY);
                break;
            case R.id.btn_right:
                startActivityForResult(new Intent(getContext(), SelectJobActivity.class), CODE_JOB);
                break;
        }
    }

    private void selectJobResult(Intent data) {
        String jobType = data.getStringExtra("jobType");
        // A null jobType clears the filter: the label goes back to "职位" and the request's post
        // type becomes null.
        if (jobType != null) {
            btnRight.setText(jobType);
            btnRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
        } else {
            btnRight.setText("职位");
            btnRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText));
        }
        jobPageReq.setPostType(jobType);
        // Reloads from page 1 with the new post type, keeping the current city.
        onLazyLoad();
    }

    private final int CODE_CITY = 1;
    private final int CODE_JOB = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A job result needs data to read, while a city result reloads whatever the result code
        // is; if nothing was chosen, KEY_CITY is unchanged and the same city is loaded again.
        if (requestCode == CODE_JOB && data != null) {
            selectJobResult(data);
        } else if (requestCode == CODE_CITY) {
            onLazyLoad();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job;
    }
}
