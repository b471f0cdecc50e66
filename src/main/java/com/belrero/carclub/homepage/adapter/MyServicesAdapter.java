/*
 * Shows a list of services, each as an icon and a name. Every bind stores its bean in the row
 * view's tag, and the click handler created with the holder reads the tag back and passes it to
 * the item click listener. The listener is handed to each holder when the holder is created.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.MyServiceBean;
import com.belrero.carclub.util.ImageLoader;

import java.util.List;

public class MyServicesAdapter extends RecyclerView.Adapter<MyServicesAdapter.ServiceViewHolder> {

    private Context context;

    private List<MyServiceBean> dataList;

    private OnItemClickListener itemClickListener;

    /**
     * Holders take the listener present when they are created, so set it before the list first
     * creates its rows.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MyServicesAdapter(Context context, List<MyServiceBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * 更新数据并刷新列表
     *
     * @param datas
     */
    public void changeData(List<MyServiceBean> datas) {
        this.dataList = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        final MyServiceBean serviceBean = dataList.get(position);
        if (serviceBean == null) {
            return;
        }
        // The default image is the placeholder handed to the image loader for this item.
        ImageLoader.load(context, holder.iconImageView, serviceBean.getImg_url(), R.drawable.default_image);
        holder.nameTextView.setText(serviceBean.getName());
        // The tag is what the click handler reads back, so it must be set on every bind for a
        // recycled row to report its current item.
        holder.itemView.setTag(serviceBean);
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_services_layout, parent, false);

        return new ServiceViewHolder(view, itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        }
        return 0;
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconImageView;
        private TextView nameTextView;

        public ServiceViewHolder(View itemView, final OnItemClickListener itemClickListener) {
            super(itemView);
            iconImageView = (ImageView) itemView.findViewById(R.id.iv_my_service_icon);
            nameTextView = (TextView) itemView.findViewById(R.id.iv_my_service_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The bean comes from the view's tag, not from a captured position,
                        // because this handler is created once per holder and outlives any single
                        // bind.
                        itemClickListener.itemClickListener(view, (MyServiceBean) view.getTag());
                    }
                }
            });
        }

    }


    public interface OnItemClickListener {


        void itemClickListener(View view, MyServiceBean item);
    }
}
