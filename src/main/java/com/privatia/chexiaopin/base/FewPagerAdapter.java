/*
 * Pager adapter over a fixed list of fragments. FragmentPagerAdapter only detaches pages that
 * leave the offscreen range, keeping each instance and its state, which suits short lists such as
 * MainActivity's four tabs.
 */
package com.privatia.chexiaopin.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * For a few pages: every page's fragment is kept once created.
 */
public class FewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
