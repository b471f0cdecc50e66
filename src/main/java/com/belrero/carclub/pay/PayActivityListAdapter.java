/*
 * ListView adapter for payment methods. It keeps the full list in m_data and the rows actually
 * shown in m_showData. More than three methods collapse to the first three plus a marker row with
 * platform 999999991; tapping that row expands to the full list. The selection is held as a
 * platform, mode and bean triple, with the first shown row selected by default. Clicking a row or
 * its check icon resets the icon in every inflated row and marks the chosen one.
 */
package com.belrero.carclub.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.businessloan.OnCheckBusinessListener;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class PayActivityListAdapter extends BaseAdapter {
    /**
     * m_data is the full list; m_showData is what getCount and getView expose, either collapsed or
     * full.
     */
    private List<PayModleTypeBean> m_data;
    private List<PayModleTypeBean> m_showData;
    private Activity m_activity;
    private int m_curTradForm;
    private int mCurTradeMode;
    /**
     * Amount due, compared with stored-value card balances. It stays 0 until setRealPayAmount is
     * called.
     */
    private double mRealPayAmount;
    //使用hashset来保存所有的item中的view
    private HashSet<View> m_itemView = new HashSet<>();
    private static final int SHOW_PAY_ITEM_NUM = 3;
    /**
     * Set to false once the marker row is tapped. No shown code sets it back, so later setDatas
     * calls show the full list.
     */
    private boolean showSeeMore = true;

    private PayModleTypeBean mCheckedBean;

    public PayActivityListAdapter(List<PayModleTypeBean> data, Activity activity) {
        m_data = data;
        // A null or empty list is replaced by one fallback method on platform 5, so
        // m_showData.get(0) below always has an item.
        if (data == null || data.size() <= 0) {
            m_data = new ArrayList<>();
            PayModleTypeBean zhifubaoPay = new PayModleTypeBean(5, "支付宝", "", "");
            m_data.add(zhifubaoPay);
        }

        m_showData = new ArrayList<>();
        setPaymentWayData();

        m_activity = activity;

        // The first shown method becomes the default selection.
        PayModleTypeBean payModleTypeBean = m_showData.get(0);
        setCheckedTradPlatform(payModleTypeBean.trade_platform, payModleTypeBean.getTrade_mode(), payModleTypeBean);
    }

    private void setCheckedTradPlatform(int tradPlatform, int tradeMode, PayModleTypeBean bean) {
        m_curTradForm = tradPlatform;
        mCurTradeMode = tradeMode;
        mCheckedBean = bean;
    }

    public void setRealPayAmount(double realPayAmount) {
        this.mRealPayAmount = realPayAmount;
    }

    private void setPaymentWayData() {
        // E.g. 5 methods give 4 rows: items 0 to 2 plus the marker. With 3 or fewer, all rows are
        // shown.
        if (m_data.size() <= SHOW_PAY_ITEM_NUM) {
            m_showData.addAll(m_data);
        } else {
            m_showData.add(m_data.get(0));
            m_showData.add(m_data.get(1));
            m_showData.add(m_data.get(2));
            PayModleTypeBean bean = new PayModleTypeBean(999999991, "", "", "");
            m_showData.add(bean);
        }
    }

    @Override
    public int getCount() {
        if (m_showData != null) {
            return m_showData.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null, and getView then returns the row unfilled.
        if (m_showData != null && position < m_showData.size()) {
            return m_showData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        if (m_showData != null) {
            return position;
        } else {
            return 0;
        }

    }

    public class ViewHolder {
        RelativeLayout m_payInfoRel;
        ImageView m_payIcon;// 支付方式图标
        TextView m_payNameText;// 支付方式名称
        TextView balanceTV;// 银通宝卡余额
        TextView balanceNotEnoughTV; // 银通宝卡余额不足
        ImageView m_checkBox;// 支付方式选中状态
        TextView m_infoText;// 支付方式简介
        RelativeLayout m_moreRel;

        PayModleTypeBean m_data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater mInflater;
        // The check-icon listener is attached only when the row is inflated; recycled rows keep
        // it.
        if (convertView == null) {
            holder = new ViewHolder();
            mInflater = LayoutInflater.from(m_activity);
            convertView = mInflater.inflate(R.layout.pay_list_item, parent, false);
            holder.m_payInfoRel = (RelativeLayout) convertView.findViewById(R.id.pay_btn_zhaoshang_rela);
            holder.m_payIcon = (ImageView) convertView.findViewById(R.id.pay_item_icon);
            holder.m_payNameText = (TextView) convertView.findViewById(R.id.pay_item_name);
            holder.balanceTV = (TextView) convertView.findViewById(R.id.balance_tv);
            holder.balanceNotEnoughTV = (TextView) convertView.findViewById(R.id.balance_not_enough_tv);
            holder.m_checkBox = (ImageView) convertView.findViewById(R.id.pay_item_checkbox);
            holder.m_infoText = (TextView) convertView.findViewById(R.id.pay_btn_zhaoshang_text);

            holder.m_moreRel = (RelativeLayout) convertView.findViewById(R.id.pay_item_show_more_payData);
            holder.m_checkBox.setOnClickListener(m_radioListen);
            convertView.setTag(holder);
            m_itemView.add(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayModleTypeBean model = (PayModleTypeBean) getItem(position);
        if (model == null) {
            return convertView;
        }
        // The marker row shows only the "more" layout. It returns before the check icon is tagged,
        // so the icon has no model.
        if (model.trade_platform == 999999991) {      //显示更多支付方式
            holder.m_payInfoRel.setVisibility(View.GONE);
            holder.m_moreRel.setVisibility(View.VISIBLE);
            return convertView;
        }

        // Runs every time row 0 is bound, not only once, whenever the first method is platform 10.
        if (position == 0) {
            //默认选中
            if (model.trade_platform == 10) {
                listener.onCheckBusiness();
            }
        }
        // updateChange reads the selected model from this tag.
        holder.m_checkBox.setTag(model);

        holder.m_payInfoRel.setVisibility(View.VISIBLE);
        holder.m_moreRel.setVisibility(View.GONE);

        // Chooses the placeholder and failure image by platform before loading the icon.
        int loadingfailimg = getLoadingFaidImg(model.trade_platform);
        ImageLoader.load(convertView.getContext(), holder.m_payIcon, model.icon, loadingfailimg);

        // Platform 11 with a card number shows its last four characters in the name, e.g.
        // "6222001234" shows "1234".
        if (model.trade_platform == 11 && !TextUtils.isEmpty(model.card_no)) {
            String cardNo = model.card_no;
            String cardLastFour = cardNo.substring(cardNo.length() - 4);
            String cardInfo = m_activity.getString(R.string.yuetongbao_card_last_digits) + cardLastFour
                    + m_activity.getString(R.string.right_bracket);
            holder.m_payNameText.setText(cardInfo);// 拼接上银通宝卡后四位数字
            float balance = StringUtils.stringToFloat(model.balance);
            // Only card_type "1.0" shows the balance. E.g. balance 20.0 with mRealPayAmount 25.5
            // also shows the not-enough notice.
            if ("1.0".equals(model.card_type)) {
                holder.balanceTV.setVisibility(View.VISIBLE);
                holder.balanceTV.setText(m_activity.getString(R.string.balance) + balance);

                if (balance < mRealPayAmount) {
                    holder.balanceNotEnoughTV.setVisibility(View.VISIBLE);
                } else {
                    holder.balanceNotEnoughTV.setVisibility(View.GONE);
                }

            } else {
                holder.balanceTV.setVisibility(View.GONE);
                holder.balanceNotEnoughTV.setVisibility(View.GONE);
            }
        } else {
            holder.balanceTV.setVisibility(View.GONE);
            holder.balanceNotEnoughTV.setVisibility(View.GONE);
            holder.m_payNameText.setText(model.title);
        }
        holder.m_infoText.setText(StringUtils.getStringText(model.tag));
        holder.m_data = model;

        // A row is marked selected only if both platform and trade mode match the current
        // selection.
        if (model.trade_platform == m_curTradForm && model.getTrade_mode() == mCurTradeMode) {
            holder.m_checkBox.setImageResource(R.drawable.pay_icon_s);
        } else {
            holder.m_checkBox.setImageResource(R.drawable.pay_icon_n);
        }
        return convertView;
    }

    /**
     * The parameter shadows the field; the field is set through this.m_data.
     */
    public void setDatas(List<PayModleTypeBean> m_data) {
        this.m_data = m_data;
        m_showData.clear();

        if (this.m_data != null) {
            if(showSeeMore){
                setPaymentWayData();
            }else {
                m_showData.addAll(this.m_data);
            }
        }

        // An empty or null list clears the selection to -1 and null. A non-empty list keeps the
        // previous selection unchanged.
        if (m_data == null || m_data.size() <= 0) {
            m_curTradForm = -1;
            mCurTradeMode = -1;
            mCheckedBean = null;
        }
        notifyDataSetChanged();
    }


    //响应事件item
    public AdapterView.OnItemClickListener m_itemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            // Guards against positions beyond the shown rows.
            if (position >= m_showData.size()) {
                return;
            }
            PayModleTypeBean model = m_showData.get(position);
            if (model == null) {
                return;
            }
            // Expands permanently to the full list and rebuilds the rows with the current m_data.
            if (model.trade_platform == 999999991) {      //显示更多支付方式
               showSeeMore = false;

                setDatas(m_data);
                NewDataCountManager.getInstance(m_activity).clickCount("Payment_List_Whole_Other_10_Loadmore_click_58",null,null);
                return;
            }
            if (model.trade_platform == 10) {
                listener.onCheckBusiness();
            }

            // Reads the row's ViewHolder to reach its check icon, so row taps and icon taps share
            // updateChange.
            ViewHolder h = (ViewHolder) v.getTag();
            //do update
            updateChange(h.m_checkBox);

            //友盟统计
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("payType", "" + model.trade_platform);
            MobclickAgent.onEvent(m_activity, "TJ_SYTZFFSDJ_", map);
        }
    };

    //item中radio监听事件
    View.OnClickListener m_radioListen = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ImageView image = (ImageView) v;
            updateChange(image);
        }
    };

    void updateChange(ImageView image) {
        PayModleTypeBean model = (PayModleTypeBean) image.getTag();
        // Choosing the method that is already selected does nothing and logs nothing.
        if (m_curTradForm == model.trade_platform && mCurTradeMode == model.getTrade_mode()) {
            return;
        }
        // Logs the previous platform as unselected before the selection changes.
        NewDataCountManager.getInstance(m_activity).clickCount("Payment_List_Whole_Other_10_Radio_unselect_57", "channel_id", "" + m_curTradForm);
        // Every inflated row is reset, so no stale check mark stays on recycled rows.
        for (View view : m_itemView) {
            ViewHolder h = (ViewHolder) view.getTag();
            h.m_checkBox.setImageResource(R.drawable.pay_icon_n);
        }
        image.setImageResource(R.drawable.pay_icon_s);
        setCheckedTradPlatform(model.trade_platform, model.getTrade_mode(), model);

        NewDataCountManager.getInstance(m_activity).clickCount("Payment_List_Whole_Pay_10_Radio_select_56", "channel_id", "" + m_curTradForm);
    }

    /**
     * Null after setDatas is given an empty or null list.
     */
    public PayModleTypeBean getCheckedPaymentMethod() {
        return mCheckedBean;
    }

    public int getCurTradfom() {
        return m_curTradForm;
    }

    private OnCheckBusinessListener listener;

    public void setOnCheckBusinessListener(OnCheckBusinessListener listener) {
        this.listener = listener;
    }

    //自动加载，加载过程显示的图片，加载失败显示图片的选择
    int getLoadingFaidImg(int trade_id) {
        switch (trade_id) {
            case 0:
                return R.drawable.pay_yinlian;
            case 1:
            case 7:
                return R.drawable.pay_weixin;
            case 5:
                return R.drawable.pay_zhifubao;
            case 8:
                return R.drawable.pay_ykt;
            default:
                return R.drawable.image_def;
        }
    }
}
