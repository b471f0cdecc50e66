/*
 * Lists insurance areas by city name only, one per row, in the platform's one-line row layout.
 * resetDatas swaps in a new list and redraws; a null list shows as empty.
 */
package com.belrero.carclub.activity.carinsure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.activity.carinsure.bean.CarinsureAreaBean;

import java.util.List;

/**
 * 车险投保城市列表
 */
public class CarinsureAreaDialogListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CarinsureAreaBean> list;

    public CarinsureAreaDialogListAdapter(Context context, List<CarinsureAreaBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void resetDatas(List<CarinsureAreaBean> list) {
        // The caller's list is kept by reference, so the caller's later edits appear on the next
        // redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it; the list adds the row itself.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // A recycled row simply gets its text overwritten, since the row holds nothing else.
        CarinsureAreaBean item = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getCity());
        return convertView;
    }
}
