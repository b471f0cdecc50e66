/*
 * Shows helper entries in a RecyclerView, each item an icon and a name from a
 * PeccancyCarHelperBean. onBindViewHolder hands off to handleItemShow, which fills the holder and
 * installs a click listener. A click runs handleItemClick, which opens the target through
 * UIUtil.handlePageJump with the bean's jump type and URL and then reports the click to
 * CountClickManager and NewDataCountManager. changeStatus swaps the list by reference and rebinds
 * every item.
 */
package com.belrero.carclub.peccancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.peccancy.bean.PeccancyCarHelperBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class PeccancyCarHelperAdapter extends RecyclerView.Adapter<PeccancyCarHelperAdapter.ViewHolder> {
    private Context context;
    private List<PeccancyCarHelperBean> carHelperList;

    public PeccancyCarHelperAdapter(Context context,List<PeccancyCarHelperBean> carHelperList){
        this.context = context;
        this.carHelperList = carHelperList;
    }

    public void changeStatus(List<PeccancyCarHelperBean> carHelperList){
        this.carHelperList = carHelperList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the item the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_peccancy_car_helper_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        handleItemShow(holder,position);
    }

    private void handleItemShow(ViewHolder holder, int position) {
        // A null entry returns before anything is set, so the holder keeps whatever it last
        // showed.
        final PeccancyCarHelperBean carHelperBean = carHelperList.get(position);
        if (carHelperBean == null || holder == null) {
            return;
        }

        String url = carHelperBean.getIcon();
        ImageLoader.load(context,holder.iconIv,url,R.drawable.default_image);
        holder.nameTv.setText(carHelperBean.getName());

        // The listener is replaced on each bind and captures this bean, so a recycled holder
        // always opens the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleItemClick(carHelperBean);
            }
        });
    }

    private void handleItemClick(PeccancyCarHelperBean carHelperBean){
        if (carHelperBean == null){
            return;
        }
        // The page jump starts before either count is posted; both counts carry the bean's id, and
        // the first also sends its sort value.
        UIUtil.handlePageJump(context, carHelperBean.getJump_type(), carHelperBean.getUrl(), null, "jumpCmd", null);
        HashMap<String, String> map = new HashMap<>();
        map.put("sort", carHelperBean.getSort());
        map.put("id", carHelperBean.getId());
        CountClickManager.getInstance().doPostNewClickCount(context, "WZ_icon_20_v250", StringUtils.mapAppendToJsonObject(map), CountClickManager.FROM_OTHER);
        NewDataCountManager.getInstance(context).clickCount("WZ_Operation_WZ_Other_57_Icon_click_278", "icon_id",carHelperBean.getId());
    }

    @Override
    public int getItemCount() {
        // Treats a null list like an empty one, giving zero items.
        if (carHelperList == null || carHelperList.size() <=0){
            return 0;
        }
        return carHelperList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iconIv;
        private TextView nameTv;

        /**
         * Private, so only the enclosing adapter, in onCreateViewHolder, creates holders; the view
         * lookups run once per holder, not on every bind.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.item_peccancy_car_helper_icon);
            nameTv = itemView.findViewById(R.id.item_peccancy_car_helper_name);
        }
    }
}
