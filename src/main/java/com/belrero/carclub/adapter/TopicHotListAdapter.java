/*
 * Shows topics as lvtopicitemlayout rows with picture, title, content, reply and like counts and
 * release time. getView recycles rows through a ViewHolder tag, loads the picture with the
 * ImageLoader singleton, and cuts the seconds off the time. The adapter reads the caller's list
 * directly, so count and items follow that list.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.R;
import com.belrero.carclub.model.TopicListMDL;

import java.util.ArrayList;
import java.util.List;

public class TopicHotListAdapter extends BaseAdapter {
	/**
	 * This empty list is replaced by the constructor's argument.
	 */
	private List<TopicListMDL> list = new ArrayList<TopicListMDL>();
	private Context mContext;
    private LayoutInflater inflater;
    public TopicHotListAdapter(Context c,List<TopicListMDL> l){
    	mContext = c;
    	list = l;
    	inflater = LayoutInflater.from(mContext);
    }
    
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder; 
	    if(convertView == null) {
	    	convertView = inflater.inflate(R.layout.lvtopicitemlayout, null);
	    	viewHolder = new ViewHolder();
	    	viewHolder.img = (ImageView)convertView.findViewById(R.id.img_topic_img);
	    	viewHolder.tvTitle = (TextView)convertView.findViewById(R.id.tv_topic_title);
	    	viewHolder.tvContent = (TextView)convertView.findViewById(R.id.tv_topic_content);
	    	viewHolder.tvReplayCount = (TextView)convertView.findViewById(R.id.tv_replay_count);
	    	viewHolder.tvPraiszCount = (TextView)convertView.findViewById(R.id.tv_praisz_count);
	    	viewHolder.tvTime = (TextView)convertView.findViewById(R.id.tv_time);
	    	convertView.setTag(viewHolder);
	    } else {
	        viewHolder = (ViewHolder)convertView.getTag();
	    }
	    TopicListMDL mdl = list.get(position);
	    if(mdl != null) {
	    	// The two-argument displayImage uses the loader's default display options, so no
	    	// per-row options are set here.
	    	ImageLoader.getInstance().displayImage(mdl.getJpg(), viewHolder.img);
	    	viewHolder.tvTitle.setText(mdl.getTitle());
	    	// Content is read as HTML, so its tags render as styled text rather than showing
	    	// literally.
	    	viewHolder.tvContent.setText(Html.fromHtml(mdl.getContent()));
	    	// Both counts are Strings, so the CharSequence overload of setText is used, not the
	    	// resource-id one.
	    	viewHolder.tvReplayCount.setText(mdl.getPostcount());
	    	viewHolder.tvPraiszCount.setText(mdl.getPraiszcount());
	    	try {
				// Drops the last three characters, so "yyyy-MM-dd HH:mm:ss" shows as "yyyy-MM-dd
				// HH:mm". A null or too-short value throws, and the field is then cleared.
				String time = mdl.getReleasetime().substring(0,mdl.getReleasetime().length()-3);
				viewHolder.tvTime.setText(time);
			} catch (Exception e) {
				viewHolder.tvTime.setText("");
			}
	    }
	    
		return convertView;
	}
	
	/**
	 * Child views of one row, looked up once at inflation and stored as its tag.
	 */
	class ViewHolder {
		ImageView img;
		TextView tvTitle;
		TextView tvContent;
		TextView tvReplayCount;
		TextView tvPraiszCount;
		TextView tvTime;
	}

}
