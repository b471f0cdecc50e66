/*
 * Turns a list of RedbagInfo coupons into rows for a list widget, one inflated
 * item_dialog_get_cardcoupon layout per coupon. getView reuses rows through a ViewHolder stored as
 * the view tag and fills the type, expiry, title and limit text. It then passes the price area to
 * showMoneyOrDiscount, which chooses between a money display and a discount display. setDatas
 * replaces the whole list and asks the widget to redraw, and a null list gives zero rows.
 */
package com.belrero.carclub.redbag.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.redbag.bean.RedbagInfo;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class GetCardcouponDialogAdapter extends BaseAdapter {

    private Context context;
    private List<RedbagInfo> datas;

    /**
     * The list is kept by reference, so later changes made by the caller appear only after
     * setDatas or notifyDataSetChanged is called.
     */
    public GetCardcouponDialogAdapter(Context context, List<RedbagInfo> list) {
        this.context = context;
        this.datas = list;
    }

    @Override
    public int getCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (datas != null) {
            return datas.get(position);
        }
        return null;
    }

    /**
     * The position is also the id, so ids change whenever setDatas reorders or replaces the list.
     */
    @Override
    public long getItemId(int position) {
        if (datas != null) {
            return position;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // The first use of a row inflates the layout and caches its seven TextViews in a
        // ViewHolder tag. A reused row reads that tag back, so the ids are looked up only once per
        // view.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_get_cardcoupon, parent,false);
            vh.item_getcoupon_price = (TextView) convertView.findViewById(R.id.item_getcoupon_price);
            vh.item_getcoupon_type = (TextView) convertView.findViewById(R.id.item_getcoupon_type);
            vh.item_getcoupon_type2 = (TextView) convertView.findViewById(R.id.item_getcoupon_type2);
            vh.item_getcoupon_time = (TextView) convertView.findViewById(R.id.item_getcoupon_time);
            vh.item_getcoupon_name = (TextView) convertView.findViewById(R.id.item_getcoupon_name);
            vh.item_getcoupon_price_symbol = (TextView) convertView.findViewById(R.id.item_getcoupon_price_symbol);
            vh.item_getcoupon_price_discount = (TextView) convertView.findViewById(R.id.item_getcoupon_price_discount);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        RedbagInfo redbagInfo = this.datas.get(position);
        showMoneyOrDiscount(vh, redbagInfo);
        StringUtils.setStringText(vh.item_getcoupon_type, redbagInfo.getCoupon_service());
        StringUtils.setStringText(vh.item_getcoupon_time, "有效期至 "+redbagInfo.getCoupon_expire_time());
        StringUtils.setStringText(vh.item_getcoupon_name, redbagInfo.getCoupon_title());
        String limitMoneyString = StringUtils.getStringText(redbagInfo.getLimit_money());
        // The limit line is shown or hidden for every row, so a reused row never keeps a previous
        // coupon's limit visible.
        vh.item_getcoupon_type2.setText(limitMoneyString);
        isShowView(vh.item_getcoupon_type2,limitMoneyString);
        return convertView;
    }

    private void isShowView(View view, String text){
        if(TextUtils.isEmpty(text)){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void showMoneyOrDiscount(ViewHolder vh,RedbagInfo redbagInfo){
        // Both optional views are hidden first because a reused row may still show the currency
        // symbol or discount suffix from the coupon it showed before.
        vh.item_getcoupon_price_discount.setVisibility(View.GONE);
        vh.item_getcoupon_price_symbol.setVisibility(View.GONE);
        String couponMoneyString = redbagInfo.getCoupon_money();
        // Any is_discount other than 1 counts as a money coupon, so the symbol is shown and
        // coupon_money goes into the price text unchanged.
        if(redbagInfo.getIs_discount()!=1){
            vh.item_getcoupon_price_symbol.setVisibility(View.VISIBLE);
            vh.item_getcoupon_price.setText(couponMoneyString);
            return;
        }
        // For an empty discount value, the price text is cleared.
        if(TextUtils.isEmpty(couponMoneyString)){
            vh.item_getcoupon_price.setText("");
            return;
        }
        // The value is split at a literal dot. "8.5" gives ["8","5"], so the price shows "8" and
        // the suffix ".5折". "9" gives ["9"], so it shows "9" and "折".
        String[] array = couponMoneyString.split("\\.");
        // A value made only of dots, such as ".", splits into an empty array. The method then
        // returns with both optional views hidden and the price text left as it was.
        if(array.length<=0){
            return;
        }
        String beforePoint = array[0];
        String afterPoint = "";
        // Only array[1] is kept, so "1.2.3" produces the suffix ".2折".
        if(array.length > 1){
            afterPoint = "."+array[1];
        }
        vh.item_getcoupon_price.setText(beforePoint);
        vh.item_getcoupon_price_discount.setText(afterPoint+"折");
        vh.item_getcoupon_price_discount.setVisibility(View.VISIBLE);

    }

    /**
     * Replaces the list reference and redraws. Passing null makes getCount report zero rows.
     */
    public void setDatas(List<RedbagInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        private TextView item_getcoupon_price;
        private TextView item_getcoupon_price_symbol;
        private TextView item_getcoupon_price_discount;
        private TextView item_getcoupon_type;
        private TextView item_getcoupon_type2;
        private TextView item_getcoupon_time;
        private TextView item_getcoupon_name;
    }

}
