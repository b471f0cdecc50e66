/*
 * Binds a list of CarStautsItem names to rows and marks one chosen row by colour. chosePos starts
 * at 0, so the first row is highlighted before any choice is made. setChosePos moves the highlight
 * and calls notifyDataSetChanged so that visible rows are bound again. Row views are reused
 * through a Holder kept in each row's tag.
 */
package com.belrero.carclub.fragment.orderlistweight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.fragment.orderlistweight.bean.CarStautsItem;

import java.util.List;

/**
 * 订单业务类型筛选列表，选中的一项高亮显示
 */
public class CarStautsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CarStautsItem> carStautsItems;
    private int chosePos = 0;

    public CarStautsAdapter(Context context, List<CarStautsItem> carStautsItems) {
        this.carStautsItems = carStautsItems;
        inflater = LayoutInflater.from(context);
    }

    public void setChosePos(int position) {
        chosePos = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return carStautsItems == null ? 0 : carStautsItems.size();
    }

    @Override
    public Object getItem(int position) {
        return carStautsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.orderpaystauts_item, null);
            holder = new Holder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.chose = (ImageView) convertView.findViewById(R.id.order_list_acitivity_gou);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tv.setText(carStautsItems.get(position).getName());
        // Both branches set the colour so that a reused row drops an old highlight. With chosePos
        // 2, row 2 is orange (210,126,0) and the rest are grey (102,102,102).
        if (position == chosePos) {
            holder.tv.setTextColor(Color.rgb(210, 126, 0));
        } else {
            holder.tv.setTextColor(Color.rgb(102, 102, 102));
        }
        // The check mark is hidden on every row, chosen or not.
        holder.chose.setVisibility(View.GONE);
        return convertView;
    }

    private class Holder {
        TextView tv;
        ImageView chose;
    }
}
