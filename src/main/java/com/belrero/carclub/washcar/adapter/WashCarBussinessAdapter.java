/*
 * Shows a grid or list of wash-service entry icons, each with an image and a title. Tapping an
 * entry either shows its tips text or opens its URL in the in-app web page. A tap that opens a
 * page also sends three analytics events. The first carries the URL, the second is chosen by the
 * row position and carries the current city, and the third carries the icon name. changeStatue
 * swaps the data and redraws it.
 */
package com.belrero.carclub.washcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.bean.WashCarBussiness;

import java.util.HashMap;
import java.util.List;

public class WashCarBussinessAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<WashCarBussiness> bussinessesData;
	private Context context;

	/**
	 * A null context returns at once, which leaves the context, the inflater and the data all
	 * unset.
	 */
	public WashCarBussinessAdapter(Context context,
			List<WashCarBussiness> bussinessesData) {
		if (context == null) {
			return;
		}
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.bussinessesData = bussinessesData;
	}

	/**
	 * Replaces the data, which may be null (getCount then reports 0), and redraws.
	 */
	public void changeStatue(List<WashCarBussiness> bussinessesData) {
		this.bussinessesData = bussinessesData;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (bussinessesData != null && bussinessesData.size() > 0) {
			return bussinessesData.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return bussinessesData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final WashCarBussiness washCarBussiness = bussinessesData.get(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_washcar_bussiness,
					parent, false);
			viewHolder = new ViewHolder();
			viewHolder.iv = (ImageView) convertView
					.findViewById(R.id.item_washcar_bussiness_iv);
			viewHolder.tv = (TextView) convertView
					.findViewById(R.id.item_washcar_bussiness_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.load(context, viewHolder.iv,
				StringUtils.getStringText(washCarBussiness.getImg()),
				R.drawable.default_image);
		viewHolder.tv.setText(washCarBussiness.getText());
		// The whole row is the tap target. A new listener is bound on each bind so that it
		// captures this row's data and position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int service_switch = washCarBussiness.getService_switch();
				String tips = StringUtils.getStringText(washCarBussiness
						.getTips());
				// When service_switch is 0, the entry is disabled. The tips text is shown as a
				// short toast, and the method returns before any navigation or analytics.
				if (service_switch == 0) {
					MyToast.show(context, tips, Toast.LENGTH_SHORT);
					return;
				}
				String url = StringUtils.getStringText(washCarBussiness
						.getUrl());
				String title = StringUtils.getStringText(washCarBussiness
						.getText());
				// Opens the entry's URL in the in-app web page, with the entry text as the page
				// title.
				UIUtil.gotoJpWeb(context, url, title, null);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("url", url);
				MobclickAgent.onEvent(context, "XC02_183", map);

				CountClickManager countClickManager=CountClickManager.getInstance();
                HashMap<String,String> hashMap2=new HashMap<>();
                hashMap2.put("city", Constant.currentCity);
                // Builds the parameter string from a one-entry map that holds Constant.currentCity
                // as read at tap time.
                String params=StringUtils.mapAppendToJsonObject(hashMap2);
                // Positions 0 to 3 each send their own icon event. Rows at position 4 or later
                // send no per-position event, but the other two events still go out.
                switch (position){
                    case 0:
                        countClickManager.doPostNewClickCount(context,"xc_icon1_2.6.0",params,CountClickManager.FROM_OTHER);
                        break;
                    case 1:
                        countClickManager.doPostNewClickCount(context,"xc_icon2_2.6.0",params,CountClickManager.FROM_OTHER);
                        break;
                    case 2:
                        countClickManager.doPostNewClickCount(context,"xc_icon3_2.6.0",params,CountClickManager.FROM_OTHER);
                        break;
                    case 3:
                        countClickManager.doPostNewClickCount(context,"xc_icon4_2.6.0",params,CountClickManager.FROM_OTHER);
                        break;
                }

                HashMap<String,String> mapweb=new HashMap<>();
                mapweb.put("icon_name",washCarBussiness.getText());
                // This third event tags the click with the entry's display text, not with its
                // position.
                NewDataCountManager.getInstance(context).doPostClickCount("XC_Operation_XC_Other_100_Icon_click_362", mapweb,null);
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		private ImageView iv;
		private TextView tv;
	}
}
