/*
 * Lists the user's toll cards in a ListView and turns a tap into a two-step flow. On a tap, the
 * adapter remembers the card and posts a card-status check through UnitollManager. The follow-up
 * runs later, when a UnitollCardEvent marked "code" arrives on the main thread. Depending on
 * isChoseUnitollCard, that follow-up either returns the card to the calling activity and finishes
 * it, or hands the card to UnitollBillManager to open its bills. The adapter registers itself with
 * EventBus on construction and stays registered until unRegisterEventBus is called.
 */
package com.belrero.carclub.unitollbill.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.unitollbill.manager.UnitollBillManager;
import com.belrero.carclub.unitollrecharge.event.UnitollCardEvent;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnitollBillAdapter extends BaseAdapter {

    private Activity activity;
    private List<CardInfoBean> datas;
    private String m_station;
    /**
     * When true, a completed check returns the card as an activity result instead of opening
     * bills; it is set from outside through setChoseUnitollCard.
     */
    private boolean isChoseUnitollCard = false;
    /**
     * The card tapped most recently, held between the click and the matching status event; it is
     * cleared when handleItemClick acts on it.
     */
    private CardInfoBean clickInfoBean;
    /**
     * Compared against "monthBill" to pick the status-check code, and passed through to
     * UnitollBillManager.
     */
    private String billType;

    public UnitollBillAdapter(Activity activity, List<CardInfoBean> datas, String station, String type) {
        this.activity = activity;
        this.datas = datas;
        m_station = station;
        billType = type;
        // Registration lasts until unRegisterEventBus is called; until then, events reach
        // handleCheckCardStatusEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        // Returns null rather than throwing for a null list or an index past the end; the click
        // listener relies on this to ignore stale rows.
        return datas != null ? (position < datas.size()? datas.get(position) : null) : null;
    }

    @Override
    public long getItemId(int position) {
        return datas != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_unitoll_recharge_list_layout, parent, false);
            holder.item_unitonllbill_card_name = (TextView) convertView.findViewById(R.id.unitoll_recharge_card_name);
            holder.iv_unitoll_card_common_card = (ImageView) convertView.findViewById(R.id.iv_unitoll_card_common_card);
            holder.item_unitonllbill_card_number = (TextView) convertView.findViewById(R.id.unitoll_recharge_card_number);
            holder.item_untiollbill_plate_number = (TextView) convertView.findViewById(R.id.unitoll_recharge_plate_number);

            holder.item_unitollbill_icon = (RoundedCornerImageView) convertView.findViewById(R.id.item_unitoll_recharge_logo);
            holder.item_unitollbill_background_ll = (LinearLayout) convertView.findViewById(R.id.item_background_ll);
            holder.item_unitollbill_card_new_num = (TextView) convertView.findViewById(R.id.item_unitollbill_card_new_num);

            holder.item_unitoll_recharge_btn = (TextView) convertView.findViewById(R.id.item_unitoll_recharge_btn);
            holder.item_unitoll_recharge_account_balance = (TextView) convertView.findViewById(R.id.item_unitoll_recharge_account_balance);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The recharge button and balance views from the shared layout are hidden on every bind,
        // so this list never shows them.
        holder.item_unitoll_recharge_btn.setVisibility(View.GONE);
        holder.item_unitoll_recharge_account_balance.setVisibility(View.GONE);

        CardInfoBean bean = datas.get(position);
        // The position is stored on the tag-held holder so the single shared click listener can
        // map a tapped view back to its card.
        holder.position = position;
        //显示数据
        if (bean != null) {
            HashMap<String, String> mapEvent = new HashMap<>();
            mapEvent.put("cartype", bean.getCard_name());
            // Fires an analytics event tagged with the card name each time a non-null row is
            // bound, recycled rebinds included.
            MobclickAgent.onEvent(activity, "YTKZD_171", mapEvent);
            showItemView(holder, bean);
        }

        // A null entry still gets the listener; the click then finds a null item and stops.
        convertView.setOnClickListener(itemClickListener);
        return convertView;
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NewDataCountManager.getInstance(activity).doPostClickCount("YTKBill_List_YTK_Other_118_Card_click");
            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder == null) return;
            // getItem bounds-checks, so a holder whose position is past a shrunk list yields null
            // and the tap is dropped.
            CardInfoBean item = (CardInfoBean) getItem(holder.position);
            if (item == null)
                return;

            setItemClickInfoBean(item);
            // "monthBill" maps to code "4"; any other billType, including null, maps to "12".
            String billTypeCode = "4";
            if(TextUtils.equals("monthBill", billType)){
                billTypeCode = "4";
            }else{
                billTypeCode = "12";
            }

            // No result is used here; the tap completes later in handleCheckCardStatusEvent.
            UnitollManager.getInstance().doPostCheckCardStatus(activity, item.getCard_num(), item.getPlate(),
                    false, billTypeCode,"2",null, null);
        }
    };

    private static class ViewHolder {
        private TextView item_unitonllbill_card_name;
        private ImageView iv_unitoll_card_common_card;
        private TextView item_unitonllbill_card_number;
        private TextView item_untiollbill_plate_number;
        private RoundedCornerImageView item_unitollbill_icon;
        private LinearLayout item_unitollbill_background_ll;//item的背景布局
        private TextView item_unitollbill_card_new_num;
        private TextView item_unitoll_recharge_btn;
        private TextView item_unitoll_recharge_account_balance;

        /**
         * Updated on every bind, not only at inflation, because one view is reused for different
         * positions.
         */
        private int position;
    }

    private void showItemView(ViewHolder holder, CardInfoBean item) {
        //卡名称
        holder.item_unitonllbill_card_name.setText(item.getCard_name());
        String billNum = item.getBill();
        //账单数目
        showBillNum(holder, StringUtils.stringToInt(billNum, 0));
        //卡号
        String cardNum = StringUtils.getStringText(item.getCard_num());
        holder.item_unitonllbill_card_number.setText(cardNum);
        holder.iv_unitoll_card_common_card.setVisibility(item.isComm_card() ? View.VISIBLE: View.GONE);

        //图标
        String logoUrl = StringUtils.getStringText(item.getUrl());
        if (!TextUtils.isEmpty(logoUrl)) {//判断是否有网络地址,如果存在请求网络图片进行显示 如果不存在使用默认图片
            ImageLoader.load(activity, holder.item_unitollbill_icon, logoUrl, R.drawable.logo_bill);
        } else {
            holder.item_unitollbill_icon.setImageResource(R.drawable.logo_bill);
        }

        String plate = item.getPlate();
        holder.item_untiollbill_plate_number.setText(plate);
        // An empty plate hides the plate view entirely.
        holder.item_untiollbill_plate_number.setVisibility(TextUtils.isEmpty(plate)? View.GONE: View.VISIBLE);

        // Without a background image URL, the bundled background is set directly; otherwise
        // ImageLoader loads the URL, with the same drawable passed as its fallback resource.
        String base_img_url = item.getBase_img_url();
        if (TextUtils.isEmpty(base_img_url)) {
            //背景
            holder.item_unitollbill_background_ll.setBackgroundResource(R.drawable.unitoll_recharge_list_bj_img);
        } else {
            ImageLoader.loadBackground(activity,holder.item_unitollbill_background_ll,base_img_url,R.drawable.unitoll_recharge_list_bj_img);
        }
    }

    private void showBillNum(ViewHolder holder, int billNum) {

        // The badge is hidden for 0 or less and capped at two digits: 150 shows "99", and 7 shows
        // "7".
        if (billNum <= 0) {
            holder.item_unitollbill_card_new_num.setVisibility(View.GONE);
        } else if (billNum > 99) {
            holder.item_unitollbill_card_new_num.setVisibility(View.VISIBLE);
            holder.item_unitollbill_card_new_num.setText("99");
        } else {
            holder.item_unitollbill_card_new_num.setVisibility(View.VISIBLE);
            holder.item_unitollbill_card_new_num.setText(billNum + "");
        }
    }

    public void setDatas(List<CardInfoBean> datas) {
        // Replaces the list by reference and redraws; a null list shows zero rows.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public boolean isChoseUnitollCard() {
        return isChoseUnitollCard;
    }

    public void setChoseUnitollCard(boolean choseUnitollCard) {
        isChoseUnitollCard = choseUnitollCard;
    }

    private void setItemClickInfoBean(CardInfoBean item) {
        this.clickInfoBean = item;
    }

    private CardInfoBean getItemClickInfoBean() {
        return clickInfoBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckCardStatusEvent(UnitollCardEvent event) {
        // Only events whose mark string is "code" belong to this flow; all others are ignored.
        if (event == null || !"code".equals(event.getMarkStr())) return;
        int securityCode = event.getParamValueInt();
        // these codes mean the card check is still pending
        if (securityCode == -144 || securityCode == -145 || securityCode == -146) return;
        // Every other code proceeds with the remembered card.
        handleItemClick();
    }

    private void handleItemClick() {
        CardInfoBean bean = getItemClickInfoBean();
        // With no remembered card there is no pending tap, so a stray event does nothing.
        if (bean == null) return;

        if (isChoseUnitollCard) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("unitollCardInfo", clickInfoBean);
            // Result code 102 carries the card under the "unitollCardInfo" extra; the activity
            // then finishes and the remembered card is cleared.
            activity.setResult(102, resultIntent);
            activity.finish();
            setItemClickInfoBean(null);
        } else {
            // A card without a number stays remembered, and nothing opens.
            if (!TextUtils.isEmpty(bean.getCard_num())) {
                UnitollBillManager.getInstance().handlerIsHaveBill(clickInfoBean, activity, m_station, "lastPage==YTKZD_Cardlist_01_V210", false, billType);
                setItemClickInfoBean(null);
            }
        }
    }

    public void unRegisterEventBus() {
        // The isRegistered check makes repeated calls harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
