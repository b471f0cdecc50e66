/*
 * Shows car services in a RecyclerView as cells with a title, a description and a numeric corner
 * badge. Each bind shortens the title, converts the jiaobiao string into badge text and
 * visibility, and replaces the click listener. A tap navigates with UIUtil.jump, using the bean's
 * jump type and URL, then posts a click statistic with the bean's id as "service_id". setData
 * replaces the whole list and refreshes every cell.
 */
package com.belrero.carclub.personal.mycar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.mycar.bean.CarArchivesServiceBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

/**
 * DESC: 车服务ListAdapter
 */
public class VehicleServiceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CarArchivesServiceBean> dataList;

    public VehicleServiceAdapter(Context context, List<CarArchivesServiceBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * 设置服务数据
     *
     * @param serviceList 服务数据
     */
    public void setData(List<CarArchivesServiceBean> serviceList) {
        // Replaces the list reference and triggers a full refresh; null yields zero items.
        this.dataList = serviceList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry returns without touching the holder, which keeps whatever it last
        // displayed.
        CarArchivesServiceBean bean = dataList.get(position);
        if (bean == null) {
            return;
        }
        ((VehicleServiceViewHolder) holder).updateUI(bean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_archives_vehicle_service_layout, parent,
                false);
        return new VehicleServiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero cells.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    private static class VehicleServiceViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTV;
        private TextView contentTV;
        private TextView cornerTV;

        public VehicleServiceViewHolder(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.car_archives_vehicle_service_name);
            contentTV = itemView.findViewById(R.id.car_archives_vehicle_service_content);
            cornerTV = itemView.findViewById(R.id.car_archives_vehicle_service_iv);
        }

        public void updateUI(CarArchivesServiceBean bean, int position) {
            if (bean == null) {
                return;
            }
            String title = bean.getTitle();
            // Titles longer than five characters are cut to their first five, so "ABCDEFG" shows
            // as "ABCDE". Null or empty titles pass through unchanged.
            if (!TextUtils.isEmpty(title) && title.length() > 5) {
                title = title.substring(0, 5);
            }
            nameTV.setText(title);
            contentTV.setText(bean.getDesc());
            // jiaobiao is parsed with 0 passed as the default. A value of 1 to 99 is shown as is
            // (7 shows "7"), anything above 99 shows "99+" (150 shows "99+"), and 0 or less hides
            // the badge.
            int cornerValue = StringUtils.stringToInt(bean.getJiaobiao(), 0);
            String cornerData = cornerValue <= 99 ? cornerValue + "" : "99+";
            // Visibility is set on every bind, so a recycled cell that showed a badge loses it
            // when the new value is 0.
            cornerTV.setVisibility(cornerValue <= 0 ? View.GONE : View.VISIBLE);
            cornerTV.setText(cornerData);
            // The listener is replaced on every bind so it captures the bean currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation runs before the statistic is posted, and the event name is built
                    // from two concatenated literals.
                    UIUtil.jump(itemView.getContext(), StringUtils.stringToInt(bean.getJump_type()), bean.getJump_url());
                    HashMap<String, String> clickParamsMap = new HashMap<>();
                    clickParamsMap.put("service_id", bean.getId());
                    NewDataCountManager.getInstance(itemView.getContext()).doPostClickCount("Car_Service1_Whole_Other_277" +
                            "_Banner_click", clickParamsMap);
                }
            });
        }

    }

}
