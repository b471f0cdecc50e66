package com.belrero.carclub.personal.activity.mydevice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.activity.mydevice.bean.DeviceTypeListBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

/**
 * Rows of the device type choice dialog: the type's logo and name.
 */
public class MydevicechoiceLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<DeviceTypeListBean> mDatas;

    public MydevicechoiceLvAdapter(Context context, List<DeviceTypeListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_mydevicechoice, parent, false);
            holder.nameTv = (TextView) convertView.findViewById(R.id.dialog_item_mydevicechoice_tv1);
            holder.logoIv = (ImageView) convertView.findViewById(R.id.dialog_item_mydevicechoice_iv1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DeviceTypeListBean bean = mDatas.get(position);
        holder.nameTv.setText(StringUtils.getStringText(bean.getName()));
        ImageLoader.load(mContext, holder.logoIv, bean.getLogo_url());
        return convertView;
    }

    private static class ViewHolder {
        TextView nameTv;
        ImageView logoIv;
    }
}
