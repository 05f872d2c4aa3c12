/*
 * Lists, page by page, the jobs returned by Api.getCallPage, on top of BaseRecyclerViewActivity,
 * with rows drawn by JobViewBinder. calledReq carries the page number shared by refresh, load-more
 * and failure handling. getData sends it, parseResult clears the list for page 1 and appends for
 * later pages, and showData ends whichever refresh or load-more gesture is running. Row taps open
 * JobDetailActivity and phone taps dial the number.
 */
package com.privatia.chexiaopin.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseRecyclerViewActivity;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.job.activity.JobDetailActivity;
import com.privatia.chexiaopin.ui.job.adapter.JobViewBinder;
import com.privatia.chexiaopin.ui.mine.bean.CalledReq;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.JobPageRes;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class CalledHistoryActivity extends BaseRecyclerViewActivity {

    CalledReq calledReq = new CalledReq();
    private JobPageRes jobPageRes;

    public static void enter(Context context) {
        context.startActivity(new Intent(context, CalledHistoryActivity.class));
    }

    @Override
    protected void loadMore() {
        // The page is advanced before the request; for example, page 2 becomes a request for page
        // 3, and a failure sets it back to 2.
        calledReq.setPageNum(calledReq.getPageNum() + 1);
        getData();
    }

    @Override
    protected void refresh() {
        calledReq.setPageNum(1);
        // initData sets page 1 again and shows the loading state before fetching.
        initData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(ResourceUtils.getString(R.string.title_called_history));

        // true gives these rows the 5dp divider.
        mAdapter.register(JobData.class, new JobViewBinder(true, new JobViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(JobData item, int position) {
                JobDetailActivity.enter(CalledHistoryActivity.this, item);
            }

            @Override
            public void onItemPhoneClick(String phone, Long jobID) {
                // Only the phone is used; the job id is ignored here.
                Utils.callPhone(CalledHistoryActivity.this, phone);
            }
        }));
    }

    @Override
    protected void initData() {
        super.initData();
        mStateLayout.showLoading();

        calledReq.setPageNum(1);
        getData();
    }

    private void getData() {
        Api.getCallPage(calledReq, new RequestCallback<JobPageRes>() {
            @Override
            public void onSucceed(JobPageRes data) {
                // Callbacks can arrive after the activity is gone; returning early keeps them from
                // touching its views or list.
                if (isDestroyed) {
                    Log.e(TAG, "isViewDestroy");
                    return;
                }

                parseResult(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    Log.e(TAG, "isViewDestroy");
                    return;
                }
                // A failed load-more gives its page back, so the next one asks for it again.
                calledReq.setPageNum(Math.max(1, calledReq.getPageNum() - 1));
                showData();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    Log.e(TAG, "isViewDestroy");
                    return;
                }
                // Same rollback as onFailed; the Math.max floor keeps a failed first page at 1.
                calledReq.setPageNum(Math.max(1, calledReq.getPageNum() - 1));
                showData();
            }
        });
    }

    private void parseResult(JobPageRes data) {
        jobPageRes = data;
        // The page number of the request decides the outcome: page 1 replaces the list, and any
        // later page adds to its end.
        if (calledReq.getPageNum() == 1) {
            mItems.clear();
        }

        // An empty page adds nothing but still refreshes the adapter and ends the loading gesture.
        if (!Utils.isEmpty(data.getData().getPageInfo().getList())) {
            mItems.addAll(data.getData().getPageInfo().getList());
        }

        mAdapter.notifyDataSetChanged();
        showData();
    }

    private void showData() {
        mStateLayout.showContent();
        // On the first load neither state is active, so only the content view is shown.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        } else if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }
}
