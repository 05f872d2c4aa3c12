/*
 * Shows one job posting passed in through the launching intent, with a list of other postings from
 * the job page endpoint below it. initView builds the adapter and the shared mItems list. initData
 * then fills the header from the JobData extra, builds the tag strip, reports a view of the
 * posting and requests the list; on success the callback refills mItems and refreshes the adapter.
 * Tapping a listed posting opens another detail screen, and the bottom buttons dial the posting's
 * phone, open a report screen or share.
 */
package com.privatia.chexiaopin.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.base.MyApp;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.job.adapter.DriverTypeViewBinder;
import com.privatia.chexiaopin.ui.job.adapter.JobViewBinder;
import com.privatia.chexiaopin.ui.mine.activity.ReportActivity;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.JobPageReq;
import com.privatia.chexiaopin.ui.mine.bean.JobPageRes;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.util.JobUtil;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;
import com.privatia.chexiaopin.util.WXUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class JobDetailActivity extends BaseActivity {

    /**
     * Key under which both enter methods store the JobData and initData reads it back, so all
     * three uses must agree.
     */
    private static final String EXTRA_BEAN = "extra_bean";
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_title_job_desc)
    TextView tvTitleJobDesc;
    @BindView(R.id.tv_job_desc)
    TextView tvJobDesc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MultiTypeAdapter mAdapter;
    List<Object> mItems;
    @BindView(R.id.frameLayout_tabs)
    FrameLayout frameLayoutTabs;
    private JobData jobDetail;
    private JobPageRes jobPageRes;

    /**
     * SINGLE_TOP makes Android deliver the intent to an instance already at the top of the task
     * instead of creating a second one.
     */
    public static void enter(Context context, JobData data) {
        Intent intent = new Intent(context, JobDetailActivity.class);
        intent.putExtra(EXTRA_BEAN, data);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Used by the recommendation rows; it drops SINGLE_TOP and adds NEW_TASK, which also lets a
     * Context that is not an activity start the screen.
     */
    public static void enterForNewInstance(Context context, JobData data) {
        Intent intent = new Intent(context, JobDetailActivity.class);
        intent.putExtra(EXTRA_BEAN, data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_detail;
    }

    @Override
    protected void initData() {
        // The extra must be present, because every following line dereferences jobDetail directly.
        jobDetail = (JobData) getIntent().getSerializableExtra(EXTRA_BEAN);
        // The request is asynchronous, so the header below is filled in before the list results
        // arrive.
        getRecommendList();
        tvJobTitle.setText(jobDetail.getTitle());
        // For example, a minimum of 5000 and a maximum of 8000 give "5000-8000元/月".
        tvSalary.setText(jobDetail.getMinSalary() + "-" + jobDetail.getMaxSalary() + "元/月");
        tvNum.setText("招" + jobDetail.getNum() + "人");
        // Vehicle type and post type are joined with no separator, then a middle dot comes before
        // the license.
        tvJob.setText(jobDetail.getVehicleType() + jobDetail.getPostType() + "·" + jobDetail.getLicense());
        tvLocation.setText(jobDetail.getProvinceName() + "." + jobDetail.getCityName() + "." + jobDetail.getAreaName());
        tvStatus.setText(JobUtil.getStatus(jobDetail.getStatus()));
        tvJobDesc.setText(jobDetail.getRemark());
        initFrameLayout(jobDetail );
        postSeeNum();
    }

    /**
     * Picks the tag display by count: no tags clears the frame, one tag gets a single styled
     * TextView, and two or more get a horizontal RecyclerView. Each branch removes the old
     * children first so repeated calls do not stack views.
     */
    private void initFrameLayout(JobData jobDetail ) {
        List<String> dataList = new ArrayList<>();
        // A null tag list is handled like an empty one, so the frame is simply cleared.
        if (jobDetail.getJobTags() != null) {
            for (JobData.JobTag item : jobDetail.getJobTags()) {
                dataList.add(item.getTag());
            }
        }

        if (Utils.isEmpty(dataList)) {
            frameLayoutTabs.removeAllViews();
        } else if (dataList.size() == 1) {
            TextView textView = new TextView(MyApp.getContext());
            textView.setText(dataList.get(0));
            textView.setTextColor(ResourceUtils.getColorById(R.color.gray));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Horizontal padding is 6dp and vertical padding is 2dp, both converted to pixels
            // through getPx.
            textView.setPadding(getPx(6), getPx(2), getPx(6), getPx(2));
            textView.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_bg_gray_2dp));
            frameLayoutTabs.removeAllViews();
            frameLayoutTabs.addView(textView);
        } else {
            RecyclerView recyclerView = new RecyclerView(MyApp.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), RecyclerView.HORIZONTAL, false));
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            recyclerView.setAdapter(multiTypeAdapter);
            // The click listener body is empty, so tapping a tag does nothing.
            multiTypeAdapter.register(String.class, new DriverTypeViewBinder(new DriverTypeViewBinder.OnViewBinderInterface() {
                @Override
                public void onItemClick(int position) {
                }
            }));
            multiTypeAdapter.setItems(dataList );
            multiTypeAdapter.notifyDataSetChanged();
            frameLayoutTabs.removeAllViews();
            frameLayoutTabs.addView(recyclerView);
        }
    }

    private int getPx(int dp) {
        return ResourceUtils.dp2px(dp);
    }


    /**
     *  上报职位浏览次数
     */
    private void postSeeNum() {
        // All three callbacks are empty, so a failed report leaves the screen unchanged and is not
        // retried.
        Api.viewJob(jobDetail.getId(), new RequestCallback<VoidRes>() {
            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onSucceed(VoidRes data) {
            }
        });
    }

    /**
     * 获取 相似
     */
    private void getRecommendList() {
        // Asks only for the first page of 10 postings, and there is no paging beyond it.
        JobPageReq params = new JobPageReq();
        params.setPageNum(1);
        params.setPageSize(10);
        Api.jobPage(params, new RequestCallback<JobPageRes>() {
            @Override
            public void onSucceed(JobPageRes data) {
                // The callback may arrive after the activity is gone, and returning here keeps it
                // from touching views or the adapter.
                if (isDestroyed) {
                    Log.e(TAG, "isViewDestroy");
                    return;
                }
                parseResult(data);
            }

            @Override
            public void onFailed(int code, String message) {
                // Failure and error do only the destroyed check, so the recommendation list stays
                // empty.
                if (isDestroyed) {
                    Log.e(TAG, "isViewDestroy");
                    return;
                }

            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    Log.e(TAG, "isViewDestroy");
                    return;
                }
            }
        });
    }

    /**
     * Refills mItems in place because the adapter holds that same list object, so initView must
     * already have run. The posting on screen is skipped: a page of 10 that contains it yields 9
     * rows. An empty or null page list leaves mItems cleared.
     */
    private void parseResult(JobPageRes data) {
        jobPageRes = data;
        mItems.clear();
        if (!Utils.isEmpty(data.getData().getPageInfo().getList())) {
            for (JobData item : data.getData().getPageInfo().getList()) {
                // Ids are compared with equals, so each listed item must have a non-null id.
                if (!item.getId().equals(jobDetail.getId())){
                    mItems.add(item);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        // tvTitle is not declared here and comes from BaseActivity.
        tvTitle.setText(ResourceUtils.getString(R.string.message_detail));

        //初始化recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        recyclerView.setAdapter(mAdapter);
        // A row tap opens a new detail screen for that posting, while a phone tap dials the number
        // and records the call for that posting's id.
        mAdapter.register(JobData.class, new JobViewBinder(false, new JobViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(JobData jobData, int position) {
                JobDetailActivity.enterForNewInstance(JobDetailActivity.this, jobData);
            }

            @Override
            public void onItemPhoneClick(String phone, Long jobId) {
                Utils.callPhone(JobDetailActivity.this, phone);
                JobUtil.postCall(jobId );
            }
        }));
        // The list is given to the adapter once, and later updates change its contents rather than
        // replacing it.
        mItems = new ArrayList<>();
        mAdapter.setItems(mItems);
    }

    @OnClick({R.id.tv_call, R.id.tv_report, R.id.tv_share})
    public void onClick(View view) {
        // Every case acts on the posting read in initData.
        switch (view.getId()) {
            case R.id.tv_call:
                Utils.callPhone(this, jobDetail.getPhone());
                JobUtil.postCall(jobDetail.getId() );
                break;
            case R.id.tv_report:
                ReportActivity.enter(this, jobDetail.getId() );
                break;

            case R.id.tv_share:
                // share is called without any data about the posting.
                new WXUtil(this).share();
                break;
        }
    }
}
