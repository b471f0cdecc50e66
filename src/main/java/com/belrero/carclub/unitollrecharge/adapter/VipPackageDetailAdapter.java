/*
 * Feeds a RecyclerView with the detail entries of a VIP package dialog; each row shows an icon
 * loaded from its URL and a title. setDataList replaces the list and redraws all rows, and a null
 * or empty list gives zero rows.
 */
package com.belrero.carclub.unitollrecharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollrecharge.bean.VipPackageBean;
import com.belrero.carclub.util.ImageLoader;

import java.util.List;

public class VipPackageDetailAdapter extends RecyclerView.Adapter<VipPackageDetailAdapter.ViewHolder> {

    private List<VipPackageBean.DialogInfoBean.VipPackageDetailBean> dataList;
    private Context mContext;

    public VipPackageDetailAdapter(Context context, List<VipPackageBean.DialogInfoBean.VipPackageDetailBean> dataList){
        this.mContext = context;
        this.dataList = dataList;
    }

    /**
     * Keeps the caller's list reference and rebinds every row, since notifyDataSetChanged carries
     * no per-item change information.
     */
    public void setDataList(List<VipPackageBean.DialogInfoBean.VipPackageDetailBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout parameters but not attached, leaving attachment
        // to the RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_vip_package_detail_layout,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VipPackageBean.DialogInfoBean.VipPackageDetailBean bean = dataList.get(position);
        // A null entry clears the icon and title, so a recycled holder shows nothing for it.
        if(bean == null){
            holder.vip_package_detail_icon_iv.setImageDrawable(null);
            holder.vip_package_detail_name_tv.setText(null);
            return;
        }
        ImageLoader.load(mContext,holder.vip_package_detail_icon_iv,bean.getIcon());
        holder.vip_package_detail_name_tv.setText(bean.getTitle());
    }

    @Override
    public int getItemCount() {
        // The size check treats null and empty alike and returns 0 for both.
        if(dataList != null && dataList.size() >0){
            return dataList.size();
        }
        return 0;
    }

    /**
     * Child views are found once when a holder is created, so binding only sets their content.
     */
    public static class ViewHolder extends  RecyclerView.ViewHolder{

        private ImageView vip_package_detail_icon_iv;
        private TextView vip_package_detail_name_tv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vip_package_detail_icon_iv = itemView.findViewById(R.id.vip_package_detail_icon_iv);
            vip_package_detail_name_tv = itemView.findViewById(R.id.vip_package_detail_name_tv);
        }
    }


}
