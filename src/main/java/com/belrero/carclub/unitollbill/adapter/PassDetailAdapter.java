/*
 * Backs a ListView of pass records drawn as a vertical timeline. Each row shows exit station, exit
 * time and amount, plus two connector lines whose visibility depends on the row's place in the
 * list. The whole list is replaced through changeStatue, which triggers a redraw. A null or empty
 * list yields zero rows.
 */
package com.belrero.carclub.unitollbill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollbill.bean.PassDetailBean;
import com.belrero.carclub.util.FontUtil;

import java.util.List;

/**
 * 通行详情流水的条目适配器
 */
public class PassDetailAdapter extends BaseAdapter {
    private List<PassDetailBean> dataList;
    private Context context;

    public PassDetailAdapter(Context context, List<PassDetailBean> pointList) {
        // With a null context the constructor returns before storing anything, so dataList stays
        // null and getCount reports 0.
        if(context == null)
            return;
        this.context = context;
        dataList = pointList;
    }

    public void changeStatue(List<PassDetailBean> pointList) {
        dataList = pointList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int size = 0;
        if(dataList != null && dataList.size() > 0)
            size = dataList.size();
        return size;
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        PassDetailBean data = dataList.get(position);
        // Only a fresh row is inflated and has its view lookups cached in a tag-held ViewHolder;
        // recycled rows reuse that tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pass_detail,parent,false);
            holder = new ViewHolder();
            holder.item_pass_detail_name_tv = (TextView)convertView.findViewById(R.id.item_pass_detail_name_tv);
            holder.item_pass_detail_time_tv = (TextView)convertView.findViewById(R.id.item_pass_detail_time_tv);
            holder.item_bill_card_pay_num = (TextView)convertView.findViewById(R.id.item_bill_card_pay_num);
            holder.left_line_one = convertView.findViewById(R.id.item_left_line_one);
            holder.left_line_two = convertView.findViewById(R.id.item_left_line_two);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.item_pass_detail_name_tv.setText(data.getExitStation());
        holder.item_pass_detail_time_tv.setText(data.getExitTime());
        // The font is applied on every bind, before the amount is prefixed with ¥.
        FontUtil.setUnitollBillFont(context,holder.item_bill_card_pay_num);
        holder.item_bill_card_pay_num.setText("¥" + data.getAmount());
        // Both lines are reset to visible first, because a recycled row may still carry GONE from
        // an earlier position.
        holder.left_line_one.setVisibility(View.VISIBLE);
        holder.left_line_two.setVisibility(View.VISIBLE);

        // The first row drops the upper line and the last row drops the lower one. With a single
        // row, position 0 is also size-1, so both lines are hidden.
        if(position == 0)
            holder.left_line_one.setVisibility(View.GONE);
        if(position == dataList.size() - 1)
            holder.left_line_two.setVisibility(View.GONE);

        return convertView;
    }

    private static class ViewHolder {
        private TextView item_pass_detail_name_tv;
        private TextView item_pass_detail_time_tv;
        private TextView item_bill_card_pay_num;
        private View left_line_one;
        private View left_line_two;
    }

}
