/*
 * Binds one RecyclerView item layout to three bean types held in a generic list:
 * Data4Bean.NearMerDocListBean, Data5Bean.TabsBean.GoodsBean and Data2Bean. handleItemShow resets
 * the distance overlay and both icon layouts, then picks the image, title and price text by
 * runtime type. handleItemClick uses the same type checks to read jumpType and jumpUrl, reports
 * the click through NewDataCountManager, and then calls UIUtil.jump. Data2Bean clicks are reported
 * under countEventName, which callers supply through setCountEventName; the other two types use
 * fixed event names.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.bean.Data2Bean;
import com.belrero.carclub.homepage.bean.Data4Bean;
import com.belrero.carclub.homepage.bean.Data5Bean;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class HPTabTemplateContentAdapter<T> extends RecyclerView.Adapter<HPTabTemplateContentAdapter.ViewHolder> {
    private Context context;
    private List<T> dataList;
    /**
     * Read only when a Data2Bean item is clicked. It stays null until setCountEventName is called.
     */
    private String countEventName;

    public HPTabTemplateContentAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * The list reference is swapped, not copied, and every item is rebound.
     */
    public void changeData(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setCountEventName(String countEventName) {
        this.countEventName = countEventName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_hp_template_tab_contentview, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        handleItemShow(holder, position);
    }

    private void handleItemShow(ViewHolder holder, int position) {
        // Every bind first restores the default state: overlay hidden, alternate icon hidden,
        // standard icon shown. A recycled holder may still carry the Data4Bean or Data2Bean
        // arrangement from an earlier item.
        holder.gradientView.setVisibility(View.GONE);
        holder.distanceTV.setVisibility(View.GONE);
        holder.iconLayout0.setVisibility(View.GONE);
        holder.iconLayout.setVisibility(View.VISIBLE);

        T t = dataList.get(position);
        // A null item gets only the visibility reset above. Its text, image and click listener are
        // left as the holder last had them.
        if (t != null && holder != null) {
            String iconUrl;
            String title;
            String content;

            if (t instanceof Data4Bean.NearMerDocListBean) {
                Data4Bean.NearMerDocListBean data = (Data4Bean.NearMerDocListBean) t;
                iconUrl = data.getImg();
                String distance = data.getDistance();

                holder.gradientView.setVisibility(View.VISIBLE);
                holder.distanceTV.setVisibility(View.VISIBLE);
                // An empty distance shows as "0km". Otherwise the value is appended unchanged,
                // with no unit conversion.
                holder.distanceTV.setText((TextUtils.isEmpty(distance) ? "0" : distance) + "km");

                title = data.getTitle();

                // With no price the content is empty, so contentTV is hidden further down.
                content = TextUtils.isEmpty(data.getPrice()) ? "" : ("¥ " + data.getPrice());
            } else if (t instanceof Data5Bean.TabsBean.GoodsBean) {
                Data5Bean.TabsBean.GoodsBean data = (Data5Bean.TabsBean.GoodsBean) t;
                iconUrl = data.getImgUrl();
                title = data.getName();

                content = TextUtils.isEmpty(data.getPrice()) ? "" : ("¥ " + data.getPrice());
                // The points part is appended after the price. For example, price "9.9" and
                // integral "100" give "¥ 9.9+100" followed by the suffix text, while a bean with
                // only an integral shows "+100…" with no price.
                content += TextUtils.isEmpty(data.getIntegral()) ? "" : ("+" + data.getIntegral() + "积分");
            } else if (t instanceof Data2Bean) {
                Data2Bean data = (Data2Bean) t;
                iconUrl = data.getImgUrl();
                title = "";
                content = "";

                // Data2Bean swaps to the alternate icon view with its own placeholder. Its title
                // and content are empty, so both text views end up hidden.
                holder.iconLayout0.setVisibility(View.VISIBLE);
                holder.iconLayout.setVisibility(View.GONE);
                ImageLoader.load(context, holder.iconIV0, iconUrl, R.drawable.default_img_210_350);
            } else {
                title = "";
                content = "";
                iconUrl = "";
            }

            // Runs for every type. It also loads the Data2Bean URL into the hidden standard icon,
            // and passes an empty URL for unknown types.
            ImageLoader.load(context, holder.iconIV, iconUrl, R.drawable.default_img_210);
            holder.titleTV.setText(TextUtils.isEmpty(title) ? "" : title);
            holder.titleTV.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

            FontUtil.setHomepageNumberFont(context, holder.contentTV);
            holder.contentTV.setText(TextUtils.isEmpty(content) ? "" : content);
            holder.contentTV.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

            // The listener captures the item from this bind, and each rebind replaces it, so a
            // recycled view always reports its current item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleItemClick(t);
                }
            });
        }
    }

    /**
     * Unknown types skip all reporting and still call UIUtil.jump, with type 0 and an empty URL.
     */
    private void handleItemClick(T data) {
        if (data == null) {
            return;
        }

        int jumpType = 0;
        String jumpUrl = "";

        if (data instanceof Data4Bean.NearMerDocListBean) {
            Data4Bean.NearMerDocListBean bean = (Data4Bean.NearMerDocListBean) data;
            jumpType = bean.getJumpType();
            jumpUrl = bean.getJumpUrl();

            NewDataCountManager.getInstance(context).clickCount("SY_Shop_Whole_Other_2_List_click", "shop_id", bean.getId());
        } else if (data instanceof Data5Bean.TabsBean.GoodsBean) {
            Data5Bean.TabsBean.GoodsBean bean = (Data5Bean.TabsBean.GoodsBean) data;
            jumpType = bean.getJumpType();
            jumpUrl = bean.getJumpUrl();

            NewDataCountManager.getInstance(context).clickCount("SY_Point_Mall_SCOrder_2_List_click", "goods_id", bean.getId());
        } else if (data instanceof Data2Bean) {
            Data2Bean bean = (Data2Bean) data;
            jumpType = bean.getJumpType();
            jumpUrl = bean.getJumpUrl();

            // Reported under whatever name was last set through setCountEventName, not a fixed
            // name as for the other types.
            NewDataCountManager.getInstance(context).doPostClickCount(countEventName);
        }

        UIUtil.jump(context, jumpType, jumpUrl);
    }

    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout iconLayout0;
        private RoundImageView iconIV0;

        private ConstraintLayout iconLayout;
        private RoundImageView iconIV;
        private TextView distanceTV;
        private View gradientView;

        private TextView titleTV;
        private TextView contentTV;

        private ImageView imgIV;

        private ViewHolder(View itemView) {
            super(itemView);

            iconLayout0 = itemView.findViewById(R.id.item_hp_template_tab_contentview_icon_layout0);
            iconIV0 = itemView.findViewById(R.id.item_hp_template_tab_contentview_icon0);

            iconLayout = itemView.findViewById(R.id.item_hp_template_tab_contentview_icon_layout);
            iconIV = itemView.findViewById(R.id.item_hp_template_tab_contentview_icon);
            distanceTV = itemView.findViewById(R.id.item_hp_template_tab_contentview_distance);
            gradientView = itemView.findViewById(R.id.item_hp_template_tab_contentview_distance_gradient);

            titleTV = itemView.findViewById(R.id.item_hp_template_tab_contentview_title);
            contentTV = itemView.findViewById(R.id.item_hp_template_tab_contentview_content);

            imgIV = itemView.findViewById(R.id.item_hp_template_tab_contentview_img);
        }
    }
}
