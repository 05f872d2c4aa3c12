/*
 * Binds EmployFragment's title and personal info views on top of the base tab fragment's bindings,
 * and sends taps on its two action buttons to onClick. The button views are kept in fields so that
 * unbind can remove their listeners. unbind clears this class's references first and then calls
 * the parent's unbind.
 */
package com.privatia.chexiaopin.ui.employ;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseTabsFragment_ViewBinding;
import com.youqiu.statelayout.StateConstraintLayout;

@SuppressWarnings("all")
public class EmployFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  private EmployFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View viewWantEmploy;

  private View viewCalled;

  @UiThread
  public EmployFragment_ViewBinding(final EmployFragment target, View source) {
    // The parent binds the BaseTabsFragment views first, from the same source.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutPersonalInfo = Utils.findRequiredViewAsType(source, R.id.layout_personal_info, "field 'layoutPersonalInfo'", StateConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_want_employ, "method 'onClick'");
    viewWantEmploy = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_called, "method 'onClick'");
    viewCalled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployFragment target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutPersonalInfo = null;

    viewWantEmploy.setOnClickListener(null);
    viewWantEmploy = null;
    viewCalled.setOnClickListener(null);
    viewCalled = null;

    // The parent's unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
