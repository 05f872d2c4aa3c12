/*
 * Activity that shows one of two long texts held in string resources, chosen by an int extra that
 * enter puts on the launching intent.
 */
package com.privatia.chexiaopin.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;

/**
 * Shows the user agreement (type 0) or the privacy agreement (type 1), both shipped as strings.
 */
public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Puts type under the extra key that initView reads back.
     */
    public static void enter(Context context, int type) {
        context.startActivity(new Intent(context, UserAgreementActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, so any value other than 1, including none, shows the user
        // agreement and its title.
        boolean privacy = getIntent().getIntExtra("type", 0) == 1;
        tvTitle.setText(privacy ? R.string.title_privacy_agreement : R.string.title_user_agreement);
        tvContent.setText(privacy ? R.string.privacy_agreement : R.string.user_agreement);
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
        return Color.WHITE;
    }
}
