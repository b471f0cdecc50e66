/*
 * Feeds a sectioned list of a shop's wash services: each section is one ServerCategory from
 * leftList, headed by its name, and its rows are the ServerWashItem list at the same index in
 * rightList, so the two lists must line up and rightList needs an entry for every category. Each
 * row splits the item name over two lines, picks one of four price layouts from the item's
 * activity and VIP flags, and wires a buy button and a detail area. The buy path opens
 * PayaliActivity for a logged-in user, and the detail path opens WashShopServiceDetailActivity.
 * Both pass the shop name and ids given to the constructor, plus the activity price from
 * getCRecorderPrice.
 */
package com.belrero.carclub.washcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.PayaliActivity;
import com.belrero.carclub.washcar.activity.WashShopServiceDetailActivity;
import com.belrero.carclub.washcar.bean.ServerCategory;
import com.belrero.carclub.washcar.bean.ServerWashItem;

import java.util.List;

/**
 * 服务
 *
 */
public class MainSectionedAdapter extends SectionedBaseAdapter {

	/**
	 * Rows per section, indexed the same way as leftList; getItem, getCountForSection and
	 * getItemView all read it by section index.
	 */
	private List<List<ServerWashItem>> rightList;
	/**
	 * Section headers; its size alone sets the section count, so every index below it must also
	 * exist in rightList.
	 */
	private List<ServerCategory> leftList;
	private Context mContext;
	/**
	 * Shop name and ids are not displayed; they are only forwarded as extras to the buy and detail
	 * screens.
	 */
	private String shopNames;
	private String shopIds;

	public MainSectionedAdapter(Context context, List<ServerCategory> shopServers,
								List<List<ServerWashItem>> washItemLists, String shopNames, String shopIds) {
		mContext = context;
		leftList = shopServers;
		rightList = washItemLists;
		this.shopNames = shopNames;
		this.shopIds = shopIds;
	}

	@Override
	public Object getItem(int section, int position) {
		return rightList.get(section).get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		// The id is only the position within its section, so rows at the same position in
		// different sections share an id.
		return position;
	}

	@Override
	public int getSectionCount() {
		return leftList.size();
	}

	@Override
	public int getCountForSection(int section) {
		return rightList.get(section).size();
	}

	@Override
	public View getItemView(int section, int position, View convertView,
							ViewGroup parent) {
		ViewHolder viewHolder;
		// The row is inflated only when no recycled view is given, and the holder in its tag saves
		// repeated lookups. Every setting below is reapplied on each bind because a reused view
		// still carries the previous row's state.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.washcar_right_listview_item, null);
			viewHolder.shopdel_item_text1 = (TextView) convertView.findViewById(R.id.shopdel_item_text1);
			viewHolder.shopdel_item_text2 = (TextView) convertView.findViewById(R.id.shopdel_item_text2);
			viewHolder.shopdel_item_vip_img = (ImageView) convertView.findViewById(R.id.shopdel_item_vip_img);
			viewHolder.shopdel_item_shijia = (TextView) convertView.findViewById(R.id.shopdel_item_shijia);
			viewHolder.shopdel_item_original_price = (TextView) convertView.findViewById(R.id.shopdel_item_original_price);
			viewHolder.shopdel_itme_btn = (Button) convertView.findViewById(R.id.shopdel_itme_btn);
			viewHolder.shopdel_item_service_detail = (LinearLayout) convertView.findViewById(R.id.shopdel_item_service_detail);
			viewHolder.shopdel_item_detail_text = (TextView) convertView.findViewById(R.id.shopdel_item_detail_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final ServerWashItem washItem = rightList.get(section).get(position);
		if(washItem == null) {
			convertView = null;
		} else {
			String itemName = StringUtils.getStringText(washItem.getItem_name());
			String strName1 = "";
			String strName2 = "";
			// Names are split into lines of at most six characters: a 9-character name shows as 6
			// + 3, and a 15-character name shows only its first 12 as 6 + 6. An empty name leaves
			// both lines blank and does not change the second line's visibility.
			if(itemName.length() > 0 && itemName.length() <= 6) {
				strName1 = itemName;
				viewHolder.shopdel_item_text2.setVisibility(View.GONE);
			} else if(itemName.length() > 6 && itemName.length() <= 12) {
				strName1 = itemName.substring(0, 6);
				strName2 = itemName.substring(6, itemName.length());
				viewHolder.shopdel_item_text2.setVisibility(View.VISIBLE);
			} else if(itemName.length() > 12) {
				strName1 = itemName.substring(0, 6);
				strName2 = itemName.substring(6, 12);
				viewHolder.shopdel_item_text2.setVisibility(View.VISIBLE);
			}
			StringUtils.setStringText(viewHolder.shopdel_item_text1, strName1);
			StringUtils.setStringText(viewHolder.shopdel_item_text2, strName2);
			// Resets the original-price view with mode 0 on every bind; only setVoucherShow
			// applies mode 1, so a recycled row cannot carry it into another layout. The flags
			// below count as on only when exactly 1: act_open 1 with vip_open 0 takes the
			// activity-only layout, and any pair with neither equal to 1 takes the default.
			UIUtil.setCenOrBotLine(viewHolder.shopdel_item_original_price,0);
			//活动开关
			int actOpen = washItem.getAct_open();
			//vip开关
			int vipOpen = washItem.getVip_open();
			//活动开 vip开
			if (actOpen == 1 && vipOpen == 1) {
				setVoucherAndVipShow(viewHolder, washItem);
				//活动开 vip关
			} else if (actOpen == 1 && vipOpen != 1) {
				setVoucherShow(viewHolder, washItem);
				//活动关 vip开
			} else if (vipOpen == 1 && actOpen != 1) {
				setVipShow(viewHolder, washItem);
			} else {
				setDefaultShow(viewHolder, washItem);
			}

			// Listeners are set again on every bind so they capture this row's item rather than
			// the one a recycled view last showed.
			viewHolder.shopdel_itme_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						gotoBuy(washItem);
				}
			});

