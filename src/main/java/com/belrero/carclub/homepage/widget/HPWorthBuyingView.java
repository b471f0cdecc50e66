/*
 * Hosts a tab strip over a pager of WorthBuyingFragment pages for the home page's worth-buying
 * section. init inflates the layout and, only when the context is a FragmentActivity, builds the
 * pager adapter over the shared fragmentList and tabList. updateUI later clears and refills those
 * two lists from HPMainStoreyBean.getData9, then refreshes the adapter and the strip. Page
 * selections are logged by tab name, and while the view is attached it listens on EventBus to
 * switch the strip background between white and transparent.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.FM.adapter.ScrollFragmentPagerAdapter;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.Data9Bean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.homepage.event.SetHomePageTabTopMarginEvent;
import com.belrero.carclub.homepage.fragment.WorthBuyingFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HPWorthBuyingView extends LinearLayout {

    private HPWorthBuyingSlidingTabStrip slidingTabStrip;

    private WorthBuyingViewPager viewPager;

    /**
     * Page fragments and tab titles are kept index-aligned; both lists are handed to the adapter
     * in init and refilled in place by updateUI.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private List<String> tabList = new ArrayList<>();

    private ScrollFragmentPagerAdapter<WorthBuyingFragment> mAdapter;

    public HPWorthBuyingView(Context context) {
        this(context, null);
    }

    public HPWorthBuyingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hp_worth_buying_new, this);
        slidingTabStrip = (HPWorthBuyingSlidingTabStrip) view.findViewById(R.id.sliding_tab_strip);
        viewPager = (WorthBuyingViewPager) view.findViewById(R.id.view_pager);

        final Context context = getContext();
        // Without a FragmentActivity there is no FragmentManager, so mAdapter stays null and every
        // later updateUI call returns without doing anything.
        if (!(context instanceof FragmentActivity)) return;
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        slidingTabStrip.setDividerSelectWidth(10f);
        slidingTabStrip.setNumber(4);
        slidingTabStrip.setSubstringTextNumber(5);

        mAdapter = new ScrollFragmentPagerAdapter<>(fm, fragmentList, tabList);
        viewPager.setAdapter(mAdapter);
        // The strip is bound to the pager here and bound again in updateUI after the pages change.
        slidingTabStrip.setViewPager(viewPager);

        slidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // tabList holds one name per page, with an empty name for a null Data9Bean. This
                // check keeps a page selection from indexing past the list.
                if (tabList != null && position <= tabList.size() - 1) {
                    String name = tabList.get(position);
                    NewDataCountManager.getInstance(context).clickCount("SY_Worth_Mall_Other_2_Tab_click", "tab", name);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void updateUI(HPMainStoreyBean bean) {
        if (bean == null || mAdapter == null) return;
        ArrayList<Data9Bean> data9 = bean.getData9();
        // A section with fewer than two entries leaves the current pages unchanged; for example, a
        // one-entry data9 returns here.
        if (data9 == null || data9.size() <= 1) return;
        fragmentList.clear();
        tabList.clear();
        for (int i = 0; i < data9.size(); i++) {
            Data9Bean tab = data9.get(i);
            WorthBuyingFragment fragment = new WorthBuyingFragment();
            // A null entry still gets an argument-less fragment and an empty tab name, so the page
            // count and tab count always equal data9.size().
            if (tab != null) {
                Bundle bundle = new Bundle();
                // Each page receives its goods list and column count through its arguments Bundle
                // under the keys "goods" and "column".
                bundle.putParcelableArrayList("goods", tab.getGoods());
                bundle.putInt("column", tab.getColumn());
                fragment.setArguments(bundle);
                tabList.add(tab.getTabName());
            } else {
                tabList.add("");
            }
            fragmentList.add(fragment);
        }

        // The adapter is notified only after both lists are fully rebuilt and equal in size.
        mAdapter.notifyDataSetChanged();
        slidingTabStrip.setViewPager(viewPager);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment; the isRegistered checks keep a repeated attach or
        // detach from registering twice or unregistering a subscriber that is not registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHomePageTabTopMargin(SetHomePageTabTopMarginEvent event) {
        int bg = R.color.transparent;
        if (event.getTop() <= 0) {
            bg = R.color.white;
        }
        slidingTabStrip.setBackgroundColor(ContextCompat.getColor(getContext(), bg));
    }
}
