/*
 * Feeds a list view with wallet transaction rows, each showing the amount, type, remaining balance
 * and creation time of one WalletDetailInfo. The adapter holds the caller's list by reference, and
 * changeStatue replaces the whole list and calls notifyDataSetChanged so the view queries getCount
 * and getView again. Rows are recycled: getView inflates the row layout only when no convertView
 * is passed in, then caches the row's four TextViews in a ViewHolder stored as the view's tag.
 */
package com.belrero.carclub.personal.ucurrency.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.ucurrency.bean.WalletDetailInfo;

import java.util.List;

//钱包消费明细适配器
public class UConsumerDetailsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<WalletDetailInfo> walletDetailInfos;

    public UConsumerDetailsAdapter(Context context, List<WalletDetailInfo> walletDetailInfos){
        inflater = LayoutInflater.from(context);
        this.walletDetailInfos = walletDetailInfos;
    }
    /**
     * Swaps in a new list, which may be null, and asks the attached view to redraw; a null list
     * then counts as zero rows.
     */
    public void changeStatue(List<WalletDetailInfo> walletDetailInfos){
        this.walletDetailInfos = walletDetailInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so the view shows no rows instead of
        // throwing.
        if(walletDetailInfos!=null&&walletDetailInfos.size()>0){
            return walletDetailInfos.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // There is no null or range guard here; the list view asks only for positions below
        // getCount.
        return walletDetailInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WalletDetailInfo model = walletDetailInfos.get(position);
        ViewHolder holder;
        // A fresh row needs its views looked up once; a recycled row reuses the holder kept in its
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wallet_consumption_detail, parent, false);
            holder = new ViewHolder();
            holder.item_walletcon_wallettext = (TextView) convertView.findViewById(R.id.item_walletcon_wallettext);
            holder.item_walletcon_xiaofei = (TextView) convertView.findViewById(R.id.item_walletcon_xiaofei);
            holder.item_walletcon_yuer = (TextView) convertView.findViewById(R.id.item_walletcon_yuer);
            holder.item_walletcon_time = (TextView) convertView.findViewById(R.id.item_walletcon_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //显示金额
        holder.item_walletcon_xiaofei.setText(model.getAmount());
        //显示钱包类型
        holder.item_walletcon_wallettext.setText(model.getType());
        holder.item_walletcon_yuer.setText(model.getSurplusAmount());
        holder.item_walletcon_time.setText(model.getCreateTime());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    /**
     * Holds the four text views found once per inflated row, so later binds skip findViewById.
     */
    private static class ViewHolder {
        private TextView item_walletcon_wallettext;//钱包类型
        private TextView item_walletcon_xiaofei;//钱包余额变动情况
        private TextView item_walletcon_yuer;//余额
        private TextView item_walletcon_time;//时间
    }

}
