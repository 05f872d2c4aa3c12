/*
 * Resolves the seven views of an EmployViewBinder row (title, salary, tag container, status,
 * detail link, applicants link and parent layout) from the row root and assigns them to the
 * holder. unbind nulls the same seven fields, so the holder no longer references the row's views,
 * and it can run only once per binding.
 */
package com.privatia.chexiaopin.ui.employ.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class EmployViewBinder$Holder_ViewBinding implements Unbinder {
  private EmployViewBinder.Holder target;

  public EmployViewBinder$Holder_ViewBinding(EmployViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type, so
    // the layout and the holder fields must change together.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.frameLayoutDriverType = Utils.findRequiredViewAsType(source, R.id.frameLayout_driver_type, "field 'frameLayoutDriverType'", FrameLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvDrivers = Utils.findRequiredViewAsType(source, R.id.tv_drivers, "field 'tvDrivers'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EmployViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSalary = null;
    target.frameLayoutDriverType = null;
    target.tvStatus = null;
    target.tvDetail = null;
    target.tvDrivers = null;
    target.layoutParent = null;
  }
}
