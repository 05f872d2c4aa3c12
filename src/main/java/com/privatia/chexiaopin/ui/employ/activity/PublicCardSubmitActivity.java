/*
 * Screen for filling in and submitting an applicant card built on an ApplicantData passed in
 * through the intent. initData reads that object, loads the choice lists, sets default picks and
 * shows or hides the driver-only rows by post type. Tapping a choice field opens a bottom sheet
 * whose pick is written back to the field. Tapping tv_certificate starts a picker activity whose
 * result fills the certificate grid and certificateBeans. Tapping confirm validates the fields in
 * a fixed order and, once they pass, copies the values into data and sends it with
 * Api.myApplicant, with hasSubmit preventing a second request while one is in flight.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class PublicCardSubmitActivity extends BaseActivity {
    /**
     * The extra key shared by enter, which puts the bean, and initData, which reads it back.
     */
    private static final String KEY_BEAN = "key_bean";
    @BindView(R.id.tv_title_job)
    TextView tvTitleJob;
    @BindView(R.id.line_header2)
    View lineHeader2;
    @BindView(R.id.tv_title_age)
    TextView tvTitleAge;
    @BindView(R.id.ed_age)
    EditText edAge;
    @BindView(R.id.tv_title_sex)
    TextView tvTitlePosition;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_right_sex)
    ImageView ivRightPosition;
    @BindView(R.id.tv_title_car_type)
    TextView tvTitleCarType;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.iv_car_type)
    ImageView ivCarType;
    @BindView(R.id.tv_title_expert_salary)
    TextView tvTitleExpertSalary;
    @BindView(R.id.tv_expert_salary)
    TextView tvExpertSalary;
    @BindView(R.id.iv_expert_salary)
    ImageView ivExpertSalary;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_title_driver_licence)
    TextView tvTitleDriverLicence;
    @BindView(R.id.tv_driver_licence)
    TextView tvDriverLicence;
    @BindView(R.id.recycler_view_certificate)
    RecyclerView recycler_view_certificate;
    @BindView(R.id.tv_title_driver_licence_score)
    TextView tvTitleDriverLicenceScore;
    @BindView(R.id.ed_driver_licence_score)
    EditText edDriverLicenceScore;
    @BindView(R.id.tv_title_proficiency)
    TextView tvTitleProficiency;
    @BindView(R.id.tv_proficiency)
    TextView tvProficiency;
    @BindView(R.id.iv_proficiency)
    ImageView ivProficiency;
    @BindView(R.id.tv_title_certificate)
    TextView tvTitleCertificate;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.tv_title_job_require)
    TextView tvTitleJobRequire;
    @BindView(R.id.tv_title_job_info)
    TextView tvTitleJobInfo;
    @BindView(R.id.tv_title_user_info)
    TextView tvTitleUserInfo;
    /**
     * Choice lists from SelectUtil, loaded once in initData and passed to showSheetDialog as the
     * items for each bottom sheet.
     */
    List<String> list_sex;
    List<String> list_carType;
    List<String> drivingLicenseList;
    List<String> proficiencyList;
    List<String> salaryList;
    /**
     * The applicant bean from the intent; submit writes the form values into this same object
     * before sending it.
     */
    ApplicantData data;
    /**
     * Set only by showCertificateList with a non-empty list, so it is either null or non-empty;
     * confirm relies on this before submit joins the names.
     */
    private List<CertificateBean> certificateBeans;
    /**
     * Set when a request starts and cleared only on failure or error, so a success leaves it set
     * while the screen finishes.
     */
    private boolean hasSubmit;

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_card_submit;
    }

    @Override
    protected void initData() {
        // Assumes the screen was opened through enter with a non-null bean; a null extra would
        // throw at the getPostType call below.
        data = (ApplicantData) getIntent().getSerializableExtra(KEY_BEAN);
        list_sex = SelectUtil.getSexList();
        list_carType = SelectUtil.getCarTypeList();
        drivingLicenseList = SelectUtil.getDrivingLicenseList();
        proficiencyList = SelectUtil.getProficiencyList();
        salaryList = SelectUtil.getSalaryList();
        tvSex.setText(list_sex.get(0));
        tvCarType.setText(list_carType.get(0));
        tvProficiency.setText(proficiencyList.get(0));
        // The sex, car type and proficiency fields default to their first item and salary to its
        // third item, so the salary list must hold at least three entries.
        tvExpertSalary.setText(salaryList.get(2));
        // Only an exact match on this post type string shows the driver rows; any other value,
        // including a different spelling, takes the showYaYunYuan branch and hides them.
        if (data.getPostType().equals("司机")) {
            showSiJi();
        } else {
            showYaYunYuan();
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.title_public_card));
        // Focusing an input clears the red error colour that confirm may have put on its title.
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
     * Java picks the overload by the argument's declared type, so EditText fields go through
     * Utils.isEditTextEmpty, and plain TextView choice fields use the check below.
     */
    private boolean isEmpty(EditText editText) {
        return Utils.isEditTextEmpty(editText);
    }

    private boolean isEmpty(TextView textView) {
        // Empty means the text still equals the placeholder string or is only whitespace; for
        // example "  " is empty, while a chosen item is not.
        return textView.getText().toString().equals("请选择") || textView.getText().toString().trim().length() == 0;
    }

    private String getVal(TextView textView) {
        return textView.getText().toString().trim();
    }

    private String getVal(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void setTitleRed(TextView title) {
        title.setTextColor(ResourceUtils.getColorById(R.color.red));
    }

    private void setTitleNormal(TextView title) {
        title.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
    }

    private void confirm() {
        // Pulling focus onto the button takes it from any EditText, so focusing an input again
        // fires its focus listener and resets its title colour.
        tvConfirm.setFocusable(true);
        tvConfirm.setFocusableInTouchMode(true);
        tvConfirm.requestFocus();
        // Once focus moves on to a field, the next tap on the button clicks it at once.
        tvConfirm.setOnFocusChangeListener((v, hasFocus) -> v.setFocusableInTouchMode(hasFocus));
        // The checks run in this order and stop at the first failure, so each tap shows one toast
        // and turns one title red.
        if (isEmpty(edAge)) {
            toast("请完善真实年龄后重试");
            setTitleRed(tvTitleAge);
        } else if (tvDriverLicence.getVisibility() == View.VISIBLE && isEmpty(tvDriverLicence)) {
            toast("请选择驾照后重试");
            setTitleRed(tvTitleDriverLicence);
        } else if (edDriverLicenceScore.getVisibility() == View.VISIBLE && isEmpty(edDriverLicenceScore)) {
            toast("请完善驾照分数后重试");
            setTitleRed(tvTitleDriverLicenceScore);
        } else if (Utils.isEmpty(certificateBeans)) {
            toast("请选择证件信息后重试");
            setTitleRed(tvTitleCertificate);
        } else {
            submit();
        }


    }

    private void submit() {
        // A second tap after a request has started gets a toast instead of a duplicate request.
        if (hasSubmit) {
            toast("不能重复提交");
            return;
        }
        hasSubmit = true;
        showLoadingDialog();
        data.setSex(getVal(tvSex));
        // confirm only checks that the age is non-empty, so the text is parsed directly here.
        data.setAge(Integer.parseInt(getVal(edAge)));
        data.setVehicleType(getVal(tvCarType));
        data.setLicense(getVal(tvDriverLicence));
        // the score field is hidden and left empty for non-driver posts
        if (!isEmpty(edDriverLicenceScore)) {
            data.setScore(Integer.parseInt(getVal(edDriverLicenceScore)));
        }
        data.setProficiency(getVal(tvProficiency));
        data.setSalary(getVal(tvExpertSalary));
        // The certificate names are joined with commas and the trailing comma is cut off, for
        // example names A and B give "A,B," and then "A,B"; confirm has ensured the list is
        // non-empty.
        StringBuilder sb = new StringBuilder();
        for (CertificateBean bean : certificateBeans) {
            sb.append(bean.getName()).append(",");
        }
        data.setCertificate(sb.toString().substring(0, sb.length() - 1));
        // The callbacks return early once the activity is destroyed, so a late response touches no
        // dismissed dialog or finished screen.
        Api.myApplicant(data, new RequestCallback<DriverRes>() {
            @Override
            public void onSucceed(DriverRes obj) {
                if (isDestroyed) return;
                // On success hasSubmit stays true and the screen finishes, so the card cannot be
                // sent twice.
                dismissLoadingDialog();
                toast("发布成功");
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) return;
                // Clearing the flag on failure lets the user correct the form and tap confirm
                // again.
                hasSubmit = false;
                dismissLoadingDialog();
                toast(msg);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                hasSubmit = false;
                dismissLoadingDialog();
                toastError();
            }
        });
    }

    /**
     * Builds a new bottom sheet on each call; type picks which field receives the chosen item,
     * from 0 for sex to 4 for salary.
     */
    private void showSheetDialog(List<String> data, int type) {
        View contentView = View.inflate(this, R.layout.layout_dialog_bottom, null);
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(contentView);
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Setting the peek height to the full screen height makes the sheet open at its full
        // content height instead of half-collapsed.
        mDialogBehavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the sheet is swiped away it is dismissed, and its behaviour is set back to
                // collapsed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    sheetDialog.dismiss();
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        sheetDialog.show();
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        RecyclerView recycler_view = contentView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        final MultiTypeAdapter adapter = new MultiTypeAdapter();
        recycler_view.setAdapter(adapter);
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
        tv_cancel.setOnClickListener(v -> sheetDialog.dismiss());
        // The binder's callback gives the tapped row's position, which indexes the same list shown
        // in the sheet; for example, with type 1, tapping row 2 writes list_carType.get(2) into
        // tvCarType and resets its title colour.
        adapter.register(String.class, new BottomDialogViewBinder(position -> {
            sheetDialog.dismiss();
            if (type == 0) {
                tvSex.setText(data.get(position));
                setTitleNormal(tvTitlePosition);
            } else if (type == 1) {
                tvCarType.setText(data.get(position));
                setTitleNormal(tvTitleCarType);
            } else if (type == 2) {
                tvDriverLicence.setText(data.get(position));
                setTitleNormal(tvTitleDriverLicence);
            } else if (type == 3) {
                tvProficiency.setText(data.get(position));
                setTitleNormal(tvTitleProficiency);
            } else if (type == 4) {
                tvExpertSalary.setText(data.get(position));
                setTitleNormal(tvTitleExpertSalary);
            }
        }));
    }

    /**
     * Shows the rows used for the post type matched in initData: car type, driver licence, score
     * title and proficiency.
     */
    private void showSiJi() {
        tvTitleCarType.setVisibility(View.VISIBLE);
        tvCarType.setVisibility(View.VISIBLE);
        ivCarType.setVisibility(View.VISIBLE);
        tvTitleDriverLicence.setVisibility(View.VISIBLE);
        tvDriverLicence.setVisibility(View.VISIBLE);
        tvTitleDriverLicenceScore.setVisibility(View.VISIBLE);
        tvTitleDriverLicenceScore.setVisibility(View.VISIBLE);
        tvTitleProficiency.setVisibility(View.VISIBLE);
        tvProficiency.setVisibility(View.VISIBLE);
        ivProficiency.setVisibility(View.VISIBLE);
    }

    private void showKeChe() {

    }

    private void showGongChenChe() {

    }

    /**
     * Hides all driver-related rows, so confirm's visibility checks skip the licence and score
     * fields.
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

    /**
     * Hides only the licence row and leaves car type and proficiency as they are.
     */
    private void showHuoChe() {
        tvTitleDriverLicence.setVisibility(View.GONE);
        tvDriverLicence.setVisibility(View.GONE);
    }

    /**
     * The only way shown of opening this screen; the bean must be Serializable because it goes in
     * as an intent extra.
     */
    public static void enter(Context context, ApplicantData data) {
        Intent intent = new Intent(context, PublicCardSubmitActivity.class);
        intent.putExtra(KEY_BEAN, data);
        context.startActivity(intent);
    }

    /**
     * A single handler for all bound ids; each choice id opens its own list in the sheet with its
     * own type code.
     */
    @OnClick({R.id.tv_sex, R.id.tv_car_type, R.id.tv_confirm, R.id.tv_driver_licence, R.id.tv_expert_salary, R.id.tv_proficiency, R.id.tv_certificate})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sex) {
            showSheetDialog(list_sex, 0);
        } else if (view.getId() == R.id.tv_car_type) {
            showSheetDialog(list_carType, 1);
        } else if (view.getId() == R.id.tv_driver_licence) {
            showSheetDialog(drivingLicenseList, 2);
        } else if (view.getId() == R.id.tv_proficiency) {
            showSheetDialog(proficiencyList, 3);
        } else if (view.getId() == R.id.tv_expert_salary) {
            showSheetDialog(salaryList, 4);
        } else if (view.getId() == R.id.tv_certificate) {
            // Request code 1 here must match the check in onActivityResult.
            Intent intent = new Intent(this, CertificateActivity.class);
            startActivityForResult(intent, 1);
        } else if (view.getId() == R.id.tv_confirm) {
            confirm();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned intent that carries the extra is used.
        if (requestCode == 1 && data != null) {
            List<CertificateBean> certificateBeans = (List<CertificateBean>) data.getSerializableExtra("data");
            showCertificateList(certificateBeans);
        }
    }

    private void showCertificateList(List<CertificateBean> certificateBeans) {
        // A null or empty result is ignored, which keeps any earlier selection and its grid.
        if (certificateBeans == null || certificateBeans.size() == 0) {
            return;
        }
        this.certificateBeans = certificateBeans;
        recycler_view_certificate.setVisibility(View.VISIBLE);
        // The certificates are shown four per row, with a new adapter each time so the grid shows
        // only the latest selection.
        recycler_view_certificate.setLayoutManager(new GridLayoutManager(this, 4));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        recycler_view_certificate.setAdapter(adapter);
        adapter.register(CertificateBean.class, new PublicCertificateViewBinder());
        adapter.setItems(certificateBeans);
        adapter.notifyDataSetChanged();
    }
}
