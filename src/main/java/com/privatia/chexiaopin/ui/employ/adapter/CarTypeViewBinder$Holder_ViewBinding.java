/*
 * Wires the title TextView of a car-type row into its holder and releases it again on unbind.
 */
package com.privatia.chexiaopin.ui.employ.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class CarTypeViewBinder$Holder_ViewBinding implements Unbinder {
  private CarTypeViewBinder.Holder target;

  public CarTypeViewBinder$Holder_ViewBinding(CarTypeViewBinder.Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CarTypeViewBinder.Holder target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
