/*
 * Feeds an AdapterView with fuel card recharge records, one row per FCRechargeRecordBean showing
 * card number, amount and recharge time. The list is held by reference and replaced wholesale
 * through changeData, which also triggers a redraw. getView inflates a row layout only when no
 * recycled view is given, and caches its three TextViews in a ViewHolder stored as the view's tag.
 */
package com.belrero.carclub.fuel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.fuel.bean.FCRechargeRecordBean;

import java.util.List;

public class FCRechargeRecordAdapter extends BaseAdapter {
    private Context context;
    private List<FCRechargeRecordBean> recordList;

    public FCRechargeRecordAdapter(Context context,List<FCRechargeRecordBean> recordList){
        this.context=context;
        this.recordList=recordList;
    }

    /**
     * Swaps in the new list without copying it, so later changes to the caller's list show up on
     * the next redraw. Passing null makes getCount return 0.
     */
    public void changeData(List<FCRechargeRecordBean> recordList){
        this.recordList=recordList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0; for example, three records give 3.
        return recordList!=null&&recordList.size()>0?recordList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return recordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FCRechargeRecordBean recordBean=recordList.get(position);
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the row is inflated and its
        // ViewHolder built. Otherwise the holder stored in the tag is reused, which relies on
        // every row having been created by this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fuel_card_recharge_record, parent,false);
            holder=new ViewHolder();
            holder.item_recharge_record_card_number=convertView.findViewById(R.id.item_recharge_record_card_number);
            holder.item_recharge_record_amount=convertView.findViewById(R.id.item_recharge_record_amount);
            holder.item_recharge_record_date=convertView.findViewById(R.id.item_recharge_record_date);
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder)convertView.getTag();
        }
        // All three fields are set on every call because a recycled row still shows the previous
        // record's text.
        holder.item_recharge_record_card_number.setText("卡号  "+recordBean.getCard_no());
        holder.item_recharge_record_amount.setText(recordBean.getAmount());
        holder.item_recharge_record_date.setText(recordBean.getRecharge_time());

        return convertView;
    }
    /**
     * Static, so holders keep no reference to the adapter.
     */
    private static class ViewHolder{
        private TextView item_recharge_record_card_number,item_recharge_record_amount,
                item_recharge_record_date;
    }
}
