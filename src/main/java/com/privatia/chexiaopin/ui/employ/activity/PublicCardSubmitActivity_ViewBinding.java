/*
 * Connects the views of a PublicCardSubmitActivity layout to the activity's fields, and sends
 * clicks on seven of them to the activity's single onClick. The two-argument constructor finds
 * each view under the given source view, casts it to the field's type and stores it on the target.
 * The one-argument form searches the activity window's decor view instead, so the layout must
 * already be set on the window. Clickable views are also held in this object's own fields so that
 * unbind can detach their listeners later. unbind may run only once, and afterwards every bound
 * field on the activity is null.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

/**
 * Holds the activity until unbind. A null target is how unbind detects that it has already run.
 */
public class PublicCardSubmitActivity_ViewBinding implements Unbinder {
    private PublicCardSubmitActivity target;

    /**
     * Each of these seven fields keeps one view that got a click listener in the constructor, so
     * unbind can reset that listener without looking the view up again.
     */
    private View view2131296405;
    private View view2131296397;
    private View view2131296905;
    private View view2131296877;
    private View view2131296907;
    private View view2131296482;
    private View view2131296465;

    public PublicCardSubmitActivity_ViewBinding(PublicCardSubmitActivity target) {
        // Searches the whole window tree. Every required id below must be present there, or
        // construction fails on the first one that is missing.
        this(target, target.getWindow().getDecorView());
    }

    public PublicCardSubmitActivity_ViewBinding(final PublicCardSubmitActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required. A missing id throws an exception whose message includes the
        // quoted description, and a view of the wrong class fails the cast, so the layout and
        // these field types must stay in step.
        target.tvTitleJob = Utils.findRequiredViewAsType(source, R.id.tv_title_job, "field 'tvTitleJob'", TextView.class);
        target.lineHeader2 = Utils.findRequiredView(source, R.id.line_header2, "field 'lineHeader2'");
        target.tvTitleUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_user_info, "field 'tvTitleUserInfo'", TextView.class);
        target.tvTitlePosition = Utils.findRequiredViewAsType(source, R.id.tv_title_sex, "field 'tvTitlePosition'", TextView.class);
        // Clickable views take two steps: find the plain View, then cast it for the field. The
        // same reference is then kept in view2131296405 and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view2131296405 = view;
        // The debounced listener ignores rapid repeat clicks and passes the clicked view on, so
        // the activity can only tell the seven clickable views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivRightPosition = Utils.findRequiredViewAsType(source, R.id.iv_right_sex, "field 'ivRightPosition'", ImageView.class);
        target.tvTitleAge = Utils.findRequiredViewAsType(source, R.id.tv_title_age, "field 'tvTitleAge'", TextView.class);
        target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", EditText.class);
        target.tvTitleJobInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_job_info, "field 'tvTitleJobInfo'", TextView.class);
        target.tvTitleCarType = Utils.findRequiredViewAsType(source, R.id.tv_title_car_type, "field 'tvTitleCarType'", TextView.class);
        // tvCarType follows the same pattern: the field, the kept reference and the click handler
        // all share one view.
        view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onClick'");
        target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'ivCarType'", ImageView.class);
        target.tvTitleDriverLicence = Utils.findRequiredViewAsType(source, R.id.tv_title_driver_licence, "field 'tvTitleDriverLicence'", TextView.class);
        // tvDriverLicence, tvProficiency, tvCertificate and tvExpertSalary repeat the find, cast,
        // keep and listen sequence, and each of them calls the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_driver_licence, "field 'tvDriverLicence' and method 'onClick'");
        target.tvDriverLicence = Utils.castView(view, R.id.tv_driver_licence, "field 'tvDriverLicence'", TextView.class);
        view2131296905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitleDriverLicenceScore = Utils.findRequiredViewAsType(source, R.id.tv_title_driver_licence_score, "field 'tvTitleDriverLicenceScore'", TextView.class);
        // The two EditText fields are bound without listeners. Their input is only read through
        // the activity's own fields.
        target.edDriverLicenceScore = Utils.findRequiredViewAsType(source, R.id.ed_driver_licence_score, "field 'edDriverLicenceScore'", EditText.class);
        target.tvTitleProficiency = Utils.findRequiredViewAsType(source, R.id.tv_title_proficiency, "field 'tvTitleProficiency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_proficiency, "field 'tvProficiency' and method 'onClick'");
        target.tvProficiency = Utils.castView(view, R.id.tv_proficiency, "field 'tvProficiency'", TextView.class);
        view2131296877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivProficiency = Utils.findRequiredViewAsType(source, R.id.iv_proficiency, "field 'ivProficiency'", ImageView.class);
        target.tvTitleCertificate = Utils.findRequiredViewAsType(source, R.id.tv_title_certificate, "field 'tvTitleCertificate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onClick'");
        target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
        view2131296907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitleJobRequire = Utils.findRequiredViewAsType(source, R.id.tv_title_job_require, "field 'tvTitleJobRequire'", TextView.class);
        target.tvTitleExpertSalary = Utils.findRequiredViewAsType(source, R.id.tv_title_expert_salary, "field 'tvTitleExpertSalary'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_expert_salary, "field 'tvExpertSalary' and method 'onClick'");
        target.tvExpertSalary = Utils.castView(view, R.id.tv_expert_salary, "field 'tvExpertSalary'", TextView.class);
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivExpertSalary = Utils.findRequiredViewAsType(source, R.id.iv_expert_salary, "field 'ivExpertSalary'", ImageView.class);
        // tvConfirm also goes to the shared onClick. Submitting is therefore handled there, told
        // apart from the option views only by the view id.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131296465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The certificate list is bound without a click handler. Any item handling has to be set
        // up by the activity itself.
        target.recycler_view_certificate = Utils.findRequiredViewAsType(source, R.id.recycler_view_certificate, "field 'recycler_view_certificate'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PublicCardSubmitActivity target = this.target;
        // A null target means unbind has already run, so a second call fails with this exception
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that this binding no longer refers to the activity, even though the
        // local copy is still used below.
        this.target = null;

        // Nulling the fields drops the activity's references to its views. Any use of them after
        // unbind gives a NullPointerException.
        target.tvTitleJob = null;
        target.lineHeader2 = null;
        target.tvTitleUserInfo = null;
        target.tvTitlePosition = null;
        target.tvSex = null;
        target.ivRightPosition = null;
        target.tvTitleAge = null;
        target.edAge = null;
        target.tvTitleJobInfo = null;
        target.tvTitleCarType = null;
        target.tvCarType = null;
        target.ivCarType = null;
        target.tvTitleDriverLicence = null;
        target.tvDriverLicence = null;
        target.tvTitleDriverLicenceScore = null;
        target.edDriverLicenceScore = null;
        target.tvTitleProficiency = null;
        target.tvProficiency = null;
        target.ivProficiency = null;
        target.tvTitleCertificate = null;
        target.tvCertificate = null;
        target.tvTitleJobRequire = null;
        target.tvTitleExpertSalary = null;
        target.tvExpertSalary = null;
        target.ivExpertSalary = null;
        target.tvConfirm = null;
        target.recycler_view_certificate = null;

        // Listeners are removed through the kept references because the activity fields were
        // nulled above. Removing them also breaks the link from each view back to the activity
        // through its anonymous listener.
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
        view2131296905.setOnClickListener(null);
        view2131296905 = null;
        view2131296877.setOnClickListener(null);
        view2131296877 = null;
        view2131296907.setOnClickListener(null);
        view2131296907 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
        view2131296465.setOnClickListener(null);
        view2131296465 = null;
    }
}
