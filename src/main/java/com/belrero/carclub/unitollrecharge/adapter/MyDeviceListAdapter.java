/*
 * Shows scanned devices in a list, one row per ScanDeviceInfoMDL holding only that device's
 * getSenumber() text. The list reference is fixed at construction, so new rows appear only when
 * that same list changes and the adapter is told to refresh.
 */
package com.belrero.carclub.unitollrecharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.BLEService.ScanDeviceInfoMDL;
import com.belrero.carclub.R;

import java.util.List;

public class MyDeviceListAdapter extends BaseAdapter{
    private Context context;
    private List<ScanDeviceInfoMDL> datas;

    public MyDeviceListAdapter(Context context, List<ScanDeviceInfoMDL> datas){
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions at or past the end give null instead of an exception.
        if (datas != null && position < datas.size()) {
            return datas.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        if (datas != null) {
            return position;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // The single TextView is looked up once per inflated row and cached in the tag, so a
        // recycled row skips findViewById and only has its text reset.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_mydevice_layout, parent, false);
            mViewHolder.item_dialog_mydevice_name = convertView.findViewById(R.id.item_dialog_mydevice_name);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        ScanDeviceInfoMDL scanDeviceInfoMDL = datas.get(position);
        mViewHolder.item_dialog_mydevice_name.setText(scanDeviceInfoMDL.getSenumber());
        return convertView;
    }

    private static class ViewHolder {
        private TextView item_dialog_mydevice_name;
    }
}
