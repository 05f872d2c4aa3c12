/*
 * Wires PublicCardActivity's view fields to views found under a root view, and routes taps on five
 * of those views to the activity's click handlers. The constructor looks up each view by id,
 * checks its type, stores it in the target's field and attaches a debouncing click listener where
 * a handler is bound. The five clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners after it has nulled the target's fields. Binding must happen
 * after the layout is inflated, and unbind may be called only once.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class PublicCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the binding as already cleared.
   */
  private PublicCardActivity target;

  /**
   * Keeps the clicked views apart from the target's fields so unbind can still reach them; for
   * tv_phone_change this is the only reference, because that view has no target field.
   */
  private View tvPositionView;
  private View tvExperienceView;
  private View tvConfirmView;
  private View tvLocationView;
  private View tvPhoneChangeView;

  public PublicCardActivity_ViewBinding(PublicCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PublicCardActivity_ViewBinding(final PublicCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted description only
    // names the field in that error message.
    target.lineHeader = Utils.findRequiredView(source, R.id.line_header, "field 'lineHeader'");
    target.tvTitleJob = Utils.findRequiredViewAsType(source, R.id.tv_title_job, "field 'tvTitleJob'", TextView.class);
    target.lineHeader2 = Utils.findRequiredView(source, R.id.line_header2, "field 'lineHeader2'");
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.lineName = Utils.findRequiredView(source, R.id.line_name, "field 'lineName'");
    // The title here is looked up by the tv_title_sex id but stored in tvTitlePosition, so layout
    // ids and field names do not match one to one.
    target.tvTitlePosition = Utils.findRequiredViewAsType(source, R.id.tv_title_sex, "field 'tvTitlePosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvPosition' and method 'onClick'");
    target.tvPosition = Utils.castView(view, R.id.tv_sex, "field 'tvPosition'", TextView.class);
    tvPositionView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRightPosition = Utils.findRequiredViewAsType(source, R.id.iv_right_sex, "field 'ivRightPosition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleExperience = Utils.findRequiredViewAsType(source, R.id.tv_title_experience, "field 'tvTitleExperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onClick'");
    // tv_experience is cast to EditText, so the layout must declare an EditText, or a subclass of
    // it, under that id.
    target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", EditText.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleLocation = Utils.findRequiredViewAsType(source, R.id.tv_title_location, "field 'tvTitleLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onLocationClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", EditText.class);
    tvLocationView = view;
    // Unlike the other handlers, this one calls onLocationClick with no arguments, so the clicked
    // view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.tvTitlePhone = Utils.findRequiredViewAsType(source, R.id.tv_title_phone, "field 'tvTitlePhone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTitleIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce'", TextView.class);
    target.edIntroduce = Utils.findRequiredViewAsType(source, R.id.ed_introduce, "field 'edIntroduce'", EditText.class);
    target.tvIntroduceCount = Utils.findRequiredViewAsType(source, R.id.tv_introduce_count, "field 'tvIntroduceCount'", TextView.class);
    target.lineFooter = Utils.findRequiredView(source, R.id.line_footer, "field 'lineFooter'");
    // This view is bound only for its click; the no-argument onClick overload below is called
    // instead of the View-taking one.
    view = Utils.findRequiredView(source, R.id.tv_phone_change, "method 'onClick'");
    tvPhoneChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PublicCardActivity target = this.target;
    // The target is copied and then cleared first, so a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.lineHeader = null;
    target.tvTitleJob = null;
    target.lineHeader2 = null;
    target.tvTitleName = null;
    target.edName = null;
    target.lineName = null;
    target.tvTitlePosition = null;
    target.tvPosition = null;
    target.ivRightPosition = null;
    target.tvConfirm = null;
    target.tvTitleExperience = null;
    target.tvExperience = null;
    target.tvTitleLocation = null;
    target.tvLocation = null;
    target.tvTitlePhone = null;
    target.tvPhone = null;
    target.tvTitleIntroduce = null;
    target.edIntroduce = null;
    target.tvIntroduceCount = null;
    target.lineFooter = null;

    // The listeners are removed because each anonymous listener captures the activity; a view that
    // outlives the activity would otherwise keep it reachable.
    tvPositionView.setOnClickListener(null);
    tvPositionView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvPhoneChangeView.setOnClickListener(null);
    tvPhoneChangeView = null;
  }
}
