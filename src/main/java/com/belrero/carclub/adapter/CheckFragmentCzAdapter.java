/*
 * Shows one row per CardMonth with a card's monthly pass, ticket, refund and recharge totals.
 * getView reuses a holder stored in the view tag, expands the detail section on the first row and
 * resets it on the others. It then fills each label from the month's fields and wires the See
 * button to open UnitollAllDetailedActivity with that month attached.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.UnitollAllDetailedActivity;
import com.belrero.carclub.model.CardMonth;

import java.util.List;

public class CheckFragmentCzAdapter extends BaseAdapter {

	private List<CardMonth> datas;
	private Context mContext;
	private LayoutInflater mInflater;
	private boolean firstItemOpen = true;

	public CheckFragmentCzAdapter(Context mContext, List<CardMonth> datas) {
		this.datas = datas;
		this.mContext = mContext;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_cz_check, null);

			holder = new ViewHolder();
			holder.tvMonth = (TextView) convertView.findViewById(R.id.tv_month);
			holder.tvTxcs = (TextView) convertView.findViewById(R.id.tv_txcs);
			holder.tvTxje = (TextView) convertView.findViewById(R.id.tv_txje);
			holder.imgShowMore = (ImageView) convertView.findViewById(R.id.img_show_more);

			holder.tvCpcs = (TextView) convertView.findViewById(R.id.tv_cpcs);
			holder.tvCpje = (TextView) convertView.findViewById(R.id.tv_cpje);
			holder.tvQtsl = (TextView) convertView.findViewById(R.id.tv_qtsl);
			holder.tvQtje = (TextView) convertView.findViewById(R.id.tv_qtje);

			holder.tvYingfjz = (TextView) convertView
					.findViewById(R.id.tv_yingfjz);
			holder.tvYifjz = (TextView) convertView.findViewById(R.id.tv_yifjz);
			holder.tvCzcs = (TextView) convertView.findViewById(R.id.tv_czcs);
			holder.tvCzje = (TextView) convertView.findViewById(R.id.tv_czje);

			holder.tvSee = (TextView) convertView.findViewById(R.id.tv_see);
			holder.llyoutMore = convertView.findViewById(R.id.llayout_more);
			// The visibility and arrow are read right after inflation, before anything changes
			// them. They therefore hold the layout's initial state, which is used to reset rows
			// other than the first.
			holder.defaultMoreVisibility = holder.llyoutMore.getVisibility();
			holder.defaultShowMore = holder.imgShowMore.getDrawable();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The first row is shown expanded; every other row gets the layout's initial visibility and
		// arrow, so a recycled view does not keep its earlier state.
		if (position == 0) {
			firstItemOpen = false;
			holder.llyoutMore.setVisibility(View.VISIBLE);
			holder.imgShowMore.setImageResource(R.drawable.check_true);
		} else {
			holder.llyoutMore.setVisibility(holder.defaultMoreVisibility);
			holder.imgShowMore.setImageDrawable(holder.defaultShowMore);
		}

		final CardMonth cardMonth = datas.get(position);
		holder.tvTxcs.setText("通行次数：" + cardMonth.getPassnum() + "次");
		// This amount comes from passrealfee, whereas CheckFragmentJzAdapter uses passfee for the
		// same label.
		holder.tvTxje.setText("实收金额：" + cardMonth.getPassrealfee() + "元");

		holder.tvCpcs.setText("次票次数:" + cardMonth.getOncenum() + "次");
		holder.tvCpje.setText("次票金额:" + cardMonth.getOncefee() + "元");
		holder.tvQtsl.setText("其它数量:" + cardMonth.getOthernum() + "次");
		holder.tvQtje.setText("其它金额:" + cardMonth.getOtherfee() + "元");

		// Refund due, refund paid, recharge count and recharge amount, each followed by its unit.
		holder.tvYingfjz.setText("应返金额：" + cardMonth.getReturnfee() + "元");
		holder.tvYifjz.setText("已返金额：" + cardMonth.getReturnrealfee() + "元");
		holder.tvCzcs.setText("充值次数：" + cardMonth.getChargenum() + "次");
		holder.tvCzje.setText("充值金额：" + cardMonth.getChargefee() + "元");

		try {
			// Parsing drops leading zeros, so "03" shows as 3月. A non-numeric month is only
			// logged, and the month text keeps its current value.
			int monInt = Integer.parseInt(cardMonth.getMonth());
			holder.tvMonth.setText(monInt + "月");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Each bind replaces the listener, so a recycled row opens the month it currently shows.
		// cardMonth is final so the anonymous class can capture it.
		holder.tvSee.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						UnitollAllDetailedActivity.class);
				// This putExtra overload only accepts Serializable or Parcelable values, so
				// CardMonth must be one of those.
				intent.putExtra("cardMonth", cardMonth);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		private TextView tvMonth;
		private TextView tvTxcs;
		private TextView tvTxje;
		private TextView tvCpcs;
		private TextView tvCpje;
		private TextView tvQtsl;
		private TextView tvQtje;
		private TextView tvYingfjz;
		private TextView tvYifjz;
		private TextView tvCzcs;
		private TextView tvCzje;
		private ImageView imgShowMore;
		private View llyoutMore;
		private TextView tvSee;
		/**
		 * Layout defaults captured once at inflation and reused for every bind at a non-zero
		 * position.
		 */
		private int defaultMoreVisibility;
		private Drawable defaultShowMore;
	}
}
