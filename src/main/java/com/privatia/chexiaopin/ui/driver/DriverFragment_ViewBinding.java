/*
 * Binds DriverFragment's annotated TextView fields to views found in the inflated layout. It also
 * routes clicks on the three filter buttons and the personal info layout to
 * DriverFragment.onClick. Each clickable view is kept in a field so unbind can detach its
 * listener. unbind may be called only once, and afterwards the fragment's view fields are null.
 */
package com.privatia.chexiaopin.ui.driver;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseRecyclerViewFragment_ViewBinding;

public class DriverFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    /**
     * Becomes null in unbind and marks the bindings as already cleared.
     */
    private DriverFragment target;

    private View view522;

    private View view7f0800f7;

    private View view7f0800f5;

    private View view7f080106;

    public DriverFragment_ViewBinding(final DriverFragment target, View source) {
        // The base class binds its own views first. findRequiredView throws if an id is missing
        // from source, and the quoted description names the field or method in the message.
        super(target, source);

        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view522 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset
        // runs, so a double tap opens one picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_center, "field 'btnCenter' and method 'onClick'");
        target.btnCenter = Utils.castView(view, R.id.btn_center, "field 'btnCenter'", TextView.class);
        view7f0800f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
        view7f0800f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_job_status, "field 'tvJobStatus'", TextView.class);
        // This view has no field; it is looked up only so its click can be wired.
        view = Utils.findRequiredView(source, R.id.layout_personal_info, "method 'onClick'");
        view7f080106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field makes a second unbind throw instead
        // of clearing twice.
        DriverFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // The view references are cleared so the fragment no longer holds views once its view is
        // gone.
        target.tvTitle = null;
        target.btnLeft = null;
        target.btnCenter = null;
        target.btnRight = null;
        target.tvUserName = null;
        target.tvJobStatus = null;

        // Listeners are removed because each anonymous listener captures target.
        view522.setOnClickListener(null);
        view522 = null;
        view7f0800f7.setOnClickListener(null);
        view7f0800f7 = null;
        view7f0800f5.setOnClickListener(null);
        view7f0800f5 = null;
        view7f080106.setOnClickListener(null);
        view7f080106 = null;

        // Base-class bindings are released last, the reverse of the constructor, which bound them
        // first.
        super.unbind();
    }
}
