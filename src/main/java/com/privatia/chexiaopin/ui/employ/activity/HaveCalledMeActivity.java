/*
 * Sets up a two-tab screen on top of BaseTabActivity, where each tab label is paired by index with
 * a HaveCalledMeFragment built with the same index. The tabs sit under a fixed-width line
 * indicator, and titles turn bold and darker when selected. initView sets the title text and opens
 * the pager on the second tab. Tapping a title moves the pager to that index and then calls
 * onTabSelect, which does nothing here.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseTabActivity;
import com.privatia.chexiaopin.ui.employ.fragment.HaveCalledMeFragment;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.view.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HaveCalledMeActivity extends BaseTabActivity {
    /**
     * Starts the screen with no extras; initView decides which tab shows first.
     */
    public static void enter(Context context) {
        context.startActivity(new Intent(context, HaveCalledMeActivity.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String[] setTabs() {
        // Order matters: indexes 0 and 1 here must match the fragment indexes in setFragments and
        // the positions passed to createTitleView.
        return new String[]{"查看过我", "联系过我"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The argument is the tab index, so fragment 0 backs the first label and fragment 1 the
        // second.
        fragments.add(HaveCalledMeFragment.getInstance(0));
        fragments.add(HaveCalledMeFragment.getInstance(1));
        return fragments;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the 22dp width set below instead of stretching to the
        // title width; the line has a 1.5dp corner radius and is moved 6dp by the y offset.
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
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[position]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimaryTextDark));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Normal and selected sizes are both 14, so selection changes only color and weight, not
        // text size.
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        // The click switches the pager and then calls onTabSelect with the same captured position.
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(position);
            onTabSelect(position);
        });
        return titleView;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(ResourceUtils.getString(R.string.called));
        // Runs after super.initView so the pager exists; item 1 opens the second tab instead of
        // the first.
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_have_called_me;
    }
}
