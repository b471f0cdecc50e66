/*
 * Shows a list of image addresses as fixed-size thumbnails, one ImageView per address, loaded
 * through xUtils BitmapUtils. changeStatue swaps in a new list and redraws it.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.util.UIUtil;
import com.belrero.util.DensityHelper;

import java.util.List;

/**
 * The pictures of a car-wash shop in the shop detail's horizontal list, one per address.
 */
public class SdelImageAdapter extends BaseAdapter {
	private Context context;
	private List<String> images;
	private BitmapUtils bitmapUtils;

	public SdelImageAdapter(Context context, List<String> images) {
		this.context = context;
		this.images = images;
		// One BitmapUtils instance is built per adapter and used for every cell.
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}

	/**
	 * Keeps the caller's list by reference, then redraws.
	 */
	public void changeStatue(List<String> images) {
		this.images = images;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view can be bound before any addresses arrive.
		// getItem and getView still need a non-null list.
		return images != null ? images.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(context);
			// New cells are 100 by 75 dp converted to pixels, with 4 dp padding on every side.
			// CENTER_CROP fills the cell and trims whatever part of the picture does not fit.
			imageView.setLayoutParams(new ViewGroup.LayoutParams(
					DensityHelper.dip2px(context, 100), DensityHelper.dip2px(context, 75)));
			int padding = DensityHelper.dip2px(context, 4);
			imageView.setPadding(padding, padding, padding, padding);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			imageView = (ImageView) convertView;
		}
		// A recycled cell keeps its size and scale type and only gets the address at this position
		// loaded into it.
		bitmapUtils.display(imageView, images.get(position));
		return imageView;
	}
}
