package com.privatia.chexiaopin.view.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.privatia.chexiaopin.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Year, month and day wheels (NumberPickers) side by side, starting at today. Every turn of a
 * wheel reports the date shown. Labels, text margins and line spacing keep NumberPicker's own
 * look: the unit is part of each wheel's format instead.
 */
public class DatePickerView extends LinearLayout {
    private final YearWheelView yearWv;
    private final MonthWheelView monthWv;
    private final DayWheelView dayWv;
    private final int dividerHeight;
    private final Paint selectedRectPaint = new Paint();
    private boolean drawSelectedRect;
    private OnDateSelectedListener listener;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        Calendar today = Calendar.getInstance();
        yearWv = add(new YearWheelView(context), R.id.wv_year, 1970, 2100, today.get(Calendar.YEAR));
        monthWv = add(new MonthWheelView(context), R.id.wv_month, 1, 12, today.get(Calendar.MONTH) + 1);
        dayWv = add(new DayWheelView(context), R.id.wv_day, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
        yearWv.setWrapSelectorWheel(false);
        dividerHeight = yearWv.getSelectionDividerHeight();
    }

    private <T extends WheelView> T add(T wheel, int id, int min, int max, int value) {
        wheel.setId(id);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Fits the day wheel to the month shown, then reports the date.
     */
    private void onWheelChanged() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWv.getValue(), monthWv.getValue() - 1, 1);
        dayWv.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, dayWv.getValue());
        if (listener != null) {
            listener.onDateSelected(this, yearWv.getValue(), monthWv.getValue(), dayWv.getValue(), calendar.getTime());
        }
    }

    private float px(float size, boolean dp) {
        return dp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics()) : size;
    }

    public void setTextSize(float size, boolean dp) {
        for (int i = 0; i < getChildCount(); i++) {
            ((NumberPicker) getChildAt(i)).setTextSize(px(size, dp));
        }
    }

    public void setShowLabel(boolean showLabel) {
    }

    public void setTextBoundaryMargin(float margin, boolean dp) {
    }

    public void setShowDivider(boolean showDivider) {
        for (int i = 0; i < getChildCount(); i++) {
            ((NumberPicker) getChildAt(i)).setSelectionDividerHeight(showDivider ? dividerHeight : 0);
        }
    }

    public void setDrawSelectedRect(boolean drawSelectedRect) {
        this.drawSelectedRect = drawSelectedRect;
        invalidate();
    }

    public void setSelectedRectColor(int color) {
        selectedRectPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacing(float lineSpacing, boolean dp) {
    }

    /**
     * The selected rect lies behind the middle of the three rows the wheels show.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawSelectedRect) {
            int top = yearWv.getTop();
            int height = yearWv.getHeight();
            canvas.drawRect(0, top + height / 3f, getWidth(), top + height * 2 / 3f, selectedRectPaint);
        }
    }

    public YearWheelView getYearWv() {
        return yearWv;
    }

    public MonthWheelView getMonthWv() {
        return monthWv;
    }

    public DayWheelView getDayWv() {
        return dayWv;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(DatePickerView view, int year, int month, int day, Date date);
    }

    /**
     * A wheel of whole numbers, each shown through a format such as "%d年".
     */
    public static class WheelView extends NumberPicker {

        public WheelView(Context context) {
            super(context);
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        }

        /**
         * The middle row is NumberPicker's own text field, whose digits-only filter would drop the
         * unit, so the field takes the formatted text as it is.
         */
        public void setIntegerNeedFormat(String format) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof EditText) {
                    ((EditText) getChildAt(i)).setFilters(new InputFilter[0]);
                }
            }
            setFormatter(value -> String.format(Locale.CHINA, format, value));
        }
    }
}
