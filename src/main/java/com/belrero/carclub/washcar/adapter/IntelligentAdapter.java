/*
 * Backs a single-choice list of strings. Each row shows its text, and only the row at
 * selectedPosition is marked selected and shows the check image. The selection lives only in this
 * adapter, so after setSelectedPosition the caller must refresh the list before rows redraw.
 */
package com.belrero.carclub.washcar.adapter;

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
 * 洗车商家排序方式列表，选中项显示对勾
 */
public class IntelligentAdapter extends BaseAdapter {

    private List<String> list;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row appears chosen before any selection is made; a value that
     * matches no position marks no row.
     */
    private int selectedPosition = 0;

    public IntelligentAdapter(Context context, List<String> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
            // Inflated without a parent, so layout params on the row's root element in the XML are
            // not applied.
            convertView = inflater.inflate(R.layout.item_washcar_area_service, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.washcar_area_service_text);
            holder.gou = (ImageView) convertView.findViewById(R.id.washcar_area_service_imggou);
            convertView.setTag(holder);
        } else {
            // A recycled row carries its holder in the tag, which avoids repeating findViewById.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(list.get(position));
        boolean selected = position == selectedPosition;
        // Both the selected state and the check's visibility are set on every bind, because a
        // recycled row may have been the selected one before.
        holder.text.setSelected(selected);
        holder.gou.setVisibility(selected ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private static class ViewHolder {
        TextView text;
        ImageView gou;
    }
}
