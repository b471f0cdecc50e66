/*
 * Fills a grid with one image per SimpleMapMDL, loaded from its pic address through Universal
 * Image Loader. Cells are plain ImageViews as wide as their column and 120 dp high.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.model.SimpleMapMDL;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.util.DensityHelper;

import java.util.List;

/**
 * The highway maps of the simple map grid, one picture per cell.
 */
public class SimpleMapAdapter extends BaseAdapter {
	private Context ct;
	private List<SimpleMapMDL> data;
	/**
	 * ImageLoader.getInstance() is a process-wide singleton, which must have been initialised with
	 * a configuration before displayImage is first called.
	 */
	private ImageLoader imageloader = ImageLoader.getInstance();

	public SimpleMapAdapter(Context ct, List<SimpleMapMDL> data) {
		this.ct = ct;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(ct);
			// AbsListView.LayoutParams is used because the cell goes straight into an AbsListView
			// such as a grid. MATCH_PARENT fills the column width.
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, DensityHelper.dip2px(ct, 120)));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			imageView = (ImageView) convertView;
		}
		// A recycled cell gets the new position's picture. The options come from ImageLoadHelper
		// on every call.
		imageloader.displayImage(data.get(position).getPic(), imageView, ImageLoadHelper.getoptions(ct));
		return imageView;
	}
}
