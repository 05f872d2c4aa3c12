/*
 * Binds the views of MyCardActivity's layout into its fields and wires two of them to its click
 * handler, after the base class has bound its own views. The constructor looks up each view by
 * resource id under a root view and writes it into a package-visible field of the target. It also
 * attaches a debouncing click listener to tv_modify_info and tv_share_wx, and both listeners call
 * the target's single onClick. unbind reverses this by clearing every field and detaching both
 * listeners, and it may only be called once per binding.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseRecyclerViewActivity_ViewBinding;

/**
 * One instance exists per bound activity and holds the only reference this class needs to undo the
 * binding.
 */
public class MyCardActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MyCardActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View view7f09029d;

  private View view7f0902c1;

  /**
   * Uses the window's decor view as the search root, so any id in the whole window can be found;
   * the content view must already be set.
   */
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    // The base binding runs first, so its fields are ready before this class fills its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view is
    // not of the requested class.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Divider-like fields are typed plain View, so no cast check is done.
    target.lineName = Utils.findRequiredView(source, R.id.line_name, "field 'lineName'");
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_job_status, "field 'tvJobStatus'", TextView.class);
    target.switchJobStatus = Utils.findRequiredViewAsType(source, R.id.switch_job_status, "field 'switchJobStatus'", Switch.class);
    target.tvTitleJob = Utils.findRequiredViewAsType(source, R.id.tv_title_job, "field 'tvTitleJob'", TextView.class);
    target.lineJob = Utils.findRequiredView(source, R.id.line_job, "field 'lineJob'");
    target.tvTitleSalary = Utils.findRequiredViewAsType(source, R.id.tv_title_salary, "field 'tvTitleSalary'", TextView.class);
    target.tvTitleLocation = Utils.findRequiredViewAsType(source, R.id.tv_title_location, "field 'tvTitleLocation'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvTitleJobInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_job_info, "field 'tvTitleJobInfo'", TextView.class);
    target.lineJobInfo = Utils.findRequiredView(source, R.id.line_job_info, "field 'lineJobInfo'");
    target.tvTitleLicence = Utils.findRequiredViewAsType(source, R.id.tv_title_licence, "field 'tvTitleLicence'", TextView.class);
    target.tvTitleScore = Utils.findRequiredViewAsType(source, R.id.tv_title_score, "field 'tvTitleScore'", TextView.class);
    target.tvTitleProficiency = Utils.findRequiredViewAsType(source, R.id.tv_title_proficiency, "field 'tvTitleProficiency'", TextView.class);
    target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'tvLicence'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvProficiency = Utils.findRequiredViewAsType(source, R.id.tv_proficiency, "field 'tvProficiency'", TextView.class);
    target.cardJobInfo = Utils.findRequiredViewAsType(source, R.id.card_job_info, "field 'cardJobInfo'", CardView.class);
    target.tvTitleCerInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_cer_info, "field 'tvTitleCerInfo'", TextView.class);
    target.lineCerInfo = Utils.findRequiredView(source, R.id.line_cer_info, "field 'lineCerInfo'");
    target.frameLayoutCer = Utils.findRequiredViewAsType(source, R.id.frameLayout_cer, "field 'frameLayoutCer'", FrameLayout.class);
    target.cardCerInfo = Utils.findRequiredViewAsType(source, R.id.card_cer_info, "field 'cardCerInfo'", CardView.class);
    // One lookup serves both the field and the listener, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.tv_modify_info, "field 'tvModifyInfo' and method 'onClick'");
    target.tvModifyInfo = Utils.castView(view, R.id.tv_modify_info, "field 'tvModifyInfo'", TextView.class);
    view7f09029d = view;
    // The debouncing listener drops further clicks on bound views until the current one has been
    // handled, which prevents double submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views route to the same method, so onClick has to tell them apart by the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'tvShareWx' and method 'onClick'");
    target.tvShareWx = Utils.castView(view, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.titleTopTip = Utils.findRequiredViewAsType(source, R.id.title_top_tip, "field 'titleTopTip'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any cleanup, so a repeated call fails fast
    // instead of clearing twice.
    MyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvName = null;
    target.lineName = null;
    target.tvDesc = null;
    target.tvJobStatus = null;
    target.switchJobStatus = null;
    target.tvTitleJob = null;
    target.lineJob = null;
    target.tvTitleSalary = null;
    target.tvTitleLocation = null;
    target.tvSalary = null;
    target.tvLocation = null;
    target.tvJob = null;
    target.tvTitleJobInfo = null;
    target.lineJobInfo = null;
    target.tvTitleLicence = null;
    target.tvTitleScore = null;
    target.tvTitleProficiency = null;
    target.tvLicence = null;
    target.tvScore = null;
    target.tvProficiency = null;
    target.cardJobInfo = null;
    target.tvTitleCerInfo = null;
    target.lineCerInfo = null;
    target.frameLayoutCer = null;
    target.cardCerInfo = null;
    target.tvModifyInfo = null;
    target.tvShareWx = null;
    target.layoutBottom = null;
    target.titleTopTip = null;
    target.tvSex = null;

    // Detaching the listeners drops the anonymous classes that capture the target, so the views no
    // longer hold the activity.
    view7f09029d.setOnClickListener(null);
    view7f09029d = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;

    // The base class unbinds last, after this subclass has cleared its own state.
    super.unbind();
  }
}
