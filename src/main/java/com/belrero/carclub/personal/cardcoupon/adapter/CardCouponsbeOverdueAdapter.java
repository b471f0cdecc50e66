/*
 * Shows expired coupons as read-only rows of the cannot-use coupon layout. getView fills a
 * recycled ViewHolder with the amount or discount, type, end of validity, title, limit message and
 * description. The only interaction is a tap on the detail label, which expands or collapses the
 * description; rows have no selection or use action.
 */
package com.belrero.carclub.personal.cardcoupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.cardcoupon.bean.CardCouponInfoBean;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

//已过期
public class CardCouponsbeOverdueAdapter extends BaseAdapter{
	/**
	 * The list is kept by reference and may be null, in which case getCount reports 0 and getItem
	 * returns null.
	 */
	private List<CardCouponInfoBean> datas;
	private Context context;
	public CardCouponsbeOverdueAdapter(Context context,List<CardCouponInfoBean> datas)
	{
		this.context=context;
		this.datas=datas;
	}
	@Override
	public int getCount() {
		if(datas!=null)
		{
			return datas.size();
		}
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		if(datas!=null)
		{
			return datas.get(position);
		}
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when the list changes.
		if(datas!=null)
		{
			return position;
		}
		else
			return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// The first use inflates the row and caches its views in a tagged ViewHolder; recycled
		// rows reuse it, so every field below is rewritten on each bind.
		if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_card_coupon_cannot_use, parent,false);
				viewHolder.item_gone_card_coupon_price = (TextView) convertView.findViewById(R.id.item_gone_card_coupon_price);
				viewHolder.item_gone_card_coupon_type = (TextView) convertView.findViewById(R.id.item_gone_card_coupon_type);
				viewHolder.item_gone_card_coupon_type2= (TextView) convertView.findViewById(R.id.item_gone_card_coupon_type2);
				viewHolder.item_gone_card_coupon_time = (TextView) convertView.findViewById(R.id.item_gone_card_coupon_time);
				viewHolder.item_gone_card_coupon_name = (TextView) convertView.findViewById(R.id.item_gone_card_coupon_name);
				viewHolder.item_gone_card_coupon_detail_info = (TextView) convertView.findViewById(R.id.item_gone_card_coupon_detail_info);
				viewHolder.item_gone_card_coupon_detail_context = (TextView) convertView.findViewById(R.id.item_gone_card_coupon_detail_context);
				viewHolder.item_gone_card_coupon_detail_ll = (LinearLayout) convertView.findViewById(R.id.item_gone_card_coupon_detail_ll);
				viewHolder.item_my_gone_card_coupon_layout = (LinearLayout) convertView.findViewById(R.id.item_my_gone_card_coupon_layout);
				viewHolder.item_gone_card_coupon_price_symbol = (TextView) convertView.findViewById(R.id.item_gone_card_coupon_price_symbol);//金额符号
				viewHolder.item_gone_card_coupon_price_discount = (TextView) convertView.findViewById(R.id.item_gone_card_coupon_price_discount);
				convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Entries are expected to be non-null, because the getters below are called without a
		// check.
		final CardCouponInfoBean couponsitem = datas.get(position);
		//显示金额或折扣
		showMoneyOrDiscount(viewHolder, couponsitem);

		String coupon_type = couponsitem.getCoupon_type();
		StringUtils.setStringText(viewHolder.item_gone_card_coupon_type, coupon_type);

		// An expired coupon always shows its expiry time as a "valid until" label, whatever its
		// is_effect value.
		StringUtils.setStringText(viewHolder.item_gone_card_coupon_time, "有效期至 "+couponsitem.getCoupon_expire_time());
		
		String coupon_title = couponsitem.getCoupon_title();
		StringUtils.setStringText(viewHolder.item_gone_card_coupon_name, coupon_title);

		String limit_msg = StringUtils.getStringText(couponsitem.getLimit_msg());
		viewHolder.item_gone_card_coupon_type2.setText(limit_msg);
		viewHolder.item_gone_card_coupon_type2.setVisibility(TextUtils.isEmpty(limit_msg) ? View.GONE : View.VISIBLE);

		isShowDetailInfo(viewHolder, couponsitem);

		initListener(viewHolder);
		
