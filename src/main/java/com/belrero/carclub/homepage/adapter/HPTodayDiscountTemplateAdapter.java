/*
 * Binds Data12Bean discount entries to RecyclerView rows showing an image, business title,
 * description and use count, and handles taps on them. A tap opens the bean's jump target via
 * UIUtil.jump, reports the click under countEventName through NewDataCountManager, and posts the
 * bean's id to a use-count endpoint with OKHttpUtil. countEventName comes from setCountEventName
 * and is null until that is called.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.Data12Bean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class HPTodayDiscountTemplateAdapter extends RecyclerView.Adapter<HPTodayDiscountTemplateAdapter.ViewHolder> {
    private Context context;
    private List<Data12Bean> dataList;
    private String countEventName;

    public HPTodayDiscountTemplateAdapter(Context context, List<Data12Bean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void changeData(List<Data12Bean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setCountEventName(String countEventName) {
        this.countEventName = countEventName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_hp_template_today_discount_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        handleItemShow(holder, position);
    }

    private void handleItemShow(ViewHolder holder, int position) {
        Data12Bean bean = dataList.get(position);
        if (bean != null && holder != null) {
            // default_img_210 is passed as the placeholder image for the load.
            ImageLoader.load(context, holder.iconIV, bean.getImgUrl(), R.drawable.default_img_210);
            holder.textTV1.setText(bean.getBusinessTitle());
            holder.textTV2.setText(bean.getDepict());
            // The count is concatenated with a fixed suffix and not formatted, so a count of 12
            // shows as "12" followed by the suffix.
            holder.textTV3.setText(bean.getUseCount() + "人已使用");

            // The listener captures this bind's bean, so a recycled row reports the item it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleItemClick(bean);
                }
            });
        }
    }

    private void handleItemClick(Data12Bean bean) {
        if (bean == null) {
            return;
        }

        // Order on tap: jump first, then the click report, then the use-count request.
        UIUtil.jump(context, bean.getJumpType(), bean.getJumpUrl());
        NewDataCountManager.getInstance(context).doPostClickCount(countEventName);
        HashMap<String, String> params = new HashMap<>();
        // Only the id is sent. A null id goes into the map as a null value, which HashMap accepts.
        params.put("id", bean.getId());
        OKHttpUtil.post("https://g.app.example/api-home/useCount", params, new CallbackMessage(1, context, null));
    }

    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    /**
     * Views are looked up once per inflated row and reused across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconIV;
        private TextView textTV1;
        private TextView textTV2;
        private TextView textTV3;
        private TextView textBTN;

        private ViewHolder(View itemView) {
            super(itemView);
            iconIV = itemView.findViewById(R.id.item_hp_template_today_discount_view_icon);
            textTV1 = itemView.findViewById(R.id.item_hp_template_today_discount_view_text1);
            textTV2 = itemView.findViewById(R.id.item_hp_template_today_discount_view_text2);
            textBTN = itemView.findViewById(R.id.item_hp_template_today_discount_view_btn);
            textTV3 = itemView.findViewById(R.id.item_hp_template_today_discount_view_text3);
        }
    }
}
