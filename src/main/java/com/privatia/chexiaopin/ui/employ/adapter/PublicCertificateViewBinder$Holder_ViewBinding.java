/*
 * Looks up tv_title in a display-only certificate row, stores it in
 * PublicCertificateViewBinder.Holder, and clears it again on unbind.
 */
package com.privatia.chexiaopin.ui.employ.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class PublicCertificateViewBinder$Holder_ViewBinding implements Unbinder {
  private PublicCertificateViewBinder.Holder target;

  public PublicCertificateViewBinder$Holder_ViewBinding(PublicCertificateViewBinder.Holder target,
      View source) {
    this.target = target;

    // The lookup throws an error naming field 'tvTitle' if the row layout lacks a TextView with
    // this id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicCertificateViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
