/*
 * Read-only list of an order's goods that shows each item's image, name, price with a ￥ prefix,
 * quantity and option text. It holds no selection state and sets no click listeners. changeStatue
 * swaps the list and redraws it.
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
import com.belrero.carclub.fragment.orderlistweight.bean.ShopGoodsInfo;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class ShopIAdapter extends BaseAdapter {
	
	private List<ShopGoodsInfo> list;
	private LayoutInflater inflater;
	BitmapUtils bitmapUtils ;
	
	/**
	 * list must be non-null, because getCount and getItem do not guard against null.
	 */
	public ShopIAdapter(Context context, List<ShopGoodsInfo> list) {
		this.list = list;
		
		inflater = LayoutInflater.from(context);
		// Built through UIUtil.bitmapUtils with image_rtyu and shared by every row.
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}

	public void changeStatue(List<ShopGoodsInfo> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ShopGoodsInfo bean = list.get(position);
		final ViewHolder holder;
		if (convertView == null) {
			// Fields are looked up once per inflated row and cached in the holder kept in the view
			// tag.
			convertView = inflater.inflate(R.layout.activity_shopcar_order_item, null);
			holder = new ViewHolder();
			holder.shop_item_image = (ImageView) convertView.findViewById(R.id.shop_item_image);
			holder.shop_item_name = (TextView) convertView.findViewById(R.id.shop_item_name);
			holder.shop_item_price = (TextView) convertView.findViewById(R.id.shop_item_price);
			holder.shop_item_num = (TextView) convertView.findViewById(R.id.shop_item_num);
			holder.m_shopOption = (TextView) convertView.findViewById(R.id.shop_option_text);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// A null or empty logo skips loading and shows the default image.
		if (!StringUtils.getStringText(bean.getGood_logo()).equals("")) {
			bitmapUtils.display(holder.shop_item_image, StringUtils.getStringText(bean.getGood_logo()));
		} else {
			holder.shop_item_image.setImageResource(R.drawable.image_rtyu);
		}
		// Each text field passes through StringUtils.getStringText before it is shown, as the logo
		// does above.
		holder.shop_item_name.setText(StringUtils.getStringText(bean.getGoods_name()));
		holder.shop_item_price.setText("￥"+StringUtils.getStringText(bean.getGoods_price()));
		holder.shop_item_num.setText(StringUtils.getStringText(bean.getGoods_num()));
		// A null or empty description clears the text explicitly, so a recycled row never keeps
		// the previous item's option.
		if (TextUtils.isEmpty(bean.getOptionDesc())) {
			holder.m_shopOption.setText("");
		} else {
			holder.m_shopOption.setText(bean.getOptionDesc());
		}
		
		return convertView;
	}

	/**
	 * Caches the five views of one row so that rebinding skips findViewById.
	 */
	private final class ViewHolder {
		public ImageView shop_item_image;
		public TextView shop_item_name;
		public TextView shop_item_price;
		public TextView shop_item_num;
		public TextView m_shopOption;
	}

}
