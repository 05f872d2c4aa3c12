package com.privatia.chexiaopin.view.picker;

// Minimal form so the app compiles; its real behaviour comes with issue 8.
public class YearWheelView {

    public void setIntegerNeedFormat(String format) {
    }
}
