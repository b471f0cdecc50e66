/*
 * Binds a list of QueryCarBean entries to rows in PeccancyListActivity. Each row shows the plate,
 * the brand and model, the violation count, points and fine, and an icon loaded through
 * BitmapUtils. Rows whose isVerified() is 1 show the message layout. All other rows are greyed and
 * show the tosure layout instead. A tap on a verified row opens PeccancyRecordActivity with the
 * plate number, while a tap on any other row starts PeccancyQueryCarActivity for a result. A long
 * press reuses one shared UnifiedPromptDialog, wiring a fresh UnBindCarNumberListener to it before
 * showing it.
 */
package com.belrero.carclub.peccancy.adapter;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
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
import com.belrero.carclub.peccancy.PeccancyListActivity;
import com.belrero.carclub.peccancy.PeccancyQueryCarActivity;
import com.belrero.carclub.peccancy.PeccancyRecordActivity;
import com.belrero.carclub.peccancy.bean.QueryCarBean;
import com.belrero.carclub.peccancy.listener.UnBindCarNumberListener;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.List;

public class PeccancyListAdapter extends BaseAdapter {

	private PeccancyListActivity context;
	private LayoutInflater inflater;
	private List<QueryCarBean> queryCarBeanList;
	/**
	 * Created once in the constructor and shared by every row; each long press only replaces its
	 * title, button text and click listener.
	 */
	private UnifiedPromptDialog dialogMessage;
	/**
	 * Built once from UIUtil with the default car icon resource, so all rows share one loader.
	 */
	private BitmapUtils bitmapUtils;
	/**
	 * Holds only the listener made by the latest long press; each long press overwrites it.
	 */
	private UnBindCarNumberListener bundListener;
	
