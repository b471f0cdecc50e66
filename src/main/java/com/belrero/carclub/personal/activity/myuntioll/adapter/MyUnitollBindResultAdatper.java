/*
 * Turns a list of card-bind results into list rows, using each item's type code: "2" rows show a
 * plate number and "1" rows show a failure reason. The constructor scans the list once. It records
 * the first index of each type and whether any "2" row has a non-empty plate. getView then reads
 * those values to put a success header above the first "2" row and a fail header above the first
 * "1" row. The scans run only in the constructor, so if the list changes later these values no
 * longer match it.
 */
package com.belrero.carclub.personal.activity.myuntioll.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.activity.myuntioll.bean.MyUnitollBindResultBean.MyUnitollBindResultInfo;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class MyUnitollBindResultAdatper extends BaseAdapter {
	private Context context;
	private List<MyUnitollBindResultInfo> datas;
	/**
	 * Position of the first row whose type is "2", or -1 if there is none. getView shows the
	 * success header only at this position.
	 */
	private int theFirstSuccessIndex = -1;
	/**
	 * Position of the first row whose type is "1", or -1 if there is none. getView shows the fail
	 * header only at this position.
	 */
	private int theFirstFailIndex = -1;
	/**
	 * True once any "2" row has a non-null, non-empty plate. It decides whether the message inside
	 * the success header is shown.
	 */
	private boolean isShow = false;

	public MyUnitollBindResultAdatper(Context cxt,
			List<MyUnitollBindResultInfo> datas) {
		this.context = cxt;
		this.datas = datas;
		// Both index scans and the plate check must finish before the first getView call, because
		// getView only reads their results.
		getItemSuccessOrFailIndex(true);
		getItemSuccessOrFailIndex(false);
		judgeIsHaveSuccessPlate();
	}

	@Override
	public int getCount() {
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return datas != null && position < datas.size() ? datas.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they are not stable if the list is reordered.
		return datas != null ? position : 0;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parents) {
		ViewHolder holder;
		if (converView == null) {
			holder = new ViewHolder();
			converView = LayoutInflater.from(context).inflate(
					R.layout.item_myunitoll_bindresult, parents, false);
			holder.myunitoll_result_head_success = (LinearLayout) converView
					.findViewById(R.id.myunitoll_result_head_success);
			holder.myunitoll_result_head_fail = (LinearLayout) converView
					.findViewById(R.id.myunitoll_result_head_fail);
			holder.myunitoll_result_head_message = (TextView) converView
					.findViewById(R.id.myunitoll_result_head_message);
			holder.item_myunitoll_bindresult_card = (TextView) converView
					.findViewById(R.id.item_myunitoll_bindresult_card);
			holder.item_myunitoll_bindresult_second = (TextView) converView
					.findViewById(R.id.item_myunitoll_bindresult_second);
			holder.item_myunitoll_bindresult_plate = (TextView) converView
					.findViewById(R.id.item_myunitoll_bindresult_plate);
			holder.item_myunitoll_bindresult_rl = (RelativeLayout) converView
					.findViewById(R.id.item_myunitoll_bindresult_rl);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}
		// A recycled row may still show a header or a hidden body from its previous position.
		// Every row is reset to no headers and a visible body before the type-specific settings
		// apply.
		holder.myunitoll_result_head_success.setVisibility(View.GONE);
		holder.myunitoll_result_head_fail.setVisibility(View.GONE);
		holder.item_myunitoll_bindresult_rl.setVisibility(View.VISIBLE);
		MyUnitollBindResultInfo myUnitollBindResultBean = datas.get(position);
		String type = myUnitollBindResultBean.getType();
		// Example: for types ["1","2","2"], the first fail index is 0 and the first success index
		// is 1. Row 0 gets the fail header, row 1 the success header, and row 2 neither.
		if ("2".equals(type)) {
			if (theFirstSuccessIndex != -1) {
				if (theFirstSuccessIndex == position) {
					holder.myunitoll_result_head_success
							.setVisibility(View.VISIBLE);
					holder.myunitoll_result_head_fail.setVisibility(View.GONE);
					if (isShow) {
						holder.myunitoll_result_head_message
								.setVisibility(View.VISIBLE);
					} else {
						holder.myunitoll_result_head_message
								.setVisibility(View.GONE);
					}
				}
			}
			holder.item_myunitoll_bindresult_second.setText("车牌号");
			holder.item_myunitoll_bindresult_second.setTextColor(0xff333333);
			holder.item_myunitoll_bindresult_plate.setVisibility(View.VISIBLE);
			String plate = StringUtils.getStringText(myUnitollBindResultBean
					.getPlate());
			holder.item_myunitoll_bindresult_plate.setText(plate);
			// A "2" row whose plate text comes back empty hides its whole body. Only its header
			// remains, and only if it is the first "2" row.
			if (TextUtils.isEmpty(plate)) {
				holder.item_myunitoll_bindresult_rl.setVisibility(View.GONE);
			} else {
				holder.item_myunitoll_bindresult_rl.setVisibility(View.VISIBLE);
			}
		} else if (!TextUtils.isEmpty(type) && type.equals("1")) {
			if (theFirstFailIndex != -1) {
				if (theFirstFailIndex == position) {
					holder.myunitoll_result_head_success
							.setVisibility(View.GONE);
					holder.myunitoll_result_head_fail.setVisibility(View.VISIBLE);
				}
			}
			holder.item_myunitoll_bindresult_second.setText("失败原因："
					+ StringUtils.getStringText(myUnitollBindResultBean
							.getReason()));
			holder.item_myunitoll_bindresult_second.setTextColor(0xff999999);
			holder.item_myunitoll_bindresult_plate.setVisibility(View.GONE);
		}
		holder.item_myunitoll_bindresult_card.setText(StringUtils
				.getStringText(myUnitollBindResultBean.getCardno()));
		return converView;
	}

	private class ViewHolder {
		private LinearLayout myunitoll_result_head_success;
		private LinearLayout myunitoll_result_head_fail;
		private TextView myunitoll_result_head_message;
		private TextView item_myunitoll_bindresult_card;
		private TextView item_myunitoll_bindresult_second;
		private TextView item_myunitoll_bindresult_plate;
		private RelativeLayout item_myunitoll_bindresult_rl;
	}

	/**
	 * Linear scan that stops at the first item of the requested type and skips null entries. If
	 * nothing matches, the target field keeps its -1.
	 */
	private void getItemSuccessOrFailIndex(boolean isSuccess) {
		if (datas != null) {
			for (int i = 0; i < datas.size(); i++) {
				MyUnitollBindResultInfo myUnitollBindResultBean = datas.get(i);
				if (myUnitollBindResultBean != null) {
					String type = myUnitollBindResultBean.getType();
					if (isSuccess) {
						if (!TextUtils.isEmpty(type) && type.equals("2")) {
							theFirstSuccessIndex = i;
							break;
						}
					} else {
						if (!TextUtils.isEmpty(type) && type.equals("1")) {
							theFirstFailIndex = i;
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Stops at the first "2" row with a non-null, non-empty plate and sets isShow. With no such
	 * row, isShow stays false.
	 */
	private void judgeIsHaveSuccessPlate() {
		if (datas != null) {
			for (MyUnitollBindResultInfo bean : datas) {
				String type = bean.getType();
				String plate = bean.getPlate();
				if (plate != null && !TextUtils.isEmpty(type) && type.equals("2")
						&& !plate.equals("")) {
					isShow = true;
					break;
				}
			}
		}
	}
}
