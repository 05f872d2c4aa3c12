/*
 * Main screen: a ViewPager of four fragments kept in step with a tab bar of child views, plus the
 * login flow the tabs call through toLogin. Swiping a page or tapping a tab both end in selectTab,
 * which marks exactly one tab view selected. toLogin tries one-tap login, posts its token to
 * Api.onekeyLogin, stores the reply with TokenUtil and re-resumes the shown tab; if one-tap cannot
 * be used it opens SMS login instead.
 */
package com.privatia.chexiaopin;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.base.FewPagerAdapter;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.driver.DriverFragment;
import com.privatia.chexiaopin.ui.employ.EmployFragment;
import com.privatia.chexiaopin.ui.job.JobFragment;
import com.privatia.chexiaopin.ui.mine.activity.LoginSmsActivity;
import com.privatia.chexiaopin.ui.mine.bean.UserRes;
import com.privatia.chexiaopin.ui.mine.fragment.MineFragment;
import com.privatia.chexiaopin.util.JGUtil;
import com.privatia.chexiaopin.util.TokenUtil;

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
        // A limit equal to the page count keeps all four fragments alive once created, so
        // switching tabs never rebuilds their views, while the resume-only-current behaviour means
        // onResume runs only for the shown page.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FewPagerAdapter(getSupportFragmentManager(), FewPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Tab views map to pages by child index, so the tab bar's children must be in the same
        // order as the fragments list; position is copied into a final local for the lambda.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            int position = i;
            tabBar.getChildAt(i).setOnClickListener(view -> setCurPosition(position));
        }
        // The page change listener is not called for the initial page, so the first tab is marked
        // here.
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
        // false switches without the scroll animation; the page listener then updates the tab
        // highlight.
        viewPager.setCurrentItem(position, false);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * One-tap login, else SMS login; result, which may be null, hears how one-tap login ended.
     */
    public void toLogin(OnLoginResult result) {
        showLoadingDialog();
        new JGUtil(this).loginAuth(new JGUtil.OnEvent() {
            @Override
            public void success(String token) {
                Api.onekeyLogin(token, new RequestCallback<UserRes>() {
                    @Override
                    public void onSucceed(UserRes res) {
                        TokenUtil.saveUser(res);
                        // Runs before the caller hears success, so the shown tab already reflects
                        // the logged-in user by then.
                        resumeShownTab();
                        if (result != null) {
                            result.onSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        toast(msg);
                        if (result != null) {
                            result.onFail();
                        }
                    }

                    @Override
                    public void onError() {
                        toastError();
                        if (result != null) {
                            result.onFail();
                        }
                    }
                });
            }

            @Override
            public void fail() {
                // One-tap login was not available, so the dialog is closed here and the SMS screen
                // takes over; result is not called on this path.
                dismissLoadingDialog();
                LoginSmsActivity.enter(MainActivity.this);
            }

            @Override
            public void loadingFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The shown tab goes through its resume again, which builds its logged-in state.
     */
    private void resumeShownTab() {
        FragmentManager manager = getSupportFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isResumed()) {
                // Capping at STARTED pauses the fragment and lifting the cap to RESUMED runs
                // onResume again; commitNow applies each step at once so the two are not merged.
                manager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();
                manager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow();
            }
        }
    }

    public interface OnLoginResult {
        void onSuccess();

        void onFail();
    }
}
