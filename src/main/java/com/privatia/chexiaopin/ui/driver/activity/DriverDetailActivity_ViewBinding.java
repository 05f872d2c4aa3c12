/*
 * Connects DriverDetailActivity to its layout. The constructor looks up each bound id under a root
 * view, casts it and stores it in the matching activity field. It also attaches debounced click
 * listeners that call onExpendClick and onClick. The two clickable views are kept here so unbind
 * can detach their listeners. unbind clears every field and may run only once per binding.
 */
package com.privatia.chexiaopin.ui.driver.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class DriverDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it, which marks the binding as cleared.
   */
  private DriverDetailActivity target;

  private View tvExpendView;
  private View tvCallView;

  /**
   * Uses the window's decor view as root, so the layout must already be set; findRequiredView
   * fails for any id it cannot find.
   */
  public DriverDetailActivity_ViewBinding(DriverDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverDetailActivity_ViewBinding(final DriverDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tv_expend is both a field and a click target, so it is fetched as a plain View, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_expend, "field 'tvExpend' and method 'onExpendClick'");
    target.tvExpend = Utils.castView(view, R.id.tv_expend, "field 'tvExpend'", TextView.class);
    tvExpendView = view;
    // The debouncing listener drops taps that follow too quickly after an accepted one, so a burst
    // of taps does not toggle the description repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpendClick();
      }
    });
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.tvJobRequirement = Utils.findRequiredViewAsType(source, R.id.tv_job_requirement, "field 'tvJobRequirement'", TextView.class);
    // Divider lines are bound as plain View, so no cast is needed.
    target.lineJr = Utils.findRequiredView(source, R.id.line_jr, "field 'lineJr'");
    target.tvTitleSalary = Utils.findRequiredViewAsType(source, R.id.tv_title_salary, "field 'tvTitleSalary'", TextView.class);
    target.tvTitleStart = Utils.findRequiredViewAsType(source, R.id.tv_title_start, "field 'tvTitleStart'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.layoutJobRequirement = Utils.findRequiredViewAsType(source, R.id.layout_job_requirement, "field 'layoutJobRequirement'", ConstraintLayout.class);
    target.tvJobInfo = Utils.findRequiredViewAsType(source, R.id.tv_job_info, "field 'tvJobInfo'", TextView.class);
    target.lineJi = Utils.findRequiredView(source, R.id.line_ji, "field 'lineJi'");
    target.tvTitleDrivingLicense = Utils.findRequiredViewAsType(source, R.id.tv_title_driving_license, "field 'tvTitleDrivingLicense'", TextView.class);
    target.tvTitleLevel = Utils.findRequiredViewAsType(source, R.id.tv_title_level, "field 'tvTitleLevel'", TextView.class);
    target.tvTitleScore = Utils.findRequiredViewAsType(source, R.id.tv_title_score, "field 'tvTitleScore'", TextView.class);
    target.tvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.tv_driving_license, "field 'tvDrivingLicense'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.layoutJobInfo = Utils.findRequiredViewAsType(source, R.id.layout_job_info, "field 'layoutJobInfo'", ConstraintLayout.class);
    target.tvTitleIDInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_ID_info, "field 'tvTitleIDInfo'", TextView.class);
    target.lineId = Utils.findRequiredView(source, R.id.line_id, "field 'lineId'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.layoutIDInfo = Utils.findRequiredViewAsType(source, R.id.layout_ID_info, "field 'layoutIDInfo'", ConstraintLayout.class);
    // tv_call has no field, only a handler, so the view is kept in tvCallView just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DriverDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvJob = null;
    target.tvDesc = null;
    target.tvExpend = null;
    target.layoutHeader = null;
    target.tvJobRequirement = null;
    target.lineJr = null;
    target.tvTitleSalary = null;
    target.tvTitleStart = null;
    target.tvSalary = null;
    target.tvStart = null;
    target.layoutJobRequirement = null;
    target.tvJobInfo = null;
    target.lineJi = null;
    target.tvTitleDrivingLicense = null;
    target.tvTitleLevel = null;
    target.tvTitleScore = null;
    target.tvDrivingLicense = null;
    target.tvScore = null;
    target.tvLevel = null;
    target.layoutJobInfo = null;
    target.tvTitleIDInfo = null;
    target.lineId = null;
    target.frameLayout = null;
    target.layoutIDInfo = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    tvExpendView.setOnClickListener(null);
    tvExpendView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
