/*
 * Shows goods cards in a grid RecyclerView whose width is split into the given number of columns,
 * with every size computed once from the screen width in the constructor. onBindViewHolder applies
 * those sizes and fills the image, title, prices, sales count and sold-out badge, then stores the
 * adapter position as the item view's tag. The ViewHolder's click listener reads that tag and
 * calls back into the adapter's onItemClick. onItemClick opens the item's target URL and posts
 * three click-tracking events. A column value of 2 selects the two-column sizing; any other value
 * uses the three-column sizing.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.common.listener.OnItemClickListener;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.TopRadiusRoundImageView;
import com.belrero.carclub.homepage.bean.Data9Bean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class WorthBuyingAdapter extends RecyclerView.Adapter<WorthBuyingAdapter.ViewHolder> implements OnItemClickListener {

    private Context mContext;
    private List<Data9Bean.GoodsBean> mList;
    private int mColumn;
    /**
     * Pixel width of each card, also used as both sides of the square image area; fixed at
     * construction, so later screen-size changes are not picked up.
     */
    private int mIconSize;
    private final int dpToPx2Point5;
    /**
     * Built as four times the already-rounded 2.5dp pixel value rather than converted from 10dp
     * directly.
     */
    private final int dpToPx10;
    private int mMarginInPx;
    /**
     * Space below every card; in two-column mode it is twice the side margin, so adjacent cards
     * share the same gap vertically and horizontally.
     */
    private final  int bottomMarginInPx;

    /**
     * Needs a Context that can report screen width; datas is kept by reference, so later changes
     * to that list show up only after the caller notifies the adapter.
     */
    public WorthBuyingAdapter(Context context, List<Data9Bean.GoodsBean> datas, int column) {
        this.mContext = context;
        this.mList = datas;
        this.mColumn = column;
        dpToPx2Point5 = DisplayUtil.formatDipToPx(context, 2.5f);
        int dpToPx6 = DisplayUtil.formatDipToPx(context, 6f);
        dpToPx10 = dpToPx2Point5 * 4;
        // Icon width: screen width minus outer and item margins, split across the columns
        int screenWidthPx = DisplayUtil.getScreenWidthInPx(mContext);
        // Example, assuming 2.5dp converts to 7px on a 1080px screen: dpToPx10 is 28, so (1080 -
        // (28 + 7) * 2) / 2 = 505px per card.
        int iconWidthButColumnTwo = (screenWidthPx - (dpToPx10 + dpToPx2Point5) * 2)/2;
        // Same screen with 6dp as 18px: (1080 - (28 + 36) * 2) / 3 = 952 / 3, which integer
        // division truncates to 317px.
        int iconWidthButColumnThree = (screenWidthPx - (dpToPx10 + 2 * dpToPx6) * 2)/3;
        mIconSize = mColumn != 2 ? iconWidthButColumnThree : iconWidthButColumnTwo;
        mMarginInPx = mColumn == 2 ? dpToPx2Point5 : dpToPx6;
        bottomMarginInPx = mColumn == 2 ? dpToPx2Point5 * 2 : 2 * dpToPx6;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can attach and recycle the view
        // itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mall_car_goods_deserve_buy_layout, parent, false);
        return new ViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The tag is set before the null check, so a null bean still produces a click; onItemClick
        // then ignores it.
        holder.itemView.setTag(position);
        Data9Bean.GoodsBean bean = mList.get(position);
        if (bean == null) {
            return;
        }
        // The cast works only while content_ll is the root of the item layout, because only the
        // root gets GridLayoutManager params; any other parent causes a ClassCastException.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.contentLl.getLayoutParams();
        params.leftMargin = mMarginInPx;
        params.rightMargin = mMarginInPx;
        params.width = mIconSize;
        // Only the first row, positions 0 to mColumn - 1, gets a top margin; with 2 columns those
        // are positions 0 and 1.
        params.topMargin = position < mColumn ? dpToPx10 : 0;
        params.bottomMargin = bottomMarginInPx;

        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) holder.goodsIconLayout.getLayoutParams();
        iconParams.width = mIconSize;
        iconParams.height = mIconSize;

        // Uses 0 as the fallback value, so a stock string that falls back shows the sold-out badge
        // the same as a real zero.
        int stock = StringUtils.stringToInt(bean.getStock(), 0);
        holder.soldOutIv.setVisibility(stock == 0 ? View.VISIBLE : View.GONE);


        String imgUrl = bean.getImg_url();
        ImageLoader.load(mContext, holder.goodsImageIv, imgUrl, R.drawable.default_img_370);
        holder.goodsTitleTv.setText(bean.getName());

        FontUtil.setHomepageNumberFont(mContext, holder.priceTv);
        holder.priceTv.setText("¥ " + bean.getPrice());
        holder.salesTv.setText("销量  " + bean.getSales());
        // The sales line appears only in two-column mode; narrower three-column cards drop it.
        holder.salesTv.setVisibility(mColumn == 2 ? View.VISIBLE : View.GONE);


        String priceText = bean.getVprice();

        FontUtil.setHomepageNumberFont(mContext,holder.vipPriceTv);
        holder.vipPriceTv.setText("¥ " + priceText);
        // A resource id of 0 means no drawable, so the VIP icon appears only when a VIP price
        // exists.
        int priceRight = TextUtils.isEmpty(priceText) ? 0 : R.drawable.homepage_mall_vip_icon;
        holder.vipPriceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, priceRight, 0);
        holder.vipPriceTv.setVisibility(TextUtils.isEmpty(priceText) ? View.GONE : View.VISIBLE);


        // The values are in sp; narrower three-column cards get smaller text for both prices.
        holder.priceTv.setTextSize(mColumn == 2 ? 18f : 15f);
        holder.vipPriceTv.setTextSize(mColumn == 2 ? 15f : 12f);


    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so binding is never asked for any position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        // The position comes from the view tag set during binding, so it is the position at the
        // last bind.
        Data9Bean.GoodsBean bean = mList.get(position);
        if (bean == null) {
            return;
        }
        handleItemClick(bean);
    }

    /**
     * Navigation happens first; the same event id and url/title map then go to the analytics SDK
     * and, as a JSON object, to CountClickManager, and a separate counter receives only the goods
     * id.
     */
    private void handleItemClick(Data9Bean.GoodsBean bean) {
        String url = bean.getTarget_url();
        String title = bean.getName();
        UIUtil.gotoJpWeb(mContext, url,null,null);

        HashMap<String, String> parE = new HashMap<>();
        parE.put("url", url);
        parE.put("title", title);
        MobclickAgent.onEvent(mContext, "SY03_203", parE);

        CountClickManager.getInstance().doPostNewClickCount(mContext, "SY03_203", StringUtils.mapAppendToJsonObject(parE), CountClickManager.FROM_OTHER);

        HashMap<String, String> par = new HashMap<>();
        // Appending an empty string turns the id into a String whatever its declared type.
        par.put("goods_id", bean.getGid() + "");
        NewDataCountManager.getInstance(mContext).doPostClickCount("SY_Worth_Mall_SCOrder_2_Gallery_click_15", par, null);

    }

    /**
     * Static, so it holds no adapter reference; clicks reach the adapter only through the listener
     * passed in.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout contentLl;
        private RelativeLayout goodsIconLayout;
        private TopRadiusRoundImageView goodsImageIv;
        private ImageView soldOutIv;
        private TextView goodsTitleTv;
        private TextView priceTv;
        private TextView salesTv;
        private TextView vipPriceTv;

        ViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            this.contentLl = itemView.findViewById(R.id.content_ll);
            this.goodsIconLayout = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_icon_layout);
            this.goodsImageIv = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_iv);
            this.soldOutIv = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_sold_out_iv);
            this.goodsTitleTv = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_title);
            this.priceTv = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_cost_price);
            this.salesTv = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_sales_volume);
            this.vipPriceTv = itemView.findViewById(R.id.item_mall_car_goods_deserve_buy_vip_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object object = itemView.getTag();
                    // A view that has never been bound has no Integer tag, so its click is
                    // dropped.
                    if (!(object instanceof Integer)) return;
                    int position = (int) object;
                    listener.onItemClick(ViewHolder.this, position);
                }
            });
        }
    }

}
