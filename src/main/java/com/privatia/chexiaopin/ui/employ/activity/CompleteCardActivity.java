/*
 * Edits an applicant's public card and sends it to the server. initData reads an ApplicantData
 * from the intent, sets which fields are visible from its post type, and fills each field with the
 * stored value or a default option. The user picks values from bottom sheets, a city picker, and
 * two child activities for certificates and phone number. confirm checks only the fields that are
 * visible, then submit copies every field back into the same ApplicantData and posts it through
 * Api.myApplicant. On success that object is returned to the caller under KEY_BEAN with RESULT_OK.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.driver.bean.DriverRes;
import com.privatia.chexiaopin.ui.employ.adapter.PublicCertificateViewBinder;
import com.privatia.chexiaopin.ui.employ.bean.CertificateBean;
import com.privatia.chexiaopin.ui.job.adapter.BottomDialogViewBinder;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantData;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.SelectUtil;
import com.privatia.chexiaopin.util.Utils;
import com.privatia.chexiaopin.view.city.CityPickerUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.greendao.db.helper.UserHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class CompleteCardActivity extends BaseActivity {

  /**
   * Used both as the intent extra that brings the card in and as the result extra that sends the
   * updated card back.
   */
  private static final String KEY_BEAN = "key_bean";

  @BindView(R.id.tv_title_job)
  TextView tvTitleJob;
  @BindView(R.id.tv_title_name)
  TextView tvTitleName;
  @BindView(R.id.ed_name)
  EditText edName;
  @BindView(R.id.tv_title_sex)
  TextView tvTitleSex;
  @BindView(R.id.tv_sex)
  TextView tvSex;
  @BindView(R.id.iv_right_sex)
  ImageView ivRightSex;
  @BindView(R.id.ed_age)
  EditText edAge;
  @BindView(R.id.tv_title_age)
  TextView tvTitleAge;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_title_car_type)
  TextView tvTitleCarType;
  @BindView(R.id.tv_car_type)
  TextView tvCarType;
  @BindView(R.id.iv_car_type)
  ImageView ivCarType;
  @BindView(R.id.tv_title_driver_licence)
  TextView tvTitleDriverLicence;
  @BindView(R.id.tv_driver_licence)
  TextView tvDriverLicence;
  @BindView(R.id.tv_title_driver_licence_score)
  TextView tvTitleDriverLicenceScore;
  @BindView(R.id.tv_title_proficiency)
  TextView tvTitleProficiency;
  @BindView(R.id.tv_proficiency)
  TextView tvProficiency;
  @BindView(R.id.iv_proficiency)
  ImageView ivProficiency;
  @BindView(R.id.ed_driver_licence_score)
  EditText edDriverLicenceScore;
  @BindView(R.id.tv_title_position)
  TextView tvTitlePosition;
  @BindView(R.id.tv_position)
  TextView tvPosition;
  @BindView(R.id.iv_right_position)
  ImageView ivRightPosition;
  @BindView(R.id.tv_title_expert_salary)
  TextView tvTitleExpertSalary;
  @BindView(R.id.tv_expert_salary)
  TextView tvExpertSalary;
  @BindView(R.id.iv_expert_salary)
  ImageView ivExpertSalary;
  @BindView(R.id.tv_location)
  EditText tvLocation;
  @BindView(R.id.tv_title_location)
  TextView tvTitleLocation;
  @BindView(R.id.tv_experience)
  EditText tvExperience;
  @BindView(R.id.tv_title_experience)
  TextView tvTitleExperience;
  @BindView(R.id.tv_certificate)
  TextView tvCertificate;
  @BindView(R.id.tv_title_certificate)
  TextView tvTitleCertificate;
  @BindView(R.id.ed_introduce)
  EditText edIntroduce;
  @BindView(R.id.tv_confirm)
  TextView tvConfirm;
  @BindView(R.id.recycler_view_certificate)
  RecyclerView recycler_view_certificate;
  @BindView(R.id.tv_introduce_count)
  TextView tvIntroduceCount;
  @BindView(R.id.tv_title_phone)
  TextView tvTitlePhone;
  @BindView(R.id.tv_phone_change)
  TextView tvPhoneChange;
  @BindView(R.id.line_header)
  View lineHeader;
  @BindView(R.id.tv_title_job_require)
  TextView tvTitleJobRequire;
  @BindView(R.id.tv_title_user_info)
  TextView tvTitleUserInfo;
  @BindView(R.id.tv_title_introduce)
  TextView tvTitleIntroduce;
  @BindView(R.id.tv_title_job_info)
  TextView tvTitleJobInfo;

  /**
   * Option lists filled once in initData from SelectUtil; initData takes its defaults from them
   * and showSheetDialog offers them as choices.
   */
  List<String> list_position;
  List<String> list_experience;
  List<String> list_sex;
  List<String> list_carType;
  List<String> drivingLicenseList;
  List<String> proficiencyList;
  List<String> salaryList;
  /**
   * Stays null until showCertificateList receives a non-empty list; confirm requires it to be
   * non-empty and submit joins its names.
   */
  private List<CertificateBean> certificateBeans;

  /**
   * The one card object: read in initData, overwritten field by field in submit, and returned as
   * the result.
   */
  ApplicantData data;

  private String userPhone; //手机号
  /**
   * Location defaults, kept when the card has no province name and the user never picks a city.
   */
  private String mProvince = "北京市";
  private String mCity = "北京市";
  private String mCounty = "东城区";
  /**
   * Set when a request starts and cleared only on failure or error, so at most one request is in
   * flight.
   */
  private boolean hasSubmit;
  private int REQUEST_CODE_PHONE = 1;
  private int REQUEST_CODE_CERTIFICATE = 2;

  @Override protected boolean darkFont() {
    return true;
  }

  @Override protected int setStatusBarColorInt() {
    return Color.TRANSPARENT;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_complete_card;
  }

  @Override protected void initData() {
    // Every line below dereferences data, so the caller must put an ApplicantData under KEY_BEAN.
    data = (ApplicantData) getIntent().getSerializableExtra(KEY_BEAN);
    list_position = SelectUtil.getPositionList();
    list_experience = SelectUtil.getExperienceList();
    list_sex = SelectUtil.getSexList();
    list_carType = SelectUtil.getCarTypeList();
    drivingLicenseList = SelectUtil.getDrivingLicenseList();
    proficiencyList = SelectUtil.getProficiencyList();
    salaryList = SelectUtil.getSalaryList();

    // Visibility is set before the fields are filled, because confirm later decides from
    // visibility which fields to require.
    if ("押运员".equals(data.getPostType())) {
      showYaYunYuan();
    } else {
      showSiJi();
    }

    edName.setText(Utils.isEmpty(data.getName()) ? "" : data.getName());
    if (Utils.isEmpty(data.getSex())) {
      tvSex.setText(list_sex.get(0));
    } else {
      tvSex.setText(data.getSex());
    }
    // A null or zero age leaves the field blank, so confirm stops on it until the user types an
    // age.
    if ((data.getAge() != null && data.getAge() != 0) ) {
      edAge.setText(String.valueOf(data.getAge()));
    }
    // With no phone on the card, the phone stored for the signed-in user through UserHelper is
    // shown instead.
    if(Utils.isEmpty(data.getPhone())){
      userPhone = UserHelper.find().getPhone();
    } else {
      userPhone = data.getPhone();
    }
    tvPhone.setText(userPhone);
    if (Utils.isEmpty(data.getPostType())) {
      tvPosition.setText(list_position.get(0));
    } else {
      tvPosition.setText(data.getPostType());
    }
    if (Utils.isEmpty(data.getVehicleType())) {
      tvCarType.setText(list_carType.get(0));
    } else {
      tvCarType.setText(data.getVehicleType());
    }
    if (Utils.isEmpty(data.getLicense())) {
      tvDriverLicence.setText(drivingLicenseList.get(0));
    } else {
      tvDriverLicence.setText(data.getLicense());
    }
    if (Utils.isEmpty(data.getExperience())) {
      tvExperience.setText(list_experience.get(0));
    } else {
      tvExperience.setText(data.getExperience());
    }
    if ((data.getScore() != null && data.getScore() != 0) ) {
      edDriverLicenceScore.setText(String.valueOf(data.getScore()));
    }
    if (Utils.isEmpty(data.getProficiency())) {
      tvProficiency.setText(proficiencyList.get(0));
    } else {
      tvProficiency.setText(data.getProficiency());
    }
    if (Utils.isEmpty(data.getSalary())) {
      // Unlike the other fields, salary falls back to the third option (index 2) rather than the
      // first.
      tvExpertSalary.setText(salaryList.get(2));
    } else {
      tvExpertSalary.setText(data.getSalary());
    }
    // City name and area name are trusted only when a province name is present; they then replace
    // all three location defaults together.
    if (!Utils.isEmpty(data.getProvinceName())) {
      tvLocation.setText(data.getProvinceName() + " " + data.getCityName());
      mProvince = data.getProvinceName();
      mCity = data.getCityName();
      mCounty = data.getAreaName();
    }
    if (!Utils.isEmpty(data.getRemark())) {
      edIntroduce.setText(data.getRemark());
    }
    String certificate = data.getCertificate();
    if (!Utils.isEmpty(certificate)) {
      // The stored value is comma-separated, for example "A,B" becomes two beans A and B; submit
      // rebuilds the same format.
      String[] split = certificate.split(",");
      List<CertificateBean> list = new ArrayList<>();
      for (String s : split) {
        list.add(new CertificateBean(s));
      }
      showCertificateList(list);
    }
  }

  @Override protected void initView() {
    tvTitle.setText(ResourceUtils.getString(R.string.title_public_card));

    // Focusing a field again turns its title back from red, after confirm has flagged it.
    edAge.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        setTitleNormal(tvTitleAge);
      }
    });

    edDriverLicenceScore.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        setTitleNormal(tvTitleDriverLicenceScore);
      }
    });
  }



  /**
   * Overloads are chosen by the static type, so an EditText argument uses this version, not the
   * TextView one below.
   */
  private boolean isEmpty(EditText editText) {
    return Utils.isEditTextEmpty(editText);
  }

  /**
   * Treats the placeholder text "请选择" the same as blank or whitespace-only text.
   */
  private boolean isEmpty(TextView textView) {
    return textView.getText().toString().equals("请选择") || textView.getText().toString().trim().length() == 0;
  }

  private String getVal(TextView textView) {
    return textView.getText().toString().trim();
  }

  private String getVal(EditText editText) {
    return editText.getText().toString().trim();
  }

  private void setTitleRed(TextView...textViews) {
    for (TextView textView : textViews) {
      textView.setTextColor(ResourceUtils.getColorById(R.color.red));
    }
  }

  private void setTitleNormal(TextView...textViews) {
    for (TextView textView : textViews) {
      textView.setTextColor(ResourceUtils.getColorById(
          R.color.colorPrimaryTextDark));
    }
  }

  /**
   * Checks required fields in a fixed order, reports the first gap, and submits only when none is
   * found. Taking focus onto the button pulls it from any field, so going back into a field fires
   * that field's focus listener.
   */
  private void confirm() {
    tvConfirm.setFocusable(true);
    tvConfirm.setFocusableInTouchMode(true);
    tvConfirm.requestFocus();
    // Once focus moves on to a field, the next tap on the button clicks it at once.
    tvConfirm.setOnFocusChangeListener((v, hasFocus) -> v.setFocusableInTouchMode(hasFocus));

    // Each check toasts, turns one title red and returns. For example, with no age and no
    // certificates, only the age title is flagged.
    if(isEmpty(edAge)) {
      toast("请完善真实年龄后重试");
      setTitleRed(tvTitleAge);
      return;
    }


    // The licence and score rows are visible only after showSiJi, so for the other post type they
    // are not required.
    if (tvDriverLicence.getVisibility() == View.VISIBLE && isEmpty(tvDriverLicence)) {
      toast("请选择驾照后重试");
      setTitleRed(tvTitleDriverLicence);
      return;
    }

    if (edDriverLicenceScore.getVisibility() == View.VISIBLE && isEmpty(edDriverLicenceScore)) {
      toast("请完善驾照分数后重试");
      setTitleRed(tvTitleDriverLicenceScore);
      return;
    }

    // Certificates are required whatever the post type.
    if (Utils.isEmpty(certificateBeans)) {
      toast("请选择证件信息后重试");
      setTitleRed(tvTitleCertificate);
      return;
    }
    submit();
  }

  /**
   * Writes the form into data and sends it. The flag is set before the request, so a second tap
   * while it runs is refused with a toast.
   */
  private void submit() {
    if(hasSubmit){
      toast("不能重复提交");
      return;
    }
    hasSubmit = true;
    showLoadingDialog();
    data.setName(getVal(edName));
    data.setSex(getVal(tvSex));
    // confirm has already ensured the age text is non-empty.
    data.setAge(Integer.parseInt(getVal(edAge)));
    data.setPhone(getVal(tvPhone));
    data.setPostType(getVal(tvPosition));
    data.setVehicleType(getVal(tvCarType));
    data.setLicense(getVal(tvDriverLicence));
    data.setExperience(getVal(tvExperience));
    String score = getVal(edDriverLicenceScore);
    // A blank score, as when the score field is hidden, leaves the card's earlier score unchanged.
    if(! Utils.isEmpty(score)) {
      data.setScore(Integer.parseInt(score));
    }
    data.setProficiency(getVal(tvProficiency));
    data.setSalary(getVal(tvExpertSalary));
    // Joins names with a trailing comma, then drops the last character. For example, A and B give
    // "A,B," and then "A,B". confirm guarantees at least one bean, so there is always a comma to
    // drop.
    StringBuilder certificate = new StringBuilder();
    for (CertificateBean bean : certificateBeans) {
      certificate.append(bean.getName()).append(",");
    }
    data.setCertificate(certificate.toString().substring(0, certificate.length()-1));
    // Location comes from the saved fields, not from the text of tvLocation, so the county is sent
    // even though it is never shown.
    data.setProvinceName(mProvince);
    data.setCityName(mCity);
    data.setAreaName(mCounty);
    data.setRemark(getVal(edIntroduce));

    Api.myApplicant(data, new RequestCallback<DriverRes>() {
      @Override
      public void onSucceed(DriverRes res) {
        // The reply can arrive after the activity is gone; returning early avoids touching its
        // dialog and views.
        if (isDestroyed) {
          return;
        }
        dismissLoadingDialog();
        toast("发布成功");
        Intent intent = new Intent();
        // The caller gets back the same object with the values just sent.
        intent.putExtra(KEY_BEAN, data);
        setResult(RESULT_OK, intent);
        finish();
      }

      @Override
      public void onFailed(int code, String msg) {
        if (isDestroyed) {
          return;
        }
        // Clearing the flag lets the user correct the form and submit again.
        hasSubmit = false;
        dismissLoadingDialog();
        toast(msg);
      }

      @Override
      public void onError() {
        if (isDestroyed) {
          return;
        }
        hasSubmit = false;
        dismissLoadingDialog();
        toastError();
      }
    });
  }

  /**
   * Builds a new bottom sheet on each call that lists the given options. The type code picks which
   * field receives the tapped option.
   */
  private void showSheetDialog(List<String> list, int type) {
    View view = View.inflate(this, R.layout.layout_dialog_bottom,null);
    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
    bottomSheetDialog.setContentView(view);

    // The content view's parent is the sheet container. A peek height equal to the screen height
    // opens the sheet at full length.
    BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
    mDialogBehavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
    mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // When swiped away, the dialog is dismissed and its behaviour is set back to collapsed.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          bottomSheetDialog.dismiss();
          mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
      }

      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset) {

      }
    });
    bottomSheetDialog.show();
    TextView tv_cancel = view.findViewById(R.id.tv_cancel);
    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    recyclerView.setAdapter(adapter);
    // Items are set after the dialog is shown; the row binder is registered below, before any
    // layout pass binds rows.
    adapter.setItems(list);
    adapter.notifyDataSetChanged();

    tv_cancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
    // The type codes must match the calls in onClick: 0 sex, 1 car type, 2 licence, 3 proficiency,
    // 4 salary, 5 position, 6 experience.
    adapter.register(String.class, new BottomDialogViewBinder(position -> {
      // The sheet closes first, then the chosen text goes into the field for this type and clears
      // its red title.
      bottomSheetDialog.dismiss();
      if (type == 0) {
        tvSex.setText(list.get(position));
        setTitleNormal(tvTitleSex);
      } else if (type == 1) {
        tvCarType.setText(list.get(position));
        setTitleNormal(tvTitleCarType);
      } else if (type == 2) {
        tvDriverLicence.setText(list.get(position));
        setTitleNormal(tvTitleDriverLicence);
      } else if (type == 3) {
        tvProficiency.setText(list.get(position));
        setTitleNormal(tvTitleProficiency);
      } else if (type == 4) {
        tvExpertSalary.setText(list.get(position));
        setTitleNormal(tvTitleExpertSalary);
      } else if (type == 5) {
        tvPosition.setText(list.get(position));
        setTitleNormal(tvTitlePosition);
        // The fields shown, and so the ones confirm() requires, follow the new post type.
        if ("押运员".equals(list.get(position))) {
          showYaYunYuan();
        } else {
          showSiJi();
        }
      } else if (type == 6) {
        tvExperience.setText(list.get(position));
        setTitleNormal(tvTitleExperience);
      }
    }));
  }

  /**
   * Hides only the licence title and value.
   */
  private void showHuoChe() {
    tvTitleDriverLicence.setVisibility(View.GONE);
    tvDriverLicence.setVisibility(View.GONE);
  }

  /**
   * Shows the vehicle, licence, score and proficiency rows; confirm then requires the licence and
   * score.
   */
  private void showSiJi() {
    tvTitleCarType.setVisibility(View.VISIBLE);
    tvCarType.setVisibility(View.VISIBLE);
    ivCarType.setVisibility(View.VISIBLE);
    tvTitleDriverLicence.setVisibility(View.VISIBLE);
    tvDriverLicence.setVisibility(View.VISIBLE);
    tvTitleDriverLicenceScore.setVisibility(View.VISIBLE);
    edDriverLicenceScore.setVisibility(View.VISIBLE);

    tvTitleProficiency.setVisibility(View.VISIBLE);
    tvProficiency.setVisibility(View.VISIBLE);
    ivProficiency.setVisibility(View.VISIBLE);
  }

  /**
   * Hides the same rows that showSiJi shows, so their checks in confirm are skipped.
   */
  private void showYaYunYuan() {
    tvTitleCarType.setVisibility(View.GONE);
    tvCarType.setVisibility(View.GONE);
    ivCarType.setVisibility(View.GONE);
    tvTitleDriverLicence.setVisibility(View.GONE);
    tvDriverLicence.setVisibility(View.GONE);
    tvTitleDriverLicenceScore.setVisibility(View.GONE);
    edDriverLicenceScore.setVisibility(View.GONE);

    tvTitleProficiency.setVisibility(View.GONE);
    tvProficiency.setVisibility(View.GONE);
    ivProficiency.setVisibility(View.GONE);

  }

  private void showGongChenChe() {
  }

  private void showKeChe() {
  }

  /**
   * Sends each clickable field to its option sheet with the matching type code. Certificates go to
   * a child activity, and the confirm button goes to validation.
   */
  @OnClick({R.id.tv_sex,R.id.tv_car_type,R.id.tv_driver_licence,R.id.tv_proficiency,
      R.id.tv_expert_salary,R.id.tv_certificate, R.id.tv_position,R.id.tv_experience,R.id.tv_confirm})
  public void onClick(View view) {
    if (view.getId() == R.id.tv_sex) {
      showSheetDialog(list_sex,0);
    }else if (view.getId() == R.id.tv_car_type) {
      showSheetDialog(list_carType,1);
    }else if (view.getId() == R.id.tv_driver_licence) {
      showSheetDialog(drivingLicenseList,2);
    }else if (view.getId() == R.id.tv_proficiency) {
      showSheetDialog(proficiencyList,3);
    }else if (view.getId() == R.id.tv_expert_salary) {
      showSheetDialog(salaryList,4);
    }else if (view.getId() == R.id.tv_certificate) {
      // The chosen certificates come back in onActivityResult.
      startActivityForResult(new Intent(this, CertificateActivity.class), REQUEST_CODE_CERTIFICATE);
    }else if (view.getId() == R.id.tv_position) {
      showSheetDialog(list_position, 5);
    }else if (view.getId() == R.id.tv_experience) {
      showSheetDialog(list_experience, 6);
    }else if (view.getId() == R.id.tv_confirm) {
      confirm();
    }

  }

  /**
   * Opens the city picker and saves its choice into the location fields.
   */
  private void showCitySheetDialog() {
    // A null province keeps the earlier choice, but the text is still refreshed.
    new CityPickerUtil(this, (province, city, county) -> {
      if (province != null) {
        mProvince = province;
        mCity = city;
        mCounty = county;
      }
      // Only province and city are displayed; the county is kept in mCounty for submit.
      tvLocation.setText(mProvince + " " + mCity);
      setTitleNormal(tvTitleLocation);
    }).show();
  }

  @OnClick(R.id.tv_location)
  public void onLocationClick() {
    showCitySheetDialog();
  }

  /**
   * A second onClick overload with no parameter, bound only to the phone-change link.
   */
  @OnClick(R.id.tv_phone_change)
  public void onClick() {
    startActivityForResult(new Intent(this, ChangePhoneActivity.class), REQUEST_CODE_PHONE);
  }

  /**
   * Takes the new number from the "phone" extra and shows it; submit reads the phone from tvPhone.
   */
  private void changePhoneResult(Intent data){
    String phone = data.getStringExtra("phone");
    data.getStringExtra("code");
    userPhone = phone;
    tvPhone.setText(phone);
  }

  /**
   * Dispatches on the request code alone whenever an intent comes back.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_CERTIFICATE && data != null) {
      // The certificate screen is expected to return a serializable List of CertificateBean under
      // the "data" key.
      List<CertificateBean> list = (List<CertificateBean>) data.getSerializableExtra("data");
      showCertificateList(list);
    }else if (requestCode == REQUEST_CODE_PHONE && data != null) {
      changePhoneResult(data);
    }
  }

  /**
   * A null or empty list is ignored, so an earlier selection stays in place. Otherwise the list
   * replaces certificateBeans and is shown in a four-column grid with a new adapter.
   */
  private void showCertificateList(List<CertificateBean> certificateBeans) {
    if (certificateBeans == null || certificateBeans.size() == 0) {
      return;
    }
    this.certificateBeans = certificateBeans;
    recycler_view_certificate.setVisibility(View.VISIBLE);
    recycler_view_certificate.setLayoutManager(new GridLayoutManager(this, 4));
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    recycler_view_certificate.setAdapter(adapter);
    adapter.register(CertificateBean.class, new PublicCertificateViewBinder());
    adapter.setItems(certificateBeans);
    adapter.notifyDataSetChanged();
  }

}
