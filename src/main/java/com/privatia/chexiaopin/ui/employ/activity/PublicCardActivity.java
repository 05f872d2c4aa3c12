/*
 * Screen where a job seeker fills in and publishes a card. initData loads the post-type and
 * experience lists and the stored user's phone, and initView sets up the introduction counter and
 * resets title colours on focus. Clicks open bottom-sheet pickers for post type and experience, a
 * city picker for location and a phone-change screen. confirm then checks the fields in a fixed
 * order, builds an ApplicantData and submits it. On success the next screen is opened and this one
 * finishes. hasSubmit, userPhone and the three area fields are shared between the pickers, confirm
 * and the request callbacks.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.driver.bean.DriverRes;
import com.privatia.chexiaopin.ui.job.adapter.BottomDialogViewBinder;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantData;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.SelectUtil;
import com.privatia.chexiaopin.util.Utils;
import com.privatia.chexiaopin.view.city.CityPickerUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.greendao.db.bean.User;
import com.greendao.db.helper.UserHelper;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class PublicCardActivity extends BaseActivity {
    @BindView(R.id.ed_introduce)
    EditText edIntroduce;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.line_footer)
    View lineFooter;
    @BindView(R.id.line_header)
    View lineHeader;
    @BindView(R.id.line_header2)
    View lineHeader2;
    @BindView(R.id.line_name)
    View lineName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_experience)
    EditText tvExperience;
    @BindView(R.id.tv_introduce_count)
    TextView tvIntroduceCount;
    @BindView(R.id.tv_location)
    EditText tvLocation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Bound to R.id.tv_sex; it holds the chosen post type, which starts as the first entry of
     * list_position.
     */
    @BindView(R.id.tv_sex)
    TextView tvPosition;
    @BindView(R.id.tv_title_experience)
    TextView tvTitleExperience;
    @BindView(R.id.tv_title_introduce)
    TextView tvTitleIntroduce;
    @BindView(R.id.tv_title_job)
    TextView tvTitleJob;
    @BindView(R.id.tv_title_location)
    TextView tvTitleLocation;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_phone)
    TextView tvTitlePhone;
    @BindView(R.id.tv_title_sex)
    TextView tvTitlePosition;

    /**
     * Filled in initData; picker callbacks index into these by adapter position.
     */
    List<String> list_experience;
    List<String> list_position;
    @BindView(R.id.iv_right_sex)
    ImageView ivRightPosition;

    /**
     * Set just before the request and cleared only on failure or error; after success the activity
     * finishes, so it stays set.
     */
    private boolean hasSubmit;
    /**
     * Comes from the stored user or from the phone-change result; if neither supplies one, confirm
     * leaves the phone unset on the data.
     */
    private String userPhone;

    @Override
    protected boolean darkFont() {
        return true;
    }

    /**
     * These defaults are submitted unless the city picker returns a non-null province.
     */
    private String mProvince = "北京市";
    private String mCity = "北京市";
    private String mCounty = "东城区";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_card;
    }

    @Override
    protected void initData() {
        // get(0) below requires the position list to be non-empty.
        list_position = SelectUtil.getPositionList();
        list_experience = SelectUtil.getExperienceList();
        tvPosition.setText(list_position.get(0));
        // With no stored user, tvPhone keeps its layout text and userPhone stays null.
        User user = UserHelper.find();
        if (null != user) {
            userPhone = user.getPhone();
            tvPhone.setText(userPhone);
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.title_public_card));

        edIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including text set from code, so the counter always
                // matches the field.
                countSize(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Focusing a field restores the title colour that a failed validation turned red.
        edName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setTitleNormal(tvTitleName);
            }
        });

        edIntroduce.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setTitleNormal(tvTitleIntroduce);
            }
        });


    }

    /**
     * Warns but does not block input. For example, a length of 181 turns the counter red, shows
     * the limit toast on every further change and displays "181/180", while 180 stays gray.
     */
    private void countSize(int length) {
        if (length > 180) {
            tvIntroduceCount.setTextColor(ResourceUtils.getColorById(R.color.red));
            toast(getString(R.string.above_limit));
        } else {
            tvIntroduceCount.setTextColor(ResourceUtils.getColorById(R.color.gray));
        }
        tvIntroduceCount.setText(length + "/180");
    }

    private boolean isEmpty(EditText editText) {
        return Utils.isEditTextEmpty(editText);
    }

    /**
     * Treats the field as empty only when its text exactly equals the placeholder. Java picks the
     * overload by static type, so fields declared as EditText go to the other overload.
     */
    private boolean isEmpty(TextView textView) {
        return textView.getText().toString().equals("请选择");
    }

    private String getVal(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * Trimmed, so a value of only spaces is sent as an empty string.
     */
    private String getVal(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void setTitleRed(TextView textView) {
        textView.setTextColor(ResourceUtils.getColorById(R.color.red));
    }

    private void setTitleNormal(TextView textView) {
        textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
    }


    /**
     * Moving focus onto the button first ends editing in the current field. Checks run in the
     * order name, experience, location, introduction; the first failure shows a toast, marks its
     * title red and stops. The duplicate guard is checked only after all fields pass.
     */
    private void confirm() {
        tvConfirm.setFocusable(true);
        tvConfirm.setFocusableInTouchMode(true);
        tvConfirm.requestFocus();
        // Once focus moves on to a field, the next tap on the button clicks it at once.
        tvConfirm.setOnFocusChangeListener((v, hasFocus) -> v.setFocusableInTouchMode(hasFocus));

        if (isEmpty(edName)) {
            toast("请完善姓名后重试");
            setTitleRed(tvTitleName);
            return;
        }

        if (isEmpty(tvExperience)) {
            toast("请选择工作经验后重试");
            setTitleRed(tvTitleExperience);
            return;
        }

        if (isEmpty(tvLocation)) {
            toast("请选择上车位置后重试");
            setTitleRed(tvTitleLocation);
            return;
        }

        if (isEmpty(edIntroduce)) {
            toast("个人介绍至少输入11个字");
            setTitleRed(tvTitleIntroduce);
            return;
        }

        if (hasSubmit) {
            toast("不能重复提交");
            return;
        }
        hasSubmit = true;
        showLoadingDialog();
        ApplicantData data = new ApplicantData();

        data.setName(getVal(edName));
        data.setPostType(getVal(tvPosition));
        data.setExperience(getVal(tvExperience));

        // The area id is always 0; the area is described only by the three names kept from the
        // picker.
        data.setAreaId(0L);
        data.setProvinceName(mProvince);
        data.setCityName(mCity);
        data.setAreaName(mCounty);
        if (null != userPhone)
            data.setPhone(userPhone);

        data.setRemark(getVal(edIntroduce));

        // Every card published here is sent with status "free".
        data.setStatus("free");

        submit(data);
    }

    /**
     * Each callback returns at once if the activity is already destroyed, so no dialog, toast or
     * navigation is touched after destruction.
     */
    private void submit(ApplicantData data) {
        Api.myApplicant(data, new RequestCallback<DriverRes>() {
            @Override
            public void onSucceed(DriverRes driverRes) {
                if (isDestroyed) {
                    return;
                }
                dismissLoadingDialog();
                // The id returned by the server is written onto the same object that is handed to
                // the next screen.
                data.setId(driverRes.getData());
                PublicCardSubmitActivity.enter(PublicCardActivity.this, data);
                finish();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                // Clearing the flag lets the user retry after a failed request.
                hasSubmit = false;
                dismissLoadingDialog();
                toast(message);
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
     * A flag of 0 writes the choice to the post-type field, and any other value writes it to
     * experience. The peek height is set to the full screen height so the sheet opens fully
     * expanded.
     */
    private void showSheetDialog(List<String> dataList, int flag) {
        View view = View.inflate(this, R.layout.layout_dialog_bottom, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Swiping the sheet away dismisses the dialog, and the behaviour is set back to
                // collapsed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        bottomSheetDialog.show();

        TextView tv = view.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);
        // Items are set before the binder below is registered; both happen in this same call,
        // before RecyclerView asks for view types.
        adapter.setItems(dataList);
        adapter.notifyDataSetChanged();
        tv.setOnClickListener(v -> bottomSheetDialog.dismiss());

        // The click position indexes the same dataList shown in the sheet, so the chosen text
        // matches the tapped row.
        adapter.register(String.class, new BottomDialogViewBinder(position -> {
            bottomSheetDialog.dismiss();
            if (flag == 0) {
                tvPosition.setText(dataList.get(position));
                setTitleNormal(tvTitlePosition);
            } else {
                tvExperience.setText(dataList.get(position));
                setTitleNormal(tvTitleExperience);
            }

        }));
    }

    private void showCitySheetDialog() {
        // A null province keeps the previous area but still refreshes the field. The field shows
        // only the province and city, while the county is kept for submission.
        new CityPickerUtil(PublicCardActivity.this, (province, city, county) -> {
            if (null != province) {
                mProvince = province;
                mCity = city;
                mCounty = county;
            }
            tvLocation.setText(mProvince + " " + mCity);
            setTitleNormal(tvTitleLocation);
        }).show();
    }

    /**
     * Single handler for the post-type, experience and confirm views, told apart by view id.
     */
    @OnClick({R.id.tv_sex, R.id.tv_confirm, R.id.tv_experience})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sex) {

            showSheetDialog(list_position, 0);

        } else if (view.getId() == R.id.tv_experience) {
            showSheetDialog(list_experience, 1);
        } else if (view.getId() == R.id.tv_confirm) {
            confirm();
        }

    }

    /**
     * Lets onActivityResult recognise the phone-change screen's reply.
     */
    private static final int REQUEST_CODE_CHANGE_PHONE = 1;

    @OnClick(R.id.tv_phone)
    public void onClick() {
        startActivityForResult(new Intent(this, ChangePhoneActivity.class), REQUEST_CODE_CHANGE_PHONE);
    }

    @OnClick(R.id.tv_location)
    public void onLocationClick() {
        showCitySheetDialog();
    }

    /**
     * The new phone replaces userPhone, so a later confirm sends it.
     */
    private void changePhoneResult(Intent intent) {
        String phone = intent.getStringExtra("phone");
        intent.getStringExtra("code");
        userPhone = phone;
        tvPhone.setText(phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any non-null data returned for this request code is applied.
        if (requestCode == REQUEST_CODE_CHANGE_PHONE && data != null) {
            changePhoneResult(data);
        }
    }

    /**
     * Makes the status bar transparent; darkFont above keeps its icons dark over the light layout.
     */
    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }
}
