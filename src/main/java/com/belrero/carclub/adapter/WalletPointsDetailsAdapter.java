/*
 * Lists wallet points entries, one row each with type, mabi source, surplus mabi and creation time
 * taken straight from a WalletPointsInfo. Rows reuse inflated views through a ViewHodler tag, and
 * changeStatue replaces the list and redraws.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.bean.WalletPointsInfo;

import java.util.List;

public class WalletPointsDetailsAdapter extends BaseAdapter {

	@Override
	public int getCount() {
		// A null list counts as zero rows, which keeps getView and getItem away from a null list.
		return walletPointsInfos != null && walletPointsInfos.size() > 0 ? walletPointsInfos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return walletPointsInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Declared after the count methods but set in the constructor before any of them can run.
	 */
	private LayoutInflater inflater;
	private List<WalletPointsInfo> walletPointsInfos;
	
	
	public WalletPointsDetailsAdapter(Context context, List<WalletPointsInfo> walletPointsInfos) {
		this.inflater = LayoutInflater.from(context);
		this.walletPointsInfos = walletPointsInfos;
	}

	/**
	 * Swaps in the new list and asks the attached list view to rebind its visible rows.
	 */
	public void changeStatue(List<WalletPointsInfo> walletPointsInfos) {
		this.walletPointsInfos = walletPointsInfos;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The entry is used without a null check, so each position must hold a non-null
		// WalletPointsInfo.
		WalletPointsInfo walletPointsInfo = walletPointsInfos.get(position);
		ViewHodler viewHodler;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_wallet_points_detail, parent, false);

			viewHodler = new ViewHodler();

			viewHodler.item_wallet_type = (TextView) convertView.findViewById(R.id.item_wallet_type);
			viewHodler.item_wallet_jf = (TextView) convertView.findViewById(R.id.item_wallet_jf);
			viewHodler.item_wallet_ye = (TextView) convertView.findViewById(R.id.item_wallet_ye);
			viewHodler.item_wallet_time = (TextView) convertView.findViewById(R.id.item_wallet_time);
			convertView.setTag(viewHodler);

		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		
		viewHodler.item_wallet_type.setText(walletPointsInfo.getType());
		viewHodler.item_wallet_jf.setText(walletPointsInfo.getMabiSource());
		viewHodler.item_wallet_ye.setText(walletPointsInfo.getSurplusMabi());
		viewHodler.item_wallet_time.setText(walletPointsInfo.getCreateTime());
		
		// Setting a listener makes the whole row clickable, and its handler runs nothing.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});

		return convertView;
	}

	/**
	 * Holds the four text views found once per inflated row.
	 */
	public class ViewHodler {
		
		public TextView item_wallet_type;
		public TextView item_wallet_jf;
		public TextView item_wallet_ye;
		public TextView item_wallet_time;

	}


}
