/*
 * Shows coupon beans as rows of the can-use coupon layout, in one of two modes fixed at
 * construction by isEnabled. In picker mode each row shows a choice icon, and the row whose id
 * equals coupon_id shows as chosen. Tapping a row hands its bean back to the hosting Activity as a
 * result and closes that Activity. In list mode each row shows its description, a detail section
 * that can be toggled, and a use button that follows the coupon's jump target. getView runs its
 * helpers in a fixed order on a recycled ViewHolder, so each helper resets the view state it
 * touches.
 */
package com.belrero.carclub.personal.cardcoupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.cardcoupon.bean.CardCouponInfoBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class CardCouponsAdapter extends BaseAdapter {
    private List<CardCouponInfoBean> datas;
    private Context context;
    /**
     * True selects picker mode and false selects list mode; it is read on every bind and on every
     * row tap.
     */
    private boolean isEnabled;//使用优惠券

    /**
     * Id of the coupon already chosen, compared against each item's getCoupon_id to draw the
     * chosen icon; null or empty marks no row as chosen.
     */
    private String coupon_id;

    /**
     * When true, rows whose is_available is 0 are dimmed, show the unchecked icon, and refuse
     * selection with a toast. The setter does not refresh the list, so rows already drawn keep
     * their old look until they are bound again.
     */
    private boolean showUnuseCoupon;//显示无法使用的优惠券，且置灰

    /**
     * The list is kept by reference and may be null, in which case getCount reports 0.
     */
    public CardCouponsAdapter(Context context, List<CardCouponInfoBean> datas, boolean isEnabled, String coupon_id) {
        this.context = context;
        this.datas = datas;
        this.isEnabled = isEnabled;
        this.coupon_id = coupon_id;
    }

    public void setShowUnuseCoupon(boolean showUnuseCoupon) {
        this.showUnuseCoupon = showUnuseCoupon;
    }

    @Override
    public int getCount() {
        if (datas != null) {
            return datas.size();
        } else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        if (datas != null) {
            return datas.get(position);
        } else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the data changes.
        if (datas != null) {
            return position;
        } else
            return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The first use inflates the row and caches its views in a ViewHolder stored as the tag;
        // recycled rows reuse that holder, so each bind below must overwrite whatever a previous
        // item left.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_card_coupon_can_use, parent, false);
            viewHolder.item_card_coupon_price = (TextView) convertView.findViewById(R.id.item_card_coupon_price);
            viewHolder.item_card_coupon_time = (TextView) convertView.findViewById(R.id.item_card_coupon_time);
            viewHolder.item_card_coupon_type = (TextView) convertView.findViewById(R.id.item_card_coupon_type);
            viewHolder.item_card_coupon_type2 = (TextView) convertView.findViewById(R.id.item_card_coupon_type2);
            viewHolder.item_card_coupon_img = (ImageView) convertView.findViewById(R.id.item_card_coupon_img);
            viewHolder.item_card_coupon_name = (TextView) convertView.findViewById(R.id.item_card_coupon_name);
            viewHolder.item_card_coupon_detail_info = (TextView) convertView.findViewById(R.id.item_card_coupon_detail_info);
            viewHolder.item_card_coupon_detail_context = (TextView) convertView.findViewById(R.id.item_card_coupon_detail_context);
            viewHolder.item_card_coupon_detail_ll = (LinearLayout) convertView.findViewById(R.id.item_card_coupon_detail_ll);
            viewHolder.item_my_card_coupon_layout = (LinearLayout) convertView.findViewById(R.id.item_my_card_coupon_layout);
            viewHolder.item_card_coupon_top_fill_view = convertView.findViewById(R.id.item_card_coupon_top_fill_view);
            viewHolder.item_card_coupon_immediately_use_layout = (LinearLayout) convertView.findViewById(R.id.item_card_coupon_immediately_use_layout);
            viewHolder.item_immediately_use = (TextView) convertView.findViewById(R.id.item_immediately_use);
            viewHolder.item_card_coupon_price_symbol = (TextView) convertView.findViewById(R.id.item_card_coupon_price_symbol);
            viewHolder.item_card_coupon_price_discount = (TextView) convertView.findViewById(R.id.item_card_coupon_price_discount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getView is only called for positions below getCount, so datas is non-null here; a null
        // entry returns the row without rebinding it.
        final CardCouponInfoBean couponsitem = datas.get(position);
        if (couponsitem == null) {
            return convertView;
        }

        setAlpha(convertView, couponsitem.getIs_available());

        //显示金额或折扣
        showMoneyOrDiscount(viewHolder, couponsitem);

        String coupon_type = couponsitem.getCoupon_type();
        StringUtils.setStringText(viewHolder.item_card_coupon_type, coupon_type);

        String coupon_title = couponsitem.getCoupon_title();
        StringUtils.setStringText(viewHolder.item_card_coupon_name, coupon_title);

        // An is_effect of 1 shows a "valid until <time>" label; any other parsed value shows a
        // "usable from <time>" label instead.
        int is_effect = StringUtils.stringToInt(couponsitem.getIs_effect());
        if (is_effect == 1) {//有效
            viewHolder.item_card_coupon_time.setText("有效期至 " + couponsitem.getCoupon_expire_time());
        } else {//无效
            viewHolder.item_card_coupon_time.setText(couponsitem.getCoupon_expire_time() + "起可用");
        }

        String limit_msg = StringUtils.getStringText(couponsitem.getLimit_msg());
        viewHolder.item_card_coupon_type2.setText(limit_msg);
        // The limit message row is hidden when it is empty, so no blank line is left in the card.
        viewHolder.item_card_coupon_type2.setVisibility(TextUtils.isEmpty(limit_msg) ? View.GONE : View.VISIBLE);

        // The use button gets its label and click handler here even in picker mode; showDetailInfo
        // hides it afterwards in that mode.
        useCardCoupon(viewHolder, couponsitem);

        handleUseCardCoupon(viewHolder, couponsitem);

        showDetailInfo(viewHolder, couponsitem);

        // A fresh toggle listener is attached on every bind, so it always captures the holder of
        // the item now shown.
        initListener(viewHolder);

        return convertView;
    }

    /**
     * 无法使用则置灰
     *
     * @param view
     * @param is_available
     */
    public void setAlpha(View view, int is_available) {
        // The alpha only changes while showUnuseCoupon is set: 0.3 for an is_available of 0, and
        // 1.0 otherwise to undo dimming on a recycled row. With the flag off, the alpha is left as
        // it is.
        if (showUnuseCoupon && is_available == 0) {
            view.setAlpha(0.3f);
        } else if (showUnuseCoupon) {
            view.setAlpha(1.0f);
        }
    }

    /**
     * 非折扣券显示金额，折扣券显示折扣
     *
     * @param couponsitem
     */
    private void showMoneyOrDiscount(ViewHolder viewHolder, CardCouponInfoBean couponsitem) {
        // Both extras are hidden first, so a recycled row that showed the other coupon kind does
        // not keep them.
        viewHolder.item_card_coupon_price_discount.setVisibility(View.GONE);
        viewHolder.item_card_coupon_price_symbol.setVisibility(View.GONE);

        String discount_quota = couponsitem.getDiscount_quota();

        // An is_discount other than 1 is treated as an amount: the currency symbol is shown and
        // the raw quota text becomes the price.
        if (couponsitem.getIs_discount() != 1) {
            viewHolder.item_card_coupon_price_symbol.setVisibility(View.VISIBLE);
            viewHolder.item_card_coupon_price.setText(discount_quota);

        } else {//折扣
            if (TextUtils.isEmpty(discount_quota)) {
                viewHolder.item_card_coupon_price.setText("");
                return;
            }
            // The quota is split at the decimal point. Example: "8.5" gives ["8","5"], so the
            // price shows "8" and the discount shows ".5折"; "8" gives price "8" and "折". Only the
            // first two pieces are used, so "8.5.1" still shows ".5折".
            String[] split = discount_quota.split("\\.");
            // String.split drops trailing empty strings, so a quota of only dots such as "."
            // yields an empty array, and the price text stays as it was.
            if (split.length <= 0) {
                return;
            }

            String discountStr = "";

            String value = split[0];

            String value1 = "";

            if (split.length > 1) {
                value1 = "." + split[1];
            }

            viewHolder.item_card_coupon_price.setText(value);

            discountStr = value1 + "折";
            viewHolder.item_card_coupon_price_discount.setText(discountStr);
            viewHolder.item_card_coupon_price_discount.setVisibility(View.VISIBLE);

        }

    }

    /**
     * 显示详情信息
     *
     * @param couponsitem
     */
    private void showDetailInfo(ViewHolder viewHolder, CardCouponInfoBean couponsitem) {
        if (viewHolder == null || couponsitem == null) {
            return;
        }
        String image = couponsitem.getImage();

        // Picker mode hides the description section and the use button and shows the choice icon
        // instead.
        if (isEnabled) {//选择优惠券页面

            viewHolder.item_card_coupon_detail_ll.setVisibility(View.GONE);
            showBackGroundImg(viewHolder, image, R.drawable.use_card_coupon_top_normal_icon);

            viewHolder.item_card_coupon_immediately_use_layout.setVisibility(View.GONE);
            viewHolder.item_card_coupon_img.setVisibility(View.VISIBLE);
            // A match with coupon_id wins over the unavailable styling, so a pre-chosen coupon
            // shows as chosen even when is_available is 0.
            if (!TextUtils.isEmpty(coupon_id)
                    && (coupon_id.equals(couponsitem.getCoupon_id()))) {
                viewHolder.item_card_coupon_img.setBackgroundResource(R.drawable.card_coupon_choose_y_icon);
            } else if (showUnuseCoupon && couponsitem.getIs_available() == 0) {//显示无法使用的优惠券
                viewHolder.item_card_coupon_img.setBackgroundResource(R.drawable.icon_unchecked_38px);
            } else
                viewHolder.item_card_coupon_img.setBackgroundResource(R.drawable.card_coupon_choose_n_icon);
        } else {//我的优惠券页面
            // List mode shows the description section only when the description text is not empty.
            String description = StringUtils.getStringText(couponsitem.getDescription());
            viewHolder.item_card_coupon_detail_context.setText(description);
            viewHolder.item_card_coupon_detail_ll.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
            viewHolder.item_card_coupon_immediately_use_layout.setVisibility(View.VISIBLE);
            viewHolder.item_card_coupon_img.setVisibility(View.GONE);
            // A jumpType of 0 hides the use button and uses the picker-style background; any other
            // value keeps the button and uses the list background.
            if (StringUtils.stringToInt(couponsitem.getJumpType()) == 0) {//无跳转时隐藏立即使用
                viewHolder.item_card_coupon_immediately_use_layout.setVisibility(View.GONE);
                showBackGroundImg(viewHolder, image, R.drawable.use_card_coupon_top_normal_icon);
            } else
                showBackGroundImg(viewHolder, image, R.drawable.my_card_coupon_top_normal_icon);
        }
    }

    private void showBackGroundImg(ViewHolder viewHolder, String image, int imgId) {
        // With no image URL, the top filler view is hidden and the drawable is set directly;
        // otherwise the filler is shown and ImageLoader puts the URL image on the card, with imgId
        // passed along.
        if (TextUtils.isEmpty(image)) {
            viewHolder.item_card_coupon_top_fill_view.setVisibility(View.GONE);
            viewHolder.item_my_card_coupon_layout.setBackgroundResource(imgId);
        } else {
            viewHolder.item_card_coupon_top_fill_view.setVisibility(View.VISIBLE);
            ImageLoader.loadBackground(context, viewHolder.item_my_card_coupon_layout, image, imgId);
        }
    }

    private void handleUseCardCoupon(ViewHolder viewHolder, final CardCouponInfoBean couponsitem) {
        // The handler is set on the whole card in both modes, but it only acts in picker mode.
        viewHolder.item_my_card_coupon_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isEnabled) {//不可用点击后Toast提示
                    if (showUnuseCoupon && couponsitem.getIs_available() == 0) {
                        MyToast.show(context, "本次消费该卡券不能使用", Toast.LENGTH_SHORT);
                        return;
                    }
                    Intent aIntent = new Intent();
                    // The bean travels as an Intent extra under "cardCouponInfo" with result code
                    // 199. The context is cast to Activity, so a picker-mode adapter must be built
                    // with an Activity context.
                    aIntent.putExtra("cardCouponInfo", couponsitem);
                    ((Activity) context).setResult(199, aIntent);
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Replaces the list reference without copying it, then notifies the view so every visible row
     * is rebound.
     */
    public void setDatas(List<CardCouponInfoBean> datas2) {
        this.datas = datas2;
        this.notifyDataSetChanged();
    }

    private void useCardCoupon(ViewHolder itemView, final CardCouponInfoBean couponsitem) {

        if (itemView == null || couponsitem == null) {
            return;
        }
        // The label and grey color are reset on every bind. Effective coupons get the darker
        // color, and an is_ytb of 1 swaps in a different label.
        itemView.item_immediately_use.setText("立即使用");
        itemView.item_immediately_use.setTextColor(ContextCompat.getColor(context, R.color.my_cccccc));
        // isEffect is captured at bind time, so the click handler acts on the state shown when the
        // row was drawn.
        final int isEffect = StringUtils.stringToInt(couponsitem.getIs_effect());
        if (isEffect == 1) {
            itemView.item_immediately_use.setTextColor(ContextCompat.getColor(context, R.color.my_666666));
        }
        if (couponsitem.getIs_ytb() == 1) {
            itemView.item_immediately_use.setText("点我使用");
        }
        itemView.item_card_coupon_immediately_use_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A coupon that is not effective does not jump, but the click is still counted
                // below.
                if (isEffect == 1) {//有效
                    UIUtil.handlePageJump(context, StringUtils.stringToInt(couponsitem.getJumpType()), couponsitem.getUrl(), null, "jumpCmd", null);
                }
                // Every tap on the use button posts the same analytics event with status "unlock",
                // whether or not a jump happened.
                HashMap<String, String> map = new HashMap<>();
                map.put("status", "unlock");
                NewDataCountManager.getInstance(context).doPostClickCount("Coupon_List_Whole_Other_6_List_click", map);
            }
        });
    }


    /**
     * One holder exists per inflated row and stays attached as that row's tag for as long as the
     * view is recycled.
     */
    private static class ViewHolder {
        private LinearLayout item_card_coupon_immediately_use_layout;// 立即使用按钮
        private TextView item_card_coupon_price;// 金额
        private TextView item_card_coupon_time;// 有效时间
        private TextView item_card_coupon_type;// 卡券类型
        private TextView item_card_coupon_type2;// 卡券类型2
        private ImageView item_card_coupon_img;// 选择状态图标
        private TextView item_card_coupon_name;// 卡券名
        private TextView item_card_coupon_detail_info;// 详情-说明
        private TextView item_card_coupon_detail_context;// 详情-内容
        private LinearLayout item_card_coupon_detail_ll;
        private LinearLayout item_my_card_coupon_layout;
        private View item_card_coupon_top_fill_view;
        private TextView item_immediately_use;
        private TextView item_card_coupon_price_symbol;//金额符号
        private TextView item_card_coupon_price_discount; //优惠券折扣
    }

    private void initListener(final ViewHolder viewHolder) {
        // 展开或收起详情内容
        View.OnClickListener detailToggleListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // No expanded flag is stored; the state is read from the content view's
                // visibility. GONE means collapsed, so the tap expands it and shows the up arrow;
                // any other state collapses it with the down arrow.
                boolean isCollapsed = (viewHolder.item_card_coupon_detail_context != null && viewHolder.item_card_coupon_detail_context.getVisibility() == View.GONE);
                if (isCollapsed) {
                    viewHolder.item_card_coupon_detail_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_plate_num_up_icon, 0);
                    viewHolder.item_card_coupon_detail_context.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.item_card_coupon_detail_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_plate_num_down_icon, 0);
                    viewHolder.item_card_coupon_detail_context.setVisibility(View.GONE);
                }
            }
        };
        viewHolder.item_card_coupon_detail_info.setOnClickListener(detailToggleListener);
    }
}
