/*
 * Turns RedbagInfo coupons into clickable rows of the get_hotredpackets_listview_item layout. Each
 * tap leads to a screen chosen by that coupon's service_type. getView reuses rows through a
 * ViewHolder tag, fills the price, service, expiry, title and limit text, then binds a click
 * listener holding that coupon's values. On a click, the adapter first asks the optional
 * OnCloseDialogListener to close its dialog, then starts an activity or web page from the stored
 * Context. The listener field is read when the row is tapped, not when it is bound, so
 * setOnCloseDialogListener also affects rows that are already showing.
 */
package com.belrero.carclub.redbag.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.FM.activity.ArticleDetailActivity;
import com.belrero.carclub.R;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.peccancy.PeccancyHomeActivity;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.orders.listener.OnCloseDialogListener;
import com.belrero.carclub.redbag.bean.RedbagInfo;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.CleanCarActivity;

import java.util.List;

public class PeccancyDialogAdapter extends BaseAdapter {

    private Context context;
    private List<RedbagInfo> datas;
    /**
     * Set through setOnCloseDialogListener. It may stay null, and then clicks navigate without
     * closing anything.
     */
    private OnCloseDialogListener listener;

    public PeccancyDialogAdapter(Context context, List<RedbagInfo> list) {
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
        // The first use of a row inflates the layout and caches its views in a ViewHolder tag. A
        // reused row reads the tag back instead of searching by id again.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.get_hotredpackets_listview_item, parent, false);
            vh.item_peccancy_price = (TextView) convertView.findViewById(R.id.item_peccancy_price);
            vh.item_peccancy_type = (TextView) convertView.findViewById(R.id.item_peccancy_type);
            vh.item_peccancy_type2 = (TextView) convertView.findViewById(R.id.item_peccancy_type2);
            vh.item_peccancy_time = (TextView) convertView.findViewById(R.id.item_peccancy_time);
            vh.item_peccancy_name = (TextView) convertView.findViewById(R.id.item_peccancy_name);
            vh.item_peccancy_gotopay = (LinearLayout) convertView.findViewById(R.id.item_peccancy_gotopay);
            vh.hotPacketBgLayout = (RelativeLayout) convertView.findViewById(R.id.hotPacket_item_layout);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        RedbagInfo redbagInfo = this.datas.get(position);
        StringUtils.setStringText(vh.item_peccancy_price, redbagInfo.getCoupon_money());
        StringUtils.setStringText(vh.item_peccancy_type, redbagInfo.getCoupon_service());
        StringUtils.setStringText(vh.item_peccancy_time, "有效期至 "+redbagInfo.getCoupon_expire_time());
        StringUtils.setStringText(vh.item_peccancy_name, redbagInfo.getCoupon_title());
        String limitMoneyString = StringUtils.getStringText(redbagInfo.getLimit_money());
        vh.item_peccancy_type2.setText(limitMoneyString);
        // The limit line is shown or hidden for every row, so a reused row never keeps a stale
        // limit visible.
        isShowView(vh.item_peccancy_type2,limitMoneyString);
        // Binding runs on every getView, so a reused row's click listener is replaced and never
        // navigates for the coupon it showed earlier.
        handleItemClickEvent(vh, redbagInfo);
        return convertView;
    }

    private void handleItemClickEvent(ViewHolder vh,RedbagInfo redbagInfo){
        // The values are copied into final locals so the anonymous listener captures this coupon's
        // data when it is bound. Later setter calls on the RedbagInfo do not reach the listener.
        final String jumpUrl = StringUtils.getStringText(redbagInfo.getCoupon_url());
        final int service_type = redbagInfo.getService_type();
        final String article_id = StringUtils.getStringText(redbagInfo.getArticle_id());
        final String article_type = StringUtils.getStringText(redbagInfo.getArticle_type());
        vh.hotPacketBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing comes before the context check, so the dialog is dismissed even when no
                // navigation follows.
                if(listener!=null){
                    listener.onCloseDialog();
                }
                if(context==null)
                    return;
                // Types 0, 4, 5, 6, 7, 9 and 17 each lead somewhere. Any other value, such as 3,
                // does nothing beyond closing the dialog.
                switch (service_type){
                    case 0:
                        // Type 0 passes coupon_url, a fixed title and a null last argument to
                        // UIUtil.gotoJpWeb.
                        UIUtil.gotoJpWeb(context,jumpUrl,"ETC车宝",null);
                        break;
                    case 4:
                        isVerifyCar();
                        break;
                    case 5:
                        toShoppingMall();
                        break;
                    case 6:
                        toWashCar();
                        break;
                    case 7:
                        // Type 7 hands the Context and two null arguments to the DepositManager
                        // singleton.
                        DepositManager.getInstance().doPostisUnitollToList(context,null,null);
                        break;
                    case 9:
                        // article_type arrives as a string and is converted with
                        // StringUtils.stringToInt before the extras are chosen.
                        toFMArticleDetail(article_id, StringUtils.stringToInt(article_type));
                        break;
                    case 17:
                        toCardCoupon();
                        break;

                }
            }
        });
    }

    private void toCardCoupon(){
        Intent cardCouponIntent = new Intent(context, CardCouponsActivity.class);
        context.startActivity(cardCouponIntent);
    }

    private void isVerifyCar() {
        Intent intent = new Intent(context,PeccancyHomeActivity.class);
        context.startActivity(intent);
    }
    /**
     * Starts MainActivity with the extra "pos" set to 2.
     */
    private void toShoppingMall() {
        Intent intent = new Intent(context,MainActivity.class);
        intent.putExtra("pos", 2);
        context.startActivity(intent);
    }
    private void toWashCar() {
        Intent intent = new Intent(context,CleanCarActivity.class);
        context.startActivity(intent);
    }
    /**
     * article_id, myTYPE and specifyBack=1 are always added. articleType=1 is added only when
     * articleType is 3, for example when article_type was "3".
     */
    private void toFMArticleDetail(String id, int articleType) {
        Intent intent = new Intent(context,ArticleDetailActivity.class);
        intent.putExtra("article_id", id);
        intent.putExtra("myTYPE", articleType);
        if (articleType == 3) {
            intent.putExtra("articleType", 1);
        }
        intent.putExtra("specifyBack", 1);
        context.startActivity(intent);
    }

    private void isShowView(View view, String text){
        if(TextUtils.isEmpty(text)){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the list reference and redraws. Passing null makes getCount report zero rows.
     */
    public void setDatas(List<RedbagInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * The listener can be set or replaced at any time because the click handlers read this field
     * when the row is tapped.
     */
    public void setOnCloseDialogListener(OnCloseDialogListener listener){
        this.listener = listener;
    }

    private static class ViewHolder {
        private RelativeLayout hotPacketBgLayout;
        private TextView item_peccancy_price;
        private TextView item_peccancy_type;
        private TextView item_peccancy_type2;
        private TextView item_peccancy_time;
        private TextView item_peccancy_name;
        private LinearLayout item_peccancy_gotopay;
    }

}
