/*
 * Feeds a list view with video rows. Each row shows an image loaded through xUtils BitmapUtils and
 * the video's title. Tapping a row opens its jump URL in the web player and posts a click count
 * with type 2 and the video's id. Rows are recycled through a ViewHolder kept in each view's tag,
 * and setDatas swaps the backing list and redraws.
 */
package com.belrero.carclub.FM.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.FM.bean.VideoBean;
import com.belrero.carclub.FM.manager.CountClickManager;
import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class VideoAdapter extends BaseAdapter{
	private Context context;
	private List<VideoBean> datas;
	private ViewHolder holder = null;
	private BitmapUtils utils;
	public VideoAdapter(Context context,List<VideoBean> datas){
		this.context = context;
		this.datas = datas;
		// utils is only created when a non-null context is given.
		if (context != null) {
			utils = new BitmapUtils(context);
		}
	}
	
	@Override
	public int getCount() {
		// A null list reads as zero rows.
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A null list or an out-of-range position gives null instead of throwing.
		return datas != null && position < datas.size() ? datas.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return datas != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a fresh row is inflated and has its child views looked up. A recycled row gets its
		// holder back from the tag, which skips the findViewById calls.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_public_number_video, parent,false);
			holder.video_item_image = (ImageView)convertView.findViewById(R.id.item_fm_video_play_img);
			holder.video_item_title = (TextView)convertView.findViewById(R.id.item_fm_video_title);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		final VideoBean datainfo = datas.get(position);
		if(datainfo != null){
			String imageUrl = StringUtils.getStringText(datainfo.getImage_url());
			utils.display(holder.video_item_image, imageUrl);
			holder.video_item_title.setText(StringUtils.getStringText(datainfo.getTitle()));
			final String jumpUrl = StringUtils.getStringText(datainfo.getJump_url());
			final String title = StringUtils.getStringText(datainfo.getTitle());
			// The listener is set on every bind, so a recycled row opens the video now at this
			// position, not the one it showed before. Because context is cast to Activity here,
			// the adapter must be built with an Activity for taps to work.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					UIUtil.gotoPlayWeb((Activity)context, jumpUrl, title);
					CountClickManager.getInstance().doPostCountClick((Activity)context, 2 ,datainfo.getVideo_id());
				}
			});
		}
		return convertView;
	}

	/**
	 * Replaces the list reference rather than copying rows, then asks the list view to redraw.
	 */
	public void setDatas(List<VideoBean> datas){
		this.datas = datas;
		this.notifyDataSetChanged();
	}

	private class ViewHolder{
		ImageView video_item_image;
		TextView video_item_title;
	}
}
