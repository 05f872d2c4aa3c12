/*
 * Finds JobFragment's title and two button views in the layout, stores them in the fragment's
 * fields and routes clicks on both buttons to JobFragment.onClick through
 * DebouncingOnClickListener. The base binding runs first in the constructor and last in unbind.
 * unbind clears the fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.privatia.chexiaopin.ui.job;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseRecyclerViewFragment_ViewBinding;

public class JobFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private JobFragment target;

  /**
   * The button views are kept so unbind can remove their listeners after the fragment's fields are
   * cleared.
   */
  private View btnLeftView;
  private View btnRightView;

  public JobFragment_ViewBinding(final JobFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnLeft = null;
    target.btnRight = null;

    // Removing the listeners drops the references to the fragment held by the anonymous click
    // handlers.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;

    super.unbind();
  }
}
