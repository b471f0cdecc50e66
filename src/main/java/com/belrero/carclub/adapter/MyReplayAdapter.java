/*
 * Binds the user's replies to rows that show the replied post's author, icon and text next to the
 * reply. A reply with an image list shows its first image in place of its text; otherwise the
 * reply text is shown. The time is shown as TimeUtil.timeAgoForum formats the stored time.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.R;
import com.belrero.carclub.model.MyReplayMDL;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.TimeUtil;

import java.util.List;

public class MyReplayAdapter extends BaseAdapter {

	private Context ct;
	private LayoutInflater lflter;
	private List<MyReplayMDL> lists;
	/**
	 * Shared image loader singleton; each pending load is tied to its target view.
	 */
	ImageLoader imageloader = ImageLoader.getInstance();
	
	public MyReplayAdapter(Context ct, List<MyReplayMDL> data) {
		this.ct = ct;
		this.lists = data;
		lflter = LayoutInflater.from(ct);
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vholder;
		if (convertView == null) {
			convertView = lflter.inflate(R.layout.lv_my_replay_item_layout, null);
			vholder = new ViewHolder();
			vholder.ivicon = (ImageView) convertView.findViewById(R.id.ivicon);
			vholder.ivimg = (ImageView) convertView.findViewById(R.id.ivimg);
			vholder.tvtime = (TextView) convertView.findViewById(R.id.tvtimes);
			vholder.tvcontent = (TextView) convertView.findViewById(R.id.tvcontent);
			vholder.tvpostcontent = (TextView) convertView.findViewById(R.id.tvpostcontent);
			vholder.nickname = (TextView) convertView.findViewById(R.id.tvnickname);
			convertView.setTag(vholder);
		} else {
			vholder = (ViewHolder) convertView.getTag();
		}
		MyReplayMDL myreplaymdl = lists.get(position);
		if (myreplaymdl != null) {
			// The icon is loaded only for URLs longer than 35 characters. Null or shorter values
			// skip loading and clear the icon.
			if (myreplaymdl.getPosticon() != null && myreplaymdl.getPosticon().length() > 35) {
				imageloader.displayImage(myreplaymdl.getPosticon(),
						vholder.ivicon, ImageLoadHelper.getoptions(20.0F, ct));
			} else {
				// Cancelling first stops a load started for the row this recycled view showed
				// before from landing on the current row.
				imageloader.cancelDisplayTask(vholder.ivicon);
				vholder.ivicon.setImageDrawable(null);
			}
			// jpg holds comma-separated image URLs, so "a.jpg,b.jpg" shows only a.jpg. The content
			// and image views swap visibility, so a recycled row never shows both.
			if (myreplaymdl.getJpg()!=null&&!myreplaymdl.getJpg().equals("")) {
				vholder.tvcontent.setVisibility(View.GONE);
				vholder.ivimg.setVisibility(View.VISIBLE);
				String[] imgurls = myreplaymdl.getJpg().split(",");
				imageloader.displayImage(imgurls[0],
						vholder.ivimg, ImageLoadHelper.getoptions(ct));
			} else {
				vholder.tvcontent.setVisibility(View.VISIBLE);
				vholder.ivimg.setVisibility(View.GONE);
				vholder.tvcontent.setText(myreplaymdl.getContent());
			}
			// The post text, author name and time are set for every row, whichever branch ran.
			vholder.tvpostcontent.setText(myreplaymdl.getPostcontent());
			vholder.tvtime.setText(TimeUtil.timeAgoForum(myreplaymdl.getIntime()));
			vholder.nickname.setText(myreplaymdl.getPostname());
		}
		return convertView;
	}

	class ViewHolder {
		ImageView ivicon;
		ImageView ivimg;
		TextView nickname;
		TextView tvcontent;
		TextView tvpostcontent;
		TextView tvtime;
	}
}
