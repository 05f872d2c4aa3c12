/*
 * Connects the confirm button of CarTypeActivity to its onClick method and detaches it again on
 * unbind. The base recycler-view binding runs first with the same root view.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseRecyclerViewActivity_ViewBinding;

public class CarTypeActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private CarTypeActivity target;

    private View view7f090261;

    public CarTypeActivity_ViewBinding(CarTypeActivity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CarTypeActivity_ViewBinding(final CarTypeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if tv_confirm is not in the layout, so a missing id fails at bind time rather
        // than on a tap.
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
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f090261.setOnClickListener(null);
        view7f090261 = null;

        super.unbind();
    }
}
