/*
 * Lets the user pick a date range and then exports the contacts in it. The range can be yesterday,
 * the past week, or a custom start and end chosen on a bottom-sheet date wheel. onClick routes
 * each tap: the three options go to itemClick, the two date values open showDateSheetDialog, and
 * tvNext runs next. next asks the server for the contacts in the chosen range, replaces the local
 * email table with the result, and opens the send-email screen. The custom bounds live in
 * startDate and endDate; the picker dialog writes them, and next uses them only when the custom
 * option is chosen.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.db.EmailBean;
import com.privatia.chexiaopin.db.EmailDao;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.employ.bean.ContactMeRes;
import com.privatia.chexiaopin.util.DateUtil;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;
import com.privatia.chexiaopin.view.picker.DatePickerView;
import com.privatia.chexiaopin.view.picker.DayWheelView;
import com.privatia.chexiaopin.view.picker.MonthWheelView;
import com.privatia.chexiaopin.view.picker.YearWheelView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class ExportActivity extends BaseActivity {

    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_all_position)
    TextView tvAllPosition;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_yesterday_date)
    TextView tvYesterdayDate;
    @BindView(R.id.tv_latest_week)
    TextView tvLatestWeek;
    @BindView(R.id.tv_latest_week_date)
    TextView tvLatestWeekDate;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_start_date_title)
    TextView tvStartDateTitle;
    @BindView(R.id.tv_start_date_value)
    TextView tvStartDateValue;
    @BindView(R.id.line_start_date)
    View lineStartDate;
    @BindView(R.id.tv_end_date_title)
    TextView tvEndDateTitle;
    @BindView(R.id.tv_end_date_value)
    TextView tvEndDateValue;
    @BindView(R.id.line_end_date)
    View lineEndDate;
    @BindView(R.id.tv_custom_tip)
    TextView tvCustomTip;
    @BindView(R.id.layout_custom)
    RelativeLayout layoutCustom;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * 0 means yesterday, 1 the past week, 2 the custom range. initData marks option 0 as selected
     * to match this default.
     */
    private int selected_position = 0;
    /**
     * The picker writes these as year-month-day with a two-digit month and day. initView sets both
     * to DateUtil.getToday().
     */
    private String startDate;
    private String endDate;

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;//状态栏颜色值，int类型
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export;
    }

    public static void enter(Context context) {
        context.startActivity(new Intent(context, ExportActivity.class));
    }


    @Override
    protected void initData() {
        selectYesterday(true);
    }

    @Override
    protected void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.have_seen_your_position));

        tvYesterdayDate.setText(DateUtil.getYesterday());
        // The label uses the same bounds, getPastDate(7) to getPastDate(0), that next sends for
        // option 1, so the shown range matches the request.
        tvLatestWeekDate.setText(DateUtil.getPastDate(7) + " 至 " + DateUtil.getPastDate(0));
        // Both custom dates start at today, so next has values even if neither picker is opened.
        startDate = DateUtil.getToday();
        endDate = DateUtil.getToday();

    }

    private void selectYesterday(boolean isSelect) {
        tvYesterday.setSelected(isSelect);
        tvYesterdayDate.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    private void selectLatestWeek(boolean isSelect) {
        tvLatestWeek.setSelected(isSelect);
        tvLatestWeekDate.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    private void selectCustom(boolean isSelect) {
        tvCustom.setSelected(isSelect);
        layoutCustom.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    /**
     * Each option is set from its own comparison, so exactly one is selected for positions 0 to 2.
     * Any other position would deselect all three.
     */
    private void itemClick(int position) {
        selected_position = position;
        selectYesterday(position == 0);
        selectLatestWeek(position == 1);
        selectCustom(position == 2);
    }

    // 1: 未滚动选择日期，2: 已选择日期
    private int step;

    /**
     * 显示日期选择对话框
     */
    private void showDateSheetDialog(boolean isStartDate) {
        // step tells the confirm button whether the wheel was moved. It is 1 each time a dialog
        // opens, the date listener sets it to 2, and confirm sets it to 0 after use. One field
        // serves both the start and the end dialog.
        step = 1;
        View view = View.inflate(this, R.layout.layout_dialog_bottom_date, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        //获取BottomSheetBehavior
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        //设置弹窗高度

        mDialogBehavior.setPeekHeight(getWindowHeight());

        // A swipe down to the hidden state dismisses the dialog and puts the behavior back to
        // collapsed.
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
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
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
        // If step is still 1, the wheel never reported a date, so confirm falls back to today.
        // Otherwise it shows the value the listener already stored in the field. Only confirm
        // updates the visible label; cancel just dismisses.
        tvConfirm.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            if (isStartDate) {
                if (step == 1) {//默认选项
                    startDate = DateUtil.getToday();
                }
                tvStartDateValue.setText(startDate);
            } else {
                if (step == 1) {//默认选项
                    endDate = DateUtil.getToday();
                }
                tvEndDateValue.setText(endDate);
            }
            step = 0;

        });
        DatePickerView datePickerView = view.findViewById(R.id.dpv_default);
        datePickerView.setTextSize(20, true);
        datePickerView.setShowLabel(false);
        datePickerView.setTextBoundaryMargin(16, true);
        datePickerView.setShowDivider(false);
        datePickerView.setDrawSelectedRect(true);
        datePickerView.setSelectedRectColor(Color.parseColor("#F5F5F5"));
        datePickerView.setLineSpacing(10, true);

        YearWheelView yearWv = datePickerView.getYearWv();
        MonthWheelView monthWv = datePickerView.getMonthWv();
        DayWheelView dayWv = datePickerView.getDayWv();

        // Each wheel formats its number with a unit suffix. This keeps year, month and day
        // readable while the picker's own labels are hidden.
        yearWv.setIntegerNeedFormat("%d年");
        monthWv.setIntegerNeedFormat("%d月");
        dayWv.setIntegerNeedFormat("%d日");

        // The listener writes the chosen date into the field as soon as it fires, before confirm.
        // A month or day below 10 gets a leading zero: month 3 and day 7 become "-03-07", while
        // month 11 stays "11".
        datePickerView.setOnDateSelectedListener((view1, year, month, day, date) -> {
            Log.w("日期选择", "选中：" + year + "-" + month + "-" + day);
            step = 2;
            String monthStr = month < 10 ? "0" + month : "" + month;
            String dayStr = day < 10 ? "0" + day : "" + day;
            if (isStartDate) {
                startDate = year + "-" + monthStr + "-" + dayStr;
            } else {
                endDate = year + "-" + monthStr + "-" + dayStr;
            }
        });
    }

    /**
     * 获取手机屏幕高度
     */
    private int getWindowHeight() {
        // Used as the sheet's peek height, so the collapsed sheet can show its whole content up to
        // the full screen height.
        return getResources().getDisplayMetrics().heightPixels;
    }

    private void next() {
        // A preset's range is kept apart, so the custom range stays as the user picked it.
        String startDate = this.startDate;
        String endDate = this.endDate;
        // The presets ignore the fields and compute their bounds fresh from DateUtil at the moment
        // of the tap.
        if (selected_position == 0) {
            startDate = DateUtil.getYesterday();
            endDate = DateUtil.getYesterday();
        } else if (selected_position == 1) {
            startDate = DateUtil.getPastDate(7);
            endDate = DateUtil.getPastDate(0);
        } else if (selected_position == 2) {
            // The custom range is refused when DateUtil.compare(endDate, startDate) is false, or
            // when daysBetween(startDate, endDate) is below 0 or at least 30. So a day count of 0
            // to 29 goes on to the request, and 30 stops with a toast.
            if (!DateUtil.compare(endDate, startDate) || DateUtil.daysBetween(startDate, endDate) < 0
                    || DateUtil.daysBetween(startDate, endDate) >= 30) {
                toast("请选择有效时间范围");
                return;
            } else {
                toast("时间有效");
            }

        }
        // The request always receives the locals, so the same call serves all three options.
        Api.contactedMeByTime(startDate, endDate, new RequestCallback<ContactMeRes>() {
            @Override
            public void onSucceed(ContactMeRes res) {
                // Each callback returns early once isDestroyed is set, so no toast, database write
                // or screen change happens for a screen that has already been destroyed.
                if (isDestroyed) return;
                parseResult(res);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) return;
                toast(message);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
            }
        });
    }

    private void parseResult(ContactMeRes res) {
        // An empty result only shows a toast and the user stays on this screen.
        if (Utils.isEmpty(res.getData())) {
            toast("时间范围内没有数据");
        } else {
            // The rows are written to the table before SendEmailActivity is started.
            save2Db(res.getData());
            SendEmailActivity.enter(this);
        }
    }

    private void save2Db(List<EmailBean> emails) {
        // clearAll followed by the inserts replaces the table with this result. If clearAll
        // throws, the trace is printed and the inserts still run, on top of the old rows.
        EmailDao emailDao = new EmailDao(getApplicationContext());
        emailDao.open();
        try {
            emailDao.clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < emails.size(); i++) {
            emailDao.insert(emails.get(i));
        }
        emailDao.close();
    }

    @OnClick({R.id.tv_yesterday, R.id.tv_latest_week, R.id.tv_custom, R.id.tv_start_date_value, R.id.tv_end_date_value, R.id.tv_next})
    public void onClick(View view) {
        // Only the six ids bound by the annotation reach this switch, and each maps to one action.
        switch (view.getId()) {
            case R.id.tv_yesterday:
                itemClick(0);
                break;
            case R.id.tv_latest_week:
                itemClick(1);
                break;
            case R.id.tv_custom:
                itemClick(2);
                break;
            case R.id.tv_start_date_value:
                showDateSheetDialog(true);
                break;
            case R.id.tv_end_date_value:
                showDateSheetDialog(false);
                break;
            case R.id.tv_next:
                next();
                break;

        }
    }

}
