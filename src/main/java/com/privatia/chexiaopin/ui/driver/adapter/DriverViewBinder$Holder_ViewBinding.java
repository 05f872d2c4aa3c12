/*
 * Wires the views of one driver row to the fields of a DriverViewBinder.Holder and clears them
 * again. The constructor looks up each required view by id inside the given row and casts it to
 * its field type. unbind detaches the target and then nulls the same seven fields, so a binding
 * can be cleared only once.
 */
package com.privatia.chexiaopin.ui.driver.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

@SuppressWarnings("all")
public class DriverViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks this binding as cleared.
   */
  private DriverViewBinder.Holder target;

  @UiThread
  public DriverViewBinder$Holder_ViewBinding(DriverViewBinder.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and puts the quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.frameLayoutDriverType = Utils.findRequiredViewAsType(source, R.id.frameLayout_driver_type, "field 'frameLayoutDriverType'", FrameLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverViewBinder.Holder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvJob = null;
    target.frameLayoutDriverType = null;
    target.tvLocation = null;
    target.tvIntroduce = null;
    target.tvPhone = null;
    target.layoutParent = null;
  }
}
