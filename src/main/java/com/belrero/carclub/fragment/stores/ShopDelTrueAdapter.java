/*
 * Binds a list of shop services to rows showing a name, a price and a radio button, and reports
 * the chosen service to the caller's Handler. When Constant.token is non-empty and a service has
 * vip_open 1, its row shows the VIP price beside the normal price; otherwise only the normal price
 * is shown. Clicking a row stores its position in index and redraws, so getView checks only that
 * row's button. Checking it sends messages with what codes 10 to 14, carrying the normal price,
 * name, id, detail and VIP price.
 */
package com.belrero.carclub.fragment.stores;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.bean.ShopServer;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class ShopDelTrueAdapter extends BaseAdapter {

	private List<ShopServer> mShopServers;
	private LayoutInflater inflater;
	private Handler mHandler;
	/**
	 * VIP price of the last checked service, or empty when VIP pricing does not apply to it; it is
	 * sent as message 14.
	 */
	private String cRecorder_vip_price="";
	/**
	 * Position of the selected row; -1 means no row is selected.
	 */
	private int index=-1;

	public ShopDelTrueAdapter(Context context, List<ShopServer> mShopServers,
			Handler mHandler) {
		this.inflater = LayoutInflater.from(context);
		this.mShopServers = mShopServers;
		this.mHandler = mHandler;
	}

	public void changeStatue(List<ShopServer> mShopServers) {
		this.mShopServers = mShopServers;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returns 0 for a null or empty list, so the list view draws no rows.
		return mShopServers != null && mShopServers.size() > 0 ? mShopServers
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mShopServers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ShopServer shopServer = mShopServers.get(position);
		ViewHodler viewHodler;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shopdel_item_true, parent,
					false);
			viewHodler = new ViewHodler();
			viewHodler.shopdel_item_text = (TextView) convertView
					.findViewById(R.id.shopdel_item_text);
			viewHodler.shopdel_item_shijia = (TextView) convertView
					.findViewById(R.id.shopdel_item_shijia);
			viewHodler.shopdel_item_original_price = (TextView) convertView
					.findViewById(R.id.shopdel_item_original_price);
			viewHodler.shopdel_item_vip_img = (ImageView) convertView
					.findViewById(R.id.shopdel_item_vip_img);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		
		viewHodler.shopdel_item_text
				.setText(shopServer.getGood_name());

		if (!Constant.token.equals("")) {
			int vipOpen = shopServer.getVip_open();
			if (vipOpen == 1) {
				setVipShow(viewHodler, shopServer);
				cRecorder_vip_price=shopServer.getVip_price();
			} else {
				setDefaultShow(viewHodler, shopServer);
			}

		} else {
			setDefaultShow(viewHodler, shopServer);
		}


		// The radio button is looked up on every bind, not cached when the holder is created.
		RadioButton radio=(RadioButton)convertView.findViewById(R.id.shopdel_itme_bnt);
		viewHodler.shopdel_itme_bnt=radio;

		// The listener is replaced before setChecked below. Checking the selected row during
		// binding therefore fires it for this row's item and sends its five messages, and a
		// recycled view's earlier listener cannot fire for a different item.
		viewHodler.shopdel_itme_bnt
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							mHandler.sendMessage(mHandler.obtainMessage(10,
									shopServer.getNor_price()));
							mHandler.sendMessage(mHandler.obtainMessage(11,
									shopServer.getGood_name()));
							mHandler.sendMessage(mHandler.obtainMessage(12,
									shopServer.getId()));
							mHandler.sendMessage(mHandler.obtainMessage(13,
									shopServer.getDetail()));
							// Recomputed with the same rule as the price display, so a non-VIP
							// service sends an empty string rather than a price left over from
							// another row.
							cRecorder_vip_price = !Constant.token.equals("")
									&& shopServer.getVip_open() == 1 ? shopServer
									.getVip_price() : "";
							mHandler.sendMessage(mHandler.obtainMessage(14,
									cRecorder_vip_price));
						}
					}
				});
	
		// Every row is set checked or unchecked, because a recycled view keeps the state of the
		// row it last showed.
		if(index==position){
			viewHodler.shopdel_itme_bnt.setChecked(true);;
		}else{
			viewHodler.shopdel_itme_bnt.setChecked(false);
		}
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				index=position;
				notifyDataSetChanged();
			}
		});
		return convertView;
	}


	/**
	 * vip会员下显示
	 * 
	 * @param viewHodler
	 * @param shopServer
	 */
	private void setVipShow(ViewHodler viewHodler, ShopServer shopServer) {

		// Shows the VIP price as the main price, with the normal price beside it styled through
		// UIUtil.setCenOrBotLine.
		viewHodler.shopdel_item_shijia.setText("¥" + StringUtils.getStringText(shopServer.getVip_price()));
		viewHodler.shopdel_item_original_price.setVisibility(View.VISIBLE);
		viewHodler.shopdel_item_original_price.setText("¥"
				+ StringUtils.getStringText(shopServer.getNor_price()));
		viewHodler.shopdel_item_vip_img.setVisibility(View.VISIBLE);
		UIUtil.setCenOrBotLine(viewHodler.shopdel_item_original_price, 1);

	}

	/**
	 * 非vip会员下显示
	 * 
	 * @param viewHodler
	 * @param shopServer
	 */
	private void setDefaultShow(ViewHodler viewHodler, ShopServer shopServer) {
		viewHodler.shopdel_item_shijia.setText("¥"
				+ StringUtils.getStringText(shopServer.getNor_price()));

		// Hides the VIP widgets, since a recycled view may still show them from a VIP row.
		viewHodler.shopdel_item_original_price.setVisibility(View.GONE);
		viewHodler.shopdel_item_vip_img.setVisibility(View.GONE);
	}

	public class ViewHodler {
		public TextView shopdel_item_text, shopdel_item_shijia,
				shopdel_item_original_price;
		public ImageView shopdel_item_vip_img;
		public RadioButton shopdel_itme_bnt;
	}

	public interface ScrollToLastCallBack {
		void onScrollToLast(Integer position);
	}

}
