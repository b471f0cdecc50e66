/*
 * Shows shop category images in a grid. Tapping a cell stores the category URL on the DataManager
 * singleton and starts MainActivity with "pos" set to 1. Each of the first eight cells also
 * records its own analytics event. changeStatue swaps the list and redraws the grid.
 */
package com.belrero.carclub.activity.shopcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.bean.ShopCarDataBean;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class GridViewShopcarAdapter extends BaseAdapter {
	private Context context = null;
	private LayoutInflater inflater = null;
	private List<ShopCarDataBean> shopCarDataBeans;
	BitmapUtils bitmapUtils ;

	/**
	 * With a null context every field stays null, including the list, so getCount returns 0 and no
	 * cell is ever built.
	 */
	public GridViewShopcarAdapter(Context context,
			List<ShopCarDataBean> shopCarDataBeans) {
		if (context != null) {
			this.shopCarDataBeans = shopCarDataBeans;
			this.context = context;
			inflater = LayoutInflater.from(context);
			// Built through UIUtil.bitmapUtils with image_rtyu; every cell shares this single
			// instance.
			bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
		}

	}

	public void changeStatue(List<ShopCarDataBean> shopCarDataBeans) {
		this.shopCarDataBeans = shopCarDataBeans;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shopCarDataBeans != null && shopCarDataBeans.size() > 0 ? shopCarDataBeans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// No null guard here; it relies on getCount returning 0 for a null list, so this is not
		// called.
		return shopCarDataBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ShopCarDataBean shopCarDataBean = shopCarDataBeans.get(position);

		Holder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.carshop_item, null);
			viewHolder = new Holder();
			viewHolder.gridview_img = (ImageView) convertView
					.findViewById(R.id.shopping_mall_gridview_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Holder) convertView.getTag();
		}

		// getCategory_img() must not be null; an empty path leaves the cell's current image
		// untouched.
		if (!shopCarDataBean.getCategory_img().equals("")) {
			String imgPath = shopCarDataBean.getCategory_img();
			bitmapUtils.display(viewHolder.gridview_img, imgPath);
		}

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The URL goes to DataManager rather than into the intent, and it is stored before
				// startActivity runs; the intent itself carries only pos=1.
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtra("pos", 1);
				String shoppingMall_url = StringUtils
						.getStringText(shopCarDataBean.getUrl());
				DataManager.getInstance().setShoppingMall_url(
						shoppingMall_url);
				context.startActivity(intent);
				
				// The event id uses position+1: positions 0 to 7 give "SC01_165" to "SC08_165".
				// From position 8 on, index is 9 or more, which fails the check, so no event is
				// recorded.
				int index = position+1;
				String tempUmeng = null;
				if (  index > 0 &&  index < 9) {
					tempUmeng = "SC0"+ index +"_165";
					MobclickAgent.onEvent(context, tempUmeng);
				}
				
			}
		});
		return convertView;
	}

	private class Holder {
		ImageView gridview_img = null;
	}

}
