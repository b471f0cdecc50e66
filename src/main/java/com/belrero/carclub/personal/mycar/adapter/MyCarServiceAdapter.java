/*
 * Shows car-service shortcuts in a RecyclerView as icon-and-title cells, bound through one private
 * ViewHolder. Tapping a cell first navigates with UIUtil.jump, using the bean's jump type and URL,
 * and then posts a click statistic carrying the bean's id as "icon_id". setData replaces the whole
 * list and refreshes every cell.
 */
package com.belrero.carclub.personal.mycar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.mycar.bean.CarArchivesServiceBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

/**
 * DESC:我的车服务ListAdapter
 */
public class MyCarServiceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CarArchivesServiceBean> dataList;

    public MyCarServiceAdapter(Context context, List<CarArchivesServiceBean> dataList) {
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
        ((MyCarVehicleServiceViewHolder) holder).updateUI(bean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and every cell uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_archives_my_car_service_layout, parent, false);
        return new MyCarVehicleServiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero cells.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    private static class MyCarVehicleServiceViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconImageView;
        private TextView nameTextView;

        public MyCarVehicleServiceViewHolder(View itemView) {
            super(itemView);
            iconImageView = itemView.findViewById(R.id.item_car_archives_my_car_service_iv);
            nameTextView = itemView.findViewById(R.id.item_car_archives_my_car_service_tv);
        }

        public void updateUI(CarArchivesServiceBean bean) {
            if (bean == null) {
                return;
            }
            // The icon URL goes to ImageLoader along with R.drawable.default_image as its default
            // resource.
            ImageLoader.load(itemView.getContext(), iconImageView, bean.getIcon(), R.drawable.default_image);
            nameTextView.setText(bean.getTitle());
            // The listener is replaced on every bind so it captures the bean currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The jump type string is converted with StringUtils.stringToInt. Navigation
                    // runs before the statistic is posted, and the event name is built from two
                    // concatenated literals.
                    UIUtil.jump(itemView.getContext(), StringUtils.stringToInt(bean.getJump_type()), bean.getJump_url());
                    HashMap<String, String> clickParamsMap = new HashMap<>();
                    clickParamsMap.put("icon_id", bean.getId());
                    NewDataCountManager.getInstance(itemView.getContext()).doPostClickCount("Car_Service2_Whole_Other_277" +
                            "_Icon_click", clickParamsMap);
                }
            });
        }
    }

}
