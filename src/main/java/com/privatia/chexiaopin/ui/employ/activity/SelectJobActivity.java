/*
 * Lets the user pick one of three job options and returns the choice to the caller as an activity
 * result. SelectJobActivity_ViewBinding routes every option and confirm click into onClick.
 * onClick updates the shared position field, and itemClick redraws the highlight from that field.
 * confirm then turns position into a jobType extra, sets RESULT_OK and finishes.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.util.ResourceUtils;

/**
 * 选择工作
 */
public class SelectJobActivity extends BaseActivity {
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_helper)
    TextView tvHelper;
    @BindView(R.id.tv_no_limit)
    TextView tvNoLimit;

    /**
     * Index of the chosen option: 0 is no limit, 1 the driver view, 2 the helper view. It starts
     * at 0, so the no-limit option shows as selected when initData first runs.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_job;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.title_job));
    }

    @Override
    protected void initData() {
        itemClick();
    }

    private void itemClick(){
        // Each view is selected only when position equals its index, so exactly one of the three
        // stays highlighted after every call.
        tvNoLimit.setSelected(position == 0);
        tvDriver.setSelected(position == 1);
        tvHelper.setSelected(position == 2);
    }

    private void confirm(){
        Intent i = new Intent();
        // Position 0 has no case, so the result is still RESULT_OK but the Intent carries no
        // jobType extra.
        switch (position){
            case 1:
                i.putExtra("jobType", "司机");
                break;
            case 2:
                i.putExtra("jobType", "押运员");
                break;
        }
        setResult(RESULT_OK, i);
        finish();
    }

    @OnClick({R.id.tv_no_limit, R.id.tv_driver, R.id.tv_helper, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no_limit:
                position = 0;
                itemClick();
                break;
            case R.id.tv_driver:
                position = 1;
                itemClick();
                break;
            case R.id.tv_helper:
                position = 2;
                itemClick();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }
}
