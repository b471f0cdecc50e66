/*
 * Shows WalletDetailInfo entries as item_wallet_consumption_detail rows with amount, type,
 * remaining balance and creation time. changeStatue replaces the list and calls
 * notifyDataSetChanged so the view redraws. getView reuses recycled rows through the ViewHodler
 * kept in each row's tag, and it rewrites all four text views on every call so no earlier entry's
 * values remain.
 */
package com.belrero.carclub.adapter;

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
		// The list is kept by reference, not copied.
		this.walletDetailInfos = walletDetailInfos;

	}

	public void changeStatue(List<WalletDetailInfo> walletDetailInfos) {
		this.walletDetailInfos = walletDetailInfos;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list gives 0 rows; otherwise every entry gets one row.
		return walletDetailInfos != null && walletDetailInfos.size() > 0 ? walletDetailInfos
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return walletDetailInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids shift when changeStatue supplies a new list.
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final WalletDetailInfo myWalletConInfo = walletDetailInfos.get(position);
		ViewHodler viewHodler = null;
		// Only when no row is recycled is the layout inflated, with attachToRoot false because the
		// AdapterView adds the row, and its four views are looked up once.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_wallet_consumption_detail, parent,
					false);
			viewHodler = new ViewHodler();
			viewHodler.item_walletcon_wallettext = (TextView) convertView.findViewById(R.id.item_walletcon_wallettext);
			viewHodler.item_walletcon_xiaofei = (TextView) convertView.findViewById(R.id.item_walletcon_xiaofei);
			viewHodler.item_walletcon_yuer = (TextView) convertView.findViewById(R.id.item_walletcon_yuer);
			viewHodler.item_walletcon_time = (TextView) convertView.findViewById(R.id.item_walletcon_time);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		// Amount and remaining balance both get a yen sign, so an amount of 10 with 90 left shows
		// ¥10 and ¥90.
		viewHodler.item_walletcon_xiaofei.setText("¥" + myWalletConInfo.getAmount());
		viewHodler.item_walletcon_wallettext.setText(myWalletConInfo.getType());
		viewHodler.item_walletcon_yuer.setText("¥" + myWalletConInfo.getSurplusAmount());
		viewHodler.item_walletcon_time.setText(myWalletConInfo.getCreateTime());
		// Every bind sets a fresh listener, replacing any listener the recycled row carried.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});
		return convertView;
	}

	public class ViewHodler {
		public TextView item_walletcon_wallettext;
		public TextView item_walletcon_xiaofei;
		public TextView item_walletcon_yuer;
		public TextView item_walletcon_time;

	}

}
