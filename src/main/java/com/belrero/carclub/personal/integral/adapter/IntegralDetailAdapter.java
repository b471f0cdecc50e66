/*
 * Feeds a list view with one row per IntegralInfoBean, showing its type, source amount, remaining
 * balance and creation time in four text views. The caller passes the list in the constructor or
 * in changeStatue; getCount sizes the list from it, and getView fills rows, reusing inflated rows
 * through a ViewHolder kept in each row's tag.
 */
package com.belrero.carclub.personal.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.integral.bean.IntegralInfoBean;

import java.util.List;

public class IntegralDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<IntegralInfoBean> integralInfoBean;

	public IntegralDetailAdapter(Context context,
			List<IntegralInfoBean> integralInfoBean) {
		inflater = LayoutInflater.from(context);
		this.integralInfoBean = integralInfoBean;
	}

	/**
	 * Stores the new list by reference and asks the attached view to redraw; passing null makes
	 * getCount report zero rows.
	 */
	public void changeStatue(List<IntegralInfoBean> integralInfoBean) {
		this.integralInfoBean = integralInfoBean;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows.
		if (integralInfoBean != null && integralInfoBean.size() > 0) {
			return integralInfoBean.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return integralInfoBean.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder = null;
		IntegralInfoBean data = integralInfoBean.get(position);
		// Only a fresh row is inflated and searched for its views; a recycled row brings its
		// holder back from the tag, so the four lookups run once per row view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_wallet_points_detail,
					parent, false);
			viewholder = new ViewHolder();
			viewholder.item_wallet_type = (TextView) convertView
					.findViewById(R.id.item_wallet_type);
			viewholder.item_wallet_jf = (TextView) convertView
					.findViewById(R.id.item_wallet_jf);
			viewholder.item_wallet_ye = (TextView) convertView
					.findViewById(R.id.item_wallet_ye);
			viewholder.item_wallet_time = (TextView) convertView
					.findViewById(R.id.item_wallet_time);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		viewholder.item_wallet_type.setText(data.getType());
		viewholder.item_wallet_jf.setText(data.getMabiSource());
		viewholder.item_wallet_ye.setText(data.getSurplusMabi());
		viewholder.item_wallet_time.setText(data.getCreateTime());
		return convertView;
	}

	private static class ViewHolder {
		private TextView item_wallet_type;
		private TextView item_wallet_jf;
		private TextView item_wallet_ye;
		private TextView item_wallet_time;

	}
}
