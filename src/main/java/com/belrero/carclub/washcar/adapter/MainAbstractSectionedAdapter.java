/*
 * Adapts two parallel lists into a sectioned list of wash services: leftList gives one header per
 * category, and rightList.get(section) gives the rows under that header, so rightList needs at
 * least as many entries as leftList. Each row splits the item name over two text lines and picks
 * one of four price layouts from the item's act_open and vip_open flags. Its buy button opens the
 * order screen for a logged-in user, and its detail area opens the detail screen when detail_way
 * is 1. Both screens receive shopNames, shopIds and the activity price worked out by
 * getCRecorderPrice.
 */
package com.belrero.carclub.washcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.WashCarPlaceOrderActivity;
import com.belrero.carclub.washcar.activity.WashShopServiceDetailActivity;
import com.belrero.carclub.washcar.bean.ServerCategory;
import com.belrero.carclub.washcar.bean.ServerWashItem;

import java.util.List;

public class MainAbstractSectionedAdapter extends AbstractSectionedBaseAdapter{

	private Context mContext;
	/**
	 * Passed unchanged as an extra to both the order screen and the detail screen.
	 */
	private String shopNames;
	private String shopIds;
	private List<ServerCategory> leftList;
	/**
	 * Indexed first by section (same index as leftList) and then by row position within that
	 * section.
	 */
	private List<List<ServerWashItem>> rightList;

	public MainAbstractSectionedAdapter(Context context,List<ServerCategory> leftList,List<List<ServerWashItem>> rightList,String shopNames,String shopIds) {
		mContext = context;
		this.leftList=leftList;
		this.rightList=rightList;
		this.shopNames=shopNames;
		this.shopIds=shopIds;
	}

