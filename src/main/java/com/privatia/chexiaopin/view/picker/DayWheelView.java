package com.privatia.chexiaopin.view.picker;

import android.content.Context;

/**
 * The day wheel of DatePickerView.
 */
public class DayWheelView extends DatePickerView.WheelView {

    public DayWheelView(Context context) {
        super(context);
    }
}
