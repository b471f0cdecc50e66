/*
 * FragmentPagerAdapter that reads from the caller's own lists. getItem returns the stored fragment
 * instance, so the same fragment objects are handed to the manager instead of new ones for each
 * position.
 */
package com.belrero.carclub.FM.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment列表的ViewPager适配器，持有调用方的列表，列表变化后notifyDataSetChanged即可
 */
public class ScrollFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<? extends Fragment> fragmentList;
    private List<String> titleList;

    public ScrollFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages. getItem has no such check and needs a
        // non-null list and a position in range.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than fragments: a missing title, or a null title list, shows
        // as an empty string.
        if (titleList == null || position >= titleList.size()) {
            return "";
        }
        return titleList.get(position);
    }
}
