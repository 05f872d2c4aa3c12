/*
 * Connects the SMS login screen's views to fields of a LoginSmsActivity and sends taps on the
 * tv_code and tv_confirm views to its onClick. The constructor finds each view by resource id
 * under a root view and raises an error if one is absent. It keeps both clickable views so their
 * listeners can be detached later. unbind clears every bound field and both listeners, and may run
 * only once.
 */
package com.privatia.chexiaopin.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class LoginSmsActivity_ViewBinding implements Unbinder {
  private LoginSmsActivity target;

  /**
   * These hold the clicked views themselves, not listeners, so unbind can call
   * setOnClickListener(null) on them.
   */
  private View tvCodeClickListener;
  private View tvConfirmClickListener;

  public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
    // Searching from the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
    this.target = target;

    View view;
    target.checkboxAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'checkboxAgree'", CheckBox.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickListener = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until this click has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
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
    LoginSmsActivity target = this.target;
    // Nulling target first makes a second call throw here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxAgree = null;
    target.line = null;
    target.tvAgreement = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvCode = null;
    target.tvConfirm = null;

    tvCodeClickListener.setOnClickListener(null);
    tvCodeClickListener = null;
    tvConfirmClickListener.setOnClickListener(null);
    tvConfirmClickListener = null;
  }
}
