/*
 * Shows a centred toast with a custom layout_toast view and tracks whether it still counts as
 * showing. show() displays it, clears the finish flag and schedules a task that sets the flag
 * again after 3500 ms. Callers poll isFinish, which is false until the first scheduled task runs.
 */
package com.privatia.chexiaopin.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.privatia.chexiaopin.R;

public class ToastUtil {
    private Toast mToast;
    private Handler mHandler = new Handler();
    private boolean canceled = true;
    private boolean isFinish;

    @SuppressLint("ShowToast")
    public ToastUtil(Context context, String text, int duration) {
        // The layout is inflated through the application context, while the Toast itself is built
        // on the caller's context.
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toast = inflater.inflate(R.layout.layout_toast, null);
        TextView tip = toast.findViewById(R.id.tip);
        tip.setText(text);

        mToast = new Toast(context);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(duration);
        mToast.setView(toast);
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void show() {
        mToast.show();
        setFinish(false);
        count();
    }

    private void count() {
        Handler handler = new Handler();
        // Posts to a Handler on the current thread's looper, so show() must be called from a
        // thread that has one, such as the UI thread.
        handler.postDelayed(() -> {
            setFinish(true);
        }, 3500);
    }

}
