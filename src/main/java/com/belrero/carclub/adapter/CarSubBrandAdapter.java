/*
 * Lists sub-brands with their logos and names in the search brand row layout. The list given to
 * the constructor is used as is; getCount reads its size directly, so it must not be null. Rows
 * keep their image and text views in a ViewHolder on the tag, and logos load through the shared
 * ImageLoader.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.R;
import com.belrero.carclub.model.CarBrandMDL;
import com.belrero.carclub.util.ImageLoadHelper;

import java.util.List;

/**
 * Sub-brands of the chosen brand, in the brand list's row (logo and name).
 */
public class CarSubBrandAdapter extends BaseAdapter {
	private List<CarBrandMDL> lists;
	private Context ct;
	private LayoutInflater inflater;
	/**
	 * The ImageLoader singleton is shared by the whole app and must be configured before
	 * displayImage is called.
	 */
	private ImageLoader imageloader = ImageLoader.getInstance();

	public CarSubBrandAdapter(List<CarBrandMDL> lists, Context ct) {
		this.lists = lists;
		this.ct = ct;
		inflater = LayoutInflater.from(ct);
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View vi, ViewGroup parent) {
		ViewHolder vholder;
		if (vi == null) {
			vi = inflater.inflate(R.layout.searchcarbranditemlayout, null);
			vholder = new ViewHolder();
			vholder.ivicon = (ImageView) vi.findViewById(R.id.ivcaricon);
			vholder.tvname = (TextView) vi.findViewById(R.id.tvcarbrandname);
			vi.setTag(vholder);
		} else {
			vholder = (ViewHolder) vi.getTag();
		}
		CarBrandMDL carbrandmdl = lists.get(position);
		vholder.tvname.setText(carbrandmdl.getName());
		// Visibility is set both ways because rows are recycled; a row reused for a brand without
		// a logo must hide the previous brand's image.
		if (carbrandmdl.getLogo() != null) {
			vholder.ivicon.setVisibility(View.VISIBLE);
			// displayImage loads the logo asynchronously into the view, with options built from
			// the context.
			imageloader.displayImage(carbrandmdl.getLogo(), vholder.ivicon, ImageLoadHelper.getoptions(ct));
		} else {
			vholder.ivicon.setVisibility(View.GONE);
		}
		return vi;
	}

	class ViewHolder {
		ImageView ivicon;
		TextView tvname;
	}
}
