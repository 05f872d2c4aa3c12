/*
 * Connects HaveCalledMeFragment's fields to its views through ButterKnife, after the base class
 * has bound its own. Both views are required lookups, tv_export is cast to TextView, and its
 * clicks go through a debouncing listener to target.onClick. unbind reverses this: it nulls the
 * fields, detaches the listener, then lets the base class unbind. A second unbind throws, because
 * target has already been cleared.
 */
package com.privatia.chexiaopin.ui.employ.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseRecyclerViewFragment_ViewBinding;

public class HaveCalledMeFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    private HaveCalledMeFragment target;

    private View tvExportView;

    public HaveCalledMeFragment_ViewBinding(final HaveCalledMeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.bgBottom = Utils.findRequiredView(source, R.id.bg_bottom, "field 'bgBottom'");
        View view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onClick'");
        target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
        // Kept so that unbind can detach the click listener after target.tvExport has been nulled.
        tvExportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        HaveCalledMeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bgBottom = null;
        target.tvExport = null;

        tvExportView.setOnClickListener(null);
        tvExportView = null;

        super.unbind();
    }
}
