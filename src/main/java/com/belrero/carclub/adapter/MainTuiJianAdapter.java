/*
 * Shows a row of recommended items, each with an image and a name, from a list of
 * BoutiQueItemBean. A click logs an analytics event carrying the item's link and then opens that
 * link in WebViewActivity, with the item name as the title. Rows are recycled through a ViewHodler
 * kept in each view's tag.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.bean.BoutiQueItemBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class MainTuiJianAdapter extends BaseAdapter {
	private List<BoutiQueItemBean> boutiQueItemBeans;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Created once with a fallback drawable and reused for every row's image.
	 */
	BitmapUtils bitmapUtils;

	public MainTuiJianAdapter(Context context,
			List<BoutiQueItemBean> boutiQueItemBeans) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.boutiQueItemBeans = boutiQueItemBeans;
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}

	/**
	 * Swaps the backing list reference and redraws, so the caller owns that list from then on.
	 */
	public void changeStatue(List<BoutiQueItemBean> boutiQueItemBeans) {
		this.boutiQueItemBeans = boutiQueItemBeans;
		MainTuiJianAdapter.this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returns 0 for a null list, so getView is never asked for a row from a missing list.
		return (boutiQueItemBeans != null && boutiQueItemBeans.size() > 0) ? boutiQueItemBeans
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return boutiQueItemBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BoutiQueItemBean boutiQueItemBean = boutiQueItemBeans
				.get(position);
		ViewHodler viewHodler = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_item_main_horizontal,parent,false);
			viewHodler = new ViewHodler();
			viewHodler.chebao_imageone_tuijian = (ImageView) convertView.findViewById(R.id.chebao_imageone_tuijian);
			viewHodler.chebao_imageone_text_tuijian = (TextView) convertView.findViewById(R.id.chebao_imageone_text_tuijian);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		bitmapUtils.display(viewHodler.chebao_imageone_tuijian,
				StringUtils.getStringText(boutiQueItemBean.getImg()));
		viewHodler.chebao_imageone_text_tuijian.setText(boutiQueItemBean.getName());
		// A new listener is attached on every bind, so a recycled row always opens its current
		// item rather than the item it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String url = StringUtils.getStringText(boutiQueItemBean.getLink());
				final String title = StringUtils.getStringText(boutiQueItemBean.getName());
				// The analytics event is sent before the URL check, so clicks on items with no
				// link are still counted.
				HashMap<String, String> map = new HashMap<>();
				map.put("url",url);
				MobclickAgent.onEvent(context, "GZH01_173", map);
				// Items with an empty link are counted but do not open any screen.
				if (url == null || url.equals("")) {
					return;
				}
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("title", title);
				context.startActivity(intent);
			}
		});

		return convertView;

	}

	public class ViewHodler {
		public ImageView chebao_imageone_tuijian;
		public TextView chebao_imageone_text_tuijian;
	}
}
