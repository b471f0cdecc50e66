/*
 * Shows each MeshTypeBean by its name and marks the row at selectedPosition with selected text and
 * a visible tick; the other rows hide it. setSelectedPosition moves the mark and changeStatue
 * replaces the data, and each call redraws the list.
 */
package com.belrero.carclub.meshpoint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.meshpoint.bean.MeshTypeBean;

import java.util.List;

/**
 * 网点类型列表，选中项打勾
 */
public class MeshTypeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<MeshTypeBean> list;
    /**
     * Starts at 0, so the first type is marked before any choice. changeStatue does not reset it,
     * so a selection of 4 followed by a two-item list marks no row.
     */
    private int selectedPosition = 0;

    public MeshTypeAdapter(Context context, List<MeshTypeBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void changeStatue(List<MeshTypeBean> list) {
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
        // A null list counts as empty, so the list view never asks for a row.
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
        // A row is inflated only when none is recycled; the holder kept on the tag saves finding
        // the text and tick again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.meshtype_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.meshshop_text);
            holder.tick = (ImageView) convertView.findViewById(R.id.meshshop_imgmegou);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MeshTypeBean item = list.get(position);
        holder.name.setText(item.getName());
        // Both states are written each time, because a recycled row may still show the tick from
        // the row it held before.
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
