/*
 * Shows a single-choice list of car categories and returns the chosen one to the caller. initData
 * fills the shared mItems list from SelectUtil, the row callback moves the single check mark using
 * curPosition, and the confirm tap puts the checked bean into the activity result.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseRecyclerViewActivity;
import com.privatia.chexiaopin.ui.employ.adapter.CarTypeViewBinder;
import com.privatia.chexiaopin.ui.employ.bean.CarTypeBean;
import com.privatia.chexiaopin.util.SelectUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarTypeActivity extends BaseRecyclerViewActivity {
    /**
     * Index of the row checked last. It starts at 0, so the first tap clears row 0's flag whether
     * or not that row was checked.
     */
    private int curPosition;

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("车辆细分");
        // The old row is cleared before the tapped one is set, so tapping the checked row leaves it
        // checked.
        mAdapter.register(CarTypeBean.class, new CarTypeViewBinder((bean, position) -> {
            ((CarTypeBean) mItems.get(curPosition)).setCheck(false);
            // Only two rows are redrawn. For example, tapping row 2 after row 0 refreshes rows 0
            // and 2.
            mAdapter.notifyItemChanged(curPosition);
            ((CarTypeBean) mItems.get(position)).setCheck(true);
            mAdapter.notifyItemChanged(position);
            curPosition = position;
        }));
    }

    @Override
    protected void initData() {
        super.initData();
        // Rows are appended to mItems. A full refresh is used because the adapter is not told
        // which positions were added.
        mItems.addAll(SelectUtil.getCarPartitionList());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Refresh and paging do nothing, because the list stays as initData built it.
     */
    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        List<CarTypeBean> data = new ArrayList<>();
        // The raw cast lets mItems be read as CarTypeBean. The loop stops at the first checked
        // row, so at most one bean is returned.
        for (CarTypeBean bean : (Iterable<CarTypeBean>) (Iterable) mItems) {
            if (bean.isCheck()) {
                data.add(bean);
                break;
            }
        }
        Intent intent = new Intent();
        // With nothing checked the result is still RESULT_OK, but it carries no "data" extra.
        if (data.size() != 0) {
            intent.putExtra("data", (Serializable) data);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_type;
    }
}
