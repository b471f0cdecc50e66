/*
 * Fills a list with one row per queried car and routes taps on those rows to other screens. Each
 * row shows the car's plate, brand and model, violation count, points, fine and an icon. For each
 * car, a verified flag chooses which of two sections the row shows and what a tap does. A verified
 * car opens its violation record by plate number. An unverified car starts a verification screen
 * for a result, carrying the whole car bean. A long press on any row opens one unbind-confirmation
 * dialog that all rows share, and changeStatue swaps in a new list and redraws.
 */
package com.belrero.carclub.peccancy.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.QueryCarBean;
import com.belrero.carclub.bean.QueryCarListBean;
import com.belrero.carclub.peccancy.PeccancyRecordActivity;
import com.belrero.carclub.peccancy.QueryCarVoActivity;
import com.belrero.carclub.peccancy.QueryListActivity;
import com.belrero.carclub.personal.listener.UnBindCarNumberListener;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.IsNotDeviceDialogMessage;

import java.util.List;

public class QueryCarListAdapter extends BaseAdapter {
	private QueryListActivity context;
	private LayoutInflater inflater;
	private List<QueryCarBean> mQueryCarBeans;
	/**
	 * Replaced with a new listener on every long press, so it always holds the plate number of the
	 * row pressed last.
	 */
	private UnBindCarNumberListener bundListener;	
	/**
	 * One dialog for the whole adapter; every row's long press reuses it and only changes its
	 * title and click listener.
	 */
	private IsNotDeviceDialogMessage dialogMessage;
	/**
	 * Set up with the same default drawable that rows show when a car has no icon URL.
	 */
	private BitmapUtils bitmapUtils;
	/**
	 * Keeps the list reference it is given, so later changes the caller makes to that list show
	 * after the next refresh.
	 */
	public QueryCarListAdapter(QueryListActivity context,
			List<QueryCarBean> mQueryCarBeans) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.mQueryCarBeans = mQueryCarBeans;

