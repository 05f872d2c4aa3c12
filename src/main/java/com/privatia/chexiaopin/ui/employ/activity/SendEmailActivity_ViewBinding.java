/*
 * Binds SendEmailActivity's email field and attaches a debouncing listener to the send view that
 * calls the activity's no-argument onClick. unbind clears the field and detaches the listener, and
 * may run only once.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class SendEmailActivity_ViewBinding implements Unbinder {
  private SendEmailActivity target;

  private View view7f0902be;

  public SendEmailActivity_ViewBinding(SendEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendEmailActivity_ViewBinding(final SendEmailActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view and checks its type in one step, failing if the id is missing or the view
    // is not an EditText.
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SendEmailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edEmail = null;

    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
  }
}
