package com.privatia.chexiaopin.view.picker;

import android.content.Context;

/**
 * The month wheel of DatePickerView.
 */
public class MonthWheelView extends DatePickerView.WheelView {

    public MonthWheelView(Context context) {
        super(context);
    }
}
