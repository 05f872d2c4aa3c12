/*
 * Lists entries of one numeric type, fetched with Api.viewMeList for the stored user, with
 * pull-to-refresh, load-more and an export button. The type comes from the arguments and is passed
 * to both the row binder and the request; type 1 also reveals the bottom bar and export button.
 * First display shows a loading state and fetches; a later resume refetches only when the list is
 * empty. pageNum is shared by the fetch and parse steps: page 1 replaces the list, later pages
 * append, and failures step it back. Rows open the detail screen or dial the entry's phone number.
 */
package com.privatia.chexiaopin.ui.employ.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseRecyclerViewFragment;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.employ.activity.EmployDetailActivity;
import com.privatia.chexiaopin.ui.employ.activity.ExportActivity;
import com.privatia.chexiaopin.ui.employ.adapter.HaveCallMeViewBinder;
import com.privatia.chexiaopin.ui.employ.bean.HaveCalledMeRes;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.util.Utils;
import com.greendao.db.bean.User;
import com.greendao.db.helper.UserHelper;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class HaveCalledMeFragment extends BaseRecyclerViewFragment {

    private final static String KEY_TYPE = "key_type";

    /**
     * Defaults to 0 when the arguments lack it, because getInt returns 0 for a missing key.
     */
    private int type;
    /**
     * Holds the bottom-bar view ids and is passed to every state-layout switch in this fragment,
     * both loading and content.
     */
    private List<Integer> ignoreList = new ArrayList<>();

    private int pageNum = 1;
    private int pageSize = 10;

    @BindView(R.id.bg_bottom)
    View bgBottom;

    @BindView(R.id.tv_export)
    TextView tvExport;

    public static HaveCalledMeFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        HaveCalledMeFragment fragment = new HaveCalledMeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        mAdapter.register(JobData.class, new HaveCallMeViewBinder(type, new HaveCallMeViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(JobData data) {
                EmployDetailActivity.enter(getContext(), data);
            }

            @Override
            public void onItemPhoneClick(JobData data) {
                Utils.callPhone(getActivity(), data.getPhone());
            }
        }));
        ignoreList.add(R.id.bg_bottom);
        ignoreList.add(R.id.tv_export);

        // Only type 1 shows the export bar; other types keep the visibility set in the layout.
        if (type == 1) {
            bgBottom.setVisibility(View.VISIBLE);
            tvExport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_have_called_me;
    }

    @Override
    protected void loadMore() {
        // From page 2 this asks for page 3; a failed request steps back to 2, so the next
        // load-more retries page 3.
        pageNum++;
        getData();
    }

    @Override
    protected void refresh() {
        pageNum = 1;
        getData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // Uses the current pageNum, which is 1 on first display, so this first load replaces the
        // list.
        mStateLayout.showLoading(ignoreList);
        getData();
    }

    @Override
    protected void onSecondResume() {
        // Returning with no entries runs the full first load again; otherwise the kept entries are
        // redrawn without a request.
        if (Utils.isEmpty(mItems)) {
            onLazyLoad();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent(ignoreList);
        }
    }

    private void getData() {
        // The stored user is read on each request, so the id sent is the one current at call time.
        User user = UserHelper.find();
        Api.viewMeList(type, pageNum, pageSize, user.getId().intValue(), new RequestCallback<HaveCalledMeRes>() {
            @Override
            public void onSucceed(HaveCalledMeRes res) {
                // Responses that arrive after the view is gone are dropped, since parsing touches
                // the adapter and state views.
                if (isViewDestroyed) {
                    return;
                }
                parseData(res);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // Failure shows the server message and error shows a generic toast. Both then end
                // the loading state, and a failed load-more gives its page back.
                pageNum = Math.max(1, pageNum - 1);
                toast(message);
                showData();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                pageNum = Math.max(1, pageNum - 1);
                toastError();
                showData();
            }
        });
    }

    private void parseData(HaveCalledMeRes res) {
        if (pageNum == 1) {
            mItems.clear();
        }

        // Each level of the response is checked, so missing data or page info acts like an empty
        // page: page 1 then ends up empty, and later pages add nothing.
        if (res.getData() != null && res.getData().getPageInfo() != null && !Utils.isEmpty(res.getData().getPageInfo().getList())) {
            mItems.addAll(res.getData().getPageInfo().getList());
        }
        mAdapter.notifyDataSetChanged();

        showData();
    }

    /**
     * Runs after success and failure alike, so the content view returns and the running spinner
     * stops either way.
     */
    private void showData() {
        mStateLayout.showContent(ignoreList);
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        } else if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Export opens ExportActivity only when entries are shown and the fragment still has a
     * context.
     */
    @OnClick(R.id.tv_export)
    public void onClick() {
        // 导出
        if (mItems.size() == 0 || getContext() == null) {
            return;
        }
        ExportActivity.enter(getContext());
    }
}
