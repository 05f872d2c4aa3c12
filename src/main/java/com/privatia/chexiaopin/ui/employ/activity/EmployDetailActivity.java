/*
 * Shows one job posting handed over through enter(), and lets the user switch recruiting on or off
 * or move to editing. enter() puts the JobData into the intent, and initData() reads it back,
 * fills the text views and calls initButtonStatus() for the button label. A tap on the open button
 * runs openButton(), which changes detailData's status at once and sends the change to the server.
 * It relabels the button only on success and restores the old status on failure. detailData must
 * be loaded by initData() before any click is handled.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.util.JobUtil;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;

/**
 * <p><b>包路径：</b>com.privatia.chexiaopin.ui.employ.activity</p>
 * <p><b>类说明：</b>招聘详情</p>
 * Detail page for one job posting passed in through enter(). It lets the user open or close
 * recruiting and jump to the edit page.
 */
public class EmployDetailActivity extends BaseActivity {

  @BindView(R.id.layout_count)
  ConstraintLayout layoutCount;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.divide)
  View divide;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_title_call_count)
  TextView tvTitleCallCount;
  @BindView(R.id.tv_call_count)
  TextView tvCallCount;
  @BindView(R.id.tv_title_see_count)
  TextView tvTitleSeeCount;
  @BindView(R.id.tv_see_count)
  TextView tvSeeCount;
  @BindView(R.id.tv_title_welfare)
  TextView tvTitleWelfare;
  @BindView(R.id.tv_welfare)
  TextView tvWelfare;
  @BindView(R.id.tv_title_job_desc)
  TextView tvTitleJobDesc;
  @BindView(R.id.tv_job_desc)
  TextView tvJobDesc;
  @BindView(R.id.tv_location)
  TextView tvLocation;
  @BindView(R.id.tv_num)
  TextView tvNum;
  @BindView(R.id.tv_job)
  TextView tvJob;
  @BindView(R.id.line_bottom)
  View lineBottom;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.tv_driver_type)
  TextView tvDriverType;
  @BindView(R.id.tv_job_title)
  TextView tvJobTitle;
  @BindView(R.id.tv_salary)
  TextView tvSalary;
  @BindView(R.id.tv_title_contact)
  TextView tvTitleContact;
  @BindView(R.id.layout_bottom)
  LinearLayout layoutBottom;
  @BindView(R.id.tv_open)
  TextView tvOpen;
  @BindView(R.id.tv_edit)
  TextView tvEdit;

  /**
   * The posting on screen; openButton() changes its status in place, and the edit page receives it
   * as it stands.
   */
  private JobData detailData;
  /**
   * Direction sent with the last status request: true to open recruiting, false to close it.
   */
  private boolean isOpen;

  /**
   * Status to restore on reopening; it starts as the loaded status and becomes "recruit" once a
   * posting loaded as closed is reopened.
   */
  private String status;

  /**
   * Key shared by enter() and initData().
   */
  private static final String EXTRA_BEAN = "extra_bean";

  public static void enter(Context context, JobData data) {
    Intent intent = new Intent(context, EmployDetailActivity.class);
    intent.putExtra(EXTRA_BEAN, data);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_post_detail;
  }

  @Override
  protected boolean darkFont() {
    return true;
  }

  @Override
  protected int setStatusBarColorInt() {
    return Color.TRANSPARENT;
  }

  @Override
  protected void initData() {
    // If the page was started without this extra, detailData is null and the following lines
    // throw.
    detailData = (JobData) getIntent().getSerializableExtra(EXTRA_BEAN);

    tvJobTitle.setText(detailData.getTitle());
    // Example: min 5000 and max 8000 show as "5000-8000元/月".
    tvSalary.setText(detailData.getMinSalary() + "-" + detailData.getMaxSalary() + "元/月");
    tvNum.setText("招" + detailData.getNum() + "人");
    // Vehicle type and post type are joined with no separator.
    tvJob.setText(detailData.getVehicleType() + detailData.getPostType());
    tvLocation.setText(detailData.getProvinceName() + "." + detailData.getCityName() + "." + detailData.getAreaName());
    tvStatus.setText(JobUtil.getStatus(detailData.getStatus()));
    status = detailData.getStatus();
    tvDriverType.setText(detailData.getLicense());
    tvJobDesc.setText(detailData.getRemark());
    tvName.setText(detailData.getName());
    tvPhone.setText(detailData.getPhone());
    tvSeeCount.setText(String.valueOf(detailData.getViewNum()));
    tvCallCount.setText(String.valueOf(detailData.getCallNum()));

    // Each tag gets a trailing "、" and substring drops the last one, so tags A and B give "A、B、"
    // and then "A、B".
    if (!Utils.isEmpty(detailData.getJobTags())) {
      StringBuilder stringBuilder = new StringBuilder();
      for (JobData.JobTag jobTag : detailData.getJobTags()) {
        stringBuilder.append(jobTag.getTag()).append("、");
      }
      tvWelfare.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
    } else {
      tvWelfare.setText("");
    }

    initButtonStatus();
  }

  @Override
  protected void initView() {
    tvTitle.setText(ResourceUtils.getString(R.string.detail));
  }


  private void initButtonStatus() {
    // Only exactly "close" counts as closed; any other value, including null, gets the
    // close-recruiting label.
    if ("close".equals(detailData.getStatus())) {
      tvOpen.setText("开启招聘");
    } else {
      tvOpen.setText("关闭招聘");
    }

    tvStatus.setText(JobUtil.getStatus(detailData.getStatus()));
  }

  /**
   * Flips the local status before the request is sent, and back when the request fails. Reopening
   * uses the remembered status, but falls back to "recruit" when the posting was loaded closed.
   * isOpen tells the server which way to switch.
   */
  private void openButton() {
    String before = detailData.getStatus();
    if ("close".equals(detailData.getStatus())) {
      isOpen = true;
      // Trace: loaded as "recruit", the first tap closes and a second tap finds status still
      // "recruit" and restores it. Loaded as "close", status becomes "recruit" here before it is
      // applied.
      if (status.equals("close")) {
        status = "recruit";
      }
      detailData.setStatus(status);
    } else {
      isOpen = false;
      detailData.setStatus("close");
    }

    Api.updJobStatus(detailData.getId(), isOpen, new RequestCallback<VoidRes>() {
      @Override
      public void onSucceed(VoidRes data) {
        // The response may arrive after the page is destroyed, so the views are left untouched
        // then.
        if (isDestroyed) {
          return;
        }

        initButtonStatus();
      }

      @Override
      public void onFailed(int code, String msg) {
        if (isDestroyed) {
          return;
        }

        // The label was not changed before the request, so restoring the model alone brings the
        // page back in line.
        detailData.setStatus(before);
        toast(msg);
      }

      @Override
      public void onError() {
        if (isDestroyed) {
          return;
        }

        detailData.setStatus(before);
        toastError();
      }
    });

  }

  @OnClick({R.id.tv_open, R.id.tv_edit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_open:
        openButton();
        break;
      case R.id.tv_edit:
        // Passes detailData with any status toggled on this page, then finishes so this page is
        // not left under the editor.
        WantEmployActivity.enter(this, detailData);
        finish();
        break;
    }
  }
}
