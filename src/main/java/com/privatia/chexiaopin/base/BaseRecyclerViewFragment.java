/*
 * Fragment twin of BaseRecyclerViewActivity, using fragment_base_recycler; because initViews runs
 * with each new view, a recreated view gets a fresh empty mItems and adapter.
 */
package com.privatia.chexiaopin.base;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.privatia.chexiaopin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A list of mItems in a StateLayout, with pull-to-refresh calling refresh() and load-more calling
 * loadMore().
 */
public abstract class BaseRecyclerViewFragment extends BaseFragment {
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
        return R.layout.fragment_base_recycler;
    }

    @Override
    protected void initViews() {
        mItems = new ArrayList<>();
        mAdapter = new MultiTypeAdapter(mItems);
        // BaseFragment binds the views before initViews, so they are non-null here; a new layout
        // manager is requested for every view.
        mRecyclerView.setLayoutManager(initLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        // Neither listener stops the refresh layout's animation itself.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    protected abstract void loadMore();

    protected abstract void refresh();

    protected abstract RecyclerView.LayoutManager initLayoutManager();
}