		return convertView;
	}

	/**
	 * 非折扣券显示金额，折扣券显示折扣
	 * @param couponsitem
	 */
	private void showMoneyOrDiscount(ViewHolder viewHolder, CardCouponInfoBean couponsitem){
		// Both extras are hidden first, so a recycled row that showed the other coupon kind does
		// not keep them.
		viewHolder.item_gone_card_coupon_price_discount.setVisibility(View.GONE);
		viewHolder.item_gone_card_coupon_price_symbol.setVisibility(View.GONE);
		String discount_quota = couponsitem.getDiscount_quota();
		if(couponsitem.getIs_discount() != 1){
			viewHolder.item_gone_card_coupon_price_symbol.setVisibility(View.VISIBLE);
			viewHolder.item_gone_card_coupon_price.setText(discount_quota);
		}else{//折扣
			if (TextUtils.isEmpty(discount_quota)) {
				viewHolder.item_gone_card_coupon_price.setText("");
				return;
			}
			// The quota is split at the decimal point. Example: "7.5" shows "7" as the price and
			// ".5折" as the discount, while "7" shows "7" and "折".
			String[] split = discount_quota.split("\\.");
			// A quota made only of dots splits to an empty array, because split drops trailing
			// empty strings; the price text then stays unchanged.
			if (split.length <= 0) {
				return;
			}

			String discountStr = "";

			String value = split[0];

			String value1 = "";

			if (split.length > 1) {
				value1 = "." + split[1];
			}

			viewHolder.item_gone_card_coupon_price.setText(value);

			discountStr = value1 + "折";
			viewHolder.item_gone_card_coupon_price_discount.setText(discountStr);
			viewHolder.item_gone_card_coupon_price_discount.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * 显示详情信息
	 * @param couponsitem
	 */
	private void isShowDetailInfo(ViewHolder viewHolder, CardCouponInfoBean couponsitem)
	{
		String description = StringUtils.getStringText(couponsitem.getDescription());
		viewHolder.item_gone_card_coupon_detail_context.setText(description);
		// The detail section is hidden when the description is empty, so the toggle label only
		// appears when there is content.
		viewHolder.item_gone_card_coupon_detail_ll.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
	}

	public void setDatas(List<CardCouponInfoBean> datas2) {
		this.datas=datas2;		
		// Replaces the list reference without copying it, then notifies the view so the visible
		// rows are rebound.
		CardCouponsbeOverdueAdapter.this.notifyDataSetChanged();
	}
	static private class ViewHolder
	{
		private TextView item_gone_card_coupon_price;//金额
		private TextView item_gone_card_coupon_time;//有效期
		private TextView item_gone_card_coupon_type;//卡券类型
		private TextView item_gone_card_coupon_type2;//卡券类型
		private TextView item_gone_card_coupon_name;//卡券名
		private TextView item_gone_card_coupon_detail_info;//详情-说明
		private TextView item_gone_card_coupon_detail_context;//详情-内容
		private LinearLayout item_gone_card_coupon_detail_ll;
		private LinearLayout item_my_gone_card_coupon_layout;
		private TextView item_gone_card_coupon_price_symbol;//金额符号
		private TextView item_gone_card_coupon_price_discount; //优惠券折扣
	}
	private void initListener(final ViewHolder viewHolder){
	
	//展开或收起详情内容
			View.OnClickListener detailToggleListener = new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// No expanded flag is stored; the state comes from the content view's
					// visibility. GONE expands the content with the up arrow; any other state
					// collapses it with the down arrow.
					boolean isCollapsed = (viewHolder.item_gone_card_coupon_detail_context != null&&viewHolder.item_gone_card_coupon_detail_context.getVisibility()==View.GONE); 
					if(isCollapsed)
					{
						viewHolder.item_gone_card_coupon_detail_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_plate_num_up_icon, 0);
						viewHolder.item_gone_card_coupon_detail_context.setVisibility(View.VISIBLE);
					}
					else
					{
						viewHolder.item_gone_card_coupon_detail_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_plate_num_down_icon, 0);
						viewHolder.item_gone_card_coupon_detail_context.setVisibility(View.GONE);
					}
				}
			};
			viewHolder.item_gone_card_coupon_detail_info.setOnClickListener(detailToggleListener);	
			}
}
