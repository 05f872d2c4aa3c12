/*
 * Lets a user fill in a job posting and send it, either starting blank with the first option of
 * each picker preset or prefilled from a JobData passed in through enter. initData fills the views
 * from the intent extra, initView wires listeners that clear red titles and count the description,
 * and onClick routes taps to bottom-sheet pickers, the city picker, welfare-tag toggles or
 * confirm. confirm checks the fields in a fixed order and only then calls publish, which reads
 * every value back out of the views into a new JobData and sends it with Api.myJob. Picker choices
 * live only as view text, except the 工程车 sub-type, which showCertificateList also keeps in
 * CarTypeList for publish.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.employ.adapter.PublicCarTypeViewBinder;
import com.privatia.chexiaopin.ui.employ.bean.CarTypeBean;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.SelectUtil;
import com.privatia.chexiaopin.util.Utils;
import com.privatia.chexiaopin.view.BottomDialog;
import com.privatia.chexiaopin.view.city.CityPickerUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class WantEmployActivity extends BaseActivity {

    /**
     * Each picker row has an arrow image and a value text, and onClick treats both ids of a row
     * alike.
     */
    @BindView(R.id.iv_position_type)
    ImageView ivPositionType;
    @BindView(R.id.iv_salary_type)
    ImageView ivSalaryType;
    @BindView(R.id.iv_car_type)
    ImageView ivCarType;
    @BindView(R.id.ed_employ_num)
    EditText edEmployNum;
    @BindView(R.id.ed_position_title)
    EditText edPositionTitle;
    @BindView(R.id.ed_salary_range_min)
    EditText edSalaryRangeMin;
    @BindView(R.id.ed_salary_range_max)
    EditText edSalaryRangeMax;
    @BindView(R.id.ed_position_desc)
    EditText edPositionDesc;
    @BindView(R.id.ed_contact_name)
    EditText edContactName;
    @BindView(R.id.ed_contact_phone)
    EditText edContactPhone;
    /**
     * These hold the chosen option's text itself, and publish sends that text as the value.
     */
    @BindView(R.id.tv_position_type)
    TextView tvPositionType;
    @BindView(R.id.tv_salary_type)
    TextView tvSalaryType;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    /**
     * isEmpty(TextView) counts this row as unset while its text is exactly 请选择, and showCarType
     * writes that text back on every vehicle change so a license picked for one vehicle type is
     * not kept for another.
     */
    @BindView(R.id.tv_driving_license)
    TextView tvDrivingLicense;
    /**
     * Holds province, city and district joined by commas, written that way by initData and
     * showCitySheetDialog; publish splits on the comma and reads three parts, so the text must
     * keep that form.
     */
    @BindView(R.id.tv_workplace)
    TextView tvWorkplace;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * The twelve welfare tags are toggled through their selected state; their display text is what
     * initData matches against saved tags and what tagsHandle sends.
     */
    @BindView(R.id.tv_welfare_1)
    TextView tvWelfare1;
    @BindView(R.id.tv_welfare_2)
    TextView tvWelfare2;
    @BindView(R.id.tv_welfare_3)
    TextView tvWelfare3;
    @BindView(R.id.tv_welfare_4)
    TextView tvWelfare4;
    @BindView(R.id.tv_welfare_5)
    TextView tvWelfare5;
    @BindView(R.id.tv_welfare_6)
    TextView tvWelfare6;
    @BindView(R.id.tv_welfare_7)
    TextView tvWelfare7;
    @BindView(R.id.tv_welfare_8)
    TextView tvWelfare8;
    @BindView(R.id.tv_welfare_9)
    TextView tvWelfare9;
    @BindView(R.id.tv_welfare_10)
    TextView tvWelfare10;
    @BindView(R.id.tv_welfare_11)
    TextView tvWelfare11;
    @BindView(R.id.tv_welfare_12)
    TextView tvWelfare12;

    @BindView(R.id.tv_salary_range_divide)
    TextView tvSalaryRangeDivide;
    /**
     * Shows the trimmed description length out of 1000, turning red past the limit.
     */
    @BindView(R.id.tv_position_desc_count)
    TextView tvPositionDescCount;

    @BindView(R.id.layout_job)
    ConstraintLayout layout_job;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_title_bottom_tip)
    TextView tvTitleBottomTip;

    /**
     * Title labels that setTitleRed marks when confirm rejects their field and setTitleNormal
     * restores when the field gains focus or gets a value.
     */
    @BindView(R.id.tv_title_position_info)
    TextView tvTitlePositionInfo;
    @BindView(R.id.tv_title_position_type)
    TextView tvTitlePositionType;
    @BindView(R.id.line_position_type)
    View linePositionType;
    @BindView(R.id.tv_title_employ_num)
    TextView tvTitleEmployNum;
    @BindView(R.id.line_employ_num)
    View lineEmployNum;
    @BindView(R.id.tv_title_position_title)
    TextView tvTitlePositionTitle;
    @BindView(R.id.line_position_title)
    View linePositionTitle;
    @BindView(R.id.tv_title_salary_type)
    TextView tvTitleSalaryType;
    @BindView(R.id.line_salary_type)
    View lineSalaryType;
    @BindView(R.id.tv_title_salary_range)
    TextView tvTitleSalaryRange;
    @BindView(R.id.line_salary_range)
    View lineSalaryRange;
    @BindView(R.id.tv_title_car_type)
    TextView tvTitleCarType;
    @BindView(R.id.line_car_type)
    View lineCarType;
    @BindView(R.id.tv_title_job_requirements)
    TextView tvTitleJobRequirements;
    @BindView(R.id.tv_title_driving_license)
    TextView tvTitleDrivingLicense;
    @BindView(R.id.line_driving_license)
    View lineDrivingLicense;
    @BindView(R.id.tv_title_position_desc)
    TextView tvTitlePositionDesc;
    @BindView(R.id.tv_title_workplace)
    TextView tvTitleWorkplace;
    @BindView(R.id.tv_title_contact_info)
    TextView tvTitleContactInfo;
    @BindView(R.id.tv_title_contact_person)
    TextView tvTitleContactPerson;
    @BindView(R.id.line_contact_person)
    View lineContactPerson;
    @BindView(R.id.tv_title_contact_phone)
    TextView tvTitleContactPhone;
    @BindView(R.id.tv_title_welfare_info)
    TextView tvTitleWelfareInfo;

    /**
     * Shows the 工程车 sub-type picked in CarTypeActivity or restored from the posting as a
     * four-column grid; showCarType hides it again for 货车 and 客车.
     */
    @BindView(R.id.recycler_view_certificate)
    RecyclerView recycler_view_certificate;

    /**
     * Intent extra key under which enter stores the posting to edit and initData reads it back.
     */
    private static final String KEY_BEAN = "key_bean";

    /**
     * The first entry of each of the first three lists is the default shown for a new posting.
     */
    private List<String> positionTypeList;
    private List<String> salaryTypeList;
    private List<String> carTypeList;
    /**
     * Loaded from SelectUtil, but showDrivingLicenseType replaces it with a fresh list every time
     * it opens the license sheet.
     */
    private List<String> drivingLicenseList;
    /**
     * The posting being edited, or null for a new one; publish copies only its id and status into
     * the request, and everything else comes from the views.
     */
    private JobData jobData;
    private TextView[] textViewArray;

    /**
     * Tags the CarTypeActivity request so onActivityResult can pick out its answer.
     */
    private final int REQUEST_CODE_CAR_TYPE = 1;

    /**
     * With a null jobData no extra is put, so initData takes the new-posting path.
     */
    public static void enter(Context context, JobData jobData) {
        Intent intent = new Intent(context, WantEmployActivity.class);
        if (jobData != null) {
            intent.putExtra(KEY_BEAN, jobData);
        }
        context.startActivity(intent);
    }

    /**
     * Builds the tag array first, because the edit path walks it to mark saved tags. A new posting
     * only gets default picker texts; an edit restores every field from the JobData, turning the
     * numeric ones into text with String.valueOf.
     */
    @Override
    protected void initData() {
        textViewArray = new TextView[]{
                tvWelfare1, tvWelfare2, tvWelfare3, tvWelfare4, tvWelfare5,
                tvWelfare6, tvWelfare7, tvWelfare8, tvWelfare9, tvWelfare10, tvWelfare11, tvWelfare12};

        positionTypeList = SelectUtil.getPositionList();
        salaryTypeList = SelectUtil.getSalaryTypeList();
        carTypeList = SelectUtil.getCarTypeList();
        drivingLicenseList = SelectUtil.getDrivingLicenseList();

        Serializable bean = getIntent().getSerializableExtra(KEY_BEAN);
        if (bean == null) {
            tvPositionType.setText(positionTypeList.get(0));
            tvSalaryType.setText(salaryTypeList.get(0));
            tvCarType.setText(carTypeList.get(0));
        } else {
            jobData = (JobData) bean;
            tvPositionType.setText(jobData.getPostType());
            tvSalaryType.setText(jobData.getSettle());
            tvCarType.setText(jobData.getVehicleType());
            edEmployNum.setText(String.valueOf(jobData.getNum()));
            edPositionTitle.setText(jobData.getTitle());
            edSalaryRangeMin.setText(String.valueOf(jobData.getMinSalary()));
            edSalaryRangeMax.setText(String.valueOf(jobData.getMaxSalary()));
            edPositionDesc.setText(jobData.getRemark());
            tvDrivingLicense.setText(jobData.getLicense());
            // Rebuilt in the same comma form that publish splits, so an untouched workplace goes
            // back out as the same three names.
            tvWorkplace.setText(jobData.getProvinceName() + "," + jobData.getCityName() + "," + jobData.getAreaName());
            edContactName.setText(jobData.getName());
            edContactPhone.setText(jobData.getPhone());
            // A 工程车 posting opens in sub-type mode with its saved sub-type picked, so a resubmit
            // keeps it.
            if ("工程车".equals(jobData.getVehicleType())) {
                tvTitleDrivingLicense.setText("车辆细分");
                showCertificateList(Collections.singletonList(new CarTypeBean(jobData.getType())));
            }
            // A tag view is selected when its text equals a saved tag exactly; a saved tag with no
            // matching view is not shown and so is not sent again by tagsHandle.
            if (!Utils.isEmpty(jobData.getJobTags())) {
                for (TextView textView : textViewArray) {
                    for (JobData.JobTag jobTag : jobData.getJobTags()) {
                        if (textView.getText().toString().equals(jobTag.getTag())) {
                            textView.setSelected(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each edit field clears its title's red mark as soon as it gains focus, without checking its
     * content; confirm judges the field again on the next tap.
     */
    @Override
    protected void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.title_edit));

        edEmployNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setTitleNormal(tvTitleEmployNum);
            }
        });
        edPositionTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setTitleNormal(tvTitlePositionTitle);
            }
        });
        edSalaryRangeMin.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setTitleNormal(tvTitleSalaryRange);
            }
        });
        edSalaryRangeMax.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setTitleNormal(tvTitleSalaryRange);
            }
        });
        edPositionDesc.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setTitleNormal(tvTitlePositionDesc);
            }
        });
        // The count uses trimmed text, so leading and trailing spaces are left out; for example
        // 1001 characters shows 1001/1000 in red, the same limit confirm enforces.
        edPositionDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int size = edPositionDesc.getText().toString().trim().length();
                if (size > 1000) {
                    setTitleRed(tvPositionDescCount);
                } else {
                    setTitleNormal(tvPositionDescCount);
                }
                tvPositionDescCount.setText(size + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edContactName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setTitleNormal(tvTitleContactPerson);
            }
        });
        edContactPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setTitleNormal(tvTitleContactPhone);
            }
        });
    }

    /**
     * Opens the position-type sheet; the picked text goes straight into tvPositionType, which
     * publish sends as postType.
     */
    private void showPositionType() {
        BottomDialog dialog = new BottomDialog(this, positionTypeList, (position, text) -> {
            tvPositionType.setText(text);

            // position 0 shows layout_job and position 1 hides it. Any other position leaves its
            // visibility as it was.
            if (position == 0) {
                layout_job.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                layout_job.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    /**
     * The picked text is sent later as settle.
     */
    private void showSalaryType() {
        BottomDialog dialog = new BottomDialog(this, salaryTypeList, (position, text) -> tvSalaryType.setText(text));
        dialog.show();
    }

    /**
     * The vehicle type decides what the license row means: 货车 and 客车 make it a license picker and
     * hide the sub-type grid, 工程车 turns it into 车辆细分 and shows the grid. For any other text the
     * title and grid stay as they were.
     */
    private void showCarType() {
        BottomDialog dialog = new BottomDialog(this, carTypeList, (position, text) -> {
            if ("货车".equals(text)) {
                tvTitleDrivingLicense.setText("驾照");
                recycler_view_certificate.setVisibility(View.GONE);
            } else if ("客车".equals(text)) {
                tvTitleDrivingLicense.setText("驾照");
                recycler_view_certificate.setVisibility(View.GONE);
            } else if ("工程车".equals(text)) {
                tvTitleDrivingLicense.setText("车辆细分");
                recycler_view_certificate.setVisibility(View.VISIBLE);
            }
            // Reset on every pick, even of the same type, so confirm fails until a new license or
            // sub-type is chosen.
            tvDrivingLicense.setText("请选择");
            tvCarType.setText(text);
        });
        dialog.show();
    }

    /**
     * Branches on the row title, not the vehicle type: while it reads 驾照 a license sheet opens,
     * otherwise CarTypeActivity starts and its answer arrives in onActivityResult. 货车 gets five
     * license entries and any other vehicle type six.
     */
    private void showDrivingLicenseType() {
        String title = tvTitleDrivingLicense.getText().toString().trim();
        String carType = tvCarType.getText().toString().trim();
        if ("驾照".equals(title)) {
            drivingLicenseList = new ArrayList<>();
            if ("货车".equals(carType)) {
                drivingLicenseList.add("A2");
                drivingLicenseList.add("B2");
                drivingLicenseList.add("C1");
                drivingLicenseList.add("A1");
                drivingLicenseList.add("A1A2D");
            } else {
                drivingLicenseList.add("A1");
                drivingLicenseList.add("B1");
                drivingLicenseList.add("C1");
                drivingLicenseList.add("A2");
                drivingLicenseList.add("B2");
                drivingLicenseList.add("A1A2D");
            }

            BottomDialog dialog = new BottomDialog(this, drivingLicenseList, (position, text) -> {
                tvDrivingLicense.setText(text);
                setTitleNormal(tvTitleDrivingLicense);
            });
            dialog.show();
        } else {
            Intent intent = new Intent(this, CarTypeActivity.class);
            startActivityForResult(intent, REQUEST_CODE_CAR_TYPE);
        }
    }

    /**
     * When the picker gives a null province, the three fixed names below are used, so the row
     * still gets three comma-joined names that publish can split.
     */
    private void showCitySheetDialog() {
        CityPickerUtil cityPickerUtil = new CityPickerUtil(this, (province, city, district) -> {
            if (province == null) {
                province = "北京市";
                city = "北京市";
                district = "东城区";
            }
            tvWorkplace.setText(province + "," + city + "," + district);
            setTitleNormal(tvTitleWorkplace);
        });
        cityPickerUtil.show();
    }

    /**
     * Moving focus to the button takes it off whichever edit field held it, so the next tap on
     * that field gains focus again and runs its listener, clearing its red title.
     */
    private void confirm() {
        tvConfirm.setFocusable(true);
        tvConfirm.setFocusableInTouchMode(true);
        tvConfirm.requestFocus();
        // Once focus moves on to a field, the next tap on the button clicks it at once.
        tvConfirm.setOnFocusChangeListener((v, hasFocus) -> v.setFocusableInTouchMode(hasFocus));

        // Checks run in order and stop at the first failure, so one title at most turns red per
        // tap. A field passes if: count filled, title at least 4 trimmed characters, both salary
        // bounds filled, description 11 to 1000 trimmed characters, license row and workplace not
        // 请选择, contact filled, phone exactly 11 trimmed characters. For example a 3-character
        // title fails at the second check even when later fields are empty too.
        if (isEmpty(edEmployNum)) {
            toast("请输入招聘人数后重试");
            setTitleRed(tvTitleEmployNum);
        } else if (isEmpty(edPositionTitle) || edPositionTitle.getText().toString().trim().length() < 4) {
            toast("请完善职位标题后重试");
            setTitleRed(tvTitlePositionTitle);
        } else if (isEmpty(edSalaryRangeMin) || isEmpty(edSalaryRangeMax)) {
            toast("请完善薪资后重试");
            setTitleRed(tvTitleSalaryRange);
        } else if (isEmpty(edPositionDesc) || edPositionDesc.getText().toString().trim().length() < 11) {
            toast("职位描述至少输入11个字");
            setTitleRed(tvTitlePositionDesc);
        } else if (edPositionDesc.getText().toString().trim().length() > 1000) {
            toast("职位描述不能超过1000个字");
            setTitleRed(tvTitlePositionDesc);
        } else if (isEmpty(tvDrivingLicense)) {
            toast("请选择驾照后重试");
            setTitleRed(tvTitleDrivingLicense);
        } else if (isEmpty(tvWorkplace)) {
            toast("请选择工作地点后重试");
            setTitleRed(tvTitleWorkplace);
        } else if (isEmpty(edContactName)) {
            toast("请完善联系人后重试");
            setTitleRed(tvTitleContactPerson);
        } else if (isEmpty(edContactPhone) || edContactPhone.getText().toString().trim().length() != 11) {
            toast("请完善手机号码后重试");
            setTitleRed(tvTitleContactPhone);
        } else {
            publish();
        }
    }

    /**
     * Set when a request starts and cleared only on failure or error, so a confirm tap while a
     * request is pending shows the repeat toast instead of sending again.
     */
    private boolean hasSubmit;

    /**
     * Builds a new JobData rather than changing the stored one, so from the original only id and
     * status carry over; for a new posting neither is set.
     */
    private void publish() {
        if (hasSubmit) {
            toast("不能重复提交");
            return;
        }
        hasSubmit = true;
        showLoadingDialog();

        JobData jobData = new JobData();
        if (this.jobData != null) {
            jobData.setId(this.jobData.getId());
            jobData.setStatus(this.jobData.getStatus());
        }

        String postType = tvPositionType.getText().toString().trim();
        String num = edEmployNum.getText().toString().trim();
        String title = edPositionTitle.getText().toString().trim();
        String settle = tvSalaryType.getText().toString().trim();
        String minSalary = edSalaryRangeMin.getText().toString().trim();
        String maxSalary = edSalaryRangeMax.getText().toString().trim();
        String remark = edPositionDesc.getText().toString().trim();
        String vehicleType = tvCarType.getText().toString().trim();
        String license = tvDrivingLicense.getText().toString().trim();
        String[] place = tvWorkplace.getText().toString().trim().split(",");
        String name = edContactName.getText().toString().trim();
        String phone = edContactPhone.getText().toString().trim();

        jobData.setPostType(postType);
        // These parse with Integer.valueOf, which needs whole-number text; confirm checks only
        // that the fields are filled.
        jobData.setNum(Integer.valueOf(num));
        jobData.setTitle(title);
        jobData.setSettle(settle);
        jobData.setMinSalary(Integer.valueOf(minSalary));
        jobData.setMaxSalary(Integer.valueOf(maxSalary));
        jobData.setRemark(remark);
        jobData.setVehicleType(vehicleType);
        // The sub-type name is set only for 工程车 and only when CarTypeList has an entry, and only
        // its first entry is used.
        if ("工程车".equals(vehicleType)) {
            if (CarTypeList != null && !CarTypeList.isEmpty()) {
                jobData.setType(CarTypeList.get(0).getName());
            }
        }
        jobData.setLicense(license);
        // place needs three parts: a workplace text A,B,C gives province A, city B and area C.
        jobData.setProvinceName(place[0]);
        jobData.setCityName(place[1]);
        jobData.setAreaName(place[2]);
        jobData.setName(name);
        jobData.setPhone(phone);

        jobData.setJobTags(tagsHandle());

        Log.d("jobReq", jobData.toString());
        // Each callback returns at once if the activity is already destroyed, so no dialog or
        // toast touches a finished screen. Success closes the screen; failure and error clear
        // hasSubmit so the form can be fixed and confirmed again.
        Api.myJob(jobData, new RequestCallback<VoidRes>() {
            @Override
            public void onSucceed(VoidRes data) {
                if (isDestroyed) {
                    return;
                }
                dismissLoadingDialog();
                Log.d("myJob", data.toString());
                toast("发布成功");
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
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
     * Used for validation titles and for the description counter.
     */
    private void setTitleRed(TextView textView) {
        textView.setTextColor(ResourceUtils.getColorById(R.color.red));
    }

    private void setTitleNormal(TextView textView) {
        textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
    }

    /**
     * Delegates to Utils.isEditTextEmpty; confirm adds its own trimmed-length checks after this.
     */
    private boolean isEmpty(EditText editText) {
        return Utils.isEditTextEmpty(editText);
    }

    /**
     * A picker row counts as empty only while its text is exactly 请选择; any other text, even a
     * blank one, passes.
     */
    private boolean isEmpty(TextView textView) {
        return textView.getText().toString().equals("请选择");
    }

    /**
     * ButterKnife routes every listed id here. A picker row's arrow and text open the same sheet,
     * and each welfare tag flips its own selected state, which tagsHandle reads when publishing.
     */
    @OnClick({R.id.iv_position_type, R.id.tv_position_type,
            R.id.iv_salary_type, R.id.tv_salary_type,
            R.id.tv_driving_license, R.id.tv_workplace, R.id.tv_confirm,
            R.id.tv_welfare_1, R.id.tv_welfare_2, R.id.tv_welfare_3,
            R.id.tv_welfare_4, R.id.tv_welfare_5, R.id.tv_welfare_6,
            R.id.tv_welfare_7, R.id.tv_welfare_8, R.id.tv_welfare_9,
            R.id.tv_welfare_10, R.id.tv_welfare_11, R.id.tv_welfare_12,
            R.id.iv_car_type, R.id.tv_car_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_position_type:
            case R.id.tv_position_type:
                showPositionType();
                break;
            case R.id.iv_salary_type:
            case R.id.tv_salary_type:
                showSalaryType();
                break;
            case R.id.tv_driving_license:
                showDrivingLicenseType();
                break;
            case R.id.tv_workplace:
                showCitySheetDialog();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
            case R.id.tv_welfare_1:
                tvWelfare1.setSelected(!tvWelfare1.isSelected());
                break;
            case R.id.tv_welfare_2:
                tvWelfare2.setSelected(!tvWelfare2.isSelected());
                break;
            case R.id.tv_welfare_3:
                tvWelfare3.setSelected(!tvWelfare3.isSelected());
                break;
            case R.id.tv_welfare_4:
                tvWelfare4.setSelected(!tvWelfare4.isSelected());
                break;
            case R.id.tv_welfare_5:
                tvWelfare5.setSelected(!tvWelfare5.isSelected());
                break;
            case R.id.tv_welfare_6:
                tvWelfare6.setSelected(!tvWelfare6.isSelected());
                break;
            case R.id.tv_welfare_7:
                tvWelfare7.setSelected(!tvWelfare7.isSelected());
                break;
            case R.id.tv_welfare_8:
                tvWelfare8.setSelected(!tvWelfare8.isSelected());
                break;
            case R.id.tv_welfare_9:
                tvWelfare9.setSelected(!tvWelfare9.isSelected());
                break;
            case R.id.tv_welfare_10:
                tvWelfare10.setSelected(!tvWelfare10.isSelected());
                break;
            case R.id.tv_welfare_11:
                tvWelfare11.setSelected(!tvWelfare11.isSelected());
                break;
            case R.id.tv_welfare_12:
                tvWelfare12.setSelected(!tvWelfare12.isSelected());
                break;

            case R.id.tv_car_type:
            case R.id.iv_car_type:
                showCarType();
                break;
        }
    }

    /**
     * Returns one JobTag per selected welfare view, in array order, holding the view's trimmed
     * text; with none selected the list is empty, not null.
     */
    private List<JobData.JobTag> tagsHandle() {
        List<JobData.JobTag> tags = new ArrayList<>();
        for (TextView textView : textViewArray) {
            if (textView.isSelected()) {
                JobData.JobTag tag = new JobData.JobTag();
                tag.setTag(textView.getText().toString().trim());
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * resultCode is not checked; any non-null answer from the car-type screen is applied, and its
     * list travels under the key data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAR_TYPE && data != null) {
            List<CarTypeBean> list = (List<CarTypeBean>) data.getSerializableExtra("data");
            showCertificateList(list);
        }
    }

    /**
     * Holds the last non-empty selection from CarTypeActivity, or the edited posting's saved
     * sub-type. Only publish reads it.
     */
    List<CarTypeBean> CarTypeList;

    /**
     * Called by initData's edit prefill and by onActivityResult. A null or empty list returns
     * before anything changes, so the earlier sub-type and grid stay. Each call builds a new
     * layout manager and adapter and shows the whole list.
     */
    private void showCertificateList(List<CarTypeBean> data) {
        if (data == null || data.size() == 0) return;
        CarTypeList = data;
        // The subdivision fills the row it was picked from, so confirm finds that row chosen.
        tvDrivingLicense.setText(data.get(0).getName());
        setTitleNormal(tvTitleDrivingLicense);
        recycler_view_certificate.setVisibility(View.VISIBLE);
        recycler_view_certificate.setLayoutManager(new GridLayoutManager(this, 4));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        recycler_view_certificate.setAdapter(adapter);
        adapter.register(CarTypeBean.class, new PublicCarTypeViewBinder());

        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Layout that holds every view bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_employ;
    }

    /**
     * Transparent, so the status bar shows the layout behind it.
     */
    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

}
