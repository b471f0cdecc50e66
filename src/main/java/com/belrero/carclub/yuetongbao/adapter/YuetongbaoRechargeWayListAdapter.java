/*
 * Lists the payment ways for a recharge as rows of icon, title and radio button, with one row
 * marked as chosen. The chosen index lives in mPosition and starts at 0, so the first row is
 * checked until updateChanged moves the choice and redraws the list. Icons depend on row position
 * rather than on the bean: row 0 gets one drawable and every later row the other. Row views are
 * recycled through a ViewHolder kept in the view's tag.
 */
package com.belrero.carclub.yuetongbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.yuetongbao.bean.PaymentWayBean;

import java.util.List;

public class YuetongbaoRechargeWayListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PaymentWayBean> mDatas;
    /**
     * The index of the checked row, 0 by default; it is not checked against the list size, so an
     * index past the end leaves every row unchecked.
     */
    private int mPosition;

    public YuetongbaoRechargeWayListAdapter(Context context, List<PaymentWayBean> datas){
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        if (null != mDatas && mDatas.size() > 0) {
            return mDatas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (null != mDatas && mDatas.size() > 0) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_yuetongbao_recharge_way, parent, false);
            holder.m_payInfoRel = view.findViewById(R.id.pay_btn_zhaoshang_rela);
            holder.m_payIcon = view.findViewById(R.id.pay_item_icon);
            holder.m_payNameText = view.findViewById(R.id.pay_item_name);
            holder.m_checkBox = view.findViewById(R.id.pay_item_checkbox);
            holder.m_infoText = view.findViewById(R.id.pay_btn_zhaoshang_text);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // Going through getItem means a null or empty list yields null here, and the row is
        // returned as it is.
        PaymentWayBean data = (PaymentWayBean) getItem(position);
        if (null == data){
            return view;
        }

        holder.m_payInfoRel.setVisibility(View.VISIBLE);
        // The icon follows position only, so reordering the payment list changes which way gets
        // the first icon.
        if (position == 0) {
            holder.m_payIcon.setImageResource(R.drawable.pay_yinlian);
        } else {
            holder.m_payIcon.setImageResource(R.drawable.pay_ykt);
        }
        holder.m_payNameText.setText(data.getTitle());
        // Both states are set explicitly because a recycled row may carry a checked button from
        // another position.
        if (position == mPosition) {
            holder.m_checkBox.setChecked(true);
        } else {
            holder.m_checkBox.setChecked(false);
        }
        return view;
    }

    /**
     * Moves the check to the given index and asks the list to redraw all rows.
     */
    public void updateChanged(int position){
        mPosition = position;
        notifyDataSetChanged();
    }

    private static class ViewHolder{
        private TextView balanceTV;
        private RelativeLayout m_moreRel;
        private RelativeLayout m_payInfoRel;
        private ImageView m_payIcon;
        private TextView m_payNameText;
        private TextView balanceNotEnoughTV;
        private RadioButton m_checkBox;
        private TextView m_infoText;
    }
}
