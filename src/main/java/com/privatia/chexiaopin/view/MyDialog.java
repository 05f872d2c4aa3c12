package com.privatia.chexiaopin.view;

import android.app.Dialog;
import android.content.Context;

// Minimal form so the app compiles; its real behaviour comes with issue 5.
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context);
    }

    public void setTitle(String title) {
    }

    public void setOnClickListener(OnClickListener listener) {
    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
