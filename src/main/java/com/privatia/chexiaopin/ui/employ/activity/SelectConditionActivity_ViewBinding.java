/*
 * Connects the twelve option views of a SelectConditionActivity layout to its fields, and sends
 * clicks on them and on the reset and confirm buttons to the activity's onClick. The two-argument
 * constructor finds each view under the source view, casts it, stores it on the target and
 * installs a debounced listener that forwards the clicked view. The one-argument form searches the
 * activity window's decor view instead. All fourteen clickable views are also kept here so that
 * unbind can clear their listeners. unbind may run only once, and it nulls the twelve activity
 * fields.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

/**
 * Holds the activity until unbind. A null target marks a binding that has already been cleared.
 */
public class SelectConditionActivity_ViewBinding implements Unbinder {
    private SelectConditionActivity target;

    /**
     * Fourteen kept views, one for each listener installed below. tv_reset and tv_confirm are held
     * only here because the activity has no fields for them.
     */
    private View view2131296876;
    private View view2131296419;
    private View view2131296444;
    private View view2131296366;
    private View view2131296425;
    private View view2131296474;
    private View view2131296963;
    private View view2131296971;
    private View view2131296972;
    private View view2131296973;
    private View view2131296974;
    private View view2131296970;
    private View view2131296960;
    private View view2131296465;

    public SelectConditionActivity_ViewBinding(SelectConditionActivity target) {
        // Searches the whole window tree, so the layout must already be set and must contain every
        // id below.
        this(target, target.getWindow().getDecorView());
    }

    public SelectConditionActivity_ViewBinding(final SelectConditionActivity target, View source) {
        this.target = target;

        View view;
        // The lookup is required. A missing id throws an exception that includes the quoted
        // description, and a non-TextView fails the cast.
        view = Utils.findRequiredView(source, R.id.tv_no_limit, "field 'tvNoLimit' and method 'onClick'");
        target.tvNoLimit = Utils.castView(view, R.id.tv_no_limit, "field 'tvNoLimit'", TextView.class);
        view2131296876 = view;
        // Every listener forwards to the same target.onClick, which switches on the view id to
        // pick the group and index. Rapid repeat clicks are ignored by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The salary options follow the same find, cast, keep and listen sequence, each feeding
        // the shared onClick.
        view = Utils.findRequiredView(source, R.id.tv_4k_7k, "field 'tv4k7k' and method 'onClick'");
        target.tv4k7k = Utils.castView(view, R.id.tv_4k_7k, "field 'tv4k7k'", TextView.class);
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_7k_10k, "field 'tv7k10k' and method 'onClick'");
        target.tv7k10k = Utils.castView(view, R.id.tv_7k_10k, "field 'tv7k10k'", TextView.class);
        view2131296444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_10k_15k, "field 'tv10k15k' and method 'onClick'");
        target.tv10k15k = Utils.castView(view, R.id.tv_10k_15k, "field 'tv10k15k'", TextView.class);
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_15k_above, "field 'tv15kAbove' and method 'onClick'");
        target.tv15kAbove = Utils.castView(view, R.id.tv_15k_above, "field 'tv15kAbove'", TextView.class);
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_face_to_face, "field 'tvFaceToFace' and method 'onClick'");
        target.tvFaceToFace = Utils.castView(view, R.id.tv_face_to_face, "field 'tvFaceToFace'", TextView.class);
        view2131296474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the experience group is bound in the same way. Its no-limit view resets
        // that group instead of toggling.
        view = Utils.findRequiredView(source, R.id.tv_no_limit_experience, "field 'tvNoLimitExperience' and method 'onClick'");
        target.tvNoLimitExperience = Utils.castView(view, R.id.tv_no_limit_experience, "field 'tvNoLimitExperience'", TextView.class);
        view2131296963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_year_1, "field 'tvYear1' and method 'onClick'");
        target.tvYear1 = Utils.castView(view, R.id.tv_year_1, "field 'tvYear1'", TextView.class);
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_year_1_3, "field 'tvYear13' and method 'onClick'");
        target.tvYear13 = Utils.castView(view, R.id.tv_year_1_3, "field 'tvYear13'", TextView.class);
        view2131296972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_year_3_5, "field 'tvYear35' and method 'onClick'");
        target.tvYear35 = Utils.castView(view, R.id.tv_year_3_5, "field 'tvYear35'", TextView.class);
        view2131296973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_year_5_10, "field 'tvYear510' and method 'onClick'");
        target.tvYear510 = Utils.castView(view, R.id.tv_year_5_10, "field 'tvYear510'", TextView.class);
        view2131296974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_year_10_above, "field 'tvYear10Above' and method 'onClick'");
        target.tvYear10Above = Utils.castView(view, R.id.tv_year_10_above, "field 'tvYear10Above'", TextView.class);
        view2131296970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_reset has no field on the activity, so the description names only the method, and the
        // view is kept only for its listener.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        view2131296960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_confirm is bound in the same way. Its click makes the activity build the result and
        // finish.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view2131296465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectConditionActivity target = this.target;
        // A second call fails here instead of touching views that have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding stops referring to the activity.
        this.target = null;

        // After this, the activity's option fields are null, and any click handling that reached
        // them would throw.
        target.tvNoLimit = null;
        target.tv4k7k = null;
        target.tv7k10k = null;
        target.tv10k15k = null;
        target.tv15kAbove = null;
        target.tvFaceToFace = null;
        target.tvNoLimitExperience = null;
        target.tvYear1 = null;
        target.tvYear13 = null;
        target.tvYear35 = null;
        target.tvYear510 = null;
        target.tvYear10Above = null;

        // Listeners are removed through the kept references, including the two views that have no
        // activity field, which drops each view's link back to the activity.
        view2131296876.setOnClickListener(null);
        view2131296876 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296444.setOnClickListener(null);
        view2131296444 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
        view2131296474.setOnClickListener(null);
        view2131296474 = null;
        view2131296963.setOnClickListener(null);
        view2131296963 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
        view2131296972.setOnClickListener(null);
        view2131296972 = null;
        view2131296973.setOnClickListener(null);
        view2131296973 = null;
        view2131296974.setOnClickListener(null);
        view2131296974 = null;
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
        view2131296960.setOnClickListener(null);
        view2131296960 = null;
        view2131296465.setOnClickListener(null);
        view2131296465 = null;
    }
}
