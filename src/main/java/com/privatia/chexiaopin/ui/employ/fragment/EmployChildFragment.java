/*
 * Shows one status's pages of job entries for the stored user in a vertical list with
 * pull-to-refresh and load-more. A single EmployReq carries the status, user id, page number and
 * page size across all requests. Refresh, load-more and every resume change only its page number
 * and then call getData. parseResult replaces the list on page 1 or appends on later pages, and
 * showData closes whichever refresh-layout spinner is running. Tapping an entry opens its detail
 * only when logged in; otherwise the host MainActivity is asked to show login.
 */
package com.privatia.chexiaopin.ui.employ.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatia.chexiaopin.MainActivity;
import com.privatia.chexiaopin.base.BaseRecyclerViewFragment;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.employ.activity.EmployDetailActivity;
import com.privatia.chexiaopin.ui.employ.adapter.EmployViewBinder;
import com.privatia.chexiaopin.ui.employ.bean.EmployReq;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.JobPageRes;
import com.privatia.chexiaopin.util.TokenUtil;
import com.privatia.chexiaopin.util.Utils;
import com.greendao.db.helper.UserHelper;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class EmployChildFragment extends BaseRecyclerViewFragment {

    private final static String KEY_STATUS = "key_status";

    private String status;

    /**
     * Shared request state: its page number decides both what getData asks for and whether
     * parseResult clears the list first.
     */
    EmployReq employReq = new EmployReq();

    /**
     * The status travels in the arguments Bundle, so it is restored along with the fragment.
     */
    public static EmployChildFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_STATUS, status);
        EmployChildFragment fragment = new EmployChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getString(KEY_STATUS);
        }

        employReq.setStatus(status);
        // The user id is read once here, so a later change of stored user does not reach this
        // request object.
        employReq.setUserId(UserHelper.find().getId().intValue());
    }

    @Override
    protected void loadMore() {
        // From page 2 this asks for page 3; if that request fails, getData steps back to 2.
        employReq.setPageNum(employReq.getPageNum() + 1);
        getData();
    }

    @Override
    protected void refresh() {
        employReq.setPageNum(1);
        getData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * Loading is driven by onResume instead, so the lazy-load and second-resume hooks do nothing.
     */
    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * Each return to this screen reloads from page 1, which replaces the list rather than
     * appending to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        employReq.setPageNum(1);
        getData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter.register(JobData.class, new EmployViewBinder(new EmployViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(JobData data, int position) {
                // The host activity is cast to MainActivity when not logged in, so this fragment
                // must be hosted by it.
                if (TokenUtil.isLogin()){
                    EmployDetailActivity.enter(getContext(), data);
                }else {
                    ((MainActivity)getActivity()).toLogin(null);
                }

            }

            @Override
            public void onItemDriverClick(JobData data) {

                // Logged-in users are switched to the main activity's position 1, reached through
                // the parent fragment's activity.
                if (TokenUtil.isLogin()){
                    ((MainActivity) getParentFragment().getActivity()).setCurPosition(1);
                }else {
                    ((MainActivity)getActivity()).toLogin(null);
                }
            }
        }));

        // Every request asks for 10 entries per page.
        employReq.setPageSize(10);
    }

    private void getData() {
        Api.myEmployPage(employReq, new RequestCallback<JobPageRes>() {
            @Override
            public void onSucceed(JobPageRes res) {
                // Responses that arrive after the view is gone are dropped, since parsing touches
                // the adapter and refresh views.
                if (isViewDestroyed) {
                    return;
                }
                parseResult(res);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // A failed load-more gives its page back, so the next one asks for it again.
                employReq.setPageNum(Math.max(1, employReq.getPageNum() - 1));
                showData();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                employReq.setPageNum(Math.max(1, employReq.getPageNum() - 1));
                showData();
            }
        });
    }

    private void parseResult(JobPageRes res) {
        // Page 1 means a refresh or resume, so old entries are cleared first; an empty page 1
        // therefore leaves an empty list.
        if (employReq.getPageNum() == 1) {
            mItems.clear();
        }

        if (!Utils.isEmpty(res.getData().getPageInfo().getList())) {
            mItems.addAll(res.getData().getPageInfo().getList());
        }
        mAdapter.notifyDataSetChanged();

        showData();
    }

    /**
     * Called on success and failure alike, so the content view shows and the running spinner stops
     * either way.
     */
    private void showData() {
        mStateLayout.showContent();
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        } else if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }
}
