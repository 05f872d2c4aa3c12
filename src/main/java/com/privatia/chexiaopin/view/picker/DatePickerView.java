package com.privatia.chexiaopin.view.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Date;

// Minimal form so the app compiles; its real behaviour comes with issue 8.
public class DatePickerView extends LinearLayout {

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextSize(float size, boolean dp) {
    }

    public void setShowLabel(boolean showLabel) {
    }

    public void setTextBoundaryMargin(float margin, boolean dp) {
    }

    public void setShowDivider(boolean showDivider) {
    }

    public void setDrawSelectedRect(boolean drawSelectedRect) {
    }

    public void setSelectedRectColor(int color) {
    }

    public void setLineSpacing(float lineSpacing, boolean dp) {
    }

    public YearWheelView getYearWv() {
        return null;
    }

    public MonthWheelView getMonthWv() {
        return null;
    }

    public DayWheelView getDayWv() {
        return null;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
    }

    public interface OnDateSelectedListener {
        void onDateSelected(DatePickerView view, int year, int month, int day, Date date);
    }
}
