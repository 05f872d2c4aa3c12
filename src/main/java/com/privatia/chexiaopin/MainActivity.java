package com.privatia.chexiaopin;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.base.FewPagerAdapter;
import com.privatia.chexiaopin.ui.driver.DriverFragment;
import com.privatia.chexiaopin.ui.employ.EmployFragment;
import com.privatia.chexiaopin.ui.job.JobFragment;
import com.privatia.chexiaopin.ui.mine.activity.LoginSmsActivity;
import com.privatia.chexiaopin.ui.mine.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The four tabs: 找工作, 找司机, 招工, 我的. Only the current tab's fragment is resumed.
 */
public class MainActivity extends BaseActivity {
    private ViewPager viewPager;
    private LinearLayout tabBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabBar = findViewById(R.id.tab_bar);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(JobFragment.newInstance());
        fragments.add(DriverFragment.newInstance());
        fragments.add(EmployFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FewPagerAdapter(getSupportFragmentManager(), 1, fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            int position = i;
            tabBar.getChildAt(i).setOnClickListener(view -> setCurPosition(position));
        }
        selectTab(0);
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

    public void setCurPosition(int position) {
        viewPager.setCurrentItem(position, false);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Opens login; result, which may be null, hears how it ended.
     */
    public void toLogin(OnLoginResult result) {
        LoginSmsActivity.enter(this);
    }

    public interface OnLoginResult {
        void onSuccess();

        void onFail();
    }
}
