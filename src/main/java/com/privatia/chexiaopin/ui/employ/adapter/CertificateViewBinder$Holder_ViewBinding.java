/*
 * Wires the tv_title TextView of a certificate row into CertificateViewBinder.Holder and drops
 * that reference again on unbind.
 */
package com.privatia.chexiaopin.ui.employ.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class CertificateViewBinder$Holder_ViewBinding implements Unbinder {
  private CertificateViewBinder.Holder target;

  public CertificateViewBinder$Holder_ViewBinding(CertificateViewBinder.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming field 'tvTitle' if the row layout lacks
    // tv_title or that view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificateViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
