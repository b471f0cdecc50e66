/*
 * Serves a fixed list of fragments as pager pages, returning the fragment at each position and the
 * list's size as the page count.
 */
package com.belrero.carclub.tachograph.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoginFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList = new ArrayList<Fragment>();
    public LoginFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // Replaces the empty default list; a null argument makes getCount return 0 and getItem
        // return null.
        this.fragmentList=list;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentList != null) {

             return fragmentList.get(position);

        }
        return null;
    }

    @Override
    public int getCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }

}
