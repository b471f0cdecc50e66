/*
 * Adapts a list of shop goods to the search list, one row per item with image, title, real price,
 * monthly sales and description. Rows are recycled through a ViewHodler stored in each view's tag,
 * and every bind resets the price area through setDefaultShow. Tapping a row opens the goods
 * detail screen with the item's id and records an analytics event. The list reference is shared
 * with the caller, and changeStatue swaps it and redraws.
 */
package com.belrero.carclub.activity.shopcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.ShopCarDetailActivity;
import com.belrero.carclub.activity.shopcar.bean.ShopGoods;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class ShopGoodsAdapter extends BaseAdapter {

	private List<ShopGoods> mShopGoods;
	private LayoutInflater inflater;
	private Context context;
	BitmapUtils bitmapUtils;

	public ShopGoodsAdapter(Context context, List<ShopGoods> mShopGoods) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.mShopGoods = mShopGoods;
		// Image loader set up with the same placeholder drawable used when an item has no logo.
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to it show up on the next
	 * redraw.
	 */
	public void changeStatue(List<ShopGoods> mShopGoods) {
		this.mShopGoods = mShopGoods;
		this.notifyDataSetChanged();
	}

	public interface ScrollToLastCallBack {
		void onScrollToLast(Integer position);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return mShopGoods != null && mShopGoods.size() > 0 ? mShopGoods.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null when no list is set; a position outside the list still throws.
		return mShopGoods != null ? mShopGoods.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ShopGoods shopGood = mShopGoods.get(position);
		ViewHodler viewHodler = null;
		if (convertView == null) {
			// Passing the parent with false applies its layout params without attaching the row.
			convertView = inflater.inflate(R.layout.shopcar_list_item, parent, false);
			viewHodler = new ViewHodler();
			viewHodler.shopgood_item_image = (ImageView) convertView.findViewById(R.id.shopgood_item_image);
			viewHodler.shopgood_item_title = (TextView) convertView.findViewById(R.id.shopgood_item_title);
			viewHodler.shopgood_item_money = (TextView) convertView.findViewById(R.id.shopgood_item_money);
			viewHodler.shopgood_item_num = (TextView) convertView.findViewById(R.id.shopgood_item_num);
			viewHodler.shopgood_item_guizhe = (TextView) convertView.findViewById(R.id.shopgood_item_guizhe);
			viewHodler.shopgood_item_original = (TextView) convertView.findViewById(R.id.shopgood_item_original);
			viewHodler.shopgood_item_vip_img = (ImageView) convertView.findViewById(R.id.shopgood_item_vip_img);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		// An empty logo sets the placeholder directly, so a recycled row does not keep the
		// previous item's image.
		if (!shopGood.getGood_logo().equals("")) {
			bitmapUtils.display(viewHodler.shopgood_item_image, shopGood.getGood_logo());
		} else {
			viewHodler.shopgood_item_image.setImageResource(R.drawable.image_rtyu);
		}
		viewHodler.shopgood_item_title.setText(StringUtils.getStringText(shopGood.getGood_name()));
		// Runs on every bind, so a recycled row always starts with its original price and member
		// badge hidden.
		setDefaultShow(viewHodler, shopGood);
		viewHodler.shopgood_item_num.setText("销量 : " + StringUtils.getStringText(shopGood.getMonth_sales()));
		viewHodler.shopgood_item_guizhe.setText(StringUtils.getStringText(shopGood.getDescription()));
		// A new listener is set on each bind and captures this position's item, so a recycled view
		// opens the item it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ShopCarDetailActivity.class);
				Bundle bundle = new Bundle();
				// The detail screen receives the item id under "shopgoodid" and a fixed "7" under
				// "shopcar_ides".
				bundle.putString("shopgoodid", StringUtils.getStringText(shopGood.getId()));
				bundle.putString("shopcar_ides", "7");
				intent.putExtras(bundle);
				context.startActivity(intent);
				HashMap<String, String> map=new HashMap<String, String>();
				map.put("ProductId", StringUtils.getStringText(shopGood.getId()));
				// Logged after the detail screen is started, with the product id as the only
				// attribute.
				MobclickAgent.onEvent(context, "MallProductClick", map);
			}
		});
		return convertView;
	}

	public class ViewHodler {
		public ImageView shopgood_item_image, shopgood_item_vip_img;
		public TextView shopgood_item_title, shopgood_item_money, shopgood_item_num, shopgood_item_guizhe,
				shopgood_item_original;
	}

	/**
	 * 显示实际价格，隐藏原价和会员标识
	 */
	private void setDefaultShow(ViewHodler viewHodler, ShopGoods shopGood) {
		// The price is prefixed with the yen/yuan sign and shown as given, with no number
		// formatting.
		viewHodler.shopgood_item_money.setText("\u00A5" + StringUtils.getStringText(shopGood.getReal_price()));
		viewHodler.shopgood_item_original.setVisibility(View.GONE);
		viewHodler.shopgood_item_vip_img.setVisibility(View.GONE);
	}
}
