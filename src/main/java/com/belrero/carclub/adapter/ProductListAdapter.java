/*
 * Uses the same row layout and view ids as ProductAdapter, but shows each product's original price
 * instead of its discounted one. changeStatue replaces the list by reference and redraws. getView
 * inflates only when no row is recycled and otherwise gets its ViewHodler back from the row's tag.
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

public class ProductListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Product> mProducts;

	public ProductListAdapter(Context context, List<Product> mProducts) {
		this.inflater = LayoutInflater.from(context);
		this.mProducts = mProducts;
	}

	public void changeStatue(List<Product> mProducts) {
		this.mProducts = mProducts;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// 0 rows when the list is null or empty, otherwise its size.
		return mProducts != null && mProducts.size() > 0 ? mProducts.size()
				: 0;
	}

	@Override
	public Object getItem(int position) {
		return mProducts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order.
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Product product = mProducts.get(position);
		ViewHodler viewHodler = null;
		// Only a missing convertView causes inflation and view lookups; reused rows skip both.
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
		// Name, price and detail are written on every call, so reused rows never show an earlier
		// product.
		viewHodler.carlike_text.setText(product.getName());
		// With an original price of 120 the row reads ¥120.
		viewHodler.carlike_price.setText("¥" + product.getOriginalPrice());
		viewHodler.carlike_content.setText(product.getDetail());

		return convertView;
	}

	public class ViewHodler {
		private TextView carlike_text; // 名称
		private TextView carlike_price;// 原价
		private TextView carlike_content;// 描述

	}

}
