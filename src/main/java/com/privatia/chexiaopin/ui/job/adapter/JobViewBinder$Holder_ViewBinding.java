/*
 * Binds JobViewBinder.Holder's views for ButterKnife. The constructor looks up each of the eight
 * row views by id in the inflated row and stores it in the matching Holder field, and unbind
 * clears them. Each Utils.findRequiredView call fails with an exception naming the field when the
 * id is missing, so a layout without one of these ids cannot produce a Holder.
 */
package com.privatia.chexiaopin.ui.job.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class JobViewBinder$Holder_ViewBinding implements Unbinder {
  private JobViewBinder.Holder target;

  @UiThread
  public JobViewBinder$Holder_ViewBinding(JobViewBinder.Holder target, View source) {
    this.target = target;

    // line is kept as a plain View, so no type cast is checked for it; the other fields are cast
    // to the class given in each call.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.frameLayout_driver_type = Utils.findRequiredViewAsType(source, R.id.frameLayout_driver_type, "field 'frameLayout_driver_type'", FrameLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.tvTitle = null;
    target.tvJob = null;
    target.tvSalary = null;
    target.frameLayout_driver_type = null;
    target.tvLocation = null;
    target.tvPhone = null;
    target.layoutParent = null;
  }
}
