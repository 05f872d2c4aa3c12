/*
 * Connects CompleteCardActivity's view fields and click handlers to its layout, and takes them
 * apart again. The constructor looks up each view by resource id and stores it into the activity's
 * matching field. For clickable views it also installs a debouncing listener that forwards to the
 * activity's onClick(View), onClick() or onLocationClick(). Views with listeners are also kept in
 * this object's own fields so unbind() can detach those listeners later. The layout must already
 * be in place when the binding is built, and unbind() may run only once.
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
 * Holds the activity as target until unbind() clears it; a null target marks the binding as
 * released.
 */
public class CompleteCardActivity_ViewBinding implements Unbinder {
  private CompleteCardActivity target;

  /**
   * There is one field per view that received a click listener, eleven in all. Views that are only
   * read need no field here, because unbind() just nulls them on the activity.
   */
  private View tvSexView;
  private View tvPhoneChangeView;
  private View tvPositionView;
  private View tvCarTypeView;
  private View tvDriverLicenceView;
  private View tvExperienceView;
  private View tvProficiencyView;
  private View tvCertificateView;
  private View tvExpertSalaryView;
  private View tvLocationView;
  private View tvConfirmView;

  /**
   * Uses the window's decor view as the search root, so lookups reach every view in the activity's
   * window, including the content layout.
   */
  public CompleteCardActivity_ViewBinding(CompleteCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view for lookups. Each required lookup throws if the id is not found
   * under source or the view is not of the requested class, and the quoted text names the field in
   * that error.
   */
  public CompleteCardActivity_ViewBinding(final CompleteCardActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view: the view is found once, cast into the activity field,
    // remembered in a member field, then given its listener.
    View view;
    target.recycler_view_certificate = Utils.findRequiredViewAsType(source, R.id.recycler_view_certificate, "field 'recycler_view_certificate'", RecyclerView.class);
    // lineHeader stays a plain View, so no cast is made.
    target.lineHeader = Utils.findRequiredView(source, R.id.line_header, "field 'lineHeader'");
    target.tvTitleJob = Utils.findRequiredViewAsType(source, R.id.tv_title_job, "field 'tvTitleJob'", TextView.class);
    target.tvTitleUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_user_info, "field 'tvTitleUserInfo'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tvTitleSex = Utils.findRequiredViewAsType(source, R.id.tv_title_sex, "field 'tvTitleSex'", TextView.class);
    // The description names both the field and the handler, so a missing view reports that the
    // click binding failed as well.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, letting the activity branch on its id inside a single
        // onClick(View).
        target.onClick(p0);
      }
    });
    target.ivRightSex = Utils.findRequiredViewAsType(source, R.id.iv_right_sex, "field 'ivRightSex'", ImageView.class);
    target.tvTitleAge = Utils.findRequiredViewAsType(source, R.id.tv_title_age, "field 'tvTitleAge'", TextView.class);
    target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", EditText.class);
    target.tvTitlePhone = Utils.findRequiredViewAsType(source, R.id.tv_title_phone, "field 'tvTitlePhone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_change, "field 'tvPhoneChange' and method 'onClick'");
    target.tvPhoneChange = Utils.castView(view, R.id.tv_phone_change, "field 'tvPhoneChange'", TextView.class);
    tvPhoneChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other views, this one calls the no-argument onClick(), so the activity needs
        // that overload in addition to onClick(View).
        target.onClick();
      }
    });
    target.tvTitleJobInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_job_info, "field 'tvTitleJobInfo'", TextView.class);
    target.tvTitlePosition = Utils.findRequiredViewAsType(source, R.id.tv_title_position, "field 'tvTitlePosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onClick'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    tvPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRightPosition = Utils.findRequiredViewAsType(source, R.id.iv_right_position, "field 'ivRightPosition'", ImageView.class);
    target.tvTitleCarType = Utils.findRequiredViewAsType(source, R.id.tv_title_car_type, "field 'tvTitleCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onClick'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'ivCarType'", ImageView.class);
    target.tvTitleDriverLicence = Utils.findRequiredViewAsType(source, R.id.tv_title_driver_licence, "field 'tvTitleDriverLicence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_licence, "field 'tvDriverLicence' and method 'onClick'");
    target.tvDriverLicence = Utils.castView(view, R.id.tv_driver_licence, "field 'tvDriverLicence'", TextView.class);
    tvDriverLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleExperience = Utils.findRequiredViewAsType(source, R.id.tv_title_experience, "field 'tvTitleExperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onClick'");
    // Cast as EditText, so the activity field must be EditText or a supertype; a different view
    // class in the layout fails at bind time.
    target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", EditText.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleDriverLicenceScore = Utils.findRequiredViewAsType(source, R.id.tv_title_driver_licence_score, "field 'tvTitleDriverLicenceScore'", TextView.class);
    target.edDriverLicenceScore = Utils.findRequiredViewAsType(source, R.id.ed_driver_licence_score, "field 'edDriverLicenceScore'", EditText.class);
    target.tvTitleProficiency = Utils.findRequiredViewAsType(source, R.id.tv_title_proficiency, "field 'tvTitleProficiency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_proficiency, "field 'tvProficiency' and method 'onClick'");
    target.tvProficiency = Utils.castView(view, R.id.tv_proficiency, "field 'tvProficiency'", TextView.class);
    tvProficiencyView = view;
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
    tvCertificateView = view;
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
    tvExpertSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivExpertSalary = Utils.findRequiredViewAsType(source, R.id.iv_expert_salary, "field 'ivExpertSalary'", ImageView.class);
    target.tvTitleLocation = Utils.findRequiredViewAsType(source, R.id.tv_title_location, "field 'tvTitleLocation'", TextView.class);
    // Location uses its own handler, onLocationClick(), instead of the shared onClick(View); its
    // view is also cast as EditText.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onLocationClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", EditText.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.tvTitleIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce'", TextView.class);
    target.edIntroduce = Utils.findRequiredViewAsType(source, R.id.ed_introduce, "field 'edIntroduce'", EditText.class);
    target.tvIntroduceCount = Utils.findRequiredViewAsType(source, R.id.tv_introduce_count, "field 'tvIntroduceCount'", TextView.class);
    // Confirm forwards to the same onClick(View) as the selector rows, so the activity tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first, so the fields can still be cleared after this.target is set
    // to null.
    CompleteCardActivity target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the view tree is no
    // longer held through them after unbind.
    target.recycler_view_certificate = null;
    target.lineHeader = null;
    target.tvTitleJob = null;
    target.tvTitleUserInfo = null;
    target.tvTitleName = null;
    target.edName = null;
    target.tvTitleSex = null;
    target.tvSex = null;
    target.ivRightSex = null;
    target.tvTitleAge = null;
    target.edAge = null;
    target.tvTitlePhone = null;
    target.tvPhone = null;
    target.tvPhoneChange = null;
    target.tvTitleJobInfo = null;
    target.tvTitlePosition = null;
    target.tvPosition = null;
    target.ivRightPosition = null;
    target.tvTitleCarType = null;
    target.tvCarType = null;
    target.ivCarType = null;
    target.tvTitleDriverLicence = null;
    target.tvDriverLicence = null;
    target.tvTitleExperience = null;
    target.tvExperience = null;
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
    target.tvTitleLocation = null;
    target.tvLocation = null;
    target.tvTitleIntroduce = null;
    target.edIntroduce = null;
    target.tvIntroduceCount = null;
    target.tvConfirm = null;

    // Each listener captures the activity, so removing it keeps a view that outlives the binding
    // from holding the activity reachable.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvPhoneChangeView.setOnClickListener(null);
    tvPhoneChangeView = null;
    tvPositionView.setOnClickListener(null);
    tvPositionView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvDriverLicenceView.setOnClickListener(null);
    tvDriverLicenceView = null;
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
    tvProficiencyView.setOnClickListener(null);
    tvProficiencyView = null;
    tvCertificateView.setOnClickListener(null);
    tvCertificateView = null;
    tvExpertSalaryView.setOnClickListener(null);
    tvExpertSalaryView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
