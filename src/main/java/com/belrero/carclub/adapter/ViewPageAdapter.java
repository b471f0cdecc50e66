/*
 * Pages through a list of ready-built views, one page for each view. The view itself is the page
 * key that instantiateItem returns and isViewFromObject compares.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over ready-made views, one page per view (home banners, product and gift pictures).
 */
public class ViewPageAdapter extends PagerAdapter {
	private Context ct;
	private List<View> views;

	public ViewPageAdapter(Context ct, List<View> views) {
		this.ct = ct;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This identity check works because instantiateItem returns the page's View as its key
		// object.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// A view can have only one parent. One still attached somewhere, for example a page
		// rebuilt before its old container let go of it, is detached first so addView does not
		// throw.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
