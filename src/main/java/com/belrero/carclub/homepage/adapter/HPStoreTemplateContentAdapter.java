/*
 * Renders one store card on the home page from a Data4Bean holding a list of nearby merchants.
 * getItemCount caps the count at one, so only the first merchant is ever bound. mType picks the
 * middle block: 1 shows a VIP price with savings, 2 parking counts, 3 a price plus VIP price, and
 * 4 tag chips. The left area jumps to the merchant's own target, and the right area jumps to the
 * template-level target stored from the Data4Bean. Both send the same click event with shop and
 * tab ids. changeData swaps type and data and rebinds, while setData alone does not notify.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.bean.Data4Bean;
import com.belrero.carclub.personal.message.CustomMapView;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class HPStoreTemplateContentAdapter extends RecyclerView.Adapter<HPStoreTemplateContentAdapter.ViewHolder> {

    private Context context;
    /**
     * Selects which middle block handleItemShow fills; values outside 1–4 fill none.
     */
    private int mType;

    private List<Data4Bean.NearMerDocListBean> dataList;
    private String countEventName;
    /**
     * Template-level jump target used by the right-hand area, not taken from any merchant.
     */
    private int mJumpType;
    private String mJumpUrl;
    private String mTabId;

    public HPStoreTemplateContentAdapter(Context context, int type, Data4Bean data) {
        this.context = context;
        this.mType = type;
        setData(data);
    }

    public void changeData(int type, Data4Bean data) {
        mType = type;
        setData(data);
        notifyDataSetChanged();
    }

    /**
     * A null argument leaves every previous value in place.
     */
    void setData(Data4Bean data) {
        if (data != null) {
            dataList = data.getNearMerDocList();
            mJumpType = data.getJumpType();
            mJumpUrl = data.getJumpUrl();
            mTabId = data.getTabId();
        }
    }

    public void setCountEventName(String countEventName) {
        this.countEventName = countEventName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hp_template_store_contentview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        handleItemShow(viewHolder, position);
    }

    private void handleItemShow(final ViewHolder viewHolder, final int position) {
        // With the item count capped at one, this always reads the first merchant.
        final Data4Bean.NearMerDocListBean bean = dataList.get(position);
        if (bean == null) {
            return;
        }

        if (viewHolder == null) {
            return;
        }

        // item layout width 329,需要根据比例定义最大宽度
        String title = bean.getTitle();
        // The item's width is only known after layout, so the cap is applied in a posted runnable.
        // An item 658 px wide caps the name at 658 × 187 / 329 = 374 px.
        viewHolder.itemView.post(new Runnable() {
            @Override
            public void run() {
                viewHolder.storeNameTv.setMaxWidth(viewHolder.itemView.getWidth() * 187 / 329);
            }
        });
        viewHolder.storeNameTv.setText(TextUtils.isEmpty(title) ? "" : title);

        String distance = bean.getDistance();
        // A missing distance shows as "0km".
        viewHolder.storeDistanceTv.setText((TextUtils.isEmpty(distance) ? "0" : distance) + "km");

        viewHolder.storeAddressTv.setText(bean.getAddress());

        // The holder may be reused, so all optional blocks are hidden before the type switch
        // decides which to show.
        viewHolder.priceCl.setVisibility(View.GONE);
        viewHolder.parkCl.setVisibility(View.GONE);

        viewHolder.tagLl.setVisibility(View.GONE);

        ImageLoader.load(context, viewHolder.serviceIv, bean.getSaleIcon());
        viewHolder.serviceDescTv.setText(bean.getSaleTitle());

        switch (mType) {
            case 1:
                double vipPrice = StringUtils.stringToDouble(bean.getVipPrice());
                double price = StringUtils.stringToDouble(bean.getPrice());
                // Example: price 120 and VIP 99.5 show "99.50" with "已省￥20.50" and the VIP logo.
                // When the regular price is not above the VIP price, the difference is not
                // positive and both the saving text and logo are hidden.
                if (vipPrice >= 0) { //小于 0 则不显示
                    viewHolder.priceCl.setVisibility(View.VISIBLE);
                    // "%.02f" prints two decimals, e.g. 99.5 becomes "99.50".
                    viewHolder.priceTv.setText(String.format("%.02f", vipPrice));
                    double discountPrice = price - vipPrice;
                    viewHolder.discountPriceTv.setText(String.format("已省￥%.02f", discountPrice));
                    boolean isTagShow = price >= 0 && vipPrice >= 0 && discountPrice > 0;
                    viewHolder.discountPriceTv.setVisibility(isTagShow ? View.VISIBLE : View.GONE);
                    viewHolder.discountPriceVipLogoIv.setVisibility(isTagShow ? View.VISIBLE : View.GONE);
                }
                break;

            case 2:
                // Shows the merchant's total parking spaces and lane count as plain integers.
                viewHolder.parkCl.setVisibility(View.VISIBLE);
                int parkTotal = bean.getParkTotal();
                viewHolder.parkSpaceNumberTv.setText("" + parkTotal);
                int parkTotalLane = bean.getParkTotalLane();
                viewHolder.laneNumberTv.setText("" + parkTotalLane);
                break;

            case 3:
                // Unlike type 1, the main figure is the regular price and the VIP price is the
                // secondary "￥" text. Price 80 with VIP 60 shows "80.00" and "￥60.00".
                double priceVipTJ = StringUtils.stringToDouble(bean.getPrice());
                double vipPriceVipTJ = StringUtils.stringToDouble(bean.getVipPrice());
                if (priceVipTJ >= 0) { //小于 0 则不显示
                    viewHolder.priceCl.setVisibility(View.VISIBLE);
                    viewHolder.priceTv.setText(String.format("%.02f", priceVipTJ));
                    viewHolder.discountPriceTv.setText(String.format("￥%.02f", vipPriceVipTJ));
                    boolean isTagShow = vipPriceVipTJ >= 0;
                    viewHolder.discountPriceTv.setVisibility(isTagShow ? View.VISIBLE : View.GONE);
                    viewHolder.discountPriceVipLogoIv.setVisibility(isTagShow ? View.VISIBLE : View.GONE);
                }
                break;

            case 4:
                // Old chips are removed first so a reused holder doesn't accumulate tags across
                // binds.
                viewHolder.tagLl.removeAllViews();
                viewHolder.tagLl.setVisibility(View.VISIBLE);
                List<String> tags = bean.getTags();
                if (tags != null && tags.size() > 0) {
                    for (int i = 0; i < tags.size(); i++) {
                        String s = tags.get(i);
                        if (TextUtils.isEmpty(s)) {
                            continue;
                        }
                        TextView textView = new TextView(context);
                        textView.setTextSize(12);
                        s = StringUtils.substring1(s, 4);
                        textView.setText(s);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.my_f14d20));
                        int normal = DisplayUtil.formatDipToPx(context, 3);
                        textView.setPadding(normal, 0, normal, 0);
                        textView.setBackgroundResource(R.drawable.bg_fbebe7_corners4);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The margin depends on the list index, not on chips actually added. If
                        // the first tag is empty and skipped, the second chip still gets the 5 dp
                        // left margin.
                        if (i != 0) {
                            params.leftMargin = DisplayUtil.formatDipToPx(context, 5);
                        }

                        viewHolder.tagLl.addView(textView, params);
                    }
                }
                break;

            default:
                break;
        }


        //地图显示
        String location = bean.getLocation();
        if (!TextUtils.isEmpty(location)) {
            // The location is read as "lon,lat". For example "10.5,20.25" centers the map at lon
            // 10.5, lat 20.25. A value with no comma leaves the map's center unchanged.
            String[] split = location.split(",");
            if (split != null && split.length > 1) {
                double lon = StringUtils.stringToDouble(split[0]);
                double lat = StringUtils.stringToDouble(split[1]);
                viewHolder.customMapView.setCenter(lon, lat);
            }
        }

        //点击
        viewHolder.leftAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleLeftAreaClick(bean);
            }
        });
        viewHolder.rightAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleRightAreaClick();
            }
        });
    }

    /**
     * Sends the statistic with this merchant's id and the tab id before jumping to the merchant's
     * own target.
     */
    private void handleLeftAreaClick(Data4Bean.NearMerDocListBean bean) {
        if (bean == null) {
            return;
        }

        int jumpType = bean.getJumpType();
        String jumpUrl = bean.getJumpUrl();

        HashMap<String, String> params = new HashMap<>();
        params.put("shop_id", bean.getId());
        params.put("tab_id", mTabId);
        NewDataCountManager.getInstance(context).doPostClickCount("SY_Shop_Whole_Other_2_List_click", params);

        //服务标题与价格标题区域点击
        UIUtil.jump(context, jumpType, jumpUrl);
    }

    /**
     * Jumps to the template-level target, then reports the click under the first merchant's id, or
     * null when the list is empty.
     */
    private void handleRightAreaClick() {
        UIUtil.jump(context, mJumpType, mJumpUrl);

        HashMap<String, String> params = new HashMap<>();
        Data4Bean.NearMerDocListBean bean = dataList == null || dataList.isEmpty() ? null : dataList.get(0);
        params.put("shop_id", bean == null ? null : bean.getId());
        params.put("tab_id", mTabId);
        NewDataCountManager.getInstance(context).doPostClickCount("SY_Shop_Whole_Other_2_List_click", params);
        //右边区域点击
    }

    @Override
    public int getItemCount() {
        // A non-empty list always yields exactly one item, because that single item lays out the
        // whole card.
        return dataList == null || dataList.size() <= 0 ? 0 : 1; //因为矩阵模板，第一个item就把整个布局显示完了
    }

    /**
     * Caches every view of the card layout, looked up once when it is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        //店铺名称，距离，地址
        private TextView storeNameTv;
        private TextView storeDistanceTv;
        private TextView storeAddressTv;
        //价格，原价，vip标签
        private TextView priceSymbolTv;
        private TextView priceTv;
        private TextView discountPriceTv;
        private ImageView discountPriceVipLogoIv;
        //分割线
        private View splitLine;
        //服务图标，以及服务标题
        private ImageView serviceIv;
        private TextView serviceDescTv;
        //价格模块
        private ConstraintLayout priceCl;
        //停车模块
        private ConstraintLayout parkCl;
        private TextView parkSpaceNumberTv, laneNumberTv;
        //自定义标签
        private LinearLayout tagLl;
        //地图
        private CustomMapView customMapView;
        //左右范围
        private View leftAreaView;
        private View rightAreaView;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            customMapView = itemView.findViewById(R.id.custom_map_view);
            storeNameTv = itemView.findViewById(R.id.store_name_tv);
            storeDistanceTv = itemView.findViewById(R.id.store_distance_tv);
            storeAddressTv = itemView.findViewById(R.id.store_address_tv);

            priceSymbolTv = itemView.findViewById(R.id.price_symbol_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
            discountPriceTv = itemView.findViewById(R.id.discount_price_tv);
            discountPriceVipLogoIv = itemView.findViewById(R.id.vip_logo_iv);
            splitLine = itemView.findViewById(R.id.split_line);
            serviceIv = itemView.findViewById(R.id.service_iv);
            serviceDescTv = itemView.findViewById(R.id.service_desc_tv);

            priceCl = itemView.findViewById(R.id.price_cl);
            parkCl = itemView.findViewById(R.id.park_cl);
            parkSpaceNumberTv = itemView.findViewById(R.id.park_space_number_tv);
            laneNumberTv = itemView.findViewById(R.id.lane_number_tv);
            tagLl = itemView.findViewById(R.id.tag_ll);

            leftAreaView = itemView.findViewById(R.id.left_area_view);
            rightAreaView = itemView.findViewById(R.id.right_area_view);

        }
    }

}
