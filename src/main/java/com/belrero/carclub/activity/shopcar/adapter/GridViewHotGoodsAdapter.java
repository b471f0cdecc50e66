/*
 * Shows hot-goods images in a grid, one image per HotGoodsData. Tapping a cell opens the item's
 * URL and name through UIUtil.gotoJpWeb and then records analytics events. For the first six cells
 * it records a per-position event, and for every cell it records "SC03_171" with the URL.
 * changeStatue swaps the data list and redraws the grid.
 */
package com.belrero.carclub.activity.shopcar.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.bean.HotGoodsBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

@SuppressLint({ "DefaultLocale", "InflateParams" })
public class GridViewHotGoodsAdapter extends BaseAdapter {
	private Context context = null;
	private LayoutInflater inflater = null;
	private List<HotGoodsBean.HotGoodsData> hotGoodsDatas;
	// A single BitmapUtils per adapter loads every cell's image from its path.
	private BitmapUtils utils;

	public GridViewHotGoodsAdapter(Context context,
			List<HotGoodsBean.HotGoodsData> hotGoodsDatas) {
		this.hotGoodsDatas = hotGoodsDatas;
		this.context = context;
		inflater = LayoutInflater.from(context);
		utils = new BitmapUtils(context);
	}

	public void changeStatue(List<HotGoodsBean.HotGoodsData> hotGoodsDatas) {
		this.hotGoodsDatas = hotGoodsDatas;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list reports zero cells, so getView never runs on missing data.
		return hotGoodsDatas != null && hotGoodsDatas.size() > 0 ? hotGoodsDatas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null only when the list is null; a position outside the list still throws.
		return hotGoodsDatas == null ? null : hotGoodsDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_hot_goods_gridview,null);
			viewHolder = new Holder();
			viewHolder.sy_shopping_mall_special = (ImageView) convertView
					.findViewById(R.id.sy_shopping_mall_special);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Holder) convertView.getTag();
		}

		final HotGoodsBean.HotGoodsData hotGoodsData = hotGoodsDatas
				.get(position);
		// getImg() must not be null. An empty path skips loading, so a recycled cell keeps the
		// image it showed last.
		if (!hotGoodsData.getImg().equals("")) {
			String imgPath = hotGoodsData.getImg();
			utils.display(viewHolder.sy_shopping_mall_special, imgPath);
		}

		// Set again on every bind, so the click captures this position and item rather than the
		// ones the recycled view showed before.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (hotGoodsData != null) {
					String shoppingMall_url = StringUtils
							.getStringText(hotGoodsData.getUrl());
					String  name = StringUtils
							.getStringText(hotGoodsData.getName());
					// context must be an Activity for this cast.
					UIUtil.gotoJpWeb((Activity) context, shoppingMall_url,name,null);
					
					// Builds the event id from position+9: position 1 gives "SC10_165" and
					// position 5 gives "SC14_165". Position 0 is given "SC09_165" outright,
					// because 0+9 would produce "SC9_165". Positions 6 and above get no per-slot
					// event.
					int index = position+9;
					String tempUmeng = null;
					if ( position == 0   ) {
						tempUmeng = "SC09_165";
						MobclickAgent.onEvent(context, tempUmeng);
					} else if ( position > 0 &&  position < 6) {
						tempUmeng = "SC"+ index +"_165";
						MobclickAgent.onEvent(context, tempUmeng);
					}
					
					// Recorded for every tapped cell, whatever its position, with the resolved URL
					// as the "url" parameter.
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("url", shoppingMall_url);
					MobclickAgent.onEvent(context, "SC03_171", map);
				}
			}
		});
		return convertView;
	}

	private class Holder {
		ImageView sy_shopping_mall_special = null;
	}

}
