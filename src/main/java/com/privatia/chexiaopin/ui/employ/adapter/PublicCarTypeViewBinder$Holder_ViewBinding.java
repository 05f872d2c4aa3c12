/*
 * Assigns the tv_title TextView of a display-only car-type row to PublicCarTypeViewBinder.Holder
 * and nulls it again on unbind.
 */
package com.privatia.chexiaopin.ui.employ.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class PublicCarTypeViewBinder$Holder_ViewBinding implements Unbinder {
  private PublicCarTypeViewBinder.Holder target;

  public PublicCarTypeViewBinder$Holder_ViewBinding(PublicCarTypeViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicCarTypeViewBinder.Holder target = this.target;
    // A repeated unbind finds target already null and throws, so each binding can be released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
