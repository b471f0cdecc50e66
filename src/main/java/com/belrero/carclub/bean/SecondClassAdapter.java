/*
 * Feeds a ListView of SecondClassItem rows. Each layout is inflated only when no recycled view is
 * given, and its two child views are cached in a ViewHolder kept as the view's tag. One position
 * is drawn as chosen: its name view is set selected and its tick is shown, while every other row
 * hides the tick. changeStatue and setSelectedPosition both call notifyDataSetChanged, so rows
 * redraw after the list is swapped or a new choice is made.
 */
package com.belrero.carclub.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;

import java.util.List;

/**
 * 商品二级分类列表，选中项高亮
 */
public class SecondClassAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SecondClassItem> list;
    /**
     * Starts at 0, so the first row shows as chosen before any call; a position past the list's
     * end highlights no row.
     */
    private int selectedPosition = 0;

    public SecondClassAdapter(Context context, List<SecondClassItem> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void changeStatue(List<SecondClassItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.right_listview_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.right_item_name);
            holder.tick = (ImageView) convertView.findViewById(R.id.right_item_tickiv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SecondClassItem item = list.get(position);
        holder.name.setText(item.getCategory_name());
        boolean selected = position == selectedPosition;
        holder.name.setSelected(selected);
        holder.tick.setVisibility(selected ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
        ImageView tick;
    }
}
