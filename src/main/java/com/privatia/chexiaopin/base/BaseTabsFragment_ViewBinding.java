/*
 * Connects BaseTabsFragment to its layout: the constructor looks up three views by id in the given
 * root view and stores them in the fragment's fields, and unbind clears them again. unbind can
 * succeed once per instance.
 */
package com.privatia.chexiaopin.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;
import com.youqiu.statelayout.StateLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaseTabsFragment_ViewBinding implements Unbinder {
  private BaseTabsFragment target;

  public BaseTabsFragment_ViewBinding(BaseTabsFragment target, View source) {
    this.target = target;

    // A missing view or a view of another type throws here, and the quoted field name is used in
    // the error message.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_tabs_fragment, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    BaseTabsFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mStateLayout = null;
  }
}
