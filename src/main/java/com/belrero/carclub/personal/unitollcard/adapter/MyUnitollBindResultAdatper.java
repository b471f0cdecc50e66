/*
 * Shows the result of binding a batch of cards as one list, where rows with type "2" are successes
 * that show a plate number and rows with type "1" are failures that show a reason. The constructor
 * scans the list once to find the first success row, the first failure row, and whether any
 * success row has a non-empty plate. getView uses those results to put a success or failure header
 * above only the first row of each group, and to show or hide the header message. These values are
 * worked out only in the constructor, so they describe the list as it was at that moment.
 */
package com.belrero.carclub.personal.unitollcard.adapter;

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
import com.belrero.carclub.personal.unitollcard.bean.BindCardResultBean;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class MyUnitollBindResultAdatper extends BaseAdapter {
	private Context context;
	private List<BindCardResultBean> datas;
	/**
	 * Position of the first row whose type is "2", or -1 when there is none; getView compares it
	 * with each position to decide which single row carries the success header.
	 */
	private int theFirstSuccessIndex = -1;
	/**
	 * Position of the first row whose type is "1", or -1 when there is none; it is used the same
	 * way for the failure header.
	 */
	private int theFirstFailIndex = -1;
	/**
	 * True once at least one success row has a non-empty plate; only then is the message under the
	 * success header made visible.
	 */
	private boolean isShow = false;

	public MyUnitollBindResultAdatper(Context context,
			List<BindCardResultBean> datas) {
		super();
		this.context = context;
		this.datas = datas;
		// Both scans and the plate check must run before the list is drawn. Each scan starts again
		// from index 0, so for types [1, 2, 2] the success index becomes 1 and the failure index
		// becomes 0.
		getItemSuccessOrFailIndex(true);
		getItemSuccessOrFailIndex(false);
		judgeIsHaveSuccessPlate();
	}

	@Override
	public int getCount() {
		if (datas == null) {
			return 0;
		}
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		if (datas != null && position < datas.size()) {
			return datas.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		if (datas == null) {
			return 000;
		}
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_myunitoll_bindresult, parent, false);
			holder.myunitoll_result_head_success = (LinearLayout) convertView
					.findViewById(R.id.myunitoll_result_head_success);
			holder.myunitoll_result_head_fail = (LinearLayout) convertView
					.findViewById(R.id.myunitoll_result_head_fail);
			holder.myunitoll_result_head_message = (TextView) convertView
					.findViewById(R.id.myunitoll_result_head_message);
			holder.item_myunitoll_bindresult_card = (TextView) convertView
					.findViewById(R.id.item_myunitoll_bindresult_card);
			holder.item_myunitoll_bindresult_second = (TextView) convertView
					.findViewById(R.id.item_myunitoll_bindresult_second);
			holder.item_myunitoll_bindresult_plate = (TextView) convertView
					.findViewById(R.id.item_myunitoll_bindresult_plate);
			holder.item_myunitoll_bindresult_rl = (RelativeLayout) convertView
					.findViewById(R.id.item_myunitoll_bindresult_rl);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		/**
		 * 初始化(绑定状态的处理)
		 */
		holder.myunitoll_result_head_success.setVisibility(View.GONE);
		// Rows are recycled, so both headers are hidden and the card block is shown again on every
		// bind; otherwise a view that once held a first row would keep its header at another
		// position.
		holder.myunitoll_result_head_fail.setVisibility(View.GONE);
		holder.item_myunitoll_bindresult_rl.setVisibility(View.VISIBLE);
		/**
		 * 给控件赋值
		 */
		BindCardResultBean bean = datas.get(position);
		String type = bean.getType();
		// A success row shows the header only when its position equals theFirstSuccessIndex, so in
		// a list of types [1, 2, 2] only position 1 gets it.
		if (!TextUtils.isEmpty(type) && "2".equals(type)) {// 绑定成功,显示车牌号
			// 第一个绑定成功的条目显示成功的头部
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
			/**
			 * 设置文本
			 */
			holder.item_myunitoll_bindresult_second.setText("车牌号");
			holder.item_myunitoll_bindresult_second.setTextColor(0xFF333333);
			holder.item_myunitoll_bindresult_plate.setVisibility(View.VISIBLE);
			String stringText = StringUtils.getStringText(bean.getPlate());
			holder.item_myunitoll_bindresult_plate.setText(stringText);

			// When the plate text is empty, the whole RelativeLayout block of a success row is
			// hidden; if that row is the first success, its header can still show.
			if (TextUtils.isEmpty(stringText)) {
				holder.item_myunitoll_bindresult_rl.setVisibility(View.GONE);
			}else{
				holder.item_myunitoll_bindresult_rl.setVisibility(View.VISIBLE);
			}
		} else if (!TextUtils.isEmpty(type) && "1".equals(type)) {// 绑定失败显示原因
			// 第一个绑定失败的条目显示失败的头部
			if (theFirstFailIndex != -1) {
				if (theFirstFailIndex == position) {
					holder.myunitoll_result_head_success
							.setVisibility(View.GONE);
					holder.myunitoll_result_head_fail.setVisibility(View.VISIBLE);
				}
			}
			/**
			 * 设置文本
			 */
			holder.item_myunitoll_bindresult_second.setText("失败原因："
					+ StringUtils.getStringText(bean.getReason()));
			// Failure rows get grey text and a hidden plate view. A type other than "1" or "2"
			// enters neither branch, so its second and plate views keep whatever the reused view
			// last showed.
			holder.item_myunitoll_bindresult_second.setTextColor(0xFF999999);
			holder.item_myunitoll_bindresult_plate.setVisibility(View.GONE);
		}
		// The card number is set for every row, whatever its type.
		holder.item_myunitoll_bindresult_card.setText(StringUtils
				.getStringText(bean.getCardno()));
		return convertView;
	}

	/**
	 * 
	 * 功能：获取第一个绑定成功和失败的位置
	 */
	private void getItemSuccessOrFailIndex(boolean successOrFail) {
		// With a null list both indexes stay at -1, so no header is ever shown.
		if (datas == null) {
			return;
		}
		// The break keeps only the first match; null entries are skipped.
		for (int i = 0; i < datas.size(); i++) {
			BindCardResultBean bean = datas.get(i);
			if (bean != null) {
				String type = bean.getType();
				if (successOrFail) {// true成功、false失败
					if (!TextUtils.isEmpty(type) && "2".equals(type)) {// 绑定成功
						theFirstSuccessIndex= i;
						break;
					}
				} else {
					if (!TextUtils.isEmpty(type) && "1".equals(type)) {// 绑定失败
						theFirstFailIndex = i;
						break;
					}
				}
			}
		}

	}

	/**
	 * 
	 * 功能：判断绑定成功的ETC卡中是否已经有车牌号了，如果有就显示
	 */
	private void judgeIsHaveSuccessPlate() {
		if (datas == null) {
			return;
		}
		// Stops at the first success row with a non-empty plate; rows whose plate is null are
		// passed over before the type is checked.
		for (BindCardResultBean bindResult : datas) {
			String type = bindResult.getType();
			String plate = bindResult.getPlate();
			if (plate == null) {
				continue;
			}
			if (!TextUtils.isEmpty(type) && "2".equals(type)
					&& !TextUtils.isEmpty(plate)) {
				isShow = true;
				break;
			}
		}
	}

	/**
	 * Holds the row's child views so that findViewById runs only when a view is first inflated; it
	 * is stored as the view's tag.
	 */
	private static class ViewHolder {
		private LinearLayout myunitoll_result_head_success;
		private LinearLayout myunitoll_result_head_fail;
		private TextView myunitoll_result_head_message;
		private TextView item_myunitoll_bindresult_card;
		private TextView item_myunitoll_bindresult_second;
		private TextView item_myunitoll_bindresult_plate;
		private RelativeLayout item_myunitoll_bindresult_rl;
	}

}
