/*
 * Lists mall discount goods in a RecyclerView, each item showing an image, title, original price
 * and member or group price. changeData swaps in a new list and redraws everything. Tapping an
 * item opens its target URL in the in-app web page and then records a click with the goods id.
 */
package com.belrero.carclub.homepage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.bean.Data7Bean;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class MallPreferentialAdapter extends RecyclerView.Adapter<MallPreferentialAdapter.ViewHolder> {

    private Context context;
    private List<Data7Bean> dataList;

    public MallPreferentialAdapter(Context context, List<Data7Bean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Keeps the given list reference and rebinds every row.
     */
    public void changeData(List<Data7Bean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mall_low_price_preferential_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The lint suppression covers the prices built by string concatenation in handleItemShow.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        handleItemShow(holder, position);
    }

    private void handleItemShow(ViewHolder holder, int position) {
        // The row is read before the holder check, so the position must be inside dataList.
        final Data7Bean data7Bean = dataList.get(position);
        // A null entry shows an empty item and gets no click listener.
        if (holder == null) {
            return;
        }
        // The reset covers every field and clears the listener, so a recycled view shows nothing
        // from the previous item.
        if (data7Bean == null) {
            holder.preferentialIv.setImageResource(R.drawable.default_img_210);
            holder.titleTv.setText("");
            holder.costPriceTv.setText("");
            holder.vipPriceTv.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        ImageLoader.load(context, holder.preferentialIv, data7Bean.getImg_url(), R.drawable.default_img_210);
        holder.titleTv.setText(data7Bean.getName());
        holder.costPriceTv.setText("¥ " + data7Bean.getPrice());
        FontUtil.setHomepageNumberFont(context, holder.costPriceTv);
        // 团购价
        String group_price = data7Bean.getGroup_price();
        String vprice = data7Bean.getVprice();
        // The group price wins when non-empty; example: group_price "" and vprice "19.9" display
        // "¥ 19.9".
        holder.vipPriceTv.setText(TextUtils.isEmpty(group_price) ? "¥ " + vprice : "¥ " + group_price);
        FontUtil.setHomepageNumberFont(context, holder.vipPriceTv);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleItemClick(data7Bean);
            }
        });
    }

    private void handleItemClick(Data7Bean data7Bean) {
        if (data7Bean == null) {
            return;
        }
        // 跳转
        UIUtil.gotoJpWeb(context, data7Bean.getTarget_url(), null, null);

        // 点击
        NewDataCountManager.getInstance(context).clickCount("SY_Group_Mall_SCOrder_2_List_click", "goods_id", "" + data7Bean.getGid());
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the list size.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView preferentialIv;
        private TextView titleTv, costPriceTv, vipPriceTv;

        /**
         * The private constructor means holders are created only through onCreateViewHolder.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            preferentialIv = itemView.findViewById(R.id.item_mall_low_price_preferential_iv);
            titleTv = itemView.findViewById(R.id.item_mall_low_price_preferential_title);
            costPriceTv = itemView.findViewById(R.id.item_mall_low_price_preferential_cost_price);
            vipPriceTv = itemView.findViewById(R.id.item_mall_low_price_preferential_vip_price);
        }
    }
}
