/*
 * Adapts a list of plate number strings for an AdapterView, drawing one row per plate and
 * highlighting the row whose position equals selectPosition. Taps do not change the selection. A
 * tap only reports its position and plate to the registered PlateNumItemClickListener. The
 * highlight moves only through setSelectPosition, which stores the index and redraws every row.
 */
package com.belrero.carclub.fuel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;

import java.util.List;

public class PlateNumScrollViewAdapter extends BaseAdapter {
    private List<String> datas;
    /**
     * Reassigned on every getView call, so it refers only to the row being bound at that moment.
     */
    private ViewHolder holder;
    private Context context;
    /**
     * -1 matches no position, so no row is highlighted until setSelectPosition runs.
     */
    private int selectPosition=-1;

    public PlateNumScrollViewAdapter(Context context,List<String> datas) {
        this.context = context;
        this.datas=datas;
    }

    @Override
    public int getCount() {
        return datas!=null?datas.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions, including -1, return null instead of throwing.
        if(datas!=null&&position>-1&&position<datas.size()){
            return datas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return datas!=null?position:0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fuel_card_plate_number, parent,false);
            holder.item_plate_number_tv = convertView.findViewById(R.id.item_plate_number_tv);
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder)convertView.getTag();
        }
        final String plateNumber=datas.get(position);
        holder.item_plate_number_tv.setText(plateNumber);
        // Both branches set the background and text colour because recycled rows keep the previous
        // row's look. For example, with selection 2, a view reused from row 2 for row 5 must be
        // reset to the unselected border and colour.
        if(getSelectPosition()==position){
            holder.item_plate_number_tv.setBackgroundResource(R.drawable.border_d1a86a_corners30);
            holder.item_plate_number_tv.setTextColor(0xffd1a86a);
        }else{
            holder.item_plate_number_tv.setBackgroundResource(R.drawable.border_cccccc_corners30);
            holder.item_plate_number_tv.setTextColor(0xff222222);
        }
        // A new listener is set on each bind so that the captured position and plate match the row
        // now shown. Without a registered listener, taps do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.plateNumItemClickListener(position,plateNumber);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView item_plate_number_tv;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Any int is accepted; a value outside the list simply clears the highlight.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    private PlateNumItemClickListener listener;

    public interface PlateNumItemClickListener {
        void plateNumItemClickListener(int position,String plateNumber);
    }

    public void setPlateNumItemClickListener(PlateNumItemClickListener listener) {
        this.listener = listener;
    }

}
