/*
 * Adapts a list of MallTopicBean entries into image-only rows that open a page and record
 * analytics when tapped. changeStatue swaps in a new list and asks the attached widget to refresh.
 * getView reuses rows through a tag-held ViewHolder and either loads the row's image or clears it.
 * It then attaches a click listener that captures the row's bean and position. That listener hands
 * the url, name and jump type to UIUtil.handlePageJump and then calls clickCount.
 */
package com.belrero.carclub.homepage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.MallTopicBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

@SuppressLint({ "DefaultLocale", "InflateParams" })
public class HomepageTopicAdapter extends BaseAdapter {

	private Context context;
	private BitmapUtils utils;
	private LayoutInflater inflater;
	private List<MallTopicBean> mallTopicData;

	public HomepageTopicAdapter(Context context, List<MallTopicBean> mallTopicData) {
		this.mallTopicData = mallTopicData;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.utils = new BitmapUtils(context);
	}

	// The list reference is replaced, not copied. notifyDataSetChanged makes the widget query
	// getCount again and rebind the visible rows.
	public void changeStatue(List<MallTopicBean> mallTopicData) {
		this.mallTopicData = mallTopicData;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mallTopicData != null && mallTopicData.size() > 0 ? mallTopicData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mallTopicData == null?null:mallTopicData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_homepage_mall_topic, null);
			holder = new ViewHolder();
			holder.iv = (ImageView) convertView.findViewById(R.id.item_homepage_mall_topic_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final MallTopicBean mallTopicBean = mallTopicData.get(position);
		// With an empty image url the display call is skipped and the recycled view's image is
		// cleared.
		if (!TextUtils.isEmpty(mallTopicBean.getImg())) {
			String imgPath = mallTopicBean.getImg();
			utils.display(holder.iv, imgPath);
		} else {
			holder.iv.setImageDrawable(null);
		}
		// A new listener replaces any listener left on a recycled row, so a tap acts on the bean
		// and position bound here.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mallTopicBean != null) {
					String shoppingMall_url = StringUtils.getStringText(mallTopicBean.getUrl());
					String name = StringUtils.getStringText(mallTopicBean.getName());
					int jumpType = mallTopicBean.getJump_type();
					UIUtil.handlePageJump(context, jumpType, shoppingMall_url, name, "jumpCmd",null);
					clickCount(position, shoppingMall_url);
				}
			}
		});
		return convertView;
	}

	private void clickCount(int position, String url) {
		// 按广告位置(0-5)统计点击
		int index = position + 9;
		// Position 0 logs a fixed event id. Positions 1 to 5 build the id from position + 9, so
		// position 3 gives index 12 and the id "SC12_165". Position 6 and above log no positional
		// event.
		if (position == 0) {
			String eventId = "SC09_165";
			MobclickAgent.onEvent(context, eventId);
		} else if (position > 0 && position < 6) {
			String eventId = "SC" + index + "_165";
			MobclickAgent.onEvent(context, eventId);
		}
		// Every tap also logs a second event that carries the tapped url as a parameter.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("url", url);
		MobclickAgent.onEvent(context, "SC03_171", map);
	}

	private static class ViewHolder {
		private ImageView iv;
	}

}
