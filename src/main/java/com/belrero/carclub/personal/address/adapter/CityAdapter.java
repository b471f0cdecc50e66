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
import com.belrero.carclub.personal.address.bean.City;

import java.util.List;

/**
 * City rows of the area picker; the chosen row is highlighted.
 */
public class CityAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<? extends City> citys;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    public CityAdapter(Context context, List<? extends City> citys) {
        this.context = context;
        this.citys = citys;
        inflater = LayoutInflater.from(context);
    }

    public void changeStatue(List<? extends City> citys) {
        this.citys = citys;
        this.notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return citys != null ? citys.size() : 0;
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
        City entity = citys.get(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_chose_address_area, null);
            holder.name = (TextView) convertView.findViewById(R.id.province_name);
            holder.area_choose_img = (ImageView) convertView.findViewById(R.id.area_choose_img);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (position == selectedPosition) {
            holder.area_choose_img.setVisibility(View.VISIBLE);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.my_d1a86a));
        } else {
            holder.area_choose_img.setVisibility(View.INVISIBLE);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.my_222222));
        }
        holder.name.setText(entity.getCityName());
        return convertView;
    }

    private static class Holder {
        private TextView name;
        private ImageView area_choose_img;
    }
}
