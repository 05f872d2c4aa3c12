/*
 * Binds the seven views of a HaveCallMeViewBinder row (avatar, user name, title, date, type label,
 * parent layout and phone icon) to the holder by id, and unbind sets them all back to null.
 * ButterKnife.bind in the holder's constructor finds this class by its name, so the class name has
 * to keep matching the holder.
 */
package com.privatia.chexiaopin.ui.employ.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class HaveCallMeViewBinder$Holder_ViewBinding implements Unbinder {
  private HaveCallMeViewBinder.Holder target;

  public HaveCallMeViewBinder$Holder_ViewBinding(HaveCallMeViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", RelativeLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    HaveCallMeViewBinder.Holder target = this.target;
    // The held target doubles as a bound flag. After the first unbind it is null, so a repeated
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.userName = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvType = null;
    target.layoutParent = null;
    target.ivPhone = null;
  }
}
