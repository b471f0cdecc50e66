/*
 * Lists wash service categories, one row per ServerCategory name, and highlights the rows whose
 * entry in a boolean array is true. The list and the array both come from the constructor by
 * reference and are read by the same position. The caller can therefore change the flags in its
 * array and then call notifyDataSetChanged to restyle the rows. Binding is done by an inner
 * ViewHolder that reads the adapter's list, flags and context directly.
 */
package com.belrero.carclub.washcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.washcar.bean.ServerCategory;

import java.util.List;

/**
 * 洗车分类的adapter
 */
public class LeftAdapter extends BaseAdapter {
    private Context context;
    private List<ServerCategory> leftList;
    /**
     * flagArray[i] decides the look of row i, so it needs at least as many entries as leftList has
     * rows.
     */
    private boolean[] flagArray;

    public LeftAdapter(Context context, List<ServerCategory> list, boolean[] booleans) {
        this.leftList = list;
        this.context = context;
        this.flagArray = booleans;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        if (leftList != null && leftList.size() > 0) {
            return leftList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return leftList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_washcar_left_list, null);
            holder.washcar_left_item_tv = (TextView) convertView.findViewById(R.id.washcar_left_item_text);
            holder.washcar_left_item_iv = (ImageView) convertView.findViewById(R.id.washcar_left_item_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder is a non-static inner class, which lets updateView read leftList, flagArray
        // and context without passing them in.
        holder.updateView(position, convertView);

        return convertView;
    }

    private class ViewHolder {
        TextView washcar_left_item_tv;
        ImageView washcar_left_item_iv;

        public void updateView(int position, View view) {
            ServerCategory entity = leftList.get(position);
            washcar_left_item_tv.setText(StringUtils.getStringText(entity.getName()));
            // Every attribute is set in both branches so a recycled row drops its earlier look;
            // INVISIBLE, unlike GONE, keeps the image's space in the layout for unflagged rows.
            if (flagArray[position]) {
                washcar_left_item_iv.setVisibility(View.VISIBLE);
                washcar_left_item_tv.setTextColor(ContextCompat.getColor(context,R.color.my_ff5c2a));
                view.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            } else {
                washcar_left_item_iv.setVisibility(View.INVISIBLE);
                washcar_left_item_tv.setTextColor(ContextCompat.getColor(context,R.color.my_999999));
                view.setBackgroundColor(ContextCompat.getColor(context,R.color.my_f9f9f9));
            }
        }
    }
}
