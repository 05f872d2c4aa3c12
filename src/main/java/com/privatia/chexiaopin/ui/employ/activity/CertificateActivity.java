/*
 * Shows a multi-choice list of held certificates and returns every checked one to the caller.
 * initData loads the rows from SelectUtil, and each tap flips that bean's check flag in place. The
 * confirm tap then gathers all checked beans from mItems into the result.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseRecyclerViewActivity;
import com.privatia.chexiaopin.ui.employ.adapter.CertificateViewBinder;
import com.privatia.chexiaopin.ui.employ.bean.CertificateBean;
import com.privatia.chexiaopin.util.SelectUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CertificateActivity extends BaseRecyclerViewActivity {
    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("持有证件");
        mAdapter.register(CertificateBean.class, new CertificateViewBinder((bean, position) -> {
            // The flag is toggled on the bean itself, so the selection lives in mItems, where
            // onClick reads it back. Only the tapped row is redrawn.
            bean.setCheck(!bean.isCheck());
            mAdapter.notifyItemChanged(position);
        }));
    }

    @Override
    protected void initData() {
        super.initData();
        mItems.addAll(SelectUtil.getCertificateList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        List<CertificateBean> data = new ArrayList<>();
        // The loop does not stop early, so three checked rows give a three-element list.
        for (CertificateBean bean : (Iterable<CertificateBean>) (Iterable) mItems) {
            if (bean.isCheck()) {
                data.add(bean);
            }
        }
        Intent intent = new Intent();
        // When no row is checked the result is still RESULT_OK, just without the "data" extra.
        if (data.size() != 0) {
            intent.putExtra("data", (Serializable) data);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }
}
