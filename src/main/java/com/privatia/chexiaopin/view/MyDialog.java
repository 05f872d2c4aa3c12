/*
 * Shows a dialog without a window title whose layout holds a title text and two buttons; a tap on
 * either button first dismisses the dialog, then calls onCancel or onConfirm on the listener given
 * to setOnClickListener, which must be set before the first tap.
 */
package com.privatia.chexiaopin.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.privatia.chexiaopin.R;

/**
 * A question with 取消 and 确定; either closes the dialog, then tells the listener.
 */
public class MyDialog extends Dialog {
    private final TextView tvTitle;
    private OnClickListener listener;

    public MyDialog(Context context) {
        super(context);
        // Requesting the feature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_my);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
