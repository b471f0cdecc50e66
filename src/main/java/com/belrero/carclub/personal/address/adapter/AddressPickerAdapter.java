/*
 * Shares one row layout and highlight logic among the province, city and district pickers; a
 * subclass only supplies getName to turn its item into the row text. The caller owns the list and
 * the selection: changeStatue swaps the list and redraws, while setSelectedPosition only records
 * the index.
 */
package com.belrero.carclub.personal.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;
import java.util.List;

/**
 * Rows of one level of the area picker (province, city or district), each showing getName of its
 * item; the chosen row is highlighted.
 */
public abstract class AddressPickerAdapter<T> extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<? extends T> items;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    protected AddressPickerAdapter(Context context, List<? extends T> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void changeStatue(List<? extends T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    protected abstract String getName(T item);

    /**
     * Does not redraw, so call notifyDataSetChanged or changeStatue afterwards. The index is also
     * kept across changeStatue, so the same index is highlighted in the new list unless it is
     * reset to -1.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are not asked for any row.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T entity = items.get(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated without a parent, so layout_ attributes on the row's root are ignored.
            convertView = inflater.inflate(R.layout.item_chose_address_area, null);
            holder.name = (TextView) convertView.findViewById(R.id.province_name);
            holder.area_choose_img = (ImageView) convertView.findViewById(R.id.area_choose_img);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both branches set the icon and the colour because a recycled row still carries the state
        // of the row it showed before.
        if (position == selectedPosition) {
            holder.area_choose_img.setVisibility(View.VISIBLE);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.my_d1a86a));
        } else {
            holder.area_choose_img.setVisibility(View.INVISIBLE);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.my_222222));
        }
        holder.name.setText(getName(entity));
        return convertView;
    }

    private static class Holder {
        private TextView name;
        private ImageView area_choose_img;
    }
}
