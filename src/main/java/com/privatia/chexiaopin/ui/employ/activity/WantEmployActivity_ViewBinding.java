/*
 * Looks up each view of the activity's position-posting form by resource id and assigns it to the
 * matching field of a WantEmployActivity, using Butterknife's Utils helpers. Views that react to
 * taps get a DebouncingOnClickListener that forwards to the activity's single onClick(View), so
 * that method must tell sources apart by the view it receives. Each tappable view is also kept in
 * a private field of this binder. unbind() later nulls every activity field and detaches every
 * listener it attached. The order of use is construct once, then unbind once.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

/**
 * Implements Butterknife's Unbinder, so the activity can hold this object and release every view
 * reference through one unbind() call.
 */
public class WantEmployActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind(); a null value is how unbind()
     * detects that it has already run.
     */
    private WantEmployActivity target;

    /**
     * One field per view that received a click listener, 21 in all, so unbind() can detach each
     * listener without another lookup; the fields are named by number and each holds whatever view
     * was cast and wired just before it was assigned.
     */
    private View view7f090113;
    private View view7f0902af;
    private View view7f090117;
    private View view7f0902ba;
    private View view7f090105;
    private View view7f09025e;
    private View view7f090274;
    private View view7f090319;
    private View view7f09030d;
    private View view7f090311;
    private View view7f090312;
    private View view7f090313;
    private View view7f090314;
    private View view7f090315;
    private View view7f090316;
    private View view7f090317;
    private View view7f090318;
    private View view7f09030e;
    private View view7f09030f;
    private View view7f090310;
    private View view7f090261;

    /**
     * Uses the window's decor view as the search root, so every id looked up below must be
     * somewhere in the activity's content after setContentView has run.
     */
    public WantEmployActivity_ViewBinding(WantEmployActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order from the top of the form to the bottom; if any required id is missing
     * or its view has the wrong type, the Utils call throws and the fields after that point stay
     * unassigned.
     */
    public WantEmployActivity_ViewBinding(final WantEmployActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the description string when the id
        // is absent, so the string only matters for that error message.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvTitlePositionInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_position_info, "field 'tvTitlePositionInfo'", TextView.class);
        target.tvTitlePositionType = Utils.findRequiredViewAsType(source, R.id.tv_title_position_type, "field 'tvTitlePositionType'", TextView.class);
        // Tappable views are fetched as a plain View first so the same reference can be cast into
        // the typed field, stored for unbind(), and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_position_type, "field 'ivPositionType' and method 'onClick'");
        // castView fails with an exception that names the field if the view found is not an
        // ImageView.
        target.ivPositionType = Utils.castView(view, R.id.iv_position_type, "field 'ivPositionType'", ImageView.class);
        // Kept here because unbind() must call setOnClickListener(null) on this same view.
        view7f090113 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
        // double tap on any bound view reaches onClick at most once in that short window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound view calls the same activity method; the View argument is the only
                // way onClick can distinguish, for example, the icon from the text next to it.
                target.onClick(v);
            }
        });
        // The position-type text and its icon (above) are separate views with separate listeners,
        // so tapping either one reaches onClick.
        view = Utils.findRequiredView(source, R.id.tv_position_type, "field 'tvPositionType' and method 'onClick'");
        target.tvPositionType = Utils.castView(view, R.id.tv_position_type, "field 'tvPositionType'", TextView.class);
        view7f0902af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound with findRequiredView and not cast (the line fields) are used only as View,
        // so any view type is accepted for them.
        target.linePositionType = Utils.findRequiredView(source, R.id.line_position_type, "field 'linePositionType'");
        target.tvTitleEmployNum = Utils.findRequiredViewAsType(source, R.id.tv_title_employ_num, "field 'tvTitleEmployNum'", TextView.class);
        // Input fields are bound without listeners; their text is only available to whatever
        // activity code reads these fields.
        target.edEmployNum = Utils.findRequiredViewAsType(source, R.id.ed_employ_num, "field 'edEmployNum'", EditText.class);
        target.lineEmployNum = Utils.findRequiredView(source, R.id.line_employ_num, "field 'lineEmployNum'");
        target.tvTitlePositionTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_position_title, "field 'tvTitlePositionTitle'", TextView.class);
        target.edPositionTitle = Utils.findRequiredViewAsType(source, R.id.ed_position_title, "field 'edPositionTitle'", EditText.class);
        target.linePositionTitle = Utils.findRequiredView(source, R.id.line_position_title, "field 'linePositionTitle'");
        target.tvTitleSalaryType = Utils.findRequiredViewAsType(source, R.id.tv_title_salary_type, "field 'tvTitleSalaryType'", TextView.class);
        // Salary type, like position type, has both an icon and a text view that each forward
        // taps.
        view = Utils.findRequiredView(source, R.id.iv_salary_type, "field 'ivSalaryType' and method 'onClick'");
        target.ivSalaryType = Utils.castView(view, R.id.iv_salary_type, "field 'ivSalaryType'", ImageView.class);
        view7f090117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Wired the same way as the salary-type icon above; removing either listener would leave
        // that half of the row unresponsive.
        view = Utils.findRequiredView(source, R.id.tv_salary_type, "field 'tvSalaryType' and method 'onClick'");
        target.tvSalaryType = Utils.castView(view, R.id.tv_salary_type, "field 'tvSalaryType'", TextView.class);
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The salary-type divider line is bound as a bare View with no type check and no listener.
        target.lineSalaryType = Utils.findRequiredView(source, R.id.line_salary_type, "field 'lineSalaryType'");
        // The salary-range row binds maximum before minimum, which only sets the order of lookups;
        // a missing view in either position still stops binding at that point.
        target.tvTitleSalaryRange = Utils.findRequiredViewAsType(source, R.id.tv_title_salary_range, "field 'tvTitleSalaryRange'", TextView.class);
        target.edSalaryRangeMax = Utils.findRequiredViewAsType(source, R.id.ed_salary_range_max, "field 'edSalaryRangeMax'", EditText.class);
        target.tvSalaryRangeDivide = Utils.findRequiredViewAsType(source, R.id.tv_salary_range_divide, "field 'tvSalaryRangeDivide'", TextView.class);
        // Minimum-salary input; it is separate from the maximum field, and the divider text
        // between them is bound as a TextView.
        target.edSalaryRangeMin = Utils.findRequiredViewAsType(source, R.id.ed_salary_range_min, "field 'edSalaryRangeMin'", EditText.class);
        target.lineSalaryRange = Utils.findRequiredView(source, R.id.line_salary_range, "field 'lineSalaryRange'");
        target.tvTitlePositionDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_position_desc, "field 'tvTitlePositionDesc'", TextView.class);
        target.edPositionDesc = Utils.findRequiredViewAsType(source, R.id.ed_position_desc, "field 'edPositionDesc'", EditText.class);
        // Description counter TextView, bound without a listener; whatever updates its text is
        // activity code that reads this field.
        target.tvPositionDescCount = Utils.findRequiredViewAsType(source, R.id.tv_position_desc_count, "field 'tvPositionDescCount'", TextView.class);
        target.tvTitleJobRequirements = Utils.findRequiredViewAsType(source, R.id.tv_title_job_requirements, "field 'tvTitleJobRequirements'", TextView.class);
        target.tvTitleCarType = Utils.findRequiredViewAsType(source, R.id.tv_title_car_type, "field 'tvTitleCarType'", TextView.class);
        // Car type again pairs an icon and a text view, each stored in its own field for unbind().
        view = Utils.findRequiredView(source, R.id.iv_car_type, "field 'ivCarType' and method 'onClick'");
        target.ivCarType = Utils.castView(view, R.id.iv_car_type, "field 'ivCarType'", ImageView.class);
        view7f090105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Text half of the car-type row, stored in its own field so its listener can be detached
        // separately from the icon's.
        view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onClick'");
        target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        view7f09025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lineCarType = Utils.findRequiredView(source, R.id.line_car_type, "field 'lineCarType'");
        target.tvTitleDrivingLicense = Utils.findRequiredViewAsType(source, R.id.tv_title_driving_license, "field 'tvTitleDrivingLicense'", TextView.class);
        // Driving license has a tappable text view but no icon binding, so only this one view
        // forwards taps for that row.
        view = Utils.findRequiredView(source, R.id.tv_driving_license, "field 'tvDrivingLicense' and method 'onClick'");
        target.tvDrivingLicense = Utils.castView(view, R.id.tv_driving_license, "field 'tvDrivingLicense'", TextView.class);
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lineDrivingLicense = Utils.findRequiredView(source, R.id.line_driving_license, "field 'lineDrivingLicense'");
        target.tvTitleWorkplace = Utils.findRequiredViewAsType(source, R.id.tv_title_workplace, "field 'tvTitleWorkplace'", TextView.class);
        // The workplace text view is the only tappable view in its row.
        view = Utils.findRequiredView(source, R.id.tv_workplace, "field 'tvWorkplace' and method 'onClick'");
        target.tvWorkplace = Utils.castView(view, R.id.tv_workplace, "field 'tvWorkplace'", TextView.class);
        view7f090319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The welfare section binds twelve tappable text views, tvWelfare1 through tvWelfare12,
        // each with its own listener and its own stored field.
        target.tvTitleWelfareInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_welfare_info, "field 'tvTitleWelfareInfo'", TextView.class);
        // Like every welfare item, this one calls the shared onClick; which welfare item was
        // tapped can be read only from the View passed in.
        view = Utils.findRequiredView(source, R.id.tv_welfare_1, "field 'tvWelfare1' and method 'onClick'");
        target.tvWelfare1 = Utils.castView(view, R.id.tv_welfare_1, "field 'tvWelfare1'", TextView.class);
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The welfare items are stored in fields whose numbers do not follow the item order, so a
        // change here must be matched to the exact field used in unbind().
        view = Utils.findRequiredView(source, R.id.tv_welfare_2, "field 'tvWelfare2' and method 'onClick'");
        target.tvWelfare2 = Utils.castView(view, R.id.tv_welfare_2, "field 'tvWelfare2'", TextView.class);
        view7f090311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_welfare_3, "field 'tvWelfare3' and method 'onClick'");
        target.tvWelfare3 = Utils.castView(view, R.id.tv_welfare_3, "field 'tvWelfare3'", TextView.class);
        view7f090312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_welfare_4, "field 'tvWelfare4' and method 'onClick'");
        target.tvWelfare4 = Utils.castView(view, R.id.tv_welfare_4, "field 'tvWelfare4'", TextView.class);
        view7f090313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_welfare_5, "field 'tvWelfare5' and method 'onClick'");
        target.tvWelfare5 = Utils.castView(view, R.id.tv_welfare_5, "field 'tvWelfare5'", TextView.class);
        view7f090314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_welfare_6, "field 'tvWelfare6' and method 'onClick'");
        target.tvWelfare6 = Utils.castView(view, R.id.tv_welfare_6, "field 'tvWelfare6'", TextView.class);
        view7f090315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_welfare_7, "field 'tvWelfare7' and method 'onClick'");
        target.tvWelfare7 = Utils.castView(view, R.id.tv_welfare_7, "field 'tvWelfare7'", TextView.class);
        view7f090316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_welfare_8, "field 'tvWelfare8' and method 'onClick'");
        target.tvWelfare8 = Utils.castView(view, R.id.tv_welfare_8, "field 'tvWelfare8'", TextView.class);
        view7f090317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_welfare_9, "field 'tvWelfare9' and method 'onClick'");
        target.tvWelfare9 = Utils.castView(view, R.id.tv_welfare_9, "field 'tvWelfare9'", TextView.class);
        view7f090318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The tenth welfare item is held in view7f09030e, which is cleared in unbind() by that
        // name and not by its position in the list.
        view = Utils.findRequiredView(source, R.id.tv_welfare_10, "field 'tvWelfare10' and method 'onClick'");
        target.tvWelfare10 = Utils.castView(view, R.id.tv_welfare_10, "field 'tvWelfare10'", TextView.class);
        view7f09030e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_welfare_11, "field 'tvWelfare11' and method 'onClick'");
        target.tvWelfare11 = Utils.castView(view, R.id.tv_welfare_11, "field 'tvWelfare11'", TextView.class);
        view7f09030f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_welfare_12, "field 'tvWelfare12' and method 'onClick'");
        target.tvWelfare12 = Utils.castView(view, R.id.tv_welfare_12, "field 'tvWelfare12'", TextView.class);
        view7f090310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The contact section binds titles, name and phone inputs and a divider, with no
        // listeners.
        target.tvTitleContactInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_contact_info, "field 'tvTitleContactInfo'", TextView.class);
        target.tvTitleContactPerson = Utils.findRequiredViewAsType(source, R.id.tv_title_contact_person, "field 'tvTitleContactPerson'", TextView.class);
        target.edContactName = Utils.findRequiredViewAsType(source, R.id.ed_contact_name, "field 'edContactName'", EditText.class);
        target.lineContactPerson = Utils.findRequiredView(source, R.id.line_contact_person, "field 'lineContactPerson'");
        target.tvTitleContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_title_contact_phone, "field 'tvTitleContactPhone'", TextView.class);
        target.edContactPhone = Utils.findRequiredViewAsType(source, R.id.ed_contact_phone, "field 'edContactPhone'", EditText.class);
        target.tvTitleBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom_tip, "field 'tvTitleBottomTip'", TextView.class);
        // The confirm view is the last tappable view bound and also sends its taps to the same
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f090261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These last two are bound with underscore names that the activity's fields share, and
        // they get no listener; the RecyclerView is bound but not configured here.
        target.layout_job = Utils.findRequiredViewAsType(source, R.id.layout_job, "field 'layout_job'", ConstraintLayout.class);
        target.recycler_view_certificate = Utils.findRequiredViewAsType(source, R.id.recycler_view_certificate, "field 'recycler_view_certificate'", RecyclerView.class);
    }

    /**
     * Drops every reference this binder set so the activity's views can be released; call it once,
     * after which the activity's fields are null and must not be used.
     */
    @Override
    public void unbind() {
        WantEmployActivity target = this.target;
        // A second call throws here instead of failing later on the first null view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the loops below so that even if a later step throws, a repeat call is
        // still rejected.
        this.target = null;

        // Fields are nulled in the same order they were bound; any view later added to the
        // constructor needs a matching line here or the activity keeps that reference.
        target.line = null;
        target.tvTitlePositionInfo = null;
        target.tvTitlePositionType = null;
        target.ivPositionType = null;
        target.tvPositionType = null;
        target.linePositionType = null;
        target.tvTitleEmployNum = null;
        target.edEmployNum = null;
        target.lineEmployNum = null;
        target.tvTitlePositionTitle = null;
        target.edPositionTitle = null;
        target.linePositionTitle = null;
        target.tvTitleSalaryType = null;
        target.ivSalaryType = null;
        target.tvSalaryType = null;
        target.lineSalaryType = null;
        target.tvTitleSalaryRange = null;
        target.edSalaryRangeMax = null;
        target.tvSalaryRangeDivide = null;
        target.edSalaryRangeMin = null;
        target.lineSalaryRange = null;
        target.tvTitlePositionDesc = null;
        target.edPositionDesc = null;
        target.tvPositionDescCount = null;
        target.tvTitleJobRequirements = null;
        target.tvTitleCarType = null;
        target.ivCarType = null;
        target.tvCarType = null;
        target.lineCarType = null;
        target.tvTitleDrivingLicense = null;
        target.tvDrivingLicense = null;
        target.lineDrivingLicense = null;
        target.tvTitleWorkplace = null;
        target.tvWorkplace = null;
        target.tvTitleWelfareInfo = null;
        target.tvWelfare1 = null;
        target.tvWelfare2 = null;
        target.tvWelfare3 = null;
        target.tvWelfare4 = null;
        target.tvWelfare5 = null;
        target.tvWelfare6 = null;
        target.tvWelfare7 = null;
        target.tvWelfare8 = null;
        target.tvWelfare9 = null;
        target.tvWelfare10 = null;
        target.tvWelfare11 = null;
        target.tvWelfare12 = null;
        target.tvTitleContactInfo = null;
        target.tvTitleContactPerson = null;
        target.edContactName = null;
        target.lineContactPerson = null;
        target.tvTitleContactPhone = null;
        target.edContactPhone = null;
        target.tvTitleBottomTip = null;
        target.tvConfirm = null;
        target.layout_job = null;
        target.recycler_view_certificate = null;

        // Listeners are removed because each anonymous listener captures the activity; leaving one
        // on a view that outlives the activity would keep the activity reachable.
        view7f090113.setOnClickListener(null);
        view7f090113 = null;
        view7f0902af.setOnClickListener(null);
        view7f0902af = null;
        view7f090117.setOnClickListener(null);
        view7f090117 = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
        view7f090105.setOnClickListener(null);
        view7f090105 = null;
        view7f09025e.setOnClickListener(null);
        view7f09025e = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
        view7f090319.setOnClickListener(null);
        view7f090319 = null;
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
        view7f090311.setOnClickListener(null);
        view7f090311 = null;
        view7f090312.setOnClickListener(null);
        view7f090312 = null;
        view7f090313.setOnClickListener(null);
        view7f090313 = null;
        view7f090314.setOnClickListener(null);
        view7f090314 = null;
        view7f090315.setOnClickListener(null);
        view7f090315 = null;
        view7f090316.setOnClickListener(null);
        view7f090316 = null;
        view7f090317.setOnClickListener(null);
        view7f090317 = null;
        view7f090318.setOnClickListener(null);
        view7f090318 = null;
        view7f09030e.setOnClickListener(null);
        view7f09030e = null;
        view7f09030f.setOnClickListener(null);
        view7f09030f = null;
        view7f090310.setOnClickListener(null);
        view7f090310 = null;
        // The confirm view is the last to be detached, and after this no stored view reference
        // remains in the binder.
        view7f090261.setOnClickListener(null);
        view7f090261 = null;
    }
}