	public PeccancyListAdapter(PeccancyListActivity context,
			List<QueryCarBean> mQueryCarBeans) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The list reference is stored as given, so later changes to that list appear after
		// notifyDataSetChanged.
		queryCarBeanList = mQueryCarBeans;
		dialogMessage = new UnifiedPromptDialog(context);
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.default_car_icon);
	}

	/**
	 * Swaps in a new list and redraws; a null list makes getCount return 0.
	 */
	public void changeStatue(List<QueryCarBean> mQueryCarBeans) {
		this.queryCarBeanList = mQueryCarBeans;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both yield 0 rows.
		return queryCarBeanList != null && queryCarBeanList.size() > 0 ? queryCarBeanList
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return queryCarBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null bean skips all binding below, but the click listeners are still set and both
		// handlers ignore null.
		final QueryCarBean queryCarBean = queryCarBeanList.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.adapter_violation_car_item, parent,false);
			viewHolder = new ViewHolder();
			viewHolder.plateTextView = (TextView) convertView
					.findViewById(R.id.item_peccancy_plate_textView);
			viewHolder.weizhangTextView = (TextView) convertView
					.findViewById(R.id.item_peccancy_weizhang_textView);
			viewHolder.koufenTextView = (TextView) convertView
					.findViewById(R.id.item_peccancy_koufen_textView);
			viewHolder.fakuanTextView = (TextView) convertView
					.findViewById(R.id.item_peccancy_fakuan_textView);
			viewHolder.messageLayout = (LinearLayout) convertView
					.findViewById(R.id.item_peccancy_message_layout);
			viewHolder.tosureLayout = (RelativeLayout) convertView
					.findViewById(R.id.item_peccancy_tosure_layout);
			viewHolder.plateCarType = (TextView) convertView
					.findViewById(R.id.item_peccancy_plate_cartype);
			viewHolder.topImage = (ImageView) convertView
					.findViewById(R.id.item_peccancy_top_image);
			viewHolder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.item_peccancy_bg_layout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Colours are reset on every bind, before the verified check, because a recycled row may
		// still carry the grey colours set for an unverified car.
		viewHolder.plateTextView.setTextColor(ContextCompat.getColor(context,R.color.my_333333));
		viewHolder.plateCarType.setTextColor(ContextCompat.getColor(context,R.color.my_999999));

		if (queryCarBean != null) {
			String carName = StringUtils.getStringText(queryCarBean.getBrand());
			// An empty brand shows a claim prompt in place of brand and model; otherwise brand and
			// model are joined with two spaces, so brand A and model B show as "A  B".
			if(TextUtils.isEmpty(carName)){
				viewHolder.plateCarType.setText("快来认领你的爱车");
			}else{
				String carNameStr = carName + "  " + StringUtils.getStringText(queryCarBean.getModel());
				viewHolder.plateCarType.setText(carNameStr);
			}
			viewHolder.plateTextView.setText(StringUtils
					.getStringText(queryCarBean.getPlate_num()));
			// Each number is turned into a string and given its unit character; for example, a
			// count of 3 shows as 3 followed by the unit.
			viewHolder.weizhangTextView.setText(StringUtils
					.getStringText(String.valueOf(queryCarBean.getCount_times())) + "条");
			viewHolder.koufenTextView.setText(StringUtils
					.getStringText(String.valueOf(queryCarBean
							.getCount_violationpoints())) + "分");
			viewHolder.fakuanTextView.setText(StringUtils
					.getStringText(String.valueOf(queryCarBean.getCount_fine()))+ "元");
			
			String urlIcon = StringUtils.getStringText(queryCarBean.getIcon());
			// An empty icon URL sets the default image directly, which also clears any image left
			// from the car this recycled row showed before.
			if (TextUtils.isEmpty(urlIcon)) {
				viewHolder.topImage.setImageResource(R.drawable.default_car_icon);
			} else {
				bitmapUtils.display(viewHolder.topImage, urlIcon);
			}

			if (queryCarBean.isVerified() == 1) {
				viewHolder.messageLayout.setVisibility(View.VISIBLE);
				viewHolder.tosureLayout.setVisibility(View.GONE);
			} else {
				viewHolder.plateTextView.setTextColor(ContextCompat.getColor(context,R.color.my_cbcbcb));
				viewHolder.plateCarType.setTextColor(ContextCompat.getColor(context,R.color.my_cbcbcb));
				viewHolder.messageLayout.setVisibility(View.GONE);
				viewHolder.tosureLayout.setVisibility(View.VISIBLE);
			}
		}

		// Listeners are set again on each bind so they capture this row's bean, not the bean the
		// recycled view held earlier.
		viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleItemClick(queryCarBean);
			}
		});
		
		viewHolder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				handleItemLongClick(queryCarBean);
				// Returning true consumes the long press, so the plain click listener does not
				// also fire when the finger lifts.
				return true;
			}
		});
		return convertView;
	}

	/**
	 * Verified rows pass only the plate number, inside a bundle under the key peccancy_bundle.
	 * Other rows pass the whole bean serialized with entranceType 0, and PeccancyListActivity
	 * receives the result for request code 1.
	 */
	private void handleItemClick(QueryCarBean queryCarBean) {
		if (queryCarBean != null) {
			int verified = queryCarBean.isVerified();
			if (verified == 1) { // 已认领
				MobclickAgent.onEvent(context, "WZ03_165");
				Bundle mBundle = new Bundle();
				mBundle.putString("plate_num", StringUtils.getStringText(queryCarBean.getPlate_num()));
				UIUtil.skipToNextActivity(context, PeccancyRecordActivity.class, mBundle, "peccancy_bundle",false);
			} else { // 未认领
				MobclickAgent.onEvent(context, "WZ02_165");
				Intent intent = new Intent(context,PeccancyQueryCarActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("entranceType", 0);
				bundle.putSerializable("queryCarBeanDatas", queryCarBean);
				intent.putExtra("verifycar_bunlde", bundle);
				context.startActivityForResult(intent, 1);
			}
		}
	}
	
	/**
	 * The dialog is shown only while the activity is not finishing, since showing a dialog on a
	 * closing activity can fail.
	 */
	private void handleItemLongClick(QueryCarBean queryCarBean) {
		if (queryCarBean != null) {
			bundListener = new UnBindCarNumberListener(queryCarBean,dialogMessage, context, 1);
			if (dialogMessage != null) {
				dialogMessage.setTitleText("是否解绑该车辆");
				dialogMessage.setSecondbtnText("确定");
				dialogMessage.setClicklistener(bundListener);
				if(!context.isFinishing()){
					dialogMessage.show();
				}
			}
		}
	}
	
	/**
	 * Caches the row's child views in the row's tag so findViewById runs only when a row is first
	 * inflated.
	 */
	private static class ViewHolder {
		private TextView plateTextView;
		private TextView plateCarType;
		private ImageView topImage;
		private TextView weizhangTextView;
		private TextView koufenTextView;
		private TextView fakuanTextView;
		private LinearLayout messageLayout;
		private RelativeLayout tosureLayout;
		private LinearLayout itemLayout;
	}
}
