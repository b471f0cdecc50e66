/*
 * Shows coupons that are still locked behind tasks, reusing the usable-coupon row layout and
 * restyling each bound row into a locked state. getView first applies the fixed locked look, then
 * fills price, title and task progress from the entry at that position. showMoneyOrDiscount splits
 * the money string into whole and fractional parts and sizes the whole part by its digit count.
 * Tapping the row's action area navigates through UIUtil.jump with the entry's jump type and URL,
 * then reports a click event tagged as locked.
 */
package com.belrero.carclub.personal.cardcoupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.cardcoupon.bean.LockedCouponBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class LockedCouponsAdapter extends BaseAdapter {

    private Context context;
    private List<LockedCouponBean> datas;

    public LockedCouponsAdapter(Context context, List<LockedCouponBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so datas.get in getView is only reached once a list is set.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return datas != null ? position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are found once per inflated row and kept in a ViewHolder tag for recycled
        // rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_card_coupon_can_use, parent, false);
            viewHolder.item_card_coupon_price = (TextView) convertView.findViewById(R.id.item_card_coupon_price);
            viewHolder.item_card_coupon_time = (TextView) convertView.findViewById(R.id.item_card_coupon_time);
            viewHolder.item_card_coupon_type = (TextView) convertView.findViewById(R.id.item_card_coupon_type);
            viewHolder.item_card_coupon_type2 = (TextView) convertView.findViewById(R.id.item_card_coupon_type2);
            viewHolder.item_card_coupon_name = (TextView) convertView.findViewById(R.id.item_card_coupon_name);
            viewHolder.item_card_coupon_detail_ll = (LinearLayout) convertView.findViewById(R.id.item_card_coupon_detail_ll);
            viewHolder.item_my_card_coupon_layout = (LinearLayout) convertView.findViewById(R.id.item_my_card_coupon_layout);
            viewHolder.item_card_coupon_immediately_use_layout = (LinearLayout) convertView.findViewById(R.id.item_card_coupon_immediately_use_layout);
            viewHolder.item_immediately_use = (TextView) convertView.findViewById(R.id.item_immediately_use);
            viewHolder.item_card_coupon_price_symbol = (TextView) convertView.findViewById(R.id.item_card_coupon_price_symbol);
            viewHolder.item_card_coupon_price_discount = (TextView) convertView.findViewById(R.id.item_card_coupon_price_discount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // These styling steps run on every bind, not only after inflation, so each recycled row is
        // put back into the locked appearance before data is filled in.
        viewHolder.item_my_card_coupon_layout.setBackgroundResource(R.drawable.locked_coupon_bg);
        viewHolder.item_card_coupon_detail_ll.setVisibility(View.GONE);
        viewHolder.item_card_coupon_type.setVisibility(View.GONE);
        // The name's top margin is zeroed only when its layout params are LinearLayout params; any
        // other params type is left unchanged.
        ViewGroup.LayoutParams layoutParams = viewHolder.item_card_coupon_name.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).topMargin = 0;
        }
        viewHolder.item_card_coupon_type2.setText("未解锁");
        viewHolder.item_card_coupon_type2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lock_icon, 0, 0, 0);
        // Converts 3.5 dp to pixels for the gap between the lock icon and its label.
        viewHolder.item_card_coupon_type2.setCompoundDrawablePadding(DisplayUtil.formatDipToPx(context , 3.5f));
        viewHolder.item_immediately_use.setText("去解锁");
        viewHolder.item_immediately_use.setTextColor(ContextCompat.getColor(context , R.color.my_ff5c2a));

        LockedCouponBean bean = datas.get(position);
        // A null entry returns the row with only the locked styling applied, skipping price,
        // title, progress and listener binding.
        if (bean == null) return convertView;
        showMoneyOrDiscount(viewHolder, bean);
        StringUtils.setStringText(viewHolder.item_card_coupon_name, bean.getTitle());//名字
        // Progress reads completed over total; for example, 2 of 5 tasks shows "2/5".
        viewHolder.item_card_coupon_time.setText("任务完成进度："+ bean.getCompletedTask() + "/" + bean.getTotalTask());//任务进度
        useCardCoupon(viewHolder, bean);
        return convertView;
    }

    /**
     * Makes the symbol and fractional views visible before filling them, since the layout is
     * shared with the usable-coupon rows.
     */
    private void showMoneyOrDiscount(ViewHolder viewHolder, LockedCouponBean bean) {
        viewHolder.item_card_coupon_price_symbol.setVisibility(View.VISIBLE);
        viewHolder.item_card_coupon_price_discount.setVisibility(View.VISIBLE);
        // Splits on a literal dot, so "1200.50" gives "1200" and ".50". A string of only dots such
        // as "." splits to an empty array (trailing empty parts are dropped) and returns early
        // with the price views untouched. A null money value throws.
        String[] priceArray = bean.getMoney().split("\\.");
        if (priceArray.length <= 0) {
            return;
        }
        String price = priceArray[0];
        // Only the first two parts are used: "1.2.3" shows "1" and ".2".
        String cent = priceArray.length > 1 ? "." + priceArray[1] : "";
        int textSize = 0;
        int length = price.trim().length();
        // Text size in sp shrinks with the whole part's length: six or more characters gives 22,
        // four or five gives 30, fewer gives 36. For example, "1200" gets 30 and "99" gets 36.
        // Length is measured after trim, but the untrimmed text is displayed.
        if (length >= 6) {
            textSize = 22;
        } else if (length >= 4) {
            textSize = 30;
        } else {
            textSize = 36;
        }
        viewHolder.item_card_coupon_price.setText(price);
        viewHolder.item_card_coupon_price.setTextSize(textSize);
        viewHolder.item_card_coupon_price_discount.setText(cent);
    }

    private static class ViewHolder {
        private LinearLayout item_my_card_coupon_layout;
        private TextView item_card_coupon_price;
        private TextView item_card_coupon_type;
        private TextView item_card_coupon_type2;
        private TextView item_card_coupon_time;
        private TextView item_card_coupon_name;
        private LinearLayout item_card_coupon_detail_ll;
        private LinearLayout item_card_coupon_immediately_use_layout;
        private TextView item_immediately_use;
        private TextView item_card_coupon_price_symbol;
        private TextView item_card_coupon_price_discount;
    }

    /**
     * Replaces the list reference without copying it and redraws the rows.
     */
    public void setDatas(List<LockedCouponBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    private void useCardCoupon(ViewHolder viewHolder, final LockedCouponBean couponBean) {
        if (viewHolder == null || couponBean == null) return;
        // Reattached on each bind so a tap acts on the entry currently shown in this row.
        viewHolder.item_card_coupon_immediately_use_layout.setOnClickListener(new View.OnClickListener() {//去解锁
            @Override
            public void onClick(View v) {
                // Navigation runs before the click is counted. Every tap posts the same event name
                // with status "lock".
                UIUtil.jump(context, couponBean.getJumpType(), couponBean.getJumpUrl());

                HashMap<String, String> params = new HashMap<>();
                params.put("status", "lock");
                NewDataCountManager.getInstance(context).doPostClickCount("Coupon_List_Whole_Other_6_List_click", params);
            }
        });
    }

}
