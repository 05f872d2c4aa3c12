/*
 * Connects the profile-edit screen's views. The name editor, found under the ed_phone id, and the
 * avatar image become fields of the activity. Clicks on the avatar and the confirm button go to
 * its onClick, which tells them apart by view id. unbind clears the fields and listeners and
 * throws if called twice.
 */
package com.privatia.chexiaopin.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  private UpdateInfoActivity target;

  private View ivUserIconView;

  private View tvConfirmView;

  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted description if the id is missing or the view has
    // the wrong type.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    ivUserIconView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.edName = null;
    target.ivUserIcon = null;

    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
