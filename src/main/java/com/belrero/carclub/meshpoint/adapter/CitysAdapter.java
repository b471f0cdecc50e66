/*
 * Shows each CityBean by its city text and marks the row at selectedPosition with selected text
 * and a visible tick. The list is fixed at construction, and setSelectedPosition moves the mark
 * and redraws.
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
import com.belrero.carclub.meshpoint.bean.CityBean;

import java.util.List;

/**
 * 网点城市列表，选中项高亮
 */
public class CitysAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CityBean> list;
    /**
     * Starts at 0, so the first city is marked until a caller chooses another; a position past the
     * end of the list marks nothing.
     */
    private int selectedPosition = 0;

    public CitysAdapter(Context context, List<CityBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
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
        // A null list counts as empty, so no rows are requested.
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
        // Uses the same row layout as YeWuMeshPointAdapter. A row is inflated only when none is
        // recycled, and the holder on its tag saves repeated view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.right_listview_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.right_item_name);
            holder.tick = (ImageView) convertView.findViewById(R.id.right_item_tickiv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityBean item = list.get(position);
        holder.name.setText(item.getCity());
        // Selection and tick are set in both directions, because a recycled row keeps whatever
        // state it had for its earlier position.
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
