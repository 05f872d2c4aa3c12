/*
 * Shows a paged, filterable list of job-seeker cards, with the user's own card in a header. One
 * ApplicantPageReq holds the page number and the city, job-type, experience and salary filters.
 * Refresh, load-more and the city, job and condition picker results each change it and then call
 * initData. initData sends it through Api.applicantPage and passes the reply to parseResult, or to
 * showData on failure. initViews must run before any loader because it creates pageReq, and every
 * network callback returns early once isViewDestroyed is set, so late replies leave the views
 * alone.
 */
package com.privatia.chexiaopin.ui.driver;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.privatia.chexiaopin.ui.driver.activity.DriverDetailActivity;
import com.privatia.chexiaopin.ui.driver.adapter.DriverViewBinder;
import com.privatia.chexiaopin.ui.employ.activity.MyCardActivity;
import com.privatia.chexiaopin.ui.employ.activity.PublicCardActivity;
import com.privatia.chexiaopin.ui.employ.activity.SelectConditionActivity;
import com.privatia.chexiaopin.ui.employ.activity.SelectJobActivity;
import com.privatia.chexiaopin.ui.job.activity.CitySelectActivity;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantData;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantDetailRes;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantPageReq;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantPageRes;
import com.privatia.chexiaopin.util.MMKVUtils;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.TokenUtil;
import com.privatia.chexiaopin.util.Utils;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class DriverFragment extends BaseRecyclerViewFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_center)
    TextView btnCenter;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_job_status)
    TextView tvJobStatus;

    /**
     * Passed to showLoading; initViews adds the toolbar id to it.
     */
    private List<Integer> ignoreList = new ArrayList<>();
    private static final String TAG = "BUTTER_KNIFE";
    //职位编号
    private static final int CODE_JOB = 1;
    //筛选
    private static final int CODE_CONDITION = 2;
    //城市编号
    private static final int CODE_CITY = 3;
    private ApplicantPageRes applicantPageRes;
    /**
     * The user's own card, taken from the last detail reply that was non-null. A later failed
     * request leaves the old card showing, and toCard uses it to choose which screen to open.
     */
    private ApplicantData cardData;
    /**
     * Last job type returned by SelectJobActivity; null means no job filter.
     */
    String jobType;

    public static DriverFragment newInstance() {
        return new DriverFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver;
    }

    /**
     * Created in initViews, and the same instance is reused for every page request. Filters
     * therefore persist across refreshes and page loads until a picker result changes them.
     */
    ApplicantPageReq pageReq;

    /**
     * Because the page number is no longer 1 after this step, parseResult appends the reply
     * instead of replacing the list.
     */
    @Override
    protected void loadMore() {
        //加载更多
        pageReq.setPageNum(pageReq.getPageNum() + 1);
        initData();
    }

    @Override
    protected void refresh() {
        // Resetting to page 1 makes parseResult clear mItems before adding the new reply.
        pageReq.setPageNum(1);
        initData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * Full reload: shows the loading state, restarts at page 1 and rereads the city into pageReq
     * before requesting. It also runs after the city picker returns.
     */
    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading(ignoreList);
        pageReq.setPageNum(1);
        initCity();
    }

    @Override
    protected void onSecondResume() {
        // The list reloads only if it is empty. Otherwise only the city label and colour are
        // refreshed and the existing items redrawn. getCurCity still writes the city into pageReq
        // here, but no request is sent.
        if (Utils.isEmpty(mItems)) {
            onLazyLoad();
        } else {
            setCurCity();
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    boolean isWorking;

    @Override
    public void onResume() {
        super.onResume();
        // The own card is fetched again on every resume, so changes made on other screens show
        // when the user comes back.
        initMyCard();
    }

    @Override
    protected void initViews() {
        // pageReq is created at the end of this method, and refresh, loadMore and onLazyLoad all
        // depend on it.
        super.initViews();
        ignoreList.add(R.id.toolbar);
        tvTitle.setText(ResourceUtils.getString(R.string.app_name));
        // Both item actions require login; otherwise they open MainActivity's login. The cast
        // assumes the fragment is hosted by MainActivity.
        mAdapter.register(ApplicantData.class, new DriverViewBinder(new DriverViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(ApplicantData data) {
                if (TokenUtil.isLogin()) {
                    DriverDetailActivity.enter(getContext(), data);
                } else {
                    ((MainActivity) getActivity()).toLogin(null);
                }
            }

            @Override
            public void onItemPhoneClick(String phone) {
                if (TokenUtil.isLogin()) {
                    Utils.callPhone(getContext(), phone);
                } else {
                    ((MainActivity) getActivity()).toLogin(null);
                }
            }
        }));
        pageReq = new ApplicantPageReq();
    }

    /**
     * Failures pass null, and setMyCard keeps the previous cardData for null rather than clearing
     * it.
     */
    private void initMyCard() {
        //查找我的名片
        Api.applicantDetail(new RequestCallback<ApplicantDetailRes>() {
            @Override
            public void onSucceed(ApplicantDetailRes result) {
                if (isViewDestroyed) {
                    return;
                }
                setMyCard(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                setMyCard(null);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                setMyCard(null);
            }
        });
        isWorking = !isWorking;
    }

    //设置我的名片
    private void setMyCard(ApplicantDetailRes res) {
        // Only a non-null reply replaces cardData, and even that can set it to null if getData
        // returns null.
        if (res != null) {
            cardData = res.getData();
        }
        if (cardData != null) {
            tvUserName.setText(cardData.getName());
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.mipmap.img_persion_info), null, null, null);
            //设置是否已工作
            String status = "已工作";
            // getStatus must not be null here. A status of "free" with age null or 0 is shown in
            // yellow as an incomplete profile. "free" with an age shows as looking for work. Any
            // other status keeps the default 已工作 in gray.
            if (cardData.getStatus().equals("free")) {
                if (cardData.getAge() == null || cardData.getAge() == 0) {
                    status = "资料待完善";
                    tvJobStatus.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_bg_yellow_4dp));
                    tvJobStatus.setTextColor(ResourceUtils.getColorById(R.color.text_yellow));
                } else {
                    status = "找活中";
                    tvJobStatus.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_bg_gray_4dp));
                    tvJobStatus.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
                }
            } else {
                tvJobStatus.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_bg_gray_4dp));
                tvJobStatus.setTextColor(ResourceUtils.getColorById(R.color.gray));
            }
            tvJobStatus.setText(status);
            // Removes the red-dot icon the no-card branch may have set earlier.
            tvJobStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // No card: prompts the user to post information, with a red dot icon and no
            // background.
            tvUserName.setText(R.string.post_information);
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvJobStatus.setText(R.string.employ_call_you);
            tvJobStatus.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.shape_round_red), null, null, null);
            tvJobStatus.setBackground(null);
        }
    }

    /**
     * Order matters: setCurCity writes the city into pageReq, and only then does initData send it.
     */
    public void initCity() {
        setCurCity();
        initData();
    }

    private void setCurCity() {
        btnLeft.setText(getCurCity());
    }

    /**
     * Looks up the stored city first, then the app-wide city, and otherwise uses 全国, which is also
     * saved to MyApp. Besides returning the name, it sets pageReq's city and the left button's
     * colour. 全国 means no city filter, so cityName becomes null and the button uses the plain text
     * colour; any other name is sent as the filter and highlighted.
     */
    public String getCurCity() {
        String curCity = MMKVUtils.getString(MMKVUtils.KEY_CITY);
        if (Utils.isEmpty(curCity)) {
            if (Utils.isEmpty(MyApp.getCurCity())) {
                MyApp.setCurCity("全国");
                curCity = "全国";
            } else {
                curCity = MyApp.getCurCity();
            }
        }
        if (curCity.equals("全国")) {
            pageReq.setCityName(null);
            btnLeft.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText));
        } else {
            pageReq.setCityName(curCity);
            btnLeft.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));

        }
        return curCity;
    }

    private void initData() {
        // Sends pageReq with its current page and filters. Every callback path ends in showData,
        // so neither the loading screen nor a refresh spinner is left running.
        Api.applicantPage(pageReq, new RequestCallback<ApplicantPageRes>() {
            @Override
            public void onSucceed(ApplicantPageRes result) {
                if (isViewDestroyed) {
                    return;
                }
                parseResult(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                // A failed load-more gives its page back, so the next one asks for it again.
                pageReq.setPageNum(Math.max(1, pageReq.getPageNum() - 1));
                // Existing items stay on screen after a failure; only the loading and refresh
                // states end.
                showData();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                // For example, a failed request for page 3 leaves page 2, so the next load-more
                // asks for 3 again. A failed page 1 stays at 1 because of Math.max.
                pageReq.setPageNum(Math.max(1, pageReq.getPageNum() - 1));
                showData();
            }
        });
    }


    private void parseResult(ApplicantPageRes res) {
        applicantPageRes = res;
        Log.e(TAG, "not isViewDestroy");
        // Page 1 replaces the list, so a refresh or a new filter drops the old items; later pages
        // append. getData and getPageInfo must be non-null.
        if (pageReq.getPageNum() == 1) {
            mItems.clear();
        }
        // An empty page adds nothing but still redraws and ends the loading state below.
        if (!Utils.isEmpty(res.getData().getPageInfo().getList())) {
            mItems.addAll(res.getData().getPageInfo().getList());
        }
        mAdapter.notifyDataSetChanged();
        showData();
    }

    private void showData() {
        mStateLayout.showContent();
        //刷新完成
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        } else if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * The three filter buttons open pickers whose replies come back in onActivityResult under
     * their request codes. The personal info area opens the user's card.
     */
    @OnClick({R.id.btn_left, R.id.btn_center, R.id.btn_right, R.id.layout_personal_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                startActivityForResult(new Intent(getContext(), CitySelectActivity.class), CODE_CITY);
                break;
            case R.id.btn_center:
                startActivityForResult(new Intent(getContext(), SelectJobActivity.class), CODE_JOB);
                break;
            case R.id.btn_right:
                startActivityForResult(new Intent(getContext(), SelectConditionActivity.class), CODE_CONDITION);
                break;
            case R.id.layout_personal_info:
                toCard();
                break;
            default:
                break;
        }
    }

    //跳转名片
    private void toCard() {
        if (!TokenUtil.isLogin()) {
            ((MainActivity) getActivity()).toLogin(null);
        } else {
            // A logged-in user with a card sees it in MyCardActivity; without one,
            // PublicCardActivity opens instead.
            if (cardData != null) {
                MyCardActivity.enter(getContext(), cardData);
            } else {
                startActivity(new Intent(getContext(), PublicCardActivity.class));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Job and condition results are handled only when a data Intent is present. The city
        // result reloads even without data, because getCurCity reads the city from MMKV storage,
        // not from the Intent.
        if (requestCode == CODE_JOB && data != null) {
            selectJobResult(data);
        } else if (requestCode == CODE_CONDITION && data != null) {
            selectConditionResult(data);
        } else if (requestCode == CODE_CITY) {
            onLazyLoad();
        }
    }

    //选择工作接口回调
    private void selectJobResult(Intent data) {
        jobType = data.getStringExtra("jobType");
        // A null jobType clears the filter: the button returns to 职位 and postType is sent as null.
        if (jobType != null) {
            btnCenter.setText(jobType);
            btnCenter.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
        } else {
            btnCenter.setText("职位");
            btnCenter.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText));
        }
        pageReq.setPostType(jobType);
        pageReq.setPageNum(1);
        initData();
    }

    //选择条件接口回调
    private void selectConditionResult(Intent data) {
        ArrayList<String> experienceList = data.getStringArrayListExtra("experienceList");
        ArrayList<String> salaryList = data.getStringArrayListExtra("salaryList");
        // Both lists must be non-null. The label counts the non-empty filter groups: both groups
        // give 筛选2, one gives 筛选1, and none gives 筛选.
        if (experienceList.size() != 0 && salaryList.size() != 0) {
            btnRight.setText("筛选2");
            btnRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
        } else if (experienceList.size() == 0 && salaryList.size() == 0) {
            btnRight.setText("筛选");
            btnRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText));
        } else {
            btnRight.setText("筛选1");
            btnRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
        }
        pageReq.setExperienceList(experienceList);
        pageReq.setSalaryList(salaryList);
        // Resetting the page makes parseResult replace the list with the filtered results instead
        // of appending them.
        pageReq.setPageNum(1);
        initData();
    }

}