			// The detail hint follows the same detail_way == 1 test that gotoDetail uses to decide
			// whether to navigate, so a hidden hint means tapping the detail area does nothing.
			if (washItem.getDetail_way() == 1) {//1文本
				viewHolder.shopdel_item_detail_text.setVisibility(View.VISIBLE);
			} else {//其他隐藏
				viewHolder.shopdel_item_detail_text.setVisibility(View.GONE);
			}
			viewHolder.shopdel_item_service_detail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
						gotoDetail(washItem);
				}
			});
		}
		return convertView;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {
		LinearLayout layout = null;
		// A new header is inflated from the parent's context only when none is recycled; a
		// recycled header is cast straight to LinearLayout, so the header layout's root must be
		// one.
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (LinearLayout) inflator.inflate(R.layout.washcar_server_header_item, null);
		} else {
			layout = (LinearLayout) convertView;
		}
		layout.setClickable(false);
		ServerCategory serverCategory = leftList.get(section);
		((TextView) layout.findViewById(R.id.washcar_header_text)).setText(serverCategory.getName());
		return layout;
	}

	/**
	 * 跳转到购买页面
	 */
	private void gotoBuy(ServerWashItem washItem) {
		// When the user is not logged in, the buy button does nothing. Otherwise an analytics
		// event is sent before PayaliActivity opens with the item's name, store price, ids and the
		// shop values.
		if (LoginManager.isLogin(mContext)) {
			MobclickAgent.onEvent(mContext, "XC13_171");
			Intent intent = new Intent(mContext, PayaliActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("shopNames", shopNames);
			bundle.putString("goodname", washItem.getItem_name());
			bundle.putString("norprice", washItem.getPrice_store());
			// Null when the item's activity is off, so the payment screen gets no activity price
			// in that case.
			bundle.putString("cRecorderPrice", getCRecorderPrice(washItem));
			bundle.putString("serverID", washItem.getItem_id());
			bundle.putString("goodId", washItem.getId());
			bundle.putString("shopIds", shopIds);
			intent.putExtras(bundle);
			mContext.startActivity(intent);
		}
	}

	/**
	 * 跳转到服务项目详情
	 *
	 * @param washItem
	 */
	private void gotoDetail(ServerWashItem washItem) {
		if (washItem.getDetail_way() == 1) {
			Intent intent = new Intent(mContext, WashShopServiceDetailActivity.class);
			// The whole item goes in as an extra, which the putExtra overloads accept only for a
			// Serializable or Parcelable type.
			intent.putExtra("serverWashItem", washItem);//洗车项目详情
			intent.putExtra("shopNames", shopNames);
			intent.putExtra("cRecorderPrice", getCRecorderPrice(washItem));//活动价格
			intent.putExtra("shopIds", shopIds);
			mContext.startActivity(intent);
		}
	}

	/**
	 * Returns the activity price text from StringUtils.getStringText only when act_open is 1, and
	 * null for any other value, whatever price is stored.
	 */
	private String getCRecorderPrice(ServerWashItem washItem) {
		String act_price = StringUtils.getStringText(washItem.getPrice_act());
		if (washItem.getAct_open() != 1) {
			//表示没有活动
			act_price = null;
		}
		return act_price;
	}

	/**
	 * Store price only: the original-price view and shopdel_item_vip_img are hidden, so their
	 * drawable and colour from an earlier layout need no reset.
	 */
	private void setDefaultShow(ViewHolder viewHolder, ServerWashItem washItem) {
		viewHolder.shopdel_item_shijia.setText("¥" + washItem.getPrice_store());
		viewHolder.shopdel_item_original_price.setVisibility(View.GONE);
		viewHolder.shopdel_item_vip_img.setVisibility(View.GONE);
	}

	/**
	 * Activity only: the activity price is the main figure, and the store price appears beside it
	 * in my_cccccc with no icon and with setCenOrBotLine mode 1.
	 */
	private void setVoucherShow(ViewHolder viewHolder, ServerWashItem washItem) {
		viewHolder.shopdel_item_vip_img.setVisibility(View.VISIBLE);
		viewHolder.shopdel_item_shijia.setText("¥" + washItem.getPrice_act());
		viewHolder.shopdel_item_original_price.setVisibility(View.VISIBLE);
		viewHolder.shopdel_item_original_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		viewHolder.shopdel_item_original_price.setTextColor(ContextCompat.getColor(mContext,R.color.my_cccccc));
		viewHolder.shopdel_item_original_price.setText("¥" + washItem.getPrice_store());
		UIUtil.setCenOrBotLine(viewHolder.shopdel_item_original_price,1);
	}

	/**
	 * VIP only: the store price stays the main figure, and the VIP price is shown beside it with
	 * the VIP icon in my_c29a5f, while shopdel_item_vip_img is hidden.
	 */
	private void setVipShow(ViewHolder viewHolder, ServerWashItem washItem) {
		viewHolder.shopdel_item_vip_img.setVisibility(View.GONE);
		viewHolder.shopdel_item_shijia.setText("¥" + washItem.getPrice_store());
		viewHolder.shopdel_item_original_price.setVisibility(View.VISIBLE);
		viewHolder.shopdel_item_original_price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.business_vip_image, 0, 0, 0);
		viewHolder.shopdel_item_original_price.setTextColor(ContextCompat.getColor(mContext,R.color.my_c29a5f));
		viewHolder.shopdel_item_original_price.setText("¥" + washItem.getPrice_vip());
	}

	/**
	 * Both on: the activity price leads and the VIP price follows with the VIP icon; the store
	 * price is not shown at all.
	 */
	private void setVoucherAndVipShow(ViewHolder viewHolder, ServerWashItem washItem) {
		viewHolder.shopdel_item_vip_img.setVisibility(View.VISIBLE);
		viewHolder.shopdel_item_shijia.setText("¥" + washItem.getPrice_act());
		viewHolder.shopdel_item_original_price.setVisibility(View.VISIBLE);
		viewHolder.shopdel_item_original_price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.business_vip_image, 0, 0, 0);
		viewHolder.shopdel_item_original_price.setTextColor(ContextCompat.getColor(mContext,R.color.my_c29a5f));
		viewHolder.shopdel_item_original_price.setText("¥" + washItem.getPrice_vip());
	}

	/**
	 * Caches one row's views in the row's tag so rebinding a recycled row skips the lookups.
	 */
	private static class ViewHolder {
		private TextView shopdel_item_text1;
		private TextView shopdel_item_text2;
		private ImageView shopdel_item_vip_img;
		private TextView shopdel_item_shijia;
		private TextView shopdel_item_original_price;
		private Button shopdel_itme_btn;
		private LinearLayout shopdel_item_service_detail;
		private TextView shopdel_item_detail_text;//服务项目详情
	}

}
