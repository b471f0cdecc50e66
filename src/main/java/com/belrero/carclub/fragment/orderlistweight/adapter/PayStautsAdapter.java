/*
 * Lists pay-status options as text rows and highlights the row whose position equals
 * m_chosePositon. setClickPosition moves that highlight and refreshes. changeStatue and resetDatas
 * both swap in a new list and refresh.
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
import com.belrero.carclub.fragment.orderlistweight.bean.PayStautsItem;

import java.util.List;

public class PayStautsAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private List<PayStautsItem> paystauts;
    public PayStautsAdapter(Context context,List<PayStautsItem> paystauts){
        this.paystauts=paystauts;
        inflater = LayoutInflater.from(context);
    }
    public void changeStatue(List<PayStautsItem> list){
        this.paystauts=list;
        this.notifyDataSetChanged();
    }
    /**
     * Starts at 0, so the first row is highlighted until setClickPosition is called.
     */
    int m_chosePositon=0;
    @Override
    public int getCount() {
        // Null and empty lists both give a count of 0.
        return paystauts!=null&&paystauts.size()>0? paystauts.size():0;
    }

    @Override
    public Object getItem(int position) {
        return paystauts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        PayStautsItem paystautes =paystauts.get(position);
        if (convertView ==  null) {
            // Inflated with no parent, so the layout params on the row's root in XML are not
            // applied against the list.
            convertView = inflater.inflate(R.layout.orderpaystauts_item, null);
            holder = new Holder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.m_chose=(android.widget.ImageView) convertView.findViewById(R.id.order_list_acitivity_gou);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tv.setText(paystautes.getName());
        // The chosen row and all other rows get two different fixed text colors; the check image
        // is set to GONE in both cases.
        if(position==m_chosePositon){
            holder.tv.setTextColor(Color.rgb(210,126,0));
            holder.m_chose.setVisibility(View.GONE);
        }else{
            holder.tv.setTextColor(Color.rgb(102,102,102));
            holder.m_chose.setVisibility(View.GONE);
        }
        return convertView;
    }
    public void resetDatas(List<PayStautsItem> list){
        paystauts=list;
        notifyDataSetChanged();
    }
    /**
     * Only stores the index. An index outside the list matches no row, so no row is highlighted.
     */
    public void setClickPosition(int position){
        m_chosePositon=position;
        notifyDataSetChanged();
    }
    private class Holder {
        TextView tv=null;
        ImageView m_chose=null;
    }
}
