/*
 * Shows a list of Product items as rows of the item_guesslike_two layout, with name, discounted
 * price and detail. changeStatue replaces the list by reference and calls notifyDataSetChanged to
 * redraw. getView inflates a row only when none is recycled and caches its three text views in a
 * ViewHodler stored in the row's tag.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.bean.Product;

import java.util.List;

public class ProductAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Product> mProducts;

	public ProductAdapter(Context context, List<Product> mProducts) {
		this.inflater = LayoutInflater.from(context);
		this.mProducts = mProducts;
	}

	public void changeStatue(List<Product> mProducts) {
		this.mProducts = mProducts;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Null and empty lists both yield 0 rows; otherwise the list size is the row count.
		return mProducts != null && mProducts.size() > 0 ? mProducts.size()
				: 0;
	}

	@Override
	public Object getItem(int position) {
		return mProducts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever changeStatue supplies a reordered list.
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Product product = mProducts.get(position);
		ViewHodler viewHodler = null;
		// Inflating with attachToRoot false lets the AdapterView add the row itself, and the tag
		// keeps the lookups for reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_guesslike_two, parent,
					false);
			viewHodler = new ViewHodler();
			viewHodler.carlike_text = (TextView) convertView
					.findViewById(R.id.car_like_text);
			viewHodler.carlike_price = (TextView) convertView
					.findViewById(R.id.car_like_price);
			viewHodler.carlike_content = (TextView) convertView
					.findViewById(R.id.car_like_content);

			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		// All three fields are set on every call, so a recycled row never keeps the previous
		// product's text.
		viewHodler.carlike_text.setText(product.getName());
		// The discounted price is shown, so a discount price of 99 reads ¥99.
		viewHodler.carlike_price.setText("¥" + product.getDiscountPrice());
		viewHodler.carlike_content.setText(product.getDetail());

		return convertView;
	}

	public class ViewHodler {
		private TextView carlike_text; // 名称
		private TextView carlike_price;
		private TextView carlike_content;// 描述

	}

}
