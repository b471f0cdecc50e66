/*
 * Binds each violation record in the list to a row showing a short and a long violation time,
 * location, amount, points and behavior, and wires two buttons on each row. The handle button
 * parses the record's payable code through getInt and then opens the certification screen for code
 * 1, opens the pay screen for code 2 or shows a toast for code 0, passing record fields in a
 * Bundle. The share button hands the decision number to UIUtil.ShowShare. The owning screen
 * supplies the list and the car bean at construction and swaps both through changeStatue, which
 * redraws the list.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.QueryCarBean;
import com.belrero.carclub.bean.QueryCarListBean;
import com.belrero.carclub.peccancy.PayPeccancyActivity;
import com.belrero.carclub.peccancy.PeccancyCertificationActivity;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class PeccancyNumAdapter extends BaseAdapter {
	/**
	 * Kept for starting activities, sending analytics events and showing toasts from the row click
	 * handlers.
	 */
	private Context context;
	private LayoutInflater inflater;
	private List<QueryCarListBean> mQueryCarListBeans;
	/**
	 * Car-level data; only its Carinfo is read, and only on the code 1 click path, so it must be
	 * non-null before such a click.
	 */
	private QueryCarBean bean;
	/**
	 * Bound to the "record_id.xml" preferences file; getView writes record_id, record_address and
	 * fee to it on every row bind.
	 */
	private SharedPreferencesUtil mSharedPreferencesUtil;
	
	public PeccancyNumAdapter(Context context, List<QueryCarListBean> mQueryCarListBeans,QueryCarBean bean) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.mQueryCarListBeans = mQueryCarListBeans;
		this.bean = bean;
		mSharedPreferencesUtil = new SharedPreferencesUtil(context, "record_id.xml");
	}

	/**
	 * Replaces both the rows and the car bean, then asks the attached list to rebind every visible
	 * row.
	 */
	public void changeStatue(List<QueryCarListBean> mQueryCarListBeans,QueryCarBean bean) {
		this.mQueryCarListBeans = mQueryCarListBeans;
		this.bean = bean;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView and getItem, which index the list directly,
		// are only reached when it is non-null.
		return mQueryCarListBeans != null && mQueryCarListBeans.size() > 0 ? mQueryCarListBeans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mQueryCarListBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Final so the click listeners created below can capture this row's own record.
		final QueryCarListBean mQueryCarListBean = mQueryCarListBeans.get(position);
		ViewHodler viewHodler;
		
		// Row views are recycled: a new row is inflated and its child views are cached in a
		// ViewHodler tag once, and a reused row takes the cached holder back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.peccancy_num_item, parent, false);
			viewHodler = new ViewHodler();
			viewHodler.peccancy_num_item_time = (TextView) convertView.findViewById(R.id.peccancy_num_item_time);
			viewHodler.timeDetailTextView = (TextView)convertView.findViewById(R.id.time_detail_textView);
			viewHodler.peccancy_num_item_address = (TextView) convertView.findViewById(R.id.peccancy_num_item_address);
			viewHodler.peccancy_num_item_fakuan = (TextView) convertView.findViewById(R.id.peccancy_num_item_fakuan);
			viewHodler.peccancy_num_item_koufen = (TextView) convertView.findViewById(R.id.peccancy_num_item_koufen);
			viewHodler.peccancy_num_item_act = (TextView) convertView.findViewById(R.id.peccancy_num_item_act);
			viewHodler.peccancy_num_item_dbbtn = (Button) convertView.findViewById(R.id.peccancy_num_item_dbbtn);
			viewHodler.peccancy_num_item_noticefriend = (Button) convertView.findViewById(R.id.peccancy_num_item_noticefriend);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		// 设置数据
		if (null != mQueryCarListBean) {
			String timeStr = StringUtils.getStringText(mQueryCarListBean.getViolationtime());
			// The same raw timestamp, read as "yyyy-MM-dd HH:mm:ss", feeds two outputs: a long
			// form with year, month, day, weekday and time, and a short month-day form without
			// leading zeros.
			String timeDetail = StringUtils.parseTimeByPattern(timeStr, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd E HH:mm");
			timeStr = StringUtils.parseTimeByPattern(timeStr, "yyyy-MM-dd HH:mm:ss", "M-d");
			viewHodler.peccancy_num_item_time.setText(timeStr);
			viewHodler.timeDetailTextView.setText(timeDetail);
			viewHodler.peccancy_num_item_address.setText(StringUtils.getStringText(mQueryCarListBean.getViolationlocation()));
			viewHodler.peccancy_num_item_fakuan.setText(StringUtils.getStringText(mQueryCarListBean.getFine()));
			viewHodler.peccancy_num_item_koufen.setText(StringUtils.getStringText(mQueryCarListBean.getViolationpoints()));
			viewHodler.peccancy_num_item_act.setText(StringUtils.getStringText(mQueryCarListBean.getViolationbehavior()));
			// Each bind overwrites these three keys, so after scrolling they hold the values of
			// whichever row was bound last.
			mSharedPreferencesUtil.setString("record_id",StringUtils.getStringText(mQueryCarListBean.getDecisionnumber()));
			mSharedPreferencesUtil.setString("record_address",StringUtils.getStringText(mQueryCarListBean.getViolationlocation()));
			mSharedPreferencesUtil.setString("fee",StringUtils.getStringText(mQueryCarListBean.getFine()));
		}
		// Listeners are set on every bind, not only at inflation, so a recycled row's buttons act
		// on the record it currently shows.
		viewHodler.peccancy_num_item_dbbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != mQueryCarListBean) {
					// getInt yields -1 for an empty or non-numeric code, which matches no branch
					// below, so the click then does nothing; for example "2" becomes 2 and opens
					// the pay screen.
					int payable_int = getInt(mQueryCarListBean.getPayable());
					if (payable_int == 1) {
						// The violation time is saved under record_time_paccanychuli before the
						// screen starts, and initSharedPreference is called first on each path
						// that writes it.
						SharedPreferenceUtils.initSharedPreference(context);
						SharedPreferenceUtils.putString("record_time_paccanychuli", StringUtils.getStringText(mQueryCarListBean.getViolationtime()));
						Intent intent = new Intent(context, PeccancyCertificationActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("payable_int", payable_int);
						bundle.putString("record_id",
								StringUtils.getStringText(mQueryCarListBean.getDecisionnumber()));
						bundle.putString("fee",
								StringUtils.getStringText(mQueryCarListBean.getFine()));
						bundle.putString("znj",
								StringUtils.getStringText(mQueryCarListBean.getZnj()));
						bundle.putString("jkze",
								StringUtils.getStringText(mQueryCarListBean.getJkze()));
						bundle.putString("dbf",
								StringUtils.getStringText(mQueryCarListBean.getDbf()));
						bundle.putString("platform",
								StringUtils.getStringText(mQueryCarListBean.getPlatform()));
						bundle.putString("points",
								StringUtils.getStringText(mQueryCarListBean.getViolationpoints()));
						// Owner name, ID card and dabh are added only when the car bean carries a
						// Carinfo; without it the certification screen receives the Bundle without
						// those keys.
						QueryCarBean.Carinfo carinfo = bean.getCarinfo();
						if (null != carinfo) {
							bundle.putString("ownername",
									StringUtils.getStringText(carinfo.getOwnername()));
							bundle.putString("idcard",
									StringUtils.getStringText(carinfo.getIdcard()));
							bundle.putString("dabh",
									StringUtils.getStringText(carinfo.getDabh()));
						}
						// The certification screen gets the Bundle under "payable_bundle", while
						// the code 2 path below uses "pay_message_bundle" and omits the points and
						// owner fields.
						intent.putExtra("payable_bundle", bundle);
						context.startActivity(intent);
						MobclickAgent.onEvent(context, "IllegalDelegateClick");
					} else if (payable_int == 2) {
						SharedPreferenceUtils.initSharedPreference(context);
						SharedPreferenceUtils.putString("record_time_paccanychuli", StringUtils.getStringText(mQueryCarListBean.getViolationtime()));
						Intent intent = new Intent(context, PayPeccancyActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("record_id",
								StringUtils.getStringText(mQueryCarListBean.getDecisionnumber()));
						bundle.putString("fee",
								StringUtils.getStringText(mQueryCarListBean.getFine()));
						bundle.putString("znj",
								StringUtils.getStringText(mQueryCarListBean.getZnj()));
						bundle.putString("jkze",
								StringUtils.getStringText(mQueryCarListBean.getJkze()));
						bundle.putString("dbf",
								StringUtils.getStringText(mQueryCarListBean.getDbf()));
						bundle.putString("platform",
								StringUtils.getStringText(mQueryCarListBean.getPlatform()));
						bundle.putInt("payable_int", payable_int);
						intent.putExtra("pay_message_bundle", bundle);
						context.startActivity(intent);
						MobclickAgent.onEvent(context, "IllegalDelegateClick");
					} else if (payable_int == 0) {
						// Code 0 shows a short toast and launches nothing.
						MyToast.getInstance(context).show("该违章不可办理", Toast.LENGTH_SHORT);
					}
				}
			}
		});
		viewHodler.peccancy_num_item_noticefriend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (null != mQueryCarListBean) {
					// Only the decision number is shared; the other share arguments are passed as
					// null.
					UIUtil.ShowShare(context, null, StringUtils.getStringText(mQueryCarListBean.getDecisionnumber()), null, null);
					MobclickAgent.onEvent(context, "IllegalCommentClick");
				}
			}
		});
		return convertView;
	}

	/**
	 * Caches a row's child views so findViewById runs once per inflated row.
	 */
	public class ViewHodler {
		public TextView peccancy_num_item_time;
		public TextView timeDetailTextView;
		public TextView peccancy_num_item_address;
		public TextView peccancy_num_item_fakuan;
		public TextView peccancy_num_item_koufen;
		public TextView peccancy_num_item_act;
		public Button peccancy_num_item_dbbtn;
		public Button peccancy_num_item_noticefriend;
	}
	
	/**
	 * Parses the text as an int, returning -1 when it is null or empty, and also -1, after
	 * printing the stack trace, when it is not a valid integer such as "1.0" or "abc".
	 */
	private int getInt(String text) {
		int int_text = -1;
		if (!TextUtils.isEmpty(text)) {
			try {
				int_text = Integer.parseInt(text);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return int_text;
	}
}
