/*
 * PagerAdapter over a fixed list of prebuilt GridViews, one per page. Pages are added to and
 * removed from the container directly, so each GridView is itself the page key.
 */
package com.belrero.carclub.homepage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GridViewPagerAdapter extends PagerAdapter {
    private List<GridView> viewList;

    public GridViewPagerAdapter(List<GridView> viewlist) {
        this.viewList = viewlist;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same GridView is reused each time its page is shown, so destroyItem must have
        // removed it before this add runs again.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