	@Override
	public Object getItem(int section, int position) {
		return rightList.get(section).get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		// The id is the position within its own section, so rows in different sections share ids.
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
	public View getItemView(final int section, final int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView= LayoutInflater.from(mContext).inflate(
						R.layout.item_washcar_right_list, null);
			holder.shopdel_item_text1=(TextView) convertView.findViewById(R.id.shopdel_item_text1);
			holder.shopdel_item_text2=(TextView) convertView.findViewById(R.id.shopdel_item_text2);
			holder.shopdel_item_vip_img=(ImageView)convertView.findViewById(R.id.shopdel_item_vip_img);
			holder.shopdel_item_shijia=(TextView)convertView.findViewById(R.id.shopdel_item_shijia);
			holder.shopdel_item_original_price=(TextView) convertView.findViewById(R.id.shopdel_item_original_price);
			holder.shopdel_item_btn=(TextView)convertView.findViewById(R.id.shopdel_item_btn);
			holder.shopdel_item_service_detail=(LinearLayout)convertView.findViewById(R.id.shopdel_item_service_detail);
			holder.shopdel_item_detail_text=(TextView) convertView.findViewById(R.id.shopdel_item_detail_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ServerWashItem washItem=rightList.get(section).get(position);
		if(washItem==null){
			return null;
		}
		// The name is cut into two lines of at most 6 characters each. For example, a 14-character
		// name gives text1 = chars 0-5 and text2 = chars 6-11, and the last 2 characters are
		// dropped. An 8-character name gives 6 + 2. A 4-character name stays on text1 and hides
		// text2.
		String itemName=StringUtils.getStringText(washItem.getItem_name());
		String text1="";
		String text2="";
		// An empty name matches no branch, so both lines get "" and text2 keeps whatever
		// visibility the recycled row last had.
		if(itemName.length()>0 && itemName.length()<=6){
			holder.shopdel_item_text2.setVisibility(View.GONE);
			text1=itemName;
		}else if(itemName.length()>6 && itemName.length()<=12){
			text1=itemName.substring(0,6);
			text2=itemName.substring(6,itemName.length());
			holder.shopdel_item_text2.setVisibility(View.VISIBLE);
		}else if(itemName.length()>12){
			text1=itemName.substring(0,6);
			text2=itemName.substring(6,12);
			holder.shopdel_item_text2.setVisibility(View.VISIBLE);
		}
		StringUtils.setStringText(holder.shopdel_item_text1,text1);
		StringUtils.setStringText(holder.shopdel_item_text2,text2);
		// Resets the original-price line style to mode 0 before the branches below. setVoucherShow
		// switches it to mode 1, and without this reset a recycled row would keep that style in
		// the other layouts.
		UIUtil.setCenOrBotLine(holder.shopdel_item_original_price,0);
		int act_open=washItem.getAct_open();
		int vip_open=washItem.getVip_open();
		// A flag counts as on only when it equals 1, and any other value counts as off. Each
		// branch sets the visibility of vip_img and original_price again, so a recycled row never
		// keeps the previous item's layout.
		if (act_open == 1 && vip_open == 1) {
			setVoucherAndVipShow(holder, washItem);
		} else if (act_open == 1 && vip_open != 1) {
			setVoucherShow(holder, washItem);
		} else if (vip_open == 1 && act_open != 1) {
			setVipShow(holder, washItem);
		} else {
			setDefaultShow(holder, washItem);
		}
		// The listener is bound again on every call so that it captures this row's item and not
		// the item the recycled view showed before.
		holder.shopdel_item_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoBuy(washItem);
			}
		});
		// The "detail" hint is shown under the same detail_way == 1 test that gotoDetail uses, so
		// when the hint is hidden, tapping the area does nothing.
		if(washItem.getDetail_way()==1){
			holder.shopdel_item_detail_text.setVisibility(View.VISIBLE);
		}else{
			holder.shopdel_item_detail_text.setVisibility(View.GONE);
		}
		holder.shopdel_item_service_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoDetail(washItem);
			}
		});	
		return convertView;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		LinearLayout layout = null;
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the header only gets default layout params and not the
			// ones declared on its root.
			layout = (LinearLayout) inflator.inflate(R.layout.item_washcar_server_header, null);
		} else {
			layout = (LinearLayout) convertView;
		}
		// Headers are not clickable, so taps on them do not act as taps on a row.
		layout.setClickable(false);
		ServerCategory serverCategory=leftList.get(section);
		((TextView) layout.findViewById(R.id.washcar_header_text)).setText(serverCategory.getName());
		return layout;
	}
	
	private static class ViewHolder{
		private TextView shopdel_item_text1,shopdel_item_text2;
		private TextView shopdel_item_shijia,shopdel_item_original_price,shopdel_item_btn,shopdel_item_detail_text;
		private ImageView shopdel_item_vip_img;
		private LinearLayout shopdel_item_service_detail;
	}
	
	/**
	 * When the user is not logged in, nothing happens: no analytics are sent and no screen opens.
	 * When logged in, it logs two click events and then opens the order screen. cRecorderPrice is
	 * null there unless the item's activity is on.
	 */
	private void gotoBuy(ServerWashItem item){
		if(LoginManager.getInstance().isLogin(mContext)){
			MobclickAgent.onEvent(mContext, "XC13_171");
			CountClickManager.getInstance().doPostNewClickCount(mContext, "xc_orderconfirm_2.6.0", null, CountClickManager.FROM_OTHER);
			Intent intent=new Intent(mContext, WashCarPlaceOrderActivity.class);
			Bundle b=new Bundle();
			b.putString("shopNames", shopNames);
			b.putString("goodname", item.getItem_name());//商品名称
			b.putString("norprice", item.getPrice_store());//商品原价
			b.putString("cRecorderPrice", getCRecorderPrice(item));//商品促销价
			b.putString("serverID", item.getItem_id());//商品对应服务类别的ID
			b.putString("goodId", item.getId());//商品ID
			b.putString("shopIds", shopIds);//商家ID
			intent.putExtras(b);
			mContext.startActivity(intent);
		}
	}
	
	/**
	 * Does nothing unless detail_way is 1. The whole item goes into the intent, which compiles
	 * only because ServerWashItem is Serializable or Parcelable.
	 */
	private void gotoDetail(ServerWashItem item){
		if(item.getDetail_way()==1){
			Intent intent=new Intent(mContext,WashShopServiceDetailActivity.class);
			intent.putExtra("serverWashItem", item);
			intent.putExtra("shopNames", shopNames);
			intent.putExtra("cRecorderPrice", getCRecorderPrice(item));
			intent.putExtra("shopIds", shopIds);
			mContext.startActivity(intent);
		}
	}
	
	/**
	 * Returns the activity price (passed through StringUtils.getStringText) only when act_open is
	 * 1, and null otherwise. A null value tells the target screens that there is no promotional
	 * price.
	 */
	private String getCRecorderPrice(ServerWashItem item){
		String cRecorderPrice = StringUtils.getStringText(item.getPrice_act());
		if (item.getAct_open() == 1) {
			return cRecorderPrice;
		}
		return null;
	}

	/**
	 * Neither flag is on: the store price is the main price, and both the secondary price line and
	 * the vip image are hidden.
	 */
	private void setDefaultShow(ViewHolder viewHolder, ServerWashItem item) {
		viewHolder.shopdel_item_shijia.setText("¥" + item.getPrice_store());
		viewHolder.shopdel_item_original_price.setVisibility(View.GONE);
		viewHolder.shopdel_item_vip_img.setVisibility(View.GONE);
	}

	/**
	 * Only the activity is on: the activity price is the main price, and the store price is shown
	 * as a grey secondary line in line mode 1. The left drawable is cleared because a recycled row
	 * may still carry the vip icon from setVipShow.
	 */
	private void setVoucherShow(ViewHolder viewHolder, ServerWashItem item) {
		viewHolder.shopdel_item_vip_img.setVisibility(View.VISIBLE);
		viewHolder.shopdel_item_shijia.setText("¥" + item.getPrice_act());
		viewHolder.shopdel_item_original_price.setVisibility(View.VISIBLE);
		viewHolder.shopdel_item_original_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		viewHolder.shopdel_item_original_price.setTextColor(ContextCompat.getColor(mContext,R.color.my_cccccc));
		viewHolder.shopdel_item_original_price.setText("¥" + item.getPrice_store());
		UIUtil.setTextStyle(viewHolder.shopdel_item_original_price,false);
		UIUtil.setCenOrBotLine(viewHolder.shopdel_item_original_price,1);
	}

	/**
	 * Only vip is on: the store price stays the main price, and the vip price is shown beside the
	 * business_vip_image icon. The vip image view stays hidden here, unlike in the two activity
	 * layouts.
	 */
	private void setVipShow(ViewHolder viewHolder, ServerWashItem item) {
		viewHolder.shopdel_item_vip_img.setVisibility(View.GONE);
		viewHolder.shopdel_item_shijia.setText("¥" + item.getPrice_store());
		viewHolder.shopdel_item_original_price.setVisibility(View.VISIBLE);
		viewHolder.shopdel_item_original_price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.business_vip_image, 0, 0, 0);
		viewHolder.shopdel_item_original_price.setTextColor(ContextCompat.getColor(mContext,R.color.my_d1a86a));
		viewHolder.shopdel_item_original_price.setText("¥" + item.getPrice_vip());
		UIUtil.setTextStyle(viewHolder.shopdel_item_original_price,true);
	}

	/**
	 * Both are on: the activity price is the main price, and the secondary line shows the vip
	 * price with the vip icon. The vip image view is shown, as in setVoucherShow.
	 */
	private void setVoucherAndVipShow(ViewHolder viewHolder, ServerWashItem item) {
		viewHolder.shopdel_item_vip_img.setVisibility(View.VISIBLE);
		viewHolder.shopdel_item_shijia.setText("¥" + item.getPrice_act());
		viewHolder.shopdel_item_original_price.setVisibility(View.VISIBLE);
		viewHolder.shopdel_item_original_price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.business_vip_image, 0, 0, 0);
		viewHolder.shopdel_item_original_price.setTextColor(ContextCompat.getColor(mContext,R.color.my_d1a86a));
		viewHolder.shopdel_item_original_price.setText("¥" + item.getPrice_vip());
		UIUtil.setTextStyle(viewHolder.shopdel_item_original_price,true);
	}
	
}
