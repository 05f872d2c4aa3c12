/*
 * Shows an applicant card from an ApplicantData passed in the intent, with a job-hunting switch
 * that is sent to the server, and lists jobs from a paged request below it. initView registers the
 * job row binder and the switch listener, then reads the bean and fills the views through
 * initBean. initBean runs again when the edit screen returns a new bean. The switch changes data's
 * status first and rolls it back if the request fails. Job pages come from getData, and
 * jobPageReq's page number is shared by refresh, loadMore and parseResult.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseRecyclerViewActivity;
import com.privatia.chexiaopin.base.MyApp;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.http.constant.HttpConst;
import com.privatia.chexiaopin.ui.driver.bean.DriverRes;
import com.privatia.chexiaopin.ui.job.activity.JobDetailActivity;
import com.privatia.chexiaopin.ui.job.adapter.DriverTypeViewBinder;
import com.privatia.chexiaopin.ui.job.adapter.JobViewBinder;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantData;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.JobPageReq;
import com.privatia.chexiaopin.ui.mine.bean.JobPageRes;
import com.privatia.chexiaopin.util.ImageUtils;
import com.privatia.chexiaopin.util.JobUtil;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;
import com.privatia.chexiaopin.util.WXUtil;
import com.greendao.db.bean.User;
import com.greendao.db.helper.UserHelper;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MyCardActivity extends BaseRecyclerViewActivity {
    /**
     * The same extra key passes the bean in through enter, hands it to the edit screen, and reads
     * it back from that screen's result intent.
     */
    private static final String KEY_BEAN = "key_bean";

    @BindView(R.id.tv_modify_info)
    TextView tvModifyInfo;//编辑
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;//分享
    @BindView(R.id.tv_name)
    TextView tvName;//姓名
    @BindView(R.id.tv_desc)
    TextView tvDesc;//自我描述
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;//头像
    @BindView(R.id.title_top_tip)
    TextView titleTopTip;//顶部提示
    @BindView(R.id.line_name)
    View lineName;//线
    @BindView(R.id.switch_job_status)
    Switch switchJobStatus;//切换状态
    @BindView(R.id.tv_job_status)
    TextView tvJobStatus;//找工作状态
    @BindView(R.id.tv_title_job)
    TextView tvTitleJob;
    @BindView(R.id.tv_salary)
    TextView tvSalary;//期望薪资
    @BindView(R.id.tv_title_salary)
    TextView tvTitleSalary;//期望薪资-标题
    @BindView(R.id.tv_location)
    TextView tvLocation;//期望地点
    @BindView(R.id.tv_title_location)
    TextView tvTitleLocation;//期望地点-标题
    @BindView(R.id.line_job)
    View lineJob;//线
    @BindView(R.id.tv_sex)
    TextView tvSex;//性别/年龄/工作年限
    @BindView(R.id.card_job_info)
    CardView cardJobInfo;//工作信息
    @BindView(R.id.tv_job)
    TextView tvJob;//意向工作
    @BindView(R.id.tv_title_job_info)
    TextView tvTitleJobInfo;//工作信息-title
    @BindView(R.id.tv_licence)
    TextView tvLicence;//准驾车型
    @BindView(R.id.tv_title_licence)
    TextView tvTitleLicence;//准驾车型-title
    @BindView(R.id.tv_score)
    TextView tvScore;//分数
    @BindView(R.id.tv_title_score)
    TextView tvTitleScore;//分数-title
    @BindView(R.id.tv_proficiency)
    TextView tvProficiency;//操作熟练度
    @BindView(R.id.tv_title_proficiency)
    TextView tvTitleProficiency;//操作熟练度-title
    @BindView(R.id.card_cer_info)
    CardView cardCerInfo;//证书信息
    @BindView(R.id.frameLayout_cer)
    FrameLayout frameLayoutCer;//证书内容布局
    @BindView(R.id.tv_title_cer_info)
    TextView tvTitleCerInfo;//证书信息-Tv
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;//底部布局
    @BindView(R.id.line_job_info)
    View lineJobInfo;//线
    @BindView(R.id.line_cer_info)
    View lineCerInfo;//线

    /**
     * Holds the page number shared across calls: refresh sets it to 1, loadMore adds one, and
     * parseResult clears the list only when it is 1.
     */
    JobPageReq jobPageReq = new JobPageReq();
    private JobPageRes jobPageRes;
    private ApplicantData data;
    /**
     * Request code for the edit screen, 0x10 (16), matched in onActivityResult.
     */
    private int CODE_COMPLETE = 0x10;

    public static void enter(Context context, ApplicantData data) {
        Intent intent = new Intent(context, MyCardActivity.class);
        intent.putExtra(KEY_BEAN, data);
        context.startActivity(intent);
    }

    @Override
    protected void loadMore() {
        // For example, page 2 becomes 3 before fetching, so parseResult appends instead of
        // clearing.
        jobPageReq.setPageNum(jobPageReq.getPageNum() + 1);
        initData();
    }

    @Override
    protected void refresh() {
        jobPageReq.setPageNum(1);
        initData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.my_card);
        // Both gestures are off, so refresh and loadMore are not started by pulling on this
        // screen.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // A job row opens its detail screen, and the phone button dials the number and then
        // reports the call with the job id.
        mAdapter.register(JobData.class, new JobViewBinder(true, new JobViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(JobData data, int position) {
                JobDetailActivity.enter(MyCardActivity.this, data);
            }

            @Override
            public void onItemPhoneClick(String phone, Long jobId) {
                Utils.callPhone(MyCardActivity.this, phone);
                JobUtil.postCall(jobId);
            }
        }));
        // The listener is attached before data is read, so it also sees initBean's setChecked
        // calls; the check below keeps those calls from sending a request.
        switchJobStatus.setOnCheckedChangeListener((button, isChecked) -> {
            // Only a change from the card's status is sent; setting the switch to it is not.
            if (isChecked != "free".equals(data.getStatus())) {
                updateStatus(isChecked);
            }
        });
        data = (ApplicantData) getIntent().getSerializableExtra(KEY_BEAN);
        initBean();
    }

    private void initBean() {
        if (data != null) {
            tvName.setText(data.getName());
            tvDesc.setText(data.getRemark());
            // getStatus must be non-null. Any value other than "free" shows the switch off and the
            // text "已工作".
            if (!data.getStatus().equals("free")) {
                switchJobStatus.setChecked(false);
                tvJobStatus.setText("已工作");
            } else {
                switchJobStatus.setChecked(true);
                tvJobStatus.setText("找活中");
            }
            tvSalary.setText(data.getSalary());
            // Joins the three parts with single spaces; with plain string concatenation, a null
            // part shows as the text null.
            tvLocation.setText(data.getProvinceName() + " " + data.getCityName() + " " + data.getAreaName());

            if (Utils.isEmpty(data.getVehicleType())) {//为空，数据不完整，隐藏以下控件
                cardJobInfo.setVisibility(View.GONE);
                cardCerInfo.setVisibility(View.GONE);
                tvSex.setVisibility(View.GONE);
            } else {
                // A non-empty vehicle type shows both cards and the sex, age and experience line,
                // then restyles the top tip (green, no drawables) and the edit and share buttons.
                cardJobInfo.setVisibility(View.VISIBLE);
                cardCerInfo.setVisibility(View.VISIBLE);
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setText(data.getSex() + " | " + data.getAge() + "岁 | " + data.getExperience());
                tvJob.setText(data.getVehicleType() + data.getPostType());
                tvLicence.setText(data.getLicense());
                // Score is written only when present, so a null score leaves whatever text the
                // view already holds, including text from an earlier initBean run.
                if (data.getScore() != null) {
                    tvScore.setText(String.valueOf(data.getScore()));
                }
                tvProficiency.setText(data.getProficiency());

                titleTopTip.setText(R.string.tip_share_to_wx_group);
                titleTopTip.setTextColor(ResourceUtils.getColorById(R.color.green));
                titleTopTip.setBackgroundColor(ResourceUtils.getColorById(R.color.bg_green));
                titleTopTip.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvModifyInfo.setText(R.string.title_edit);
                tvModifyInfo.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
                tvModifyInfo.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_bg_gray_white));
                tvShareWx.setTextColor(ResourceUtils.getColorById(R.color.white));
                tvShareWx.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_bg_green_4dp));
            }
        }
        // split drops trailing empty strings, so "A2,B1," gives two entries and a horizontal list,
        // while "A2" gives one entry and a single label.
        if (data != null && !Utils.isEmpty(data.getCertificate())) {
            String[] strList = data.getCertificate().split(",");
            List<String> certificates = new ArrayList<>(Arrays.asList(strList));
            initFrameLayout(certificates);
        }
        // The avatar comes from the locally stored User, not from data; its URL is the server
        // address from HttpConst followed by the icon path.
        User user = UserHelper.find();
        if (user != null) {
            ImageUtils.loadCircle(HttpConst.getIP() + user.getIconUrl(), R.mipmap.img_header_default, ivUserIcon);
        }
    }

    private void initFrameLayout(List<String> certificates) {
        if (Utils.isEmpty(certificates)) {
            // Each branch removes old views before adding new ones, so running initBean again
            // after an edit replaces the certificate views instead of stacking them.
            frameLayoutCer.removeAllViews();
        } else if (certificates.size() == 1) {
            TextView textView = new TextView(MyApp.getContext());
            textView.setText(certificates.get(0));
            textView.setTextColor(ResourceUtils.getColorById(R.color.gray));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Padding is 6dp left and right and 2dp top and bottom, converted to pixels by getPx.
            textView.setPadding(getPx(6), getPx(2), getPx(6), getPx(2));
            textView.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_bg_gray_2dp));
            frameLayoutCer.removeAllViews();
            frameLayoutCer.addView(textView);
        } else {
            RecyclerView recyclerView = new RecyclerView(MyApp.getContext());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            recyclerView.setAdapter(multiTypeAdapter);
            // Item clicks are ignored, so the binder only displays each certificate string.
            multiTypeAdapter.register(String.class, new DriverTypeViewBinder(new DriverTypeViewBinder.OnViewBinderInterface() {
                @Override
                public void onItemClick(int position) {

                }
            }));
            multiTypeAdapter.setItems(certificates);
            multiTypeAdapter.notifyDataSetChanged();
            frameLayoutCer.removeAllViews();
            frameLayoutCer.addView(recyclerView);
        }
    }

    private int getPx(int dp) {
        return ResourceUtils.dp2px(dp);
    }

    private void updateStatus(boolean isChecked) {
        // The status changes before the request is sent, so the callbacks read the new value; an
        // unchecked switch maps to "working".
        data.setStatus(isChecked ? "free" : "working");
        Api.myApplicant(data, new RequestCallback<DriverRes>() {
            @Override
            public void onSucceed(DriverRes result) {
                if (isDestroyed) return;
                // The switch already holds this state, so setting it again leaves the value
                // unchanged and does not fire the listener.
                switchJobStatus.setChecked(isChecked);
                if (!data.getStatus().equals("free")) {
                    tvJobStatus.setText("已工作");
                } else {
                    tvJobStatus.setText("找活中");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) return;
                toast(message);
                // On failure the status and the switch are set back to their previous state.
                data.setStatus(isChecked ? "working" : "free");
                // Reverting the switch fires the listener again, but data's status was restored
                // first, so the two match and no second request is sent. For example, after a
                // failed turn-on the status is "working" and isChecked is false.
                switchJobStatus.setChecked(!isChecked);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
                // Same rollback as onFailed, after the generic error toast.
                data.setStatus(isChecked ? "working" : "free");
                switchJobStatus.setChecked(!isChecked);
            }
        });
    }

    @Override
    protected void initData() {
        // super.initData runs first, then the job page is requested with the current jobPageReq.
        super.initData();
        getData();
    }

    private void getData() {
        Api.jobPage(jobPageReq, new RequestCallback<JobPageRes>() {
            @Override
            public void onSucceed(JobPageRes res) {
                // A result that arrives after the screen is destroyed is only logged, and no views
                // are touched.
                if (isDestroyed) {
                    Log.e(TAG, "isViewDestroy");
                    return;
                }
                parseResult(res);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    Log.e(TAG, "isViewDestroy");
                    return;
                }
                finishLoading();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    Log.e(TAG, "isViewDestroy");
                    return;
                }
                finishLoading();
            }
        });
    }

    private void parseResult(JobPageRes res) {
        jobPageRes = res;
        if (jobPageReq.getPageNum() == 1) {//刷新列表
            mItems.clear();
        }
        // getData and getPageInfo must be non-null; an empty or null list adds nothing, but the
        // adapter still refreshes and loading still ends.
        if (!Utils.isEmpty(res.getData().getPageInfo().getList())) {
            mItems.addAll(res.getData().getPageInfo().getList());
        }
        mAdapter.notifyDataSetChanged();
        finishLoading();
    }

    private void finishLoading() {
        mStateLayout.showContent();
        // Ends whichever gesture is running; in any other state only the content view is shown.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        } else if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.tv_modify_info, R.id.tv_share_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_info:
                // The edit screen gets the current bean and is started for a result, so
                // onActivityResult can redraw the card.
                Intent intent = new Intent(this, CompleteCardActivity.class);
                intent.putExtra(KEY_BEAN, data);
                startActivityForResult(intent, CODE_COMPLETE);
                break;
            case R.id.tv_share_wx:
                // A new WXUtil is built for each tap.
                WXUtil wxUtil = new WXUtil(this);
                wxUtil.share();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_COMPLETE) {
            if (data != null) {
                // The parameter named data hides the field, hence this.data. The returned bean
                // replaces the card and initBean redraws it, while a result without an intent
                // leaves the card unchanged.
                this.data = (ApplicantData) data.getSerializableExtra(KEY_BEAN);
                initBean();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_card;
    }
}
