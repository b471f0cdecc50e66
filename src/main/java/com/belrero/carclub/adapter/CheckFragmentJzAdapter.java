/*
 * Shows one row per CardMonth with monthly pass, ticket, extra-deduction and other totals. Only
 * the row bound by the first getView call is expanded. The adapter remembers that holder, its
 * position, and the collapsed visibility and arrow, and collapses the holder when it is rebound to
 * another position. The See button opens UnitollAllDetailedActivity with the row's CardMonth.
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

public class CheckFragmentJzAdapter extends BaseAdapter {

	private List<CardMonth> datas;
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * True until the first getView call and never set back, so the expand step runs once per
	 * adapter.
	 */
	private boolean firstItemOpen = true;
	/**
	 * Holder of the expanded row and the position it was expanded for. openHolder is cleared once
	 * that view is rebound elsewhere, and after that no row is expanded again.
	 */
	private ViewHolder openHolder;
	private int openPosition;
	/**
	 * Section visibility and arrow as they were before expansion, read from the first holder and
	 * used to collapse it.
	 */
	private int closedVisibility;
	private Drawable closedArrow;

	public CheckFragmentJzAdapter(Context mContext, List<CardMonth> datas) {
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
			convertView = mInflater.inflate(R.layout.list_jz_check, null);

			holder = new ViewHolder();
			holder.tvMonth = (TextView) convertView.findViewById(R.id.tv_month);
			holder.tvTxcs = (TextView) convertView.findViewById(R.id.tv_txcs);
			holder.tvTxje = (TextView) convertView.findViewById(R.id.tv_txje);

			holder.tvCpsl = (TextView) convertView.findViewById(R.id.tv_cpsl);
			holder.tvCpje = (TextView) convertView.findViewById(R.id.tv_cpje);
			holder.tvBkcs = (TextView) convertView.findViewById(R.id.tv_bkcs);
			holder.tvBkje = (TextView) convertView.findViewById(R.id.tv_bkje);
			holder.tvQtsl = (TextView) convertView.findViewById(R.id.tv_qtsl);
			holder.tvQtje = (TextView) convertView.findViewById(R.id.tv_qtje);

			holder.tvSee = (TextView) convertView.findViewById(R.id.tv_see);
			holder.imgShowMore = (ImageView) convertView.findViewById(R.id.img_show_more);
			holder.llyoutMore = convertView.findViewById(R.id.llayout_more);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Runs once per adapter instance, on the first getView call, whatever the position. When
		// that view is recycled for another position, its section and arrow return to their
		// earlier state.
		if (firstItemOpen) {
			firstItemOpen = false;
			openHolder = holder;
			openPosition = position;
			closedVisibility = holder.llyoutMore.getVisibility();
			closedArrow = holder.imgShowMore.getDrawable();
			holder.llyoutMore.setVisibility(View.VISIBLE);
			holder.imgShowMore.setImageResource(R.drawable.check_true);
		} else if (holder == openHolder && position != openPosition) {
			openHolder = null;
			holder.llyoutMore.setVisibility(closedVisibility);
			holder.imgShowMore.setImageDrawable(closedArrow);
		}
		final CardMonth cardMonth = datas.get(position);

		holder.tvTxcs.setText("通行次数：" + cardMonth.getPassnum() + "次");
		// This amount comes from passfee rather than passrealfee.
		holder.tvTxje.setText("实收金额：" + cardMonth.getPassfee() + "元");

		holder.tvCpsl.setText("次票次数:" + cardMonth.getOncenum() + "次");
		holder.tvCpje.setText("次票金额:" + cardMonth.getOncefee() + "元");
		// Extra-deduction count and amount, read from extranum and extrafee.
		holder.tvBkcs.setText("补扣次数:" + cardMonth.getExtranum() + "次");
		holder.tvBkje.setText("补扣金额:" + cardMonth.getExtrafee() + "元");
		holder.tvQtsl.setText("其它数量:" + cardMonth.getOthernum() + "次");
		holder.tvQtje.setText("其它金额:" + cardMonth.getOtherfee() + "元");

		try {
			// Leading zeros are dropped, so "03" shows as 3月. On a parse failure the month text
			// keeps its current value.
			int monInt = Integer.parseInt(cardMonth.getMonth());
			holder.tvMonth.setText(monInt + "月");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Each bind replaces the listener, so a recycled row opens the month it currently shows.
		holder.tvSee.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						UnitollAllDetailedActivity.class);
				// This putExtra overload requires CardMonth to be Serializable or Parcelable.
				intent.putExtra("cardMonth", cardMonth);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		public TextView tvMonth;
		public TextView tvTxcs;
		public TextView tvTxje;
		public TextView tvCpsl;
		public TextView tvCpje;
		public TextView tvBkcs;
		public TextView tvBkje;
		public TextView tvQtsl;
		public TextView tvQtje;
		public TextView tvSee;
		public ImageView imgShowMore;
		public View llyoutMore;
	}
}
