/*
 * Shows one row per CarAgeThreeBean, with the model name as text and the model icon loaded from
 * its URL through ImageLoader. Rows are recycled through a ViewHolder kept in the view's tag.
 * changeStatue replaces the backing list by reference and redraws.
 */
package com.belrero.carclub.peccancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.peccancy.bean.CarAgeThreeBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class CarAgeThreeAdapter extends BaseAdapter {
	private List<CarAgeThreeBean> list;
	private LayoutInflater inflater;

	public CarAgeThreeAdapter(Context context, List<CarAgeThreeBean> list) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	public void changeStatue(List<CarAgeThreeBean> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	/**
	 * A null list and an empty list both give 0, so the ListView then calls neither getView nor
	 * getItem.
	 */
	public int getCount() {
		int count = 0;
		if (list != null && list.size() > 0) {
			count = list.size();
		}
		return count;
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		CarAgeThreeBean bean = list.get(position);
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.carage_itemthree, null);
			holder = new ViewHolder();
			holder.caragethree_image = (ImageView) view.findViewById(R.id.caragethree_image);
			holder.caragethree_textview = (TextView) view.findViewById(R.id.caragethree_textview);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.caragethree_textview.setText(StringUtils.getStringText(bean.getModel_name()));
		String url = bean.getModel_icon();
        // Runs on every bind, recycled rows included, so each row requests its own bean's icon
        // URL; default_car_icon is passed along with it.
        ImageLoader.load(view.getContext(), holder.caragethree_image, url, R.drawable.default_car_icon);
		return view;
	}

	private static final class ViewHolder {
		public ImageView caragethree_image;
		public TextView caragethree_textview;
	}
}
