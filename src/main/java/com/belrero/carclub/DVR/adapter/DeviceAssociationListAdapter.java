/*
 * Fills a ListView with associated recorder devices, one row per bean, using the recycled-row
 * pattern. A ViewHolder is built on first inflation, stored as the row's tag and read back from
 * the tag on reuse. Each row shows the device name, the plate number, a masked card number and the
 * default-device state. Tapping the set-default text hands the row's bean to the registered
 * listener. Tapping the row builds a detail URL from the device identifiers and opens it through
 * UIUtil.gotoJpWeb.
 */
package com.belrero.carclub.DVR.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.DVR.bean.DeviceAssociationBean;
import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class DeviceAssociationListAdapter extends BaseAdapter {

    private Context context;
    private List<DeviceAssociationBean> dataList;
    private DefaultDeviceSettingListener listener;

    /**
     * The list is kept by reference; setData replaces it and calls notifyDataSetChanged so the
     * ListView redraws.
     */
    public DeviceAssociationListAdapter(Context context,List<DeviceAssociationBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    public void setData(List<DeviceAssociationBean> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setDefaultDeviceSettingListener(DefaultDeviceSettingListener listener){
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if (dataList != null){
            return dataList.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null past the end of the list or when no list is set.
        if (dataList != null && position < dataList.size()){
            return dataList.get(position);
        }else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids do not follow a device when the list changes.
        if (dataList != null){
            return position;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_device_association, parent, false);
            viewHolder.tv_recorder_number = (TextView) convertView.findViewById(R.id.tv_recorder_number);
            viewHolder.tv_plate_number = (TextView) convertView.findViewById(R.id.tv_plate_number);
            viewHolder.tv_card_number = (TextView) convertView.findViewById(R.id.tv_card_number);
            viewHolder.tv_default_flag = (TextView) convertView.findViewById(R.id.tv_default_flag);
            viewHolder.iv_right_arrow = (ImageView) convertView.findViewById(R.id.iv_right_arrow);
            viewHolder.tv_default_device_setting = (TextView) convertView.findViewById(R.id.tv_default_device_setting);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Unlike getItem, this reads the list without a guard, so it relies on the ListView asking
        // only for positions below getCount.
        DeviceAssociationBean bean = dataList.get(position);
        if (bean != null){
            viewHolder.tv_recorder_number.setText(bean.getJly_name());
            viewHolder.tv_plate_number.setText(bean.getCar_num());
            String card_num = bean.getCard_num();
            String get_card_num= "";
            // A card longer than 8 characters keeps its first four and last four characters with
            // eight asterisks between. For example, 1234567890123456 becomes 1234********3456. A
            // card of 8 characters or fewer leaves the masked string empty.
            if (card_num.length() > 8) {
                get_card_num = card_num.substring(0, 4) + "********" +
                        card_num.substring(card_num.length() - 4);
            }
            // Visibility follows whether StringUtils.splitFour returns an empty result for the
            // masked value. The text is set in both cases, with the fixed label prefix.
            viewHolder.tv_card_number.setVisibility(TextUtils.isEmpty(StringUtils.splitFour(get_card_num)) ? View.GONE : View.VISIBLE);
            viewHolder.tv_card_number.setText("粤通卡："+StringUtils.splitFour(get_card_num));
            viewHolder.iv_right_arrow.setVisibility(View.VISIBLE);
            // An is_default of "1" shows the default flag and "0" shows the set-default link; any
            // other value, including null, hides both.
            viewHolder.tv_default_flag.setVisibility("1".equals(bean.getIs_default()) ? View.VISIBLE : View.GONE);

            if ("0".equals(bean.getIs_default())){
                viewHolder.tv_default_device_setting.setVisibility(View.VISIBLE);
                // The resource string is parsed as HTML, so any markup it contains is rendered.
                viewHolder.tv_default_device_setting.setText(Html.fromHtml(context.getString(R.string.device_set_default)));
            }else {
                viewHolder.tv_default_device_setting.setVisibility(View.GONE);
            }
        }

        // Both click listeners are set on every call, not only on inflation, because a recycled
        // row must capture the bean for its current position. That bean may be null.
        viewHolder.tv_default_device_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.defaultDeviceSetting(bean);
                }
            }
        });

        // Appends jly_no, jly_factory and jly_sn in that order, using empty strings when the bean
        // is null.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://service.example/gzh_jly/dist/info_detail?setHeadView=0";
                url = StringUtils.urlAppendParam(url,"jly_no",bean != null ? bean.getJly_no() : "");
                url = StringUtils.urlAppendParam(url,"jly_factory",bean != null ? bean.getJly_factory() : "");
                url = StringUtils.urlAppendParam(url,"jly_sn",bean != null ? bean.getJly_sn() : "");
                UIUtil.gotoJpWeb(context,url,null,null);
            }
        });

        return convertView;
    }

    /**
     * Holds the cached child views of one row, stored as the row's tag so reuse skips
     * findViewById.
     */
    private static class ViewHolder{
        private TextView tv_recorder_number;
        private TextView tv_plate_number;
        private TextView tv_card_number;
        private TextView tv_default_flag;
        private ImageView iv_right_arrow;
        private TextView tv_default_device_setting;
    }

    public interface DefaultDeviceSettingListener{
        void defaultDeviceSetting(DeviceAssociationBean bean);
    }
}
