/*
 * Connects the report screen's two text fields to a ReportActivity and sends taps on tv_confirm to
 * its onClick. unbind clears the fields and detaches the listener, and may run only once.
 */
package com.privatia.chexiaopin.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View tvConfirmClickListener;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // tv_confirm has no field on the activity, so this reference is kept only to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.edPhone = null;

    tvConfirmClickListener.setOnClickListener(null);
    tvConfirmClickListener = null;
  }
}
