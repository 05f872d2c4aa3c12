/*
 * Pager adapter over a fixed list of fragments. FragmentStatePagerAdapter destroys fragments that
 * leave the offscreen range, keeping only their saved state, and getItem returns the same list
 * entry when that page comes back.
 */
package com.privatia.chexiaopin.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * For many pages: only the state of pages out of reach is kept.
 */
public class AmountsPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public AmountsPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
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
