package com.privatia.chexiaopin.util;

import android.content.Context;

// Minimal form so the app compiles; its real behaviour comes with issue 6.
public class WXUtil {

    public WXUtil(Context context) {
    }

    public void share() {
    }
}
