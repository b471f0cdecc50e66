/*
 * Shows a fixed array of other car type option strings, one per cell, in the platform's one-line
 * row layout. The array comes only from the constructor, and a null array shows no cells.
 */
package com.belrero.carclub.activity.shopparity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 其他车型选项
 */
public class ParityOtherGridViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private String[] list;

    public ParityOtherGridViewAdapter(Context context, String[] list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is reused as is with new text; only missing cells are inflated, and
            // they are not attached to the parent.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        String item = list[position];
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item);
        return convertView;
    }
}
