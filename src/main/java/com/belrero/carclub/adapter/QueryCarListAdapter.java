/*
 * Binds a list of queried cars to rows of the violation query list, one row per car showing plate,
 * query time, violation count, points and fine. Each row keeps a view holder as its tag, so a
 * recycled row skips the view lookups. A tap opens the violation detail screen with the car's
 * figures and violation list in a bundle. A long press shows the shared dialog, set up with an
 * unbind listener for that plate. changeStatue swaps in a new list and refreshes the list view.
 */
package com.belrero.carclub.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.MyPeccancyActivity;
import com.belrero.carclub.activity.QueryListActivity;
import com.belrero.carclub.bean.QueryCarBean;
import com.belrero.carclub.bean.QueryCarListBean;
import com.belrero.carclub.personal.listener.UnBindCarNumberListener;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.IsNotDeviceDialogMessage;

import java.io.Serializable;
import java.util.List;

public class QueryCarListAdapter extends BaseAdapter {
	private List<QueryCarBean> mQueryCarBeans;
	private LayoutInflater inflater;
	/**
	 * Rebuilt on every long press, so it refers to the car that was long-pressed last.
	 */
	private UnBindCarNumberListener bundListener;
	private QueryListActivity context;
	/**
	 * One dialog instance is created per adapter and reused for every row's unbind prompt.
	 */
	private IsNotDeviceDialogMessage dialogMessage;

	public QueryCarListAdapter(QueryListActivity context,
			List<QueryCarBean> mQueryCarBeans) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.mQueryCarBeans = mQueryCarBeans;
		dialogMessage = new IsNotDeviceDialogMessage(context);
	}

	/**
	 * Replaces the backing list reference, not its contents, then asks the list view to rebind the
	 * visible rows.
	 */
	public void changeStatue(List<QueryCarBean> mQueryCarBeans) {
		this.mQueryCarBeans = mQueryCarBeans;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both report zero rows, so getView is not asked for a row
		// while the list is null.
		if (mQueryCarBeans != null && mQueryCarBeans.size() > 0) {
			return mQueryCarBeans.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return mQueryCarBeans.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Declared final so the click and long-press listeners set below act on this row's car.
		// Both listeners are replaced on each bind, so a recycled row never keeps the old car.
		final QueryCarBean queryCarBean = mQueryCarBeans.get(position);
		ViewHodler viewHodler = null;
		// Only a freshly inflated row looks up its text views; a recycled row gets them back from
		// its tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_violation_querycarlist_item, parent,
					false);
			viewHodler = new ViewHodler();

			viewHodler.querycarlist_plate = (TextView) convertView
					.findViewById(R.id.querycarlist_plate);
			viewHodler.querycarlist_time = (TextView) convertView
					.findViewById(R.id.querycarlist_time);
			viewHodler.querycarlist_textweizhang = (TextView) convertView
					.findViewById(R.id.querycarlist_textweizhang);
			viewHodler.querycarlist_textkoufen = (TextView) convertView
					.findViewById(R.id.querycarlist_textkoufen);
			viewHodler.querycarlist_textfakuan = (TextView) convertView
					.findViewById(R.id.querycarlist_textfakuan);

			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}

		QueryCarBean.Carinfo carinfo = queryCarBean.getCarinfo();
		if (carinfo != null) {
			// The violation count is the size of the violation list, so a list of three entries
			// shows 3; a null list counts as 0.
			int viloation_num = 0;
			List<QueryCarListBean> info = queryCarBean.getViolationlist();
			if (info != null) {
				viloation_num = info.size();
			}

			viewHodler.querycarlist_plate.setText(StringUtils
					.getStringText(carinfo.getPlate_num()));
			viewHodler.querycarlist_time.setText(StringUtils
					.getStringText(carinfo.getQuery_time()));
			viewHodler.querycarlist_textweizhang.setText(StringUtils
					.getStringText(String.valueOf(viloation_num)));
			viewHodler.querycarlist_textkoufen.setText(StringUtils
					.getStringText(carinfo.getPoints_sum()));
			viewHodler.querycarlist_textfakuan.setText(StringUtils
					.getStringText(carinfo.getFine_sum()));
		}

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (queryCarBean != null) {
					QueryCarBean.Carinfo carinfo = queryCarBean.getCarinfo();
					if (carinfo != null) {
						int viloation_num = 0;
						List<QueryCarListBean> info = queryCarBean.getViolationlist();
						if (info != null) {
							viloation_num = info.size();
						}
						Intent intent = new Intent(context,
								MyPeccancyActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("plate_num",
								StringUtils.getStringText(carinfo.getPlate_num()));
						bundle.putString("create_time",
								StringUtils.getStringText(""));
						bundle.putString("viloation_num",
								StringUtils.getStringText(String.valueOf(viloation_num)));
						bundle.putString("record_point_sum",
								StringUtils.getStringText(carinfo.getPoints_sum()));
						bundle.putString("fee_sum",
								StringUtils.getStringText(carinfo.getFine_sum()));
						// The list is added only when present, and the cast needs its runtime
						// class to implement Serializable or it throws ClassCastException.
						if (queryCarBean.getViolationlist() != null) {
							bundle.putSerializable("vilinfo", (Serializable) queryCarBean.getViolationlist());
						}
						intent.putExtras(bundle);
						context.startActivity(intent);
					}
				}

			}
		});

		// Long press asks whether to unbind this car
		convertView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {
				QueryCarBean.Carinfo carinfo = queryCarBean.getCarinfo();
				if (carinfo != null) {
					bundListener = new UnBindCarNumberListener(
							carinfo.getPlate_num(), dialogMessage, context, 1);

					// The dialog is shown before its title and listener are set, and the listener
					// carries this row's plate number.
					if (dialogMessage != null) {
						dialogMessage.show();
						dialogMessage.setTitleText("是否解绑该车辆");
						dialogMessage.setClicklistener(bundListener);
					}
				}
				// Returning true consumes the long press, so the normal click does not also open
				// the detail screen.
				return true;
			}

		});
		return convertView;
	}

	/**
	 * Holds the five text views of one row so getView can reach them through the row's tag.
	 */
	public class ViewHodler {
		public TextView querycarlist_plate, querycarlist_time,
				querycarlist_textweizhang, querycarlist_textkoufen,
				querycarlist_textfakuan;

	}

}
