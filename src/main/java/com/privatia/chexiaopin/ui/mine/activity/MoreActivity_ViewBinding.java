/*
 * Connects the settings screen's views to fields of a MoreActivity. Taps on the two agreement
 * rows, the account-deletion row and tv_confirm all go to its single onClick, which tells them
 * apart by view id. Nine fields are set, four of them on clickable views whose references are kept
 * for unbind. Each lookup raises an error when the id is absent from the layout, so every view
 * must exist even when initView later hides it.
 */
package com.privatia.chexiaopin.ui.mine.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  /**
   * Each holds a clickable view so unbind can remove its listener; the names say listener but the
   * values are views.
   */
  private View tvTitleUserAgreementClickListener;
  private View tvTitlePrivateAgreementClickListener;
  private View tvTitleAccountDeleteClickListener;
  private View tvConfirmClickListener;

  public MoreActivity_ViewBinding(MoreActivity target) {
    // Uses the decor view as the root, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // The switch gets its change listener in the activity's initView, not here.
    target.switchNotice = Utils.findRequiredViewAsType(source, R.id.switch_notice, "field 'switchNotice'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_title_user_agreement, "field 'tvTitleUserAgreement' and method 'onClick'");
    target.tvTitleUserAgreement = Utils.castView(view, R.id.tv_title_user_agreement, "field 'tvTitleUserAgreement'", TextView.class);
    tvTitleUserAgreementClickListener = view;
    // All four listeners share the debouncing of DebouncingOnClickListener, so a second tap on any
    // of them before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineUserAgreement = Utils.findRequiredView(source, R.id.line_user_agreement, "field 'lineUserAgreement'");
    view = Utils.findRequiredView(source, R.id.tv_title_private_agreement, "field 'tvTitlePrivateAgreement' and method 'onClick'");
    target.tvTitlePrivateAgreement = Utils.castView(view, R.id.tv_title_private_agreement, "field 'tvTitlePrivateAgreement'", TextView.class);
    tvTitlePrivateAgreementClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linePrivateAgreement = Utils.findRequiredView(source, R.id.line_private_agreement, "field 'linePrivateAgreement'");
    // Bound even for a logged-out user, since hiding happens only after binding.
    view = Utils.findRequiredView(source, R.id.tv_title_account_delete, "field 'tvTitleAccountDelete' and method 'onClick'");
    target.tvTitleAccountDelete = Utils.castView(view, R.id.tv_title_account_delete, "field 'tvTitleAccountDelete'", TextView.class);
    tvTitleAccountDeleteClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineAccountDelete = Utils.findRequiredView(source, R.id.line_account_delete, "field 'lineAccountDelete'");
    target.tvTitleNotice = Utils.findRequiredViewAsType(source, R.id.tv_title_notice, "field 'tvTitleNotice'", TextView.class);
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
    MoreActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchNotice = null;
    target.tvTitleUserAgreement = null;
    target.lineUserAgreement = null;
    target.tvTitlePrivateAgreement = null;
    target.linePrivateAgreement = null;
    target.tvTitleAccountDelete = null;
    target.lineAccountDelete = null;
    target.tvTitleNotice = null;
    target.tvConfirm = null;

    // Detaching the listeners drops their references to the activity, so these views no longer
    // call onClick on it.
    tvTitleUserAgreementClickListener.setOnClickListener(null);
    tvTitleUserAgreementClickListener = null;
    tvTitlePrivateAgreementClickListener.setOnClickListener(null);
    tvTitlePrivateAgreementClickListener = null;
    tvTitleAccountDeleteClickListener.setOnClickListener(null);
    tvTitleAccountDeleteClickListener = null;
    tvConfirmClickListener.setOnClickListener(null);
    tvConfirmClickListener = null;
  }
}
