/*
 * Binds a list of car-wash stores. Each row shows the store's image, shortened name, monthly order
 * count, rating, address, distance and a price block, plus an optional nested list of the store's
 * activities. Rows of type 2 take their distance and prices straight from the bean. Other rows
 * compute distance from the store's coordinates to Constant.currentLan and Constant.currentLon and
 * price themselves from the first GoodsInfo entry. Tapping a row opens the bean's URL for type 2,
 * or WashShopDelActivity otherwise; changeStatue replaces the list and refreshes, and a null list
 * reports no rows.
 */
package com.belrero.carclub.washcar.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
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

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.GoodsInfo;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.unitollbill.view.UnitollBillCircle;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.WashShopDelActivity;
import com.belrero.carclub.washcar.bean.WashCarActivityInfo;
import com.belrero.carclub.washcar.bean.WashCarStoresBean;

import java.text.DecimalFormat;
import java.util.List;

public class WashCarStroesAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<WashCarStoresBean> mWashCarstores;
	/**
	 * Created once with default_image as its placeholder and reused for every row's store image.
	 */
	BitmapUtils bitmapUtils;
	private Context context;
	
	public WashCarStroesAdapter(Context context,List<WashCarStoresBean> mWashCarstores) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.mWashCarstores = mWashCarstores;
		bitmapUtils = UIUtil.bitmapUtils(context,R.drawable.default_image);
	}
	
	/**
	 * Keeps the given list reference rather than copying its entries, so later changes to the
	 * caller's list appear on the next refresh.
	 */
	public void changeStatue(List<WashCarStoresBean> mWashCarstores){
		this.mWashCarstores = mWashCarstores;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both report zero rows, so the list view has no position to
		// request from a null list.
		if(mWashCarstores != null && mWashCarstores.size()>0){
			return mWashCarstores.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return mWashCarstores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final WashCarStoresBean washCarStores = mWashCarstores.get(position);
		ViewHolder viewHolder; 
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.washcar_list_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.washcarlist_item_image = (RoundImageView) convertView.findViewById(R.id.washcarlist_item_image);
			viewHolder.washcar_item_comtitles = (TextView) convertView.findViewById(R.id.washcar_item_comtitles);
			viewHolder.washcar_item_textnum = (TextView) convertView.findViewById(R.id.washcar_item_textnum);
			viewHolder.room_ratingbar = (RatingBar) convertView.findViewById(R.id.room_ratingbar);
			viewHolder.washcar_item_qulinum = (TextView) convertView.findViewById(R.id.washcar_item_qulinum);
			viewHolder.washcar_item_address = (TextView) convertView.findViewById(R.id.washcar_item_address);
			viewHolder.washcar_item_price = (TextView) convertView.findViewById(R.id.washcar_item_price);
			viewHolder.washcar_item_original_price = (TextView) convertView.findViewById(R.id.washcar_item_original_price);
			viewHolder.washcar_item_vip_image = (ImageView) convertView.findViewById(R.id.washcar_item_vip_image);
			viewHolder.m_activityLin=(LinearLayout)convertView.findViewById(R.id.washcar_item_activity_lin);
			viewHolder.m_activityList=(ListView) convertView.findViewById(R.id.washcar_item_activity_list);
			viewHolder.m_activityStateImg=(ImageView) convertView.findViewById(R.id.wash_car_image_activity);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Binding, the click listener and the activity block are all reapplied on each call
		// because convertView may be a recycled row still showing another store.
		showItemData(washCarStores, viewHolder);
		
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toBusinessDetail(washCarStores);
			}
		});
		// Hidden first; updateActivity shows it again only when the store has at least one
		// activity.
		viewHolder.m_activityLin.setVisibility(View.GONE);
		updateActivity(viewHolder, washCarStores);
		return convertView;
	}
	
	/**
	 * 跳转到商家详情
	 * @param washCarStores
	 */
	private void toBusinessDetail(WashCarStoresBean washCarStores){
		// Type 2 stores open their URL through UIUtil.gotoJpWeb with no analytics event. Every
		// other type logs an analytics event and opens WashShopDelActivity with the extras shopIds
		// and shopNames.
		if(washCarStores != null){
			int showType = washCarStores.getType();
			String url = washCarStores.getUrl();
			if(showType == 2){
				UIUtil.gotoJpWeb(context,url,null,null);
			}else{
				MobclickAgent.onEvent(context,"XC14_171");
				Intent intent=new Intent(context,WashShopDelActivity.class);
				intent.putExtra("shopIds", washCarStores.getId());
				intent.putExtra("shopNames", washCarStores.getSup_name());
				context.startActivity(intent);
			}
		}
	}
	
	private void showItemData(WashCarStoresBean washCarStores,ViewHolder viewHolder){
		if(washCarStores != null && viewHolder != null){
			// An empty image URL sets the default image directly, which also replaces any image a
			// recycled row was showing.
			if (!TextUtils.isEmpty(washCarStores.getSup_img())) {
				bitmapUtils.display(viewHolder.washcarlist_item_image,washCarStores.getSup_img());
			}else{
				viewHolder.washcarlist_item_image.setImageResource(R.drawable.default_image);
			}
			String shopTitle = washCarStores.getSup_name();
			// Names longer than 14 characters keep their first 14 followed by three dots, so a
			// 20-character name becomes 17 characters long.
			if(shopTitle.length() > 14){
				shopTitle = shopTitle.substring(0,14)+"...";
			}
			viewHolder.washcar_item_comtitles.setText(shopTitle);
			viewHolder.washcar_item_textnum.setText("月售"+ washCarStores.getOrdernum()+"单");
			viewHolder.room_ratingbar.setRating(washCarStores.getCommentsaverage());
			viewHolder.washcar_item_address.setText(washCarStores.getLocation());
			// Resets the original-price view with mode 0 on each bind; only setVoucherShow applies
			// mode 1, so no other layout inherits it from a recycled row.
			UIUtil.setCenOrBotLine(viewHolder.washcar_item_original_price,0);
			if(washCarStores.getType() == 2){
				// Type 2 uses the bean's own distance text as it is, with km appended.
				viewHolder.washcar_item_qulinum.setText(washCarStores.getDistance()+"km");
				handleSDPrice(washCarStores,viewHolder);
			}else{
				LatLng pt_start = new LatLng(StringUtils.stringToDouble(washCarStores.getLocation_lat()),
						StringUtils.stringToDouble(washCarStores.getLocation_long()));
				LatLng pt_end = new LatLng(StringUtils.stringToDouble(Constant.currentLan),
						StringUtils.stringToDouble(Constant.currentLon));
				// DistanceUtil returns metres, so dividing by 1000 gives kilometres, formatted to
				// two decimals: 2500 m becomes 2.50km. Both points are parsed from strings by
				// StringUtils.stringToDouble.
				double washStoreDistance = DistanceUtil.getDistance(pt_start, pt_end) / 1000;
				DecimalFormat df = new DecimalFormat("0.00");
				String distance = df.format(washStoreDistance);
				viewHolder.washcar_item_qulinum.setText(distance+"km");
				handleETCPrice(washCarStores,viewHolder);
			}
		}
	}
	
	/**
	 * 处理type为2的商家的价格
	 * @param washCarStores
	 * @param viewHolder
	 */
	private void handleSDPrice(WashCarStoresBean washCarStores,ViewHolder viewHolder){
		if(washCarStores != null && viewHolder != null){
			// A non-empty VIP amount shows pay_amount as the main price with the VIP amount beside
			// it; otherwise pay_amount is shown alone.
			String vipAmount = StringUtils.getStringText(washCarStores.getVip_amount());
			if(!TextUtils.isEmpty(vipAmount)){
				setVipShow(viewHolder,washCarStores.getPay_amount(),vipAmount);
			}else{
				setDefaultShow(viewHolder,washCarStores.getPay_amount());
			}
		}
	}
	
	/**
	 * 处理其他商家的价格
	 * @param washCarStores
	 * @param viewHolder
	 */
	private void handleETCPrice(WashCarStoresBean washCarStores,ViewHolder viewHolder){
		if(washCarStores != null && viewHolder != null){
			List<GoodsInfo> goodsInfoList = washCarStores.getGoods_info();
			// Only the first goods entry decides the row's price. With no entry the price views
			// are cleared; with a null first entry they are not set here.
			if(goodsInfoList != null && goodsInfoList.size() > 0){
				GoodsInfo goodsInfo = goodsInfoList.get(0);
				// A flag counts as on only when exactly 1. For example, act_open 1 with vip_open 0
				// picks setVoucherShow, while act_open 0 with vip_open 1 picks setVipShow with the
				// store and VIP prices. Any other pair shows the store price alone.
				if(goodsInfo != null){
					//活动开关
					int actOpen = goodsInfo.getAct_open();
					//vip开关
					int vipOpen = goodsInfo.getVip_open();
					//活动开 vip开
					if (actOpen == 1 && vipOpen == 1) {
						setVoucherAndVipShow(viewHolder, goodsInfo);
						//活动开 vip关
					} else if (actOpen == 1 ) {
						setVoucherShow(viewHolder, goodsInfo);
						//活动关 vip开
					} else if (vipOpen == 1) {
						setVipShow(viewHolder,goodsInfo.getPrice_store(),goodsInfo.getPrice_vip());
						//活动关 vip关
					} else {
						setDefaultShow(viewHolder,goodsInfo.getPrice_store());
					}
				}
			}else{
				viewHolder.washcar_item_price.setText("");
				viewHolder.washcar_item_original_price.setVisibility(View.GONE);
				viewHolder.washcar_item_vip_image.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Store price alone, also used for type 2 stores with pay_amount; the hidden views need no
	 * colour or drawable reset.
	 */
	private void setDefaultShow(ViewHolder viewHolder,String priceStore) {
		viewHolder.washcar_item_price.setText("¥" + priceStore);
		viewHolder.washcar_item_original_price.setVisibility(View.GONE);
		viewHolder.washcar_item_vip_image.setVisibility(View.GONE);
	}

	/**
	 * The activity price leads, and the store price follows in my_cccccc with no icon and
	 * setCenOrBotLine mode 1.
	 */
	private void setVoucherShow(ViewHolder viewHolder, GoodsInfo goodsInfo) {
		viewHolder.washcar_item_vip_image.setVisibility(View.VISIBLE);
		viewHolder.washcar_item_price.setText("¥" + goodsInfo.getPrice_act());
		viewHolder.washcar_item_original_price.setVisibility(View.VISIBLE);
		viewHolder.washcar_item_original_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		viewHolder.washcar_item_original_price.setTextColor(ContextCompat.getColor(context,R.color.my_cccccc));
		viewHolder.washcar_item_original_price.setText("¥" + goodsInfo.getPrice_store());
		UIUtil.setCenOrBotLine(viewHolder.washcar_item_original_price,1);
	}

	/**
	 * Takes price strings rather than a GoodsInfo so both paths can share it: type 2 stores pass
	 * pay_amount and vip_amount, and other stores pass price_store and price_vip.
	 */
	private void setVipShow(ViewHolder viewHolder,String storePrice,String vipPrice) {
		viewHolder.washcar_item_vip_image.setVisibility(View.GONE);
		viewHolder.washcar_item_price.setText("¥" + storePrice);
		viewHolder.washcar_item_original_price.setVisibility(View.VISIBLE);
		viewHolder.washcar_item_original_price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.business_vip_image, 0, 0, 0);
		viewHolder.washcar_item_original_price.setTextColor(ContextCompat.getColor(context,R.color.my_c29a5f));
		viewHolder.washcar_item_original_price.setText("¥" + vipPrice);
	}

	/**
	 * The activity price leads and the VIP price follows with the VIP icon in my_c29a5f; the store
	 * price is not shown.
	 */
	private void setVoucherAndVipShow(ViewHolder viewHolder, GoodsInfo goodsInfo) {
		viewHolder.washcar_item_vip_image.setVisibility(View.VISIBLE);
		viewHolder.washcar_item_price.setText("¥" + goodsInfo.getPrice_act());
		viewHolder.washcar_item_original_price.setVisibility(View.VISIBLE);
		viewHolder.washcar_item_original_price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.business_vip_image, 0, 0, 0);
		viewHolder.washcar_item_original_price.setTextColor(ContextCompat.getColor(context,R.color.my_c29a5f));
		viewHolder.washcar_item_original_price.setText("¥" + goodsInfo.getPrice_vip());
	}
	
	/**
	 * Holds one row's views in the row's tag; m_activityList is a list nested inside the row and
	 * gets its own adapter.
	 */
	private static class ViewHolder {
		private RoundImageView washcarlist_item_image;
		private TextView washcar_item_comtitles;//商家名称
		private TextView washcar_item_textnum;//月售多少单
		private RatingBar  room_ratingbar;
		private TextView washcar_item_qulinum;//距离
		private TextView washcar_item_address;
		private TextView washcar_item_price;
		private TextView washcar_item_original_price;
		private ImageView washcar_item_vip_image;
		private LinearLayout m_activityLin;//活动显示
		private ListView m_activityList;//活动显示
		private ImageView m_activityStateImg;//活动标记
	}
	//活动
	private void updateActivity( ViewHolder viewHolder,WashCarStoresBean washCarstores){
		// Returns early for a null store or holder, leaving the activity block hidden as getView
		// set it, and the marker image as it was.
		if(washCarstores == null||viewHolder==null)
			return;
		//设置标记
		if(washCarstores.getActivity()==1){
			viewHolder.m_activityStateImg.setVisibility(View.VISIBLE);
		}else{
			viewHolder.m_activityStateImg.setVisibility(View.GONE);
		}
		//设置活动信息
		List<WashCarActivityInfo> info=washCarstores.getActivityList();
		if(info!=null&&info.size()!=0){
			viewHolder.m_activityLin.setVisibility(View.VISIBLE);
			// An adapter found in the list view's tag is reused and given the new entries through
			// updateData; otherwise a new one is built from them.
			WashCarActivityListAdapter adapter=(WashCarActivityListAdapter) viewHolder.m_activityList.getTag();
			if(adapter==null){
				adapter=new WashCarActivityListAdapter(context, info);
				viewHolder.m_activityList.setAdapter(adapter);
			}else{
				adapter.updateData(info);
			}
			viewHolder.m_activityList.setAdapter(adapter);

			// 计算列表高度
			View listItem= adapter.getView(0, null, viewHolder.m_activityList);
			listItem.measure(0,0);
			// The nested list gets an explicit height of 28 dp per activity, converted to pixels
			// by UnitollBillCircle.dip2px. Three activities, for example, get 84 dp, so the height
			// grows with the count.
			int h1 = 28*info.size();
			h1 = UnitollBillCircle.dip2px(context, h1);
			ViewGroup.LayoutParams params=viewHolder.m_activityList.getLayoutParams();
			params.height=h1;
			viewHolder.m_activityList.setLayoutParams(params);
		}else{
			viewHolder.m_activityLin.setVisibility(View.GONE);
		}
	}

}
