/*
 * Gives every screen one setup sequence plus shared helpers: a toast callable off the UI thread, a
 * single lazily built loading dialog, and teardown that hides the dialog and unbinds the views.
 */
package com.privatia.chexiaopin.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.ToastUtil;

/**
 * Screens draw their own title bar (tv_title, iv_back). onCreate sets the layout, binds the views,
 * colours the status bar, then calls initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected String TAG = getClass().getSimpleName();
    protected TextView tvTitle;
    protected View ivBack;
    /**
     * Set in onDestroy, so late network replies can tell the screen is gone.
     */
    protected boolean isDestroyed;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // ButterKnife binds @BindView fields declared in subclasses too, so they are set before
        // initView and initData run.
        unbinder = ButterKnife.bind(this);
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        // Screens without an iv_back view get null here, so the back listener is attached only
        // when the view exists.
        if (ivBack != null) {
            ivBack.setOnClickListener(view -> finish());
        }
        getWindow().setStatusBarColor(setStatusBarColorInt());
        if (darkFont()) {
            // When darkFont is false the system UI flags are left untouched, keeping light status
            // bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract boolean darkFont();

    protected abstract int setStatusBarColorInt();

    /**
     * May be called from any thread.
     */
    protected void toast(String msg) {
        runOnUiThread(() -> new ToastUtil(this, msg, Toast.LENGTH_SHORT).show());
    }

    protected void toastError() {
        toast(ResourceUtils.getString(R.string.net_request_error));
    }

    protected void showLoadingDialog() {
        // Built once and reused; the user cannot cancel it, so every show needs a matching
        // dismissLoadingDialog.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        // Dismissing before super.onDestroy keeps a shown dialog from staying attached to the
        // finished window.
        dismissLoadingDialog();
        unbinder.unbind();
        super.onDestroy();
    }
}
