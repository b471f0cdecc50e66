/*
 * Feeds a list of coupons into a dialog's list view, inflating one card row per coupon and filling
 * in its price, type, expiry, title and description text. Rows are recycled through a ViewHolder
 * stored as the row view's tag, and setDatas swaps in a whole new list and refreshes the view.
 */
package com.belrero.carclub.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.bean.MarketOrStayDialogBean;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class MarketCardCouponDialogAdapter extends BaseAdapter {
    private Context context;
    private List<MarketOrStayDialogBean.CouponsBean> dataList;
    public MarketCardCouponDialogAdapter(Context context, List<MarketOrStayDialogBean.CouponsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown until setDatas supplies one.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return dataList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its child views are looked up once; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_market_dialog_card_coupon, parent, false);
            holder.item_fill_view = convertView.findViewById(R.id.item_fill_view);
            holder.item_get_coupon_price = (TextView) convertView.findViewById(R.id.item_get_coupon_price);
            holder.item_get_coupon_type2 = (TextView) convertView.findViewById(R.id.item_get_coupon_type2);
            holder.item_get_coupon_type = (TextView) convertView.findViewById(R.id.item_get_coupon_type);
            holder.item_get_coupon_time = (TextView) convertView.findViewById(R.id.item_get_coupon_time);
            holder.item_get_coupon_name = (TextView) convertView.findViewById(R.id.item_get_coupon_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MarketOrStayDialogBean.CouponsBean couponBean = dataList.get(position);
        // The spacer is hidden on the first row only, so only the rows after it show the gap.
        holder.item_fill_view.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The font is applied on every bind because new and recycled rows both pass through this
        // point.
        FontUtil.setHomepageNumberFont(context, holder.item_get_coupon_price);
        StringUtils.setStringText(holder.item_get_coupon_price,couponBean.getMoney());
        StringUtils.setStringText(holder.item_get_coupon_type, couponBean.getTypeName());
        StringUtils.setStringText(holder.item_get_coupon_time, couponBean.getExpireDate());
        StringUtils.setStringText(holder.item_get_coupon_name,couponBean.getTitle());
        String desc = StringUtils.getStringText(couponBean.getDesc());
        holder.item_get_coupon_type2.setText(desc);
        return convertView;
    }

    public void setDatas(List<MarketOrStayDialogBean.CouponsBean> dataList) {
        // Stores the given list reference rather than a copy, then notifies so the list redraws
        // with the new count.
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }
    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        private View item_fill_view;//填充的view
        private TextView item_get_coupon_price ,
                item_get_coupon_type2,item_get_coupon_type,
                item_get_coupon_time,item_get_coupon_name;
    }
}
