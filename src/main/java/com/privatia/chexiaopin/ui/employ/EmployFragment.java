/*
 * Hosts the recruiting screen: a title, a tab strip with a line indicator, and five
 * EmployChildFragment pages filtered by status. The tabs and pages are created in onResume only
 * once the user is logged in, and initViews is then called again. Until the user logs in, the
 * state layout shows an error with a login action. Two buttons open the posting screen and the
 * called-me screen, or the login flow when there is no login. setFragments and setTabs return
 * null; mTabs and mFragments are filled directly in onResume instead.
 */
package com.privatia.chexiaopin.ui.employ;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.MainActivity;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseTabsFragment;
import com.privatia.chexiaopin.ui.employ.activity.HaveCalledMeActivity;
import com.privatia.chexiaopin.ui.employ.activity.WantEmployActivity;
import com.privatia.chexiaopin.ui.employ.fragment.EmployChildFragment;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.TokenUtil;
import com.privatia.chexiaopin.view.DiffSizeTextPagerTitleView;
import com.youqiu.statelayout.StateConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我要招工
 */
@SuppressWarnings("all")
public class EmployFragment extends BaseTabsFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.layout_personal_info)
    StateConstraintLayout layoutPersonalInfo;

    /**
     * Ids of views that stay visible while the state layout shows loading or error; passed to
     * every showLoading and showError call.
     */
    List<Integer> ignoreList = new ArrayList<>();

    public static EmployFragment newInstance() {
        return new EmployFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvTitle.setText(ResourceUtils.getString(R.string.app_name));

        // Keeps the toolbar and the personal info block outside the state overlay.
        ignoreList.add(R.id.toolbar);
        ignoreList.add(R.id.layout_personal_info);
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected String[] setTabs() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_employ;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed width set below instead of the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 22));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(UIUtil.dip2px(context, 6));
        return indicator;
    }

    @Override
    protected void onTabSelect(int index) {
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // mTabs must hold a title for index; onResume fills it before calling initViews again.
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimaryTextDark));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // The size is the same in both states, so only colour and weight mark the selected tab.
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        // Switches the pager page and calls onTabSelect directly; onTabSelect has an empty body
        // here.
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    @OnClick({R.id.tv_want_employ, R.id.tv_called})
    public void onClick(View view) {
        // Without a login, either button opens the login flow instead of its screen.
        if (TokenUtil.isLogin()) {
            switch (view.getId()) {
                case R.id.tv_want_employ:
                    WantEmployActivity.enter(getContext(), null);
                    break;
                case R.id.tv_called:
                    HaveCalledMeActivity.enter(getContext());
                    break;
            }
        } else {
            // The cast requires the host activity to be MainActivity.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).toLogin(null);
            }
        }
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is shown on every resume, and then either the content or the error state
        // replaces it.
        mStateLayout.showLoading(ignoreList);
        if (TokenUtil.isLogin()) {
            // Tabs and pages are created only once; later resumes reuse them and only show the
            // content.
            if (mFragments == null || mFragments.size() == 0) {
                // Five titles, matched by position to the five pages added below.
                mTabs = new String[]{"全部", "招人中", "审核中", "已关闭", "已拒绝"};
                mFragments = new ArrayList<>();
                mFragments.add(EmployChildFragment.newInstance(null));
                mFragments.add(EmployChildFragment.newInstance("recruit"));
                mFragments.add(EmployChildFragment.newInstance("review"));
                mFragments.add(EmployChildFragment.newInstance("close"));
                mFragments.add(EmployChildFragment.newInstance("refuse"));
                initViews();
            }
            mStateLayout.showContent();
        } else {
            // Without a login, the error view's button starts login while the toolbar and personal
            // info stay visible.
            mStateLayout.showError(0, "您还没有发布招工信息哦~", "我要招工", (view) -> {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).toLogin(null);
                }
            }, ignoreList);
        }
    }
}
