/*
 * Lists reminder messages for one car in a RecyclerView, each row showing the reminder text and
 * button label beside a car icon and plate number that are shared by all rows. The icon URL and
 * plate are kept by the adapter and copied into each holder on every bind, and setData replaces
 * list, icon and plate together before refreshing. Tapping a row's button opens the reminder's
 * jump target and posts a click count tagged with the reminder text.
 */
package com.belrero.carclub.personal.mycar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.mycar.bean.CarArchivesBannerBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

/**
 *
 * desc   : 车辆档案
 */
public class MsgRemindAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CarArchivesBannerBean.RemindBean> dataList;
    /**
     * Shared by every row; one adapter shows reminders for a single car.
     */
    private String imgUrl;
    private String plateNum;
    public MsgRemindAdapter(Context context, List<CarArchivesBannerBean.RemindBean> dataList,String imgUrl,String plateNum) {
        this.context = context;
        this.dataList = dataList;
        this.imgUrl = imgUrl;
        this.plateNum = plateNum;
    }

    public void setData(List<CarArchivesBannerBean.RemindBean> dataList,String imgUrl,String plateNum) {
        this.dataList = dataList;
        this.imgUrl = imgUrl;
        this.plateNum = plateNum;
        // Unlike the car-archives adapters, this setter refreshes the list itself.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CarArchivesBannerBean.RemindBean data = dataList.get(position);
        if (data == null) {
            return;
        }
        MyCarVehicleServiceViewHolder holder = (MyCarVehicleServiceViewHolder) viewHolder;
        // Holders keep the icon and plate they were built with, so both are copied in on each
        // bind; otherwise recycled rows would keep showing the car from before setData.
        holder.imgUrl = imgUrl;
        holder.plateNum = plateNum;
        // The last row hides its divider, for example index 2 of a three-item list.
        holder.updateUI(data, position == dataList.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem2 = LayoutInflater.from(context).inflate(R.layout.item_car_archives_msg_remind_layout, parent, false);
        // The holder gets the values current at creation, which onBindViewHolder overwrites before
        // use.
        return new MyCarVehicleServiceViewHolder(viewItem2, imgUrl, plateNum);
    }

    @Override
    public int getItemCount() {
        int itemSize = 0;
        if (dataList != null && dataList.size() > 0) {
            itemSize = dataList.size();
        }
        return itemSize;
    }

    private static class MyCarVehicleServiceViewHolder extends RecyclerView.ViewHolder {
        private String imgUrl;
        private String plateNum;
        private ImageView iconImageView;
        private TextView msgRemindNameTv, msgRemindPlateNumTv, msgRemindBtn;
        private View dividerLine;


        public MyCarVehicleServiceViewHolder(View rootView, String imgUrl, String plateNum) {
            super(rootView);
            this.imgUrl = imgUrl;
            this.plateNum = plateNum;
            this.iconImageView = rootView.findViewById(R.id.car_type_icon_iv);
            this.msgRemindNameTv = rootView.findViewById(R.id.msg_remind_name_tv);
            this.msgRemindPlateNumTv = rootView.findViewById(R.id.msg_remind_plate_num_tv);
            this.msgRemindBtn = rootView.findViewById(R.id.msg_remind_btn);
            this.dividerLine = rootView.findViewById(R.id.item_divider_line);
        }

        public void updateUI(CarArchivesBannerBean.RemindBean bean, boolean isLastItem) {
            if (bean == null) return;
            dividerLine.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
            // Every row loads the same car icon URL, with the default car icon as placeholder.
            ImageLoader.load(itemView.getContext(), iconImageView, imgUrl, R.drawable.default_car_icon);
            msgRemindNameTv.setText(bean.getText());
            msgRemindPlateNumTv.setText(plateNum);
            msgRemindBtn.setText(bean.getButton());
            msgRemindBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (bean == null) return;
                    //点击于我的车辆TITLE中消息提醒提醒列表  点击量
                    UIUtil.jump(itemView.getContext(), StringUtils.stringToInt(bean.getJump_type()), bean.getUrl());

                    // The reminder text goes under "title" so each click count records which
                    // reminder was tapped.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("title", bean.getText());
                    NewDataCountManager.getInstance(itemView.getContext()).
                            doPostClickCount("Car_Remind_Whole_Other_277_List_click", map);

                }
            });
        }
    }
}
