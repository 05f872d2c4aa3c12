/*
 * Shows a row of tabs over a ViewPager, with each subclass supplying the page fragments, their
 * titles, the tab layout mode and a tab-click hook. initViews asks for the fragments and titles
 * once, checks that they match, and picks a pager adapter by page count. It then builds a
 * CommonNavigator whose adapter calls back into createTitleView and createIndicator, and binds it
 * to the pager so the tabs follow swipes. The three view fields are filled by the generated
 * binding from the layout that getLayoutId picks through needStatusBar, so they must be bound
 * before initViews or setCurrentItem run.
 */
package com.privatia.chexiaopin.base;

import android.content.Context;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.util.Utils;
import com.privatia.chexiaopin.view.DiffSizeTextPagerTitleView;
import com.youqiu.statelayout.StateLayout;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * desc: 基础Tab栏 Fragment加载
 */
public abstract class BaseTabsFragment extends BaseFragment {

    @BindView(R.id.indicators)
    protected MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;
    @BindView(R.id.state_layout_tabs_fragment)
    protected StateLayout mStateLayout;

    protected List<Fragment> mFragments;
    protected String[] mTabs;
    protected CommonNavigator commonNavigator;


    public String[] getTabs() {
        return mTabs;
    }

    @Override
    protected int getLayoutId() {
        return needStatusBar() ? R.layout.fragment_base_tabs : R.layout.fragment_base_tabs_no_status_bar;
    }

    @Override
    protected void initViews() {
        // The lists are requested only while null, so if initViews runs again the lists from the
        // earlier call are reused rather than requested again.
        if (mFragments == null) {
            mFragments = setFragments();
        }
        if (mTabs == null) {
            mTabs = setTabs();
        }
        // Nothing is set up unless both lists are non-empty and equal in length; for example 3
        // fragments with 2 titles leave the pager with no adapter and the indicator empty.
        if (!Utils.isEmpty(mFragments) && !Utils.isEmpty(mTabs) && mFragments.size() == mTabs.length) {
            // Five or more pages use AmountsPagerAdapter and fewer use FewPagerAdapter (4 pages
            // give FewPagerAdapter, 5 give AmountsPagerAdapter). Both use the child fragment
            // manager with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
            // the resumed state.
            PagerAdapter pagerAdapter = mFragments.size() >= 5
                    ? new AmountsPagerAdapter(getChildFragmentManager(), AmountsPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments)
                    : new FewPagerAdapter(getChildFragmentManager(), FewPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
            mViewPager.setAdapter(pagerAdapter);
            commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdjustMode(setAdjustMode());
            CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The size check above makes this equal to mTabs.length, so every index passed
                    // to createTitleView is a valid mTabs index.
                    return mFragments.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    return createTitleView(context, index);
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    return createIndicator(context);
                }
            };
            commonNavigator.setAdapter(adapter);
            mIndicator.setNavigator(commonNavigator);
            // Forwards the pager's scroll and selection events to the indicator, so the line and
            // the title styles follow swipes as well as clicks.
            ViewPagerHelper.bind(mIndicator, mViewPager);
        }
    }

    protected abstract boolean setAdjustMode();

    /**
     * Draws a white bar with a fixed 13dp width (MODE_EXACTLY), 3dp tall, 1.5dp corner radius and
     * a 3dp offset from the bottom. The accelerating start and decelerating end let the bar
     * stretch and then catch up as it slides between tabs.
     */
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 13));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        linePagerIndicator.setColors(getResources().getColor(R.color.white));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        linePagerIndicator.setYOffset(UIUtil.dip2px(context, 3));
        return linePagerIndicator;
    }

    /**
     * The normal and selected colours are both white, so the selected tab stands out only by its
     * bold face and its 20 size against 16. In this class onTabSelect is called only from this
     * click listener, so changing the page by swiping does not call it.
     */
    protected IPagerTitleView createTitleView(Context context, int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[position]);
        titleView.setNormalColor(getResources().getColor(R.color.white));
        titleView.setSelectedColor(getResources().getColor(R.color.white));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(16);
        titleView.setSelectedSize(20);
        titleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(position);
            onTabSelect(position);
        });
        return titleView;
    }

    protected abstract void onTabSelect(int position);

    protected abstract String[] setTabs();

    protected abstract List<Fragment> setFragments();


    /**
     * The default true selects fragment_base_tabs; a subclass returning false gets
     * fragment_base_tabs_no_status_bar.
     */
    protected boolean needStatusBar() {
        return true;
    }

    /**
     * Needs the view to be bound, because unbind sets mViewPager back to null.
     */
    public void setCurrentItem(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
