/*
 * Lists device supervision entries in a RecyclerView, with one icon and name per row, all from the
 * same layout. Binding hands each bean to the ViewHolder's updateUI. updateUI loads the icon, sets
 * the name and attaches a click handler that passes that bean to the listener registered on the
 * adapter.
 */
package com.belrero.carclub.DVR.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.DVR.bean.DeviceSuperviseConfigBean;
import com.belrero.carclub.R;
import com.belrero.carclub.util.ImageLoader;

import java.util.List;

public class DeviceSuperviseAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DeviceSuperviseConfigBean> dataList;

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public DeviceSuperviseAdapter(Context context,List<DeviceSuperviseConfigBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the list reference and redraws every row; a null list shows zero rows.
     */
    public void setData(List<DeviceSuperviseConfigBean> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null element returns before updateUI, so the recycled row keeps the icon, name and
        // click handler of its previous bean.
        DeviceSuperviseConfigBean bean = dataList.get(position);
        if (bean == null){
            return;
        }
        DeviceSuperviseConfigViewHolder viewHolder = (DeviceSuperviseConfigViewHolder) holder;
        // The current listener is passed on every bind, so a listener set after rows exist takes
        // effect once those rows are rebound.
        viewHolder.updateUI(bean,itemClickListener);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_supervise_config,parent,false);
        return new DeviceSuperviseConfigViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (dataList != null && dataList.size() > 0){
            return dataList.size();
        }
        return 0;
    }

    private static class DeviceSuperviseConfigViewHolder extends RecyclerView.ViewHolder{
        private ImageView iconIV;
        private TextView nameTV;

        public DeviceSuperviseConfigViewHolder(@NonNull View itemView) {
            super(itemView);
            iconIV = (ImageView) itemView.findViewById(R.id.iv_device_supervise_config);
            nameTV = (TextView) itemView.findViewById(R.id.tv_device_supervise_config);

        }

        /**
         * A new click handler is set on each call, so a recycled row reports the bean it was bound
         * to last. ImageLoader falls back to the default drawable for the icon.
         */
        public void updateUI(DeviceSuperviseConfigBean bean,OnItemClickListener listener){
            if (bean == null){
                return;
            }
            ImageLoader.load(itemView.getContext(),iconIV,bean.getIcon(),R.drawable.default_image);
            nameTV.setText(bean.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.itemClickListener(bean);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener{
        void itemClickListener(DeviceSuperviseConfigBean bean);
    }

}
