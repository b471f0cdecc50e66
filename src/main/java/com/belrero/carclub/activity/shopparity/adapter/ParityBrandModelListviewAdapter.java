/*
 * Lists car type items by name, one per row, in the platform's one-line row layout. resetDatas
 * replaces the list, for example with the items of a new ParityCarTypeBean response, and redraws.
 * A null list counts as empty.
 */
package com.belrero.carclub.activity.shopparity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.activity.shopparity.bean.ParityCarTypeBean;

import java.util.List;

/**
 * 车型品牌列表
 */
public class ParityBrandModelListviewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ParityCarTypeBean.CarTypeItem> list;

    public ParityBrandModelListviewAdapter(Context context, List<ParityCarTypeBean.CarTypeItem> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void resetDatas(List<ParityCarTypeBean.CarTypeItem> list) {
        // The list is kept by reference, so the caller's changes to it appear on the next redraw;
        // notifyDataSetChanged is what makes the new list show.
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
            // Rows are inflated only when none can be recycled; attachToRoot false leaves adding
            // the row to the list.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ParityCarTypeBean.CarTypeItem item = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getName());
        return convertView;
    }
}
