package com.privatia.chexiaopin.ui.mine.activity;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;

// Minimal form so the app compiles; its real behaviour comes with issue 5.
public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static void enter(Context context, int type) {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return 0;
    }
}
