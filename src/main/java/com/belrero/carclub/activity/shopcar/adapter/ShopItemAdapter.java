/*
 * Fills the rows of a list view from a list of ShopBean, each row showing a logo image, the name,
 * a price with a ￥ prefix, the quantity and any chosen option text. changeStatue swaps in a new
 * list and asks the list view to redraw. getView reuses recycled row views through a ViewHolder
 * kept in each view's tag, so findViewById runs only when a row is first inflated.
 */
package com.belrero.carclub.activity.shopcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.bean.ShopBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class ShopItemAdapter extends BaseAdapter {

	private List<ShopBean> list;

	private LayoutInflater inflater;
	BitmapUtils bitmapUtils;

	public ShopItemAdapter(Context context, List<ShopBean> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
		// Built by UIUtil with the same drawable that getView sets directly when a bean has no
		// logo.
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}

	/**
	 * Stores the given list reference in place of the old one. notifyDataSetChanged then makes the
	 * list view call getCount and getView again for the new data.
	 */
	public void changeStatue(List<ShopBean> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes whenever items before it are
		// added or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// When the bean is null none of the views are set, so a reused row keeps whatever it
		// showed before.
		final ShopBean bean = list.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_shopcar_order_item, null);
			holder = new ViewHolder();
			holder.shop_item_image = (ImageView) convertView
					.findViewById(R.id.shop_item_image);
			holder.shop_item_name = (TextView) convertView
					.findViewById(R.id.shop_item_name);
			holder.shop_item_price = (TextView) convertView
					.findViewById(R.id.shop_item_price);
			holder.shop_item_num = (TextView) convertView
					.findViewById(R.id.shop_item_num);
			holder.shop_option_text = (TextView) convertView
					.findViewById(R.id.shop_option_text);

			// The holder kept in the tag lets the else branch skip the five findViewById lookups
			// for recycled rows.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (bean != null) {
			// A non-empty logo path is loaded through BitmapUtils. Otherwise the placeholder is
			// set directly, which also replaces an image left over from a recycled row.
			if (!StringUtils.getStringText(bean.getGood_logo()).equals("")) {
				bitmapUtils.display(holder.shop_item_image,
						bean.getGood_logo());
			} else {
				holder.shop_item_image.setImageResource(R.drawable.image_rtyu);
			}
			holder.shop_item_name.setText(StringUtils.getStringText(bean
					.getGood_name()));
			// The price text is the currency sign followed by getStringText's result, so "12.5"
			// shows as "￥12.5".
			holder.shop_item_price.setText("￥"
					+ StringUtils.getStringText(bean.getReal_price()));
			holder.shop_item_num.setText(StringUtils
					.getStringText(bean.getNum()));
			// Both branches set the text, so a recycled row never keeps the option description of
			// another item.
			if (TextUtils.isEmpty(bean.getOptionDesc())) {
				holder.shop_option_text.setText("");
			} else {
				holder.shop_option_text.setText("已选: " + bean.getOptionDesc());
			}
		}

		return convertView;
	}

	/**
	 * Caches the five child views of one inflated row so that getView can reach them without
	 * searching the layout again.
	 */
	private final class ViewHolder {

		public ImageView shop_item_image;

		public TextView shop_item_name;

		public TextView shop_item_price;

		public TextView shop_item_num;

		public TextView shop_option_text;

	}
}
