/*
 * Binds card beans to a selectable list of accounts for paying an amount fixed at construction.
 * Each row shows the last four characters of the card number, and a balance for cards whose type
 * is not "2.0". The row whose card number equals the current card gets a check mark. Non-"2.0"
 * cards whose balance cannot cover the amount get a not-enough label, grey text and an off icon.
 * The current card starts unset, so no row is checked until notifyDataSetChanged(String) supplies
 * one and redraws the list.
 */
package com.belrero.carclub.yuetongbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.yuetongbao.bean.YuetongbaoCardBean;

import java.util.List;

public class YuetongbaoAccountListAdapter extends BaseAdapter {
    private Context mContext;
    private List<YuetongbaoCardBean> mDatas;
    private String mCurrentCardNo;
    /**
     * The amount a card must cover; it is compared against each parsed balance in getView.
     */
    private double mRealPayAmount;

    public YuetongbaoAccountListAdapter(Context context, List<YuetongbaoCardBean> datas, double realPayAmount){
        mContext = context;
        mDatas = datas;
        mRealPayAmount = realPayAmount;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_yuetongbao_account_list, parent, false);
            holder.iconIV = convertView.findViewById(R.id.icon_iv);
            holder.accountTV = convertView.findViewById(R.id.account_tv);
            holder.balanceTV = convertView.findViewById(R.id.balance_tv);
            holder.balanceNotEnoughTV = convertView.findViewById(R.id.balance_not_enough_tv);
            holder.isCheckedIV = convertView.findViewById(R.id.is_checked_iv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        YuetongbaoCardBean data = mDatas.get(position);
        if (null == data){
            return convertView;
        }

        // The card number needs at least four characters for the suffix taken below; "12345678"
        // gives "5678".
        String cardNo = data.getCardNo();
        String balance = data.getBalance();
        //获取账号最后四位
        String last4Account = cardNo.substring(cardNo.length() - 4);
        String account = mContext.getString(R.string.yuetongbao_card_last_digits) + last4Account + mContext.getString(R.string.right_bracket);
        holder.accountTV.setText(account);
        //若非2.0版本的卡，需加账号余额
        if ("2.0".equals(data.getCardType())){
            holder.balanceTV.setVisibility(View.GONE);
        }else{
            holder.balanceTV.setVisibility(View.VISIBLE);
            holder.balanceTV.setText(mContext.getString(R.string.balance) + balance);
        }

        // cardNo is the receiver, so an unset (null) current card matches no row and no check mark
        // shows.
        int visibility = cardNo.equals(mCurrentCardNo) ? View.VISIBLE : View.GONE;
        holder.isCheckedIV.setVisibility(visibility);
        double balanceD = StringUtils.stringToDouble(balance);
        // A balance counts as enough only when it is above zero and at least the amount: with an
        // amount of 30, "50" passes and "20" fails, and "0" fails even for an amount of 0.
        boolean isBalanceEnough = balanceD > 0 && balanceD >= mRealPayAmount;
        // Cards of type "2.0" show no balance and are never marked as not enough; both branches
        // reset the label, colour and icon because rows are recycled.
        if (!"2.0".equals(data.getCardType()) && !isBalanceEnough){
            holder.balanceNotEnoughTV.setVisibility(View.VISIBLE);
            holder.accountTV.setTextColor(ContextCompat.getColor(mContext, R.color.my_cbcbcb));
            holder.iconIV.setImageResource(R.drawable.ytb_off_icon);
        }else{
            holder.balanceNotEnoughTV.setVisibility(View.GONE);
            holder.accountTV.setTextColor(ContextCompat.getColor(mContext, R.color.my_333333));
            holder.iconIV.setImageResource(R.drawable.ytb_icon);
        }
        return convertView;
    }

    /**
     * Stores the card to check and redraws the list; a card number that no row has clears every
     * check mark.
     */
    public void notifyDataSetChanged(String currentCardNo){
        mCurrentCardNo = currentCardNo;
        notifyDataSetChanged();
    }

    private static class ViewHolder{
        private ImageView iconIV;
        private TextView balanceTV;
        private TextView accountTV;
        private TextView balanceNotEnoughTV;
        private ImageView isCheckedIV;
    }
}
