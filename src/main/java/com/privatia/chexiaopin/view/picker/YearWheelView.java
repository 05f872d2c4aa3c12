package com.privatia.chexiaopin.view.picker;

import android.content.Context;

/**
 * The year wheel of DatePickerView.
 */
public class YearWheelView extends DatePickerView.WheelView {

    public YearWheelView(Context context) {
        super(context);
    }
}
