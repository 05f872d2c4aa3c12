/*
 * Connects JobDetailActivity's annotated fields and click handler to its inflated layout. The
 * constructor finds each required view by id, assigns it to the activity's field, and gives the
 * report, share and call views a debouncing listener that forwards to onClick. unbind reverses
 * this by nulling the fields and detaching the listeners. unbind can succeed only once, because it
 * clears target and a second call throws.
 */
package com.privatia.chexiaopin.ui.job.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private JobDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0902b4;

  private View view7f0902c0;

  private View view7f09025a;

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTitleJobDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_job_desc, "field 'tvTitleJobDesc'", TextView.class);
    target.tvJobDesc = Utils.findRequiredViewAsType(source, R.id.tv_job_desc, "field 'tvJobDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.frameLayoutTabs = Utils.findRequiredViewAsType(source, R.id.frameLayout_tabs, "field 'frameLayoutTabs'", FrameLayout.class);
    // All three clickable views forward to the same onClick, which tells them apart by view id.
    view7f0902b4 = Utils.findRequiredView(source, R.id.tv_report, "method 'onClick'");
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not dial or
    // open a screen twice.
    view7f0902b4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view7f0902c0 = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view7f0902c0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view7f09025a = Utils.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    view7f09025a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so a later unbind fails at the guard above.
    this.target = null;

    target.tvJobTitle = null;
    target.tvSalary = null;
    target.tvStatus = null;
    target.tvNum = null;
    target.tvJob = null;
    target.tvLocation = null;
    target.tvTitleJobDesc = null;
    target.tvJobDesc = null;
    target.tvName = null;
    target.layoutBottom = null;
    target.recyclerView = null;
    target.frameLayoutTabs = null;

    // Removing the listeners drops their reference to the activity held through target.
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
  }
}
