/*
 * Binds a list of Citybean entries to rows that show each entry's area text, and marks at most one
 * row as chosen with a visible check image and a highlight text color. The chosen index is held
 * only in this adapter and is set from outside through setSelectedPosition. changeStatue swaps the
 * whole list and asks the attached view to redraw. Row views are reused through a Holder kept in
 * each view's tag, so every bind resets both the image visibility and the text color.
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
import com.belrero.carclub.washcar.bean.Citybean;

import java.util.List;

/**
 * 选择省市区的adapter
 */
public class CityAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    private List<Citybean> citys;
    /**
     * -1 matches no row index, so until a position is set no row shows the chosen look.
     */
    private int selectedPosition = -1;

    public CityAdapter(Context context, List<Citybean> citys) {
        this.context = context;
        this.citys = citys;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Keeps the caller's list reference as given, so later edits to that list appear on the next
     * redraw.
     */
    public void changeStatue(List<Citybean> citys) {
        this.citys = citys;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows, so getView is never called for
        // either.
        if (citys != null && citys.size() > 0) {
            return citys.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return citys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Citybean entity = citys.get(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_chose_address_area,
                    null);
            holder.city_name = (TextView) convertView
                    .findViewById(R.id.province_name);
            holder.area_choose_img = (ImageView) convertView.findViewById(R.id.area_choose_img);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both branches set the image and the color because a recycled view may still carry
        // another row's chosen look; with selectedPosition 2, only row 2 shows the image and the
        // my_d1a86a color.
        if (position == selectedPosition) {
            holder.area_choose_img.setVisibility(View.VISIBLE);
            holder.city_name.setTextColor(ContextCompat.getColor(context, R.color.my_d1a86a));
        } else {
            holder.area_choose_img.setVisibility(View.INVISIBLE);
            holder.city_name.setTextColor(ContextCompat.getColor(context, R.color.my_222222));
        }
        holder.city_name.setText(entity.getArea());
        return convertView;
    }

    private static class Holder {
        private TextView city_name;
        private ImageView area_choose_img;
    }

    /**
     * Only stores the index; the caller has to call notifyDataSetChanged before visible rows
     * change.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
