/*
 * Subclasses supply the layout manager and the refresh and load-more work, and fill mItems, the
 * list handed to mAdapter, with the rows to show.
 */
package com.privatia.chexiaopin.base;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.privatia.chexiaopin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A screen with a title bar over a list of mItems in a StateLayout, with pull-to-refresh calling
 * refresh() and load-more calling loadMore().
 */
public abstract class BaseRecyclerViewActivity extends BaseActivity {
    @BindView(R.id.state_layout)
    protected StateLayout mStateLayout;
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    protected RecyclerView mRecyclerView;

    protected MultiTypeAdapter mAdapter;
    protected List<Object> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_recycler;
    }

    @Override
    protected void initView() {
        // The bound views already exist because BaseActivity binds before calling initView;
        // initLayoutManager is called here, so it cannot rely on state set later in initData.
        mItems = new ArrayList<>();
        mAdapter = new MultiTypeAdapter(mItems);
        mRecyclerView.setLayoutManager(initLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        // Both listeners only delegate; neither stops the refresh layout's animation itself.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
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

    protected abstract void loadMore();

    protected abstract void refresh();

    protected abstract RecyclerView.LayoutManager initLayoutManager();
}
