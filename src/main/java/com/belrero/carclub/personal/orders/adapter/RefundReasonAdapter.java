/*
 * Feeds a single-choice list of RefundReason rows to an AdapterView. Each row is inflated from
 * layout_refund_item, and its two child views are cached in a ViewHolder. Tapping a row stores its
 * index in selectedPosition and calls notifyDataSetChanged, so every visible row is rebound with
 * the selected or plain background and text colour. It then passes the reason, message, is_prompt
 * value and url to the OnRefundReasonListener. setOnRefoundAdapterListener must be called before
 * any row is tapped, because onClick uses the listener without a check.
 */
package com.belrero.carclub.personal.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.orders.bean.RefundReason;
import com.belrero.carclub.personal.orders.listener.OnRefundReasonListener;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class RefundReasonAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<RefundReason> refundReasons ;

	private OnRefundReasonListener listener;
	/**
	 * -1 matches no position, so no row is highlighted until the first tap. changeStatue leaves
	 * this value alone, so after a list swap the same index stays highlighted.
	 */
	private int selectedPosition = -1;

	public RefundReasonAdapter(Context context,List<RefundReason> refundReasons) {
		if (context == null)
			return;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.refundReasons=refundReasons;
	}

	/**
	 * Stores the given list reference as is, with no copy, and asks the view to rebind every row.
	 */
	public void changeStatue(List<RefundReason> refundReasons){
		this.refundReasons=refundReasons;
		this.notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// A null list and an empty list both report 0 rows, so the view asks for no items.
		if(refundReasons!=null && refundReasons.size()>0){
			return refundReasons.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return refundReasons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final RefundReason refundReason = refundReasons.get(position);
		ViewHolder viewholder;
		View view;
		if (convertView == null) {
			view = inflater.inflate(R.layout.layout_refund_item, parent, false);
			viewholder = new ViewHolder();
			viewholder.refund_item_text = (TextView) view.findViewById(R.id.refund_item_text);
			viewholder.refund_item_bg = (LinearLayout) view.findViewById(R.id.refund_item_bg);
			view.setTag(viewholder);
		} else {
			view = convertView;

			viewholder = (ViewHolder) view.getTag();
		}

		// Styling is set in both branches because a recycled row may still carry the highlight
		// from another position. For example, after tapping index 2, only row 2 gets
		// edittext_btn_item_bgselect and the 0xffd27e00 text colour; every other row is reset.
		if(selectedPosition == position){
			viewholder.refund_item_bg.setBackgroundResource(R.drawable.edittext_btn_item_bgselect);
			viewholder.refund_item_text.setTextColor(0xffd27e00);
		}else{
			viewholder.refund_item_bg.setBackgroundResource(R.drawable.edittext_btn_item_bg);
			viewholder.refund_item_text.setTextColor(0xff666666);
		}

		viewholder.refund_item_text.setText(StringUtils.getStringText(refundReason.getReason()));

		// The listener is replaced on every bind, so the captured position and refundReason always
		// match the row's current content rather than what it showed before recycling.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectedPosition(position);
				notifyDataSetChanged();
				String reason = StringUtils.getStringText(refundReason.getReason());
				String msg = StringUtils.getStringText(refundReason.getMsg());
				int is_prompt=refundReason.getIs_prompt();
				String url = StringUtils.getStringText(refundReason.getUrl());
				listener.onClickFinish(reason,msg,is_prompt,url);
			}
		});

		return view;
	}
	private void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}
	public void setOnRefoundAdapterListener(
			OnRefundReasonListener listener) {
		this.listener = listener;
	}
	private static class ViewHolder {
		private TextView refund_item_text;
		private LinearLayout refund_item_bg;
	}
}
