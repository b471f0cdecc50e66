/*
 * Binds a list of card beans to the rows of an account list. Each row shows the last four
 * characters of the card number between two label strings. It adds a balance line for cards whose
 * type is not "2.0", and a check mark when the card's pay flag is 1. getCount and getItem treat a
 * null or empty list as empty, while getView reads the list directly, so it relies on being asked
 * only for positions within that count. Row views are recycled through a ViewHolder kept in each
 * view's tag.
 */
package com.belrero.carclub.yuetongbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.yuetongbao.bean.YuetongbaoCardBean;

import java.util.List;

public class YuetongbaoAccountAdapter extends BaseAdapter {
    private Context mContext;
    private List<YuetongbaoCardBean> mDatas;

    public YuetongbaoAccountAdapter(Context context, List<YuetongbaoCardBean> datas){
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
        // All rows report the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The first use of a row inflates the layout and caches its child views in the tag; a
        // recycled row reuses that holder, so each visibility below is set on both branches.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_yuetongbao_accounts, parent, false);
            holder.iconIV = convertView.findViewById(R.id.icon_iv);
            holder.accountTV = convertView.findViewById(R.id.account_tv);
            holder.balanceTV = convertView.findViewById(R.id.balance_tv);
            holder.isCheckedIV = convertView.findViewById(R.id.is_checked_iv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        YuetongbaoCardBean data = mDatas.get(position);
        // A null entry returns the row untouched, so a recycled row keeps whatever card it showed
        // before.
        if (null == data){
            return convertView;
        }

        // The card number needs at least four characters for the suffix taken below; "12345678"
        // yields "5678", wrapped between the last-digits label and the closing bracket.
        String account = data.getCardNo();
        String balance = data.getBalance();
        //获取账号最后四位
        String last4Account = account.substring(account.length() - 4);
        account = mContext.getString(R.string.yuetongbao_card_last_digits) + last4Account + mContext.getString(R.string.right_bracket);
        holder.accountTV.setText(account);
        //若非2.0版本的卡，需加账号余额
        if ("2.0".equals(data.getCardType())){
            holder.balanceTV.setVisibility(View.GONE);
        }else{
            holder.balanceTV.setVisibility(View.VISIBLE);
            holder.balanceTV.setText(mContext.getString(R.string.balance) + balance);
        }

        int payFlag = data.getPayFlag();
        // Only a pay flag of exactly 1 shows the check mark; any other value hides it.
        int visibility = payFlag == 1 ? View.VISIBLE : View.GONE;
        holder.isCheckedIV.setVisibility(visibility);
        return convertView;
    }

    private static class ViewHolder{
        private ImageView iconIV;
        private TextView balanceTV;
        private TextView accountTV;
        private ImageView isCheckedIV;
    }
}
