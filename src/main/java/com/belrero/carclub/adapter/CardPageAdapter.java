/*
 * Renders coupon cards from a list of CouPonMDL. For each row, getView reuses a holder kept in the
 * view tag and picks the card background from the expiry check and the discount type. It then
 * writes the discount as a rate or an amount, shows a status stamp, and formats the validity
 * period through TimeUtil.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.model.CouPonMDL;
import com.belrero.carclub.util.TimeUtil;

import java.util.List;

public class CardPageAdapter extends BaseAdapter {

	private List<CouPonMDL> data;
	private LayoutInflater lflter;
	private Context ct;
	/**
	 * Status codes compared in getView: "1" and "2" show different stamp images, and "0" hides the
	 * stamp.
	 */
	private static final String USE_YES = "1";
	private static final String USE_NO = "0";
	private static final String USE_PAST_DUE = "2";

	public CardPageAdapter(Context ct, List<CouPonMDL> data) {
		this.ct = ct;
		this.data = data;
		lflter = LayoutInflater.from(ct);
	}

	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public Object getItem(int position) {

		return data.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View vi, ViewGroup parent) {
		ViewHolder vholder = null;
		if (vi == null) {
			vi = lflter.inflate(R.layout.cardpagelayout, null);
			vholder = new ViewHolder();
			vholder.tvdiscount = (TextView) vi.findViewById(R.id.tvdiscount);
			vholder.tvdiscountname = (TextView) vi.findViewById(R.id.tvdiscountname);
			vholder.tvRemark = (TextView) vi.findViewById(R.id.tvRemark);
			vholder.imgStatus = (ImageView) vi.findViewById(R.id.imgStatus);
			vholder.tvtimes = (TextView) vi.findViewById(R.id.tvtimes);
			vholder.llcard = (LinearLayout) vi.findViewById(R.id.llcard);
			vi.setTag(vholder);
		} else {
			vholder = (ViewHolder) vi.getTag();
		}
		CouPonMDL couponmdl = data.get(position);

		// The current time is formatted as yyyy-MM-dd HH:mm:ss and compared with the overtime
		// string. A false result gives cardbg3 whatever the discount type; otherwise type "1" gets
		// cardbg2 and type "2" gets cardbg1.
		if (!TimeUtil.comparisontime(TimeUtil.getCurrTime("yyyy-MM-dd HH:mm:ss"), couponmdl.getOvertime())) {
			vholder.llcard.setBackgroundResource(R.drawable.cardbg3);
		} else {
			if (couponmdl.getDiscounttype().equals("1")) {
				vholder.llcard.setBackgroundResource(R.drawable.cardbg2);
			} else if (couponmdl.getDiscounttype().equals("2")) {
				vholder.llcard.setBackgroundResource(R.drawable.cardbg1);
			}
		}

		// Type "1" shows the discount field with the 折 suffix, and type "2" shows showdiscount
		// after a yuan sign. discounttype must not be null, because equals is called on it.
		if (couponmdl.getDiscounttype().equals("1")) {
			vholder.tvdiscount.setText(couponmdl.getDiscount() + "折");
		} else if (couponmdl.getDiscounttype().equals("2")) {
			vholder.tvdiscount.setText("￥" + couponmdl.getShowdiscount());
		}

		// The constants sit on the left of equals, so a null status matches no branch and throws
		// nothing.
		if (USE_NO.equals(couponmdl.getStatus())) {
			vholder.imgStatus.setVisibility(View.GONE);
		} else if (USE_PAST_DUE.equals(couponmdl.getStatus())) {
			vholder.imgStatus.setVisibility(View.VISIBLE);
			vholder.imgStatus.setImageResource(R.drawable.coupon_use_2);
		} else if (USE_YES.equals(couponmdl.getStatus())) {
			vholder.imgStatus.setVisibility(View.VISIBLE);
			vholder.imgStatus.setImageResource(R.drawable.coupon_use_1);
		}

		// Name and remark are set on every bind, so a recycled card never keeps an earlier
		// coupon's text.
		vholder.tvdiscountname.setText(couponmdl.getName());
		vholder.tvRemark.setText(couponmdl.getRemark());
		// Start date shows as yyyy.MM.dd and end date as MM.dd. If either conversion throws, the
		// line is cleared.
		try {
			String stime = TimeUtil.getsimpletime(couponmdl.getStarttime(), "yyyy-MM-dd").replace("-", ".");
			String otime = TimeUtil.getsimpletime(couponmdl.getOvertime(), "MM-dd").replace("-", ".");
			vholder.tvtimes.setText("有效期:" + stime + "-" + otime);
		} catch (Exception e) {
			Log.w("CardPageAdapter", "coupon validity time could not be converted", e);
			vholder.tvtimes.setText("");
		}

		return vi;
	}

	class ViewHolder {
		TextView tvdiscount, tvdiscountname, tvRemark, tvtimes;
		ImageView imgStatus;
		LinearLayout llcard;
	}

}
