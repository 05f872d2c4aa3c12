/*
 * Finds each view of the export screen under one root view and stores it in the matching
 * ExportActivity field. It attaches click listeners to the six views named in the activity's
 * @OnClick, each forwarding to onClick. Every lookup is required, so a layout missing any of these
 * ids throws during construction with a message naming the field. unbind undoes all of this once:
 * it clears the target, nulls the fields and removes the six listeners, and a second call throws.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class ExportActivity_ViewBinding implements Unbinder {
  private ExportActivity target;

  /**
   * Private handles to the six clickable views, kept so unbind can detach their listeners after
   * the activity fields are nulled.
   */
  private View tvYesterdayView;
  private View tvLatestWeekView;
  private View tvCustomView;
  private View tvStartDateValueView;
  private View tvEndDateValueView;
  private View tvNextView;

  /**
   * Searches from the window's decor view, so the content layout must be set before this runs.
   */
  public ExportActivity_ViewBinding(ExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExportActivity_ViewBinding(final ExportActivity target, View source) {
    this.target = target;

    View view;
    // Looked up without a cast, so any View subclass under this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvAllPosition = Utils.findRequiredViewAsType(source, R.id.tv_all_position, "field 'tvAllPosition'", TextView.class);
    // Views that are both fields and click sources follow the same order: find once, cast to the
    // field's type, keep the view, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onClick'");
    target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    tvYesterdayView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled. A fast double tap on tvNext therefore calls next once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYesterdayDate = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_date, "field 'tvYesterdayDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_latest_week, "field 'tvLatestWeek' and method 'onClick'");
    target.tvLatestWeek = Utils.castView(view, R.id.tv_latest_week, "field 'tvLatestWeek'", TextView.class);
    tvLatestWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLatestWeekDate = Utils.findRequiredViewAsType(source, R.id.tv_latest_week_date, "field 'tvLatestWeekDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onClick'");
    target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_date_title, "field 'tvStartDateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date_value, "field 'tvStartDateValue' and method 'onClick'");
    target.tvStartDateValue = Utils.castView(view, R.id.tv_start_date_value, "field 'tvStartDateValue'", TextView.class);
    tvStartDateValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineStartDate = Utils.findRequiredView(source, R.id.line_start_date, "field 'lineStartDate'");
    target.tvEndDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_date_title, "field 'tvEndDateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_date_value, "field 'tvEndDateValue' and method 'onClick'");
    target.tvEndDateValue = Utils.castView(view, R.id.tv_end_date_value, "field 'tvEndDateValue'", TextView.class);
    tvEndDateValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineEndDate = Utils.findRequiredView(source, R.id.line_end_date, "field 'lineEndDate'");
    target.tvCustomTip = Utils.findRequiredViewAsType(source, R.id.tv_custom_tip, "field 'tvCustomTip'", TextView.class);
    // layoutCustom is cast to RelativeLayout, so the layout must use that class, or a subclass,
    // for this id.
    target.layoutCustom = Utils.findRequiredViewAsType(source, R.id.layout_custom, "field 'layoutCustom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExportActivity target = this.target;
    // A second unbind fails fast instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the check above trip on any later call.
    this.target = null;

    target.line = null;
    target.tvAllPosition = null;
    target.tvYesterday = null;
    target.tvYesterdayDate = null;
    target.tvLatestWeek = null;
    target.tvLatestWeekDate = null;
    target.tvCustom = null;
    target.tvStartDateTitle = null;
    target.tvStartDateValue = null;
    target.lineStartDate = null;
    target.tvEndDateTitle = null;
    target.tvEndDateValue = null;
    target.lineEndDate = null;
    target.tvCustomTip = null;
    target.layoutCustom = null;
    target.tvNext = null;

    // Detaching each listener drops its reference to the activity, so the views no longer keep the
    // activity reachable.
    tvYesterdayView.setOnClickListener(null);
    tvYesterdayView = null;
    tvLatestWeekView.setOnClickListener(null);
    tvLatestWeekView = null;
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
    tvStartDateValueView.setOnClickListener(null);
    tvStartDateValueView = null;
    tvEndDateValueView.setOnClickListener(null);
    tvEndDateValueView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
