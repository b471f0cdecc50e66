/*
 * Lists shop service items, one row per item with its name, actual price and description, plus the
 * list price when the discount is large enough. Rows reuse a view holder kept in the row's tag.
 * When the global token is empty, a tap sends the user to the login screen. Otherwise it opens the
 * payment screen with the item's name and price in the intent, and saves the item's id to shared
 * preferences.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.PayaliActivity;
import com.belrero.carclub.bean.ShopServer;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.util.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.List;

public class ShopDelAdapter extends BaseAdapter {
	HashMap<String, Boolean> states = new HashMap<String, Boolean>();
	private List<ShopServer> mShopServers;
	private LayoutInflater inflater;
	private Context context;

	public ShopDelAdapter(Context mContext, List<ShopServer> mShopServers) {
		inflater = LayoutInflater.from(mContext);
		context=mContext;
		this.mShopServers = mShopServers;
	}

	/**
	 * Swaps in a new list reference and rebinds the visible rows.
	 */
	public void changeStatue(List<ShopServer> mShopServers) {
		this.mShopServers = mShopServers;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so no row is bound from it.
		if (mShopServers != null && mShopServers.size() > 0) {
			return mShopServers.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return mShopServers.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ShopServer shopServer = mShopServers.get(position);
		ViewHodler viewHodler = null;
		// Views are looked up once per inflated row and reached through the tag afterwards.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shopdel_item, parent,
					false);
			viewHodler = new ViewHodler();
			viewHodler.shopdel_item_text = (TextView) convertView
					.findViewById(R.id.shopdel_item_text);
			viewHodler.shopdel_item_biaojia = (TextView) convertView
					.findViewById(R.id.shopdel_item_biaojia);
			viewHodler.shopdel_item_shijia = (TextView) convertView
					.findViewById(R.id.shopdel_item_shijia);
			viewHodler.shopdel_itme_zhekoupic = (ImageView) convertView
					.findViewById(R.id.shopdel_itme_zhekoupic);
			viewHodler.shopdel_itme_bnt = (Button) convertView
					.findViewById(R.id.shopdel_itme_bnt);
			viewHodler.shopdel_item_connent = (TextView) convertView
					.findViewById(R.id.shopdel_item_connent);
			viewHodler.shopdel_linear = convertView.findViewById(R.id.shopdel_linear);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		viewHodler.shopdel_item_text.setText(shopServer.getGood_name());
		viewHodler.shopdel_item_shijia.setText(shopServer.getNor_price());
		viewHodler.shopdel_item_connent.setText(shopServer.getDetail());
		
		// Show the list price only when it exceeds the actual price by more than 5
		String standardprice= shopServer.getStandardprice();
		String NorPrice=shopServer.getNor_price();
		// Both prices must parse as floats; a null or non-numeric string makes Float.valueOf
		// throw. For example, a list price of 100 and an actual price of 90 give 10, so the list
		// price shows; 100 and 95 give 5, so it hides.
		float ww=Float.valueOf(standardprice)-Float.valueOf(NorPrice);
		if(ww>5){
			viewHodler.shopdel_linear.setVisibility(View.VISIBLE);
			viewHodler.shopdel_item_biaojia.setVisibility(View.VISIBLE);
			viewHodler.shopdel_item_biaojia.setText(standardprice);	
		}
		// Visibility is set in both cases because a recycled row may still carry the other state
		// from its previous item. INVISIBLE keeps the hidden views' space in the layout.
		if(ww<=5){
			viewHodler.shopdel_linear.setVisibility(View.INVISIBLE);
			viewHodler.shopdel_item_biaojia.setVisibility(View.INVISIBLE);
		}
		
		
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Constant.token must be non-null here, since equals is called on it.
				if (Constant.token.equals("")) {
					Intent intent1 = new Intent(context,LoginMainActivity.class);
					ShopDelAdapter.this.context.startActivity(intent1);
				}
				
				if (!Constant.token.equals("")) {
					Intent intent = new Intent(
							ShopDelAdapter.this.context,
							PayaliActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("goodname",
							String.valueOf(shopServer.getGood_name()));
					bundle.putString("norprice",
							String.valueOf(shopServer.getNor_price()));
					// The item id goes to shared preferences under goodId rather than into the
					// bundle. The preferences are initialised with this context before the write.
					SharedPreferenceUtils.initSharedPreference(context);
					SharedPreferenceUtils.putString("goodId", shopServer.getId());
					intent.putExtras(bundle);
					ShopDelAdapter.this.context.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	/**
	 * Caches the views that getView looks up for one row.
	 */
	public class ViewHodler {
		public TextView shopdel_item_text, shopdel_item_biaojia,shopdel_item_shijia,shopdel_item_connent;
		public View shopdel_linear;
		public Button shopdel_itme_bnt;
		public ImageView shopdel_itme_zhekoupic;
	}

	public interface ScrollToLastCallBack {
		public void onScrollToLast(Integer positionId);
	}
}
