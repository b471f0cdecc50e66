package com.belrero.carclub.personal.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belrero.carclub.databinding.DialogItemMydevicechoiceBinding;
import com.belrero.carclub.personal.device.bean.DeviceTypeInfoBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

/**
 * Rows of the device type choice dialog: the type's logo and name.
 */
public class MydevicechoiceLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<DeviceTypeInfoBean> mDatas;

    public MydevicechoiceLvAdapter(Context context, List<DeviceTypeInfoBean> datas) {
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
        DialogItemMydevicechoiceBinding binding;
        if (convertView == null) {
            binding = DialogItemMydevicechoiceBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (DialogItemMydevicechoiceBinding) convertView.getTag();
        }
        DeviceTypeInfoBean bean = mDatas.get(position);
        binding.dialogItemMydevicechoiceTv1.setText(StringUtils.getStringText(bean.getName()));
        ImageLoader.load(mContext, binding.dialogItemMydevicechoiceIv1, bean.getLogo_url());
        return convertView;
    }
}
