/*
 * Builds a titled pager from what subclasses return: their fragments become pages, and the
 * navigator draws one title per fragment while the MagicIndicator follows the pager. Subclasses
 * also choose adjust mode, the indicator and each title view. The title count comes from the
 * fragment list, not from mTabs.
 */
package com.privatia.chexiaopin.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.privatia.chexiaopin.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Activity counterpart of BaseTabsFragment: titles over a pager of fragments (ids indicators and
 * viewPager).
 */
public abstract class BaseTabActivity extends BaseActivity {
    protected MagicIndicator mIndicator;
    protected ViewPager mViewPager;
    protected List<Fragment> mFragments;
    protected String[] mTabs;

    @Override
    protected void initView() {
        mIndicator = findViewById(R.id.indicators);
        mViewPager = findViewById(R.id.viewPager);
        mFragments = setFragments();
        mTabs = setTabs();
        // Five or more pages use the state adapter, which drops offscreen fragments; fewer keep
        // every fragment. For example, 4 fragments get FewPagerAdapter and 5 get
        // AmountsPagerAdapter; either way only the current page is resumed.
        PagerAdapter pagerAdapter = mFragments.size() >= 5
                ? new AmountsPagerAdapter(getSupportFragmentManager(), AmountsPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments)
                : new FewPagerAdapter(getSupportFragmentManager(), FewPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        mViewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(setAdjustMode());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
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
        });
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator; taps on titles are
        // not wired here.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    protected abstract String[] setTabs();

    protected abstract List<Fragment> setFragments();

    protected abstract void onTabSelect(int position);

    protected abstract boolean setAdjustMode();

    protected abstract IPagerIndicator createIndicator(Context context);

    protected abstract IPagerTitleView createTitleView(Context context, int position);
}
