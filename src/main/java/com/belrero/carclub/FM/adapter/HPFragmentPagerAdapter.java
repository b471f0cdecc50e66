/*
 * Serves a list of fragments as pager pages, taking titles and red-dot flags from a parallel list
 * of nav beans. The page count follows the fragment list only. Title and red-dot lookups return ""
 * or false when the nav list is null, shorter than the fragment list, or holds null at that
 * position. getItemPosition makes every page count as changed, so a data-set change rebuilds all
 * pages.
 */
package com.belrero.carclub.FM.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.homepage.bean.HomeNavBean;
import com.belrero.carclub.homepage.manager.CornerManager;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

import java.util.List;

public class HPFragmentPagerAdapter extends FragmentStatePagerAdapter implements ViewPagerSlidingTabStrip.RedDotTabProvider{

    private List<BaseFragment> fragmentList;
    private Context context;
    private List<HomeNavBean> mHomeTabList;
    public HPFragmentPagerAdapter(Context context,FragmentManager fm,List<BaseFragment> fragmentList,List<HomeNavBean> mHomeTabList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
        this.mHomeTabList = mHomeTabList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // fragmentList must be non-null; unlike the tab lookups, getItem and getCount do no null
        // check.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position){
        // The size check lets the nav list be shorter than the fragment list without an index
        // error.
        if(mHomeTabList != null && mHomeTabList.size() > position){
            HomeNavBean bean = mHomeTabList.get(position);
            if(bean == null)return "";
            return bean.getName();
        }
        return "";
    }

    @Override
    public boolean showRedDot(int position) {
        if(mHomeTabList != null && mHomeTabList.size() > position){
            HomeNavBean bean = mHomeTabList.get(position);
            if(bean == null)return false;
            return bean.isShowRedDot();
        }
        return false;
    }

    @Override
    public void hideRedDot(int position) {
        if(mHomeTabList != null && mHomeTabList.size() > position
                && mHomeTabList.get(position) != null){
            // The report uses a one-based position with the fixed label "index_nav"; tab 0 is sent
            // as 1. Nothing is reported for a missing or null nav bean.
            CornerManager.getInstance().doPostCornerRead(context,mHomeTabList.get(position).getCornerId(),"index_nav",position + 1,null, null);
        }
    }

    /**
     * Returns POSITION_NONE so that pages are recreated on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