		dialogMessage = new IsNotDeviceDialogMessage(context);
		bitmapUtils = UIUtil.bitmapUtils(context,
				R.drawable.peccancy_icon_bj);
	}
	
	/**
	 * Replaces the backing list reference and asks the list view to rebind every visible row.
	 */
	public void changeStatue(List<QueryCarBean> mQueryCarBeans){
		this.mQueryCarBeans = mQueryCarBeans;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list both count as zero rows, so the list view never calls getView or
		// getItem on a null list.
		return mQueryCarBeans != null && mQueryCarBeans.size() > 0 ? mQueryCarBeans
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mQueryCarBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids are not stable across changeStatue calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final QueryCarBean queryCarBean = mQueryCarBeans.get(position);
		ViewHodler viewHodler;
		// Inflates only when the list view has no recycled row to offer; passing false attaches
		// the layout params without adding the row to the parent.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_violation_querycarlist_item, parent,
					false);
			viewHodler = new ViewHodler();
			viewHodler.querycarlist_plate = (TextView) convertView
					.findViewById(R.id.querycarlist_plate);
			viewHodler.querycarlist_textweizhang = (TextView) convertView
					.findViewById(R.id.querycarlist_textweizhang);
			viewHodler.querycarlist_textkoufen = (TextView) convertView
					.findViewById(R.id.querycarlist_textkoufen);
			viewHodler.querycarlist_textfakuan = (TextView) convertView
					.findViewById(R.id.querycarlist_textfakuan);
			viewHodler.querycarlist_message_ll = (LinearLayout) convertView
					.findViewById(R.id.querycarlist_message_ll);
			viewHodler.querycarlist_tosure_ll = (RelativeLayout) convertView
					.findViewById(R.id.querycarlist_tosure_ll);
			viewHodler.querycarlist_plate_cartype = (TextView) convertView
					.findViewById(R.id.querycarlist_plate_cartype);
			viewHodler.querycarlist_top_iamge = (ImageView) convertView
					.findViewById(R.id.querycarlist_top_iamge);
			// The holder rides on the row as its tag, so recycled rows skip the findViewById
			// lookups.
			convertView.setTag(viewHodler);

		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}

		// 解析数据
		QueryCarBean.Carinfo carinfo = queryCarBean.getCarinfo();
		if (carinfo != null) {
			// The count is the size of the violation list, or 0 when that list is null; a list of
			// 3 entries shows as "3条".
			int count = 0;
			List<QueryCarListBean> info = queryCarBean.getViolationlist();
			if (info != null) {
				count = info.size();
			}
			String carName = StringUtils.getStringText(carinfo.getBrand());
			// When the brand is empty a fixed prompt replaces it; brand "A" with model "B" gives
			// "A  B", joined by two spaces.
			if (carName != null && !"".equals(carName)) {
				String carNameStr = carName
						+ "  " + StringUtils.getStringText(carinfo.getModel());
				viewHodler.querycarlist_plate_cartype.setText(carNameStr);
			} else {
				viewHodler.querycarlist_plate_cartype
						.setText("快来认领你的爱车");
			}
			viewHodler.querycarlist_plate.setText(StringUtils
					.getStringText(carinfo.getPlate_num()));
			viewHodler.querycarlist_textweizhang
					.setText(StringUtils.getStringText(String.valueOf(count))
							+ "条");
			
			// The points suffix is added before the text helper runs, while the fine suffix is
			// added after it.
			viewHodler.querycarlist_textkoufen.setText(StringUtils
					.getStringText(carinfo.getPoints_sum() + "分"));
			viewHodler.querycarlist_textfakuan
					.setText(StringUtils.getStringText(carinfo.getFine_sum())
							+ "元");

			String urtlIcon = StringUtils.getStringText(carinfo.getIcon());
			// A non-empty icon URL is loaded by the bitmap helper; an empty one falls back to the
			// bundled drawable.
			if (urtlIcon != null && !"".equals(urtlIcon)) {
				bitmapUtils.display(viewHodler.querycarlist_top_iamge, urtlIcon);
			} else {
				viewHodler.querycarlist_top_iamge
						.setImageResource(R.drawable.peccancy_icon_bj);
			}

			// Exactly one of the two sections is visible: the summary for verified cars, the
			// confirm prompt otherwise.
			boolean verified = carinfo.isVerified();
			if (verified == true) {
				viewHodler.querycarlist_message_ll.setVisibility(View.VISIBLE);
				viewHodler.querycarlist_tosure_ll.setVisibility(View.GONE);
			} else {
				viewHodler.querycarlist_message_ll.setVisibility(View.GONE);
				viewHodler.querycarlist_tosure_ll.setVisibility(View.VISIBLE);
			}
		}

		// Listeners are set again on every bind and capture this position's bean, so a recycled
		// row acts on the car it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (queryCarBean != null) {
					QueryCarBean.Carinfo carinfo = queryCarBean
							.getCarinfo();
					if (carinfo != null) {
						boolean verified = carinfo.isVerified();
						if (verified == true) {
							List<QueryCarListBean> info = queryCarBean
									.getViolationlist();
							if (info != null) {
								int count = info.size();
							}
							MobclickAgent.onEvent(context, "WZ03_165");
							Bundle bundle = new Bundle();
							bundle.putString("plate_num",
									StringUtils.getStringText(carinfo
											.getPlate_num()));
							// The plate number travels in a bundle stored under "peccancy_bundle"
							// for the record screen.
							UIUtil.skipToNextActivity(context,
									PeccancyRecordActivity.class, bundle,
									"peccancy_bundle", false);
						} else {
							// Request code 1 sends the verification result back to the hosting
							// activity's onActivityResult.
							MobclickAgent.onEvent(context, "WZ02_165");
							Intent intent = new Intent(context,
									QueryCarVoActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("entranceType", "0");
							bundle.putSerializable("queryCarBeanDatas",
									queryCarBean);
							intent.putExtra("verifycar_bunlde", bundle);
							context.startActivityForResult(intent, 1);
						}
					}
				}
			}
		});

		// The dialog is shown before its title and listener are set. Returning true consumes the
		// long press, so the normal click does not fire as well.
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				QueryCarBean.Carinfo carinfo = queryCarBean.getCarinfo();
				if (carinfo != null) {
					bundListener = new UnBindCarNumberListener(carinfo
							.getPlate_num(), dialogMessage,
							context, 1);
					if (dialogMessage != null) {
						dialogMessage.show();
						dialogMessage.setTitleText("是否解绑该车辆");
						dialogMessage.setClicklistener(bundListener);
					}
				}
				return true;
			}
		});

		return convertView;
	}

	/**
	 * Holds the row's child views, found once at inflation and reused on every rebind.
	 */
	public class ViewHodler {
		public TextView querycarlist_plate;
		public TextView querycarlist_textweizhang;
		public TextView querycarlist_textkoufen;
		public TextView querycarlist_textfakuan;
		public LinearLayout querycarlist_message_ll;
		public RelativeLayout querycarlist_tosure_ll;
		public TextView querycarlist_plate_cartype;
		public ImageView querycarlist_top_iamge;
	}

}
