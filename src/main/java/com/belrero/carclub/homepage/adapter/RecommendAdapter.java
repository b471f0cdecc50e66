/*
 * Adapts RecommendBean entries into rows with an image and a name that open a web page when
 * tapped. Images load through a BitmapUtils set up by UIUtil with a default drawable, and
 * changeStatue swaps the list and refreshes the widget. Each click reads the link and name and
 * passes them to UIUtil.gotoJpWeb. It then logs an analytics event with the url.
 */
package com.belrero.carclub.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.RecommendBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class RecommendAdapter extends BaseAdapter {

	private Context context;
	private BitmapUtils bitmapUtils;
	private LayoutInflater inflater;
	private List<RecommendBean> recommendData;

	public RecommendAdapter(Context context, List<RecommendBean> recommendData) {
		// Setup happens only with a non-null context, and both the inflater and the image loader
		// are built from it.
		if (context != null) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.recommendData = recommendData;
			this.bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.default_image);
		}
	}

	public void changeStatue(List<RecommendBean> recommendData) {
		this.recommendData = recommendData;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return recommendData != null && recommendData.size() > 0 ? recommendData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return recommendData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RecommendBean recommendBean = recommendData.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			// Passing the parent with attachToRoot false gives the row the parent's layout params
			// without attaching it; the list widget attaches the row itself.
			convertView = inflater.inflate(R.layout.item_homepage_recommend, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.iv = (ImageView) convertView.findViewById(R.id.item_homepage_recommend_iv);
			viewHolder.tv = (TextView) convertView.findViewById(R.id.item_homepage_recommend_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bitmapUtils.display(viewHolder.iv, StringUtils.getStringText(recommendBean.getImg()));
		viewHolder.tv.setText(recommendBean.getName());
		// The listener is replaced on every bind, so it refers to this row's bean.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = StringUtils.getStringText(recommendBean.getLink());
				String title = StringUtils.getStringText(recommendBean.getName());
				// The stored context is cast to Activity, so the adapter must be built with an
				// Activity context.
				UIUtil.gotoJpWeb((Activity) context, url, title, null);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("url", url);
				MobclickAgent.onEvent(context, "GZH01_173", map);
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		private ImageView iv;
		private TextView tv;
	}
}
