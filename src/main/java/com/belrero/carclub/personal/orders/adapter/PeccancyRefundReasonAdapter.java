/*
 * Lists refund reasons as single-choice rows, each showing a reason text and a selection icon.
 * selectedPosition decides which row gets the selected background; -1 means none is selected.
 * setSelectedPosition only stores the index, so rows show the new choice after the caller
 * refreshes the list, for example with notifyDataSetChanged.
 */
package com.belrero.carclub.personal.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.orders.bean.PeccancyRefundReason;

import java.util.List;

/**
 * 违章申请退款原因适配器
 */

public class PeccancyRefundReasonAdapter extends BaseAdapter {
    private Context context;
    private List<PeccancyRefundReason> refundReasons;
    /**
     * -1 never matches a position, so every row starts unselected.
     */
    private int selectedPosition = -1;

    public PeccancyRefundReasonAdapter(Context context, List<PeccancyRefundReason> refundReasons) {
        // A null context leaves refundReasons null, so getCount returns 0.
        if (null == context) {
            return;
        }
        this.context = context;
        this.refundReasons = refundReasons;
    }

    @Override
    public int getCount() {
        return (null == refundReasons || refundReasons.size() <= 0) ? 0 : refundReasons.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes a list that is not null and an index inside it, which holds for positions below
        // getCount.
        return refundReasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PeccancyRefundReason refundReason = refundReasons.get(position);
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.item_peccancy_refund_reason, parent, false);

            holder = new ViewHolder();
            holder.item_peccancy_refund_reason_text = (TextView) convertView.findViewById(R.id.item_peccancy_refund_reason_text);
            holder.item_peccancy_refund_reason_icon = (ImageView) convertView.findViewById(R.id.item_peccancy_refund_reason_icon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.item_peccancy_refund_reason_text.setText(refundReason.getReason_text());

        // Both branches set the background, so a recycled row never keeps the icon of the row it
        // showed before.
        if (this.selectedPosition == position) {//选中
            holder.item_peccancy_refund_reason_icon.setBackgroundResource(R.drawable.pay_icon_s);
        } else {//未选中
            holder.item_peccancy_refund_reason_icon.setBackgroundResource(R.drawable.pay_icon_n);
        }

        return convertView;
    }

    /**
     * Any index outside the list simply leaves every row unselected.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private static class ViewHolder {
        private TextView item_peccancy_refund_reason_text;
        private ImageView item_peccancy_refund_reason_icon;
    }
}
