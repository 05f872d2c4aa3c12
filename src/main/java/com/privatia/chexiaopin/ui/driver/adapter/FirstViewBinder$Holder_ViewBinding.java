/*
 * Looks up the userId, name and sex TextViews in a row and stores them in a
 * FirstViewBinder.Holder; unbind detaches the holder and nulls them. Each view is required, so a
 * layout missing one of these ids fails at construction.
 */
package com.privatia.chexiaopin.ui.driver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

@SuppressWarnings("all")
public class FirstViewBinder$Holder_ViewBinding implements Unbinder {
  private FirstViewBinder.Holder target;

  @UiThread
  public FirstViewBinder$Holder_ViewBinding(FirstViewBinder.Holder target, View source) {
    this.target = target;

    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstViewBinder.Holder target = this.target;
    // Throws on a second unbind, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userId = null;
    target.name = null;
    target.sex = null;
  }
}
