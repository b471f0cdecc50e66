/*
 * Binds gift bag entries into recycled list rows. Each row is shown either as a service coupon or
 * as a membership card, depending on whether the entry has a service id. getView inflates a row or
 * reuses one, then showItemData fills its views and initListener rebinds its two buttons to the
 * entry at that position. Button taps go to one optional BtnClickListener set through
 * setBtnClickListener; until one is set, taps do nothing. setDataList swaps the backing list and
 * triggers a redraw.
 */
package com.belrero.carclub.personal.cardcoupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.cardcoupon.bean.GiftBagInfoBean;
import com.belrero.carclub.util.ImageLoader;

import java.util.List;

public class GiftBagAdapter extends BaseAdapter {

    private Context context;
    private List<GiftBagInfoBean> dataList;
    /**
     * Optional receiver for the two row buttons. Each click handler checks it for null when the
     * tap happens, so it can be set or replaced after rows are built.
     */
    private BtnClickListener btnClickListener;

    public GiftBagAdapter(Context context, List<GiftBagInfoBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never called for a position while dataList
        // is null.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when the list is reordered or replaced.
        return dataList != null ? position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are looked up once per inflated row and cached in a ViewHolder stored as the
        // row's tag; recycled rows reuse that holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_bag_layout, parent, false);
            viewHolder.item_gift_bag_immediately_use_tv = (TextView) convertView.findViewById(R.id.item_gift_bag_immediately_use_tv);
            viewHolder.item_my_gift_bag_layout = (LinearLayout) convertView.findViewById(R.id.item_my_gift_bag_layout);
            viewHolder.item_gift_bag_icon = (ImageView) convertView.findViewById(R.id.item_gift_bag_icon);
            viewHolder.item_gift_bag_status = (TextView) convertView.findViewById(R.id.item_gift_bag_status);
            viewHolder.item_gift_bag_type = (TextView) convertView.findViewById(R.id.item_gift_bag_type);
            viewHolder.item_gift_bag_name = (TextView) convertView.findViewById(R.id.item_gift_bag_name);
            viewHolder.item_gift_bag_time = (TextView) convertView.findViewById(R.id.item_gift_bag_time);
            viewHolder.item_transfer_to_others = (LinearLayout) convertView.findViewById(R.id.item_transfer_to_others);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GiftBagInfoBean data = dataList.get(position);
        showItemData(viewHolder, data);
        // Listeners are reattached on every bind; otherwise a recycled row would still act on the
        // entry it showed before.
        initListener(viewHolder, data);
        return convertView;
    }

    private void showItemData(ViewHolder viewHolder, GiftBagInfoBean data) {
        if (viewHolder == null || data == null) return;
        // A null or empty service id selects the membership card branch. In this coupon branch,
        // the status label and the use button appear only when status is "2", and the transfer
        // button is always hidden.
        if (!TextUtils.isEmpty(data.getService_id())) { // 特权券
            ImageLoader.load(context, viewHolder.item_gift_bag_icon, data.getService_icon());
            viewHolder.item_my_gift_bag_layout.setBackgroundResource(R.drawable.my_card_coupon_top_normal_icon);//背景
            viewHolder.item_gift_bag_status.setText("2".equals(data.getStatus()) ? "待激活" : "");//文案
            viewHolder.item_gift_bag_status.setTextColor(0xff222222);
            viewHolder.item_gift_bag_type.setText("特权券");//类型
            viewHolder.item_gift_bag_name.setText(data.getService_title());//名字
            viewHolder.item_transfer_to_others.setVisibility(View.GONE);//转赠
            viewHolder.item_gift_bag_immediately_use_tv.setVisibility("2".equals(data.getStatus()) ? View.VISIBLE : View.GONE);
        } else { // 会员卡
            ImageLoader.load(context, viewHolder.item_gift_bag_icon, R.drawable.icon_gift_bag_vip);
            // A level outside "1" to "4" makes getBgResId return 0, and setBackgroundResource(0)
            // removes the background. A null level throws, because a switch on a null String
            // throws NullPointerException.
            viewHolder.item_my_gift_bag_layout.setBackgroundResource(getBgResId(data.getLevel()));//背景
            viewHolder.item_gift_bag_status.setText(data.getStatus_name());//文案
            viewHolder.item_gift_bag_status.setTextColor(0xffffffff);
            viewHolder.item_gift_bag_type.setText("会员卡");//类型
            viewHolder.item_gift_bag_name.setText(data.getPackage_name());//名字
            viewHolder.item_transfer_to_others.setVisibility("1".equals(data.getStatus())?View.VISIBLE:View.GONE);//转赠
            viewHolder.item_gift_bag_immediately_use_tv.setVisibility("1".equals(data.getStatus()) ? View.VISIBLE : View.GONE);
        }
        // Shared by both branches: keeps only the first ten characters of expire_time, so it must
        // be non-null and at least ten characters long or substring throws.
        viewHolder.item_gift_bag_time.setText("激活有效期至 " + data.getExpire_time().substring(0, 10));
    }

    private int getBgResId(String level) {
        // Maps the level code to a card background drawable; any other code falls through to 0.
        switch (level) {
            case "1":
                return R.drawable.icon_gift_bag_tiyan; // 体验卡
            case "2":
                return R.drawable.icon_gift_bag_huihuang; // 辉煌卡
            case "3":
                return R.drawable.icon_gift_bag_heijin; // 黑金卡
            case "4":
                return R.drawable.icon_gift_bag_bozuan; // 铂钻卡
        }
        return 0;
    }

    private void initListener(ViewHolder viewHolder, final GiftBagInfoBean data) {
        if (viewHolder == null || data == null) return;
        viewHolder.item_gift_bag_immediately_use_tv.setOnClickListener(new View.OnClickListener() {//立即使用
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, not at bind time.
                if (btnClickListener != null)
                    btnClickListener.onUseGiftBag(data);
            }
        });
        viewHolder.item_transfer_to_others.setOnClickListener(new View.OnClickListener() {//转赠
            @Override
            public void onClick(View v) {
                if (btnClickListener != null)
                    btnClickListener.onTransferToOthers(data);
            }
        });
    }

    /**
     * Stores the given list reference without copying it, so later edits to that list only appear
     * after another notifyDataSetChanged.
     */
    public void setDataList(List<GiftBagInfoBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        private LinearLayout item_my_gift_bag_layout;
        private TextView item_gift_bag_status;
        private TextView item_gift_bag_name;
        private TextView item_gift_bag_time;
        private ImageView item_gift_bag_icon;
        private TextView item_gift_bag_immediately_use_tv;
        private TextView item_gift_bag_type;
        private LinearLayout item_transfer_to_others;
    }

    /**
     * Callbacks for the two row buttons; each receives the entry bound to the tapped row.
     */
    public interface BtnClickListener {
        void onUseGiftBag(GiftBagInfoBean gift);

        void onTransferToOthers(GiftBagInfoBean gift);
    }
}
