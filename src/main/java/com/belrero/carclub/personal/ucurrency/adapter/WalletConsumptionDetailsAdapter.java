/*
 * Feeds a list view with wallet detail rows, each showing amount, type, remaining amount and
 * creation time as text. The constructor and changeStatue both set the backing list, and
 * changeStatue also calls notifyDataSetChanged so the list redraws with the new data. getCount
 * treats a null or empty list as zero rows, so getItem and getView are asked only for positions
 * that exist. Row views are reused through a holder kept in each view's tag.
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

public class WalletConsumptionDetailsAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<WalletDetailInfo> walletDetailInfos;

    public WalletConsumptionDetailsAdapter(Context context,
                                           List<WalletDetailInfo> walletDetailInfos) {
        this.inflater = LayoutInflater.from(context);
        this.walletDetailInfos = walletDetailInfos;
    }

    public void changeStatue(List<WalletDetailInfo> walletDetailInfos) {
        this.walletDetailInfos = walletDetailInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields 0 instead of throwing, so the adapter can be attached before any data
        // has arrived.
        return walletDetailInfos != null && walletDetailInfos.size() > 0 ? walletDetailInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return walletDetailInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final WalletDetailInfo walletDetailInfo = walletDetailInfos.get(position);
        ViewHodler viewHodler;
        // Only a fresh row inflates the layout and looks up its four text views; a recycled row
        // takes the holder from its tag, so every row's tag must hold a ViewHodler.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wallet_consumption_detail, parent, false);
            viewHodler = new ViewHodler();
            viewHodler.item_walletcon_wallettext = (TextView) convertView.findViewById(R.id.item_walletcon_wallettext);
            viewHodler.item_walletcon_xiaofei = (TextView) convertView.findViewById(R.id.item_walletcon_xiaofei);
            viewHodler.item_walletcon_yuer = (TextView) convertView.findViewById(R.id.item_walletcon_yuer);
            viewHodler.item_walletcon_time = (TextView) convertView.findViewById(R.id.item_walletcon_time);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
        // All four fields are written on every call, recycled rows included, so no text from a
        // row's earlier position is left behind.
        viewHodler.item_walletcon_xiaofei.setText(walletDetailInfo.getAmount());
        viewHodler.item_walletcon_wallettext.setText(walletDetailInfo.getType());
        viewHodler.item_walletcon_yuer.setText(walletDetailInfo.getSurplusAmount());
        viewHodler.item_walletcon_time.setText(walletDetailInfo.getCreateTime());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return convertView;
    }

    /**
     * Holds one row's four text views so findViewById runs only when that row is first inflated.
     */
    public class ViewHodler {
        public TextView item_walletcon_wallettext, item_walletcon_xiaofei, item_walletcon_yuer, item_walletcon_time;
    }

}
