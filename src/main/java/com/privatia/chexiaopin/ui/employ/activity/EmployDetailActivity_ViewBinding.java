/*
 * Looks up every view the job detail screen uses under one root view and stores each in the
 * matching field of the target activity. It also wires the two clickable text views, tvEdit and
 * tvOpen, to the activity's single onClick handler. Every lookup is required, so the root must
 * already hold the inflated layout, and a missing id throws with a message naming the field.
 * unbind reverses the work: it drops the target, nulls each field and detaches both click
 * listeners, and it may run only once.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class EmployDetailActivity_ViewBinding implements Unbinder {
  private EmployDetailActivity target;

  /**
   * Private handles to the clickable views, so unbind can still remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View tvEditView;
  private View tvOpenView;

  /**
   * Searches from the window's decor view, so any view in the activity's content layout can be
   * found.
   */
  public EmployDetailActivity_ViewBinding(EmployDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployDetailActivity_ViewBinding(final EmployDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup also checks the view's class, so a layout that uses a different widget for
    // the id fails here rather than later at first use.
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTitleJobDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_job_desc, "field 'tvTitleJobDesc'", TextView.class);
    target.tvDriverType = Utils.findRequiredViewAsType(source, R.id.tv_driver_type, "field 'tvDriverType'", TextView.class);
    target.tvJobDesc = Utils.findRequiredViewAsType(source, R.id.tv_job_desc, "field 'tvJobDesc'", TextView.class);
    target.tvTitleContact = Utils.findRequiredViewAsType(source, R.id.tv_title_contact, "field 'tvTitleContact'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTitleSeeCount = Utils.findRequiredViewAsType(source, R.id.tv_title_see_count, "field 'tvTitleSeeCount'", TextView.class);
    target.tvTitleCallCount = Utils.findRequiredViewAsType(source, R.id.tv_title_call_count, "field 'tvTitleCallCount'", TextView.class);
    target.tvSeeCount = Utils.findRequiredViewAsType(source, R.id.tv_see_count, "field 'tvSeeCount'", TextView.class);
    target.tvCallCount = Utils.findRequiredViewAsType(source, R.id.tv_call_count, "field 'tvCallCount'", TextView.class);
    target.layoutCount = Utils.findRequiredViewAsType(source, R.id.layout_count, "field 'layoutCount'", ConstraintLayout.class);
    // Looked up without a cast, so any View subclass under this id is accepted.
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
    // A view that is both a field and a click source is found once, cast for the field, kept in
    // tvEditView, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing wrapper drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once. onClick must tell tvEdit and tvOpen
    // apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvOpen follows the same steps as tvEdit and shares the same onClick handler.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'tvWelfare'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvTitleWelfare = Utils.findRequiredViewAsType(source, R.id.tv_title_welfare, "field 'tvTitleWelfare'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
  }

  @Override
  public void unbind() {
    EmployDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above fail on any later call.
    this.target = null;

    target.tvJobTitle = null;
    target.tvSalary = null;
    target.tvStatus = null;
    target.tvNum = null;
    target.tvJob = null;
    target.tvLocation = null;
    target.tvTitleJobDesc = null;
    target.tvDriverType = null;
    target.tvJobDesc = null;
    target.tvTitleContact = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTitleSeeCount = null;
    target.tvTitleCallCount = null;
    target.tvSeeCount = null;
    target.tvCallCount = null;
    target.layoutCount = null;
    target.divide = null;
    target.tvEdit = null;
    target.tvOpen = null;
    target.tvWelfare = null;
    target.layoutBottom = null;
    target.tvTitleWelfare = null;
    target.lineBottom = null;

    // Removing the listeners drops each anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
