/*
 * Binds wash-car stores to list rows, showing an image, a shortened name, the order count, the
 * rating, the address, a distance, prices and any activity lines. Stores of type 2 take their
 * distance and prices from the store fields, while the other stores compute the distance from map
 * coordinates and price from their first goods entry. Both price paths end in one of four display
 * helpers, chosen by whether a VIP price and a voucher or activity price are present. Tapping a
 * row records analytics events, then opens a web page for type 2 or the store detail screen for
 * any other type. Rows are recycled through a ViewHolder, so each bind resets every view it may
 * have changed.
 */
package com.belrero.carclub.washcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.GoodsInfo;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.unitollbill.view.UnitollBillCircle;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.WashShopDelActivity;
import com.belrero.carclub.washcar.bean.WashCarActivityInfo;
import com.belrero.carclub.washcar.bean.WashCarStoresBean;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class WashCarStoresAdapter extends BaseAdapter {

	private List<WashCarStoresBean> mWashCarStores;
	private Context context;
	private LayoutInflater inflater;

	public WashCarStoresAdapter(Context context,
			List<WashCarStoresBean> mWashCarStores) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.mWashCarStores = mWashCarStores;
	}

	/**
	 * Replaces the data and redraws; a null list yields 0 rows.
	 */
	public void changeStatue(List<WashCarStoresBean> mWashCarStores) {
		this.mWashCarStores = mWashCarStores;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (mWashCarStores != null && mWashCarStores.size() > 0) {
			return mWashCarStores.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return mWashCarStores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The bean is captured as final so that the click listener set below opens this position's
		// store.
		final WashCarStoresBean washCarStores = mWashCarStores.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_washcar_list, parent, false);
			holder = new ViewHolder();
			holder.washcarlist_item_image = (RoundImageView) convertView
					.findViewById(R.id.washcarlist_item_image);
			holder.washcar_item_comtitles = (TextView) convertView
					.findViewById(R.id.washcar_item_comtitles);
			holder.washcar_item_textnum = (TextView) convertView
					.findViewById(R.id.washcar_item_textnum);
			holder.room_ratingbar = (RatingBar) convertView
					.findViewById(R.id.room_ratingbar);
			holder.washcar_item_qulinum = (TextView) convertView
					.findViewById(R.id.washcar_item_qulinum);
			holder.washcar_item_address = (TextView) convertView
					.findViewById(R.id.washcar_item_address);
			holder.washcar_item_price = (TextView) convertView
					.findViewById(R.id.washcar_item_price);
			holder.washcar_item_original_price = (TextView) convertView
					.findViewById(R.id.washcar_item_original_price);
			holder.washcar_item_vip_image = (ImageView) convertView
					.findViewById(R.id.washcar_item_vip_image);
			holder.m_activityLin = (LinearLayout) convertView.findViewById(R.id.washcar_item_activity_lin);
			holder.m_activityList = (ListView)convertView.findViewById(R.id.washcar_item_activity_list);
			holder.m_activityStateImg = (ImageView) convertView.findViewById(R.id.wash_car_image_activity);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		showItemData(washCarStores, holder);
		// The listener is set on every bind because a recycled row would otherwise still point to
		// the store it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toBusinessDetail(washCarStores);
			}
		});
		// Hidden first, because updateActivity only makes the container visible when the store has
		// at least one activity; a recycled row for a store without activities stays hidden.
		holder.m_activityLin.setVisibility(View.GONE);
		updateActivity(holder,washCarStores);
		return convertView;
	}

	/**
	 * Sends three click events (an event id, a versioned click tag and a count tagged with the
	 * store id), then chooses the target by store type.
	 */
	private void toBusinessDetail(WashCarStoresBean bean) {
		if (bean == null) {
			return;
		}
		// 业务详情
		MobclickAgent.onEvent(context, "XC14_171");
		CountClickManager.getInstance().doPostNewClickCount(context, "xc_shopselect_2.6.0", null,CountClickManager.FROM_OTHER);
		HashMap<String, String> lMap = new HashMap<>();
		lMap.put("store_id", bean.getId());
		NewDataCountManager.getInstance(context).doPostClickCount("XC_List_XC_XCOrder_100_List_click_363",lMap,null);

		int type = bean.getType();
		String url = bean.getUrl();
		// Type 2 stores are opened as a web page from their url; every other type opens
		// WashShopDelActivity, which receives the id as "shopIds" and the name as "shopNames".
		if (type == 2) {
			UIUtil.gotoJpWeb(context, url, null, null);
		} else {
			Intent intent = new Intent(context, WashShopDelActivity.class);
			intent.putExtra("shopIds", bean.getId());
			intent.putExtra("shopNames", bean.getSup_name());
			context.startActivity(intent);
		}

	}

	private void showItemData(WashCarStoresBean washCarStores, ViewHolder holder) {
		if (washCarStores == null || holder == null) {
			return;
		}
		// The default icon is set directly when the store has no image, so a recycled row never
		// keeps another store's picture.
		if (!TextUtils.isEmpty(washCarStores.getSup_img())) {
			ImageLoader.load(context,
					holder.washcarlist_item_image,
					washCarStores.getSup_img(),
					R.drawable.item_washcar_list_default_icon);
		} else {
			holder.washcarlist_item_image.setImageResource(R.drawable.item_washcar_list_default_icon);
		}
		String titles = washCarStores.getSup_name();
		int length = 14;
		// Names longer than 14 characters are cut: a 20-character name shows its first 14
		// characters plus "...", 17 characters in all.
		if (titles.length() > length) {
			titles = titles.substring(0, length) + "...";
		}
		holder.washcar_item_comtitles.setText(titles);
		holder.washcar_item_textnum.setText(washCarStores.getOrdernum());
		holder.room_ratingbar.setRating(washCarStores.getCommentsaverage());
		holder.washcar_item_address.setText(washCarStores.getLocation());
		// Resets the original-price line to style 0 on every bind, since setVoucherShow is the
		// only helper that switches it to 1 and the row may be recycled.
		UIUtil.setCenOrBotLine(holder.washcar_item_original_price, 0);
		// Type 2 shows the distance field as given with "km" appended; other types compute it
		// below.
		if (washCarStores.getType() == 2) {
			holder.washcar_item_qulinum.setText(washCarStores.getDistance()
					+ "km");
			handleSDPrice(washCarStores, holder);
		} else {
			// Coordinate strings are parsed with StringUtils.stringToDouble for both the store and
			// the current location kept in Constant.
			LatLng center = new LatLng(StringUtils.stringToDouble(
					washCarStores.getLocation_lat()),
					StringUtils.stringToDouble(washCarStores.getLocation_long()));
			LatLng currentLatLng = new LatLng(StringUtils.stringToDouble(
					Constant.currentLatitude),
					StringUtils.stringToDouble(Constant.currentLongitude));

			// 距离，单位公里
			double distances = DistanceUtil.getDistance(center, currentLatLng) / 1000.0;
			DecimalFormat df = new DecimalFormat("0.00");
			holder.washcar_item_qulinum.setText(df.format(distances) + "km");

			handleETCPrice(washCarStores, holder);
		}
	}

	/**
	 * Type 2 pricing works from string amounts on the store itself; an amount that is empty or
	 * exactly "0.00" counts as absent.
	 */
	private void handleSDPrice(WashCarStoresBean washCarStores, ViewHolder holder) {
		if (washCarStores == null || holder == null) {
			return;
		}
		// 是否有会员价
		String vip_price = StringUtils.getStringText(washCarStores.getVip_amount());
		boolean hasVipPrice = !TextUtils.isEmpty(vip_price)
				&& !"0.00".equals(vip_price);
		// 是否门店代金券价格
		String voucher_price = StringUtils
				.getStringText(washCarStores.getAct_price());
		boolean hasVoucherPrice = !TextUtils.isEmpty(voucher_price)
				&& !"0.00".equals(voucher_price);
		// 1、优惠券和会员都有
		if (hasVipPrice && hasVoucherPrice) {
			// The VIP price goes to the secondary line with the VIP icon, and the voucher price
			// becomes the main price.
			setVoucherAndVipShow(holder, vip_price, voucher_price);
		} else if (hasVipPrice) {
			// 2、会员
			setVipShow(holder, washCarStores.getPay_amount(), vip_price);
		} else if (hasVoucherPrice) {// 3、优惠券
			// Main price is the voucher price; the regular pay amount goes to the secondary line
			// in grey with style 1.
			setVoucherShow(holder, voucher_price, washCarStores.getPay_amount());
		} else {// 4、都没有
			setDefaultShow(holder, washCarStores.getPay_amount());
		}
	}

	/**
	 * Pricing for types other than 2 uses only the first goods entry, with each offer switched on
	 * when its flag equals 1.
	 */
	private void handleETCPrice(WashCarStoresBean washCarStores, ViewHolder holder) {
		if (washCarStores == null || holder == null) {
			return;
		}
		List<GoodsInfo> goodsinfo = washCarStores.getGoods_info();
		// With no goods entries the price text is cleared and both extra views are hidden.
		if (goodsinfo == null || goodsinfo.size() <= 0) {
			holder.washcar_item_price.setText("");
			holder.washcar_item_original_price.setVisibility(View.GONE);
			holder.washcar_item_vip_image.setVisibility(View.GONE);
			return;
		}
		GoodsInfo info = goodsinfo.get(0);
		if (info == null) {
			return;
		}
		int act_open = info.getAct_open();
		int vip_open = info.getVip_open();
		// Both offers: main price is the activity price, and the VIP price sits on the secondary
		// line with the icon.
		if (act_open == 1 && vip_open == 1) {
			setVoucherAndVipShow(holder, info.getPrice_vip(), info.getPrice_act());
		} else if (act_open == 1) {
			setVoucherShow(holder, info.getPrice_act(), info.getPrice_store());
		} else if (vip_open == 1) {
			setVipShow(holder, info.getPrice_store(), info.getPrice_vip());
		} else {
			setDefaultShow(holder, info.getPrice_store());
		}
	}

	/**
	 * Only the plain price is shown with a "¥ " prefix; the secondary line and badge image are
	 * hidden.
	 */
	private void setDefaultShow(ViewHolder holder, String price) {
		holder.washcar_item_price.setText("\u00a5 " + price);
		holder.washcar_item_original_price.setVisibility(View.GONE);
		holder.washcar_item_vip_image.setVisibility(View.GONE);
	}

	/**
	 * Shows the badge image and puts the original price in grey with no icon, with text style
	 * false and line style 1.
	 */
	private void setVoucherShow(ViewHolder holder, String curPrice, String oldPrice) {
		holder.washcar_item_vip_image.setVisibility(View.VISIBLE);
		holder.washcar_item_price.setText("\u00a5 " + curPrice);
		holder.washcar_item_original_price.setVisibility(View.VISIBLE);
		// Clears any VIP icon that a recycled row may still carry from setVipShow or
		// setVoucherAndVipShow.
		holder.washcar_item_original_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		holder.washcar_item_original_price.setTextColor(ContextCompat.getColor(context,R.color.my_cccccc));
		holder.washcar_item_original_price.setText("\u00a5 " + oldPrice);
		UIUtil.setTextStyle(holder.washcar_item_original_price, false);
		UIUtil.setCenOrBotLine(holder.washcar_item_original_price, 1);
	}

	/**
	 * The badge image is hidden here, unlike in the voucher cases; the secondary line shows the
	 * VIP price in the highlight color with the VIP icon.
	 */
	private void setVipShow(ViewHolder holder, String oldPrice, String curPrice) {
		holder.washcar_item_vip_image.setVisibility(View.GONE);
		holder.washcar_item_price.setText("\u00a5 " + oldPrice);
		holder.washcar_item_original_price.setVisibility(View.VISIBLE);
		holder.washcar_item_original_price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.business_vip_image, 0, 0, 0);
		holder.washcar_item_original_price.setTextColor(ContextCompat.getColor(context,R.color.my_d1a86a));
		holder.washcar_item_original_price.setText("\u00a5 " + curPrice);
		UIUtil.setTextStyle(holder.washcar_item_original_price, true);
	}

	/**
	 * Same secondary-line styling as setVipShow, with the badge image shown and the curPrice
	 * argument as the main price.
	 */
	private void setVoucherAndVipShow(ViewHolder holder, String oldPrice, String curPrice) {
		holder.washcar_item_vip_image.setVisibility(View.VISIBLE);
		holder.washcar_item_price.setText("\u00a5 " + curPrice);
		holder.washcar_item_original_price.setVisibility(View.VISIBLE);
		holder.washcar_item_original_price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.business_vip_image, 0, 0, 0);
		holder.washcar_item_original_price.setTextColor(ContextCompat.getColor(context,R.color.my_d1a86a));
		holder.washcar_item_original_price.setText("\u00a5 " + oldPrice);
		UIUtil.setTextStyle(holder.washcar_item_original_price, true);
	}

	private static class ViewHolder {

		private RoundImageView washcarlist_item_image;

		private TextView washcar_item_comtitles;

		private TextView washcar_item_textnum;

		private TextView washcar_item_qulinum;

		private TextView washcar_item_address;

		private RatingBar room_ratingbar;

		private TextView washcar_item_price;

		//原价
		private TextView washcar_item_original_price;

		private ImageView washcar_item_vip_image;

		private LinearLayout m_activityLin;

		private ListView m_activityList;

		private ImageView m_activityStateImg;
	}

	private void updateActivity(ViewHolder holder, WashCarStoresBean washCarStores) {
		if (washCarStores == null || holder == null) {
			return;
		}
		// Shows the activity marker image only when the activity flag equals 1.
		if (washCarStores.getActivity() == 1) {
			holder.m_activityStateImg.setVisibility(View.VISIBLE);
		} else {
			holder.m_activityStateImg.setVisibility(View.GONE);
		}

		List<WashCarActivityInfo> activityList = washCarStores.getActivityList();
		if (activityList != null && activityList.size() > 0) {
			holder.m_activityLin.setVisibility(View.VISIBLE);
			// Reuses an adapter kept in the list's tag when one exists, and otherwise creates one
			// for this store's activities and attaches it.
			WashCarActivityListAdapter adapter = (WashCarActivityListAdapter) holder.m_activityList.getTag();
			if (adapter == null) {
				adapter = new WashCarActivityListAdapter(context, activityList);
				holder.m_activityList.setAdapter(adapter);
			} else {
				adapter.updateData(activityList);
			}
			View view = adapter.getView(0, null, holder.m_activityList);
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			// 每条活动固定 24dp 高
			int height = UnitollBillCircle.dip2px(context, 24 * activityList.size());
			ViewGroup.LayoutParams params = holder.m_activityList.getLayoutParams();
			params.height = height;
			holder.m_activityList.setLayoutParams(params);
		}

	}
}
