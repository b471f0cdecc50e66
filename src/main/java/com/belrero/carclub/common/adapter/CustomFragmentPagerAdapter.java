/*
 * Backs a ViewPager with a fixed list of fragments; titles supplies each page's label by matching
 * index.
 */
package com.belrero.carclub.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrero.carclub.base.fragment.BaseFragment;

import java.util.List;

/**
 * ViewPager适配器：页面为传入的fragment，标题取自titles同一位置
 */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private List<String> titles;

    public CustomFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than fragments; a missing title gives an empty label, e.g.
        // three pages with two titles leave the third blank.
        if (titles == null || position >= titles.size()) {
            return "";
        }
        return titles.get(position);
    }
}
