/*
 * Connects SelectJobActivity to its layout through ButterKnife. The constructor finds the three
 * option TextViews and the confirm view, and stores the options in the activity's fields. It
 * attaches debouncing listeners to all four views, and each listener forwards the click to the
 * activity's onClick. Each view is also kept in its own field so that unbind can later detach the
 * listeners and clear the activity's references. unbind may run only once per binding.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class SelectJobActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is what marks the binding as already cleared.
   */
  private SelectJobActivity target;

  private View view7f0902a6;

  private View view7f090270;

  private View view7f090283;

  private View view7f090261;

  public SelectJobActivity_ViewBinding(SelectJobActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectJobActivity_ViewBinding(final SelectJobActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout lacks this id, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_no_limit, "field 'tvNoLimit' and method 'onClick'");
    target.tvNoLimit = Utils.castView(view, R.id.tv_no_limit, "field 'tvNoLimit'", TextView.class);
    view7f0902a6 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap cannot
    // reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onClick'");
    target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    view7f090270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_helper, "field 'tvHelper' and method 'onClick'");
    target.tvHelper = Utils.castView(view, R.id.tv_helper, "field 'tvHelper'", TextView.class);
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view has no field in the activity; it is looked up only so it can receive the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectJobActivity target = this.target;
    // A second call finds target null and throws instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoLimit = null;
    target.tvDriver = null;
    target.tvHelper = null;

    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
  }
}
