/*
 * Shows a list of TopicDianZanMDL members, one view_listitemdianzanlayout row each with avatar,
 * car logo, nickname and level. getView reuses rows through a ViewHolder tag and loads images
 * through the shared ImageLoader with ImageLoadHelper options. Missing or short image URLs fall
 * back to a default avatar or a hidden logo.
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
import com.belrero.carclub.model.TopicDianZanMDL;
import com.belrero.carclub.util.ImageLoadHelper;

import java.util.List;

public class TopicDianZanAdapter extends BaseAdapter {
	List<TopicDianZanMDL> lists;
	Context ct;
	LayoutInflater linflter;
	/**
	 * One shared ImageLoader singleton serves all rows.
	 */
	ImageLoader imageloader = ImageLoader.getInstance();
	public TopicDianZanAdapter(Context ct,List<TopicDianZanMDL> lists){
		this.ct=ct;
		this.lists=lists;
		this.linflter=LayoutInflater.from(ct);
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
		// The id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vholder=null;
		if(convertView==null){
			convertView=linflter.inflate(R.layout.view_listitemdianzanlayout, null);
			vholder=new ViewHolder();
			vholder.ivheadicon=(ImageView) convertView.findViewById(R.id.ivheadicon);
			vholder.ivcaricon=(ImageView) convertView.findViewById(R.id.ivcaricon);		
			vholder.tvnickname=(TextView) convertView.findViewById(R.id.tvnickname);
			vholder.tvlevel=(TextView) convertView.findViewById(R.id.tvlevel);
			convertView.setTag(vholder);
		}else{
			vholder=(ViewHolder) convertView.getTag();
		}
		TopicDianZanMDL topicdianzanmdl=lists.get(position);
		if(topicdianzanmdl!=null){
			// Only avatar URLs longer than 40 characters are loaded.
			if(topicdianzanmdl.getIcon()!=null&&topicdianzanmdl.getIcon().length()>40){			
				imageloader.displayImage(topicdianzanmdl.getIcon(), vholder.ivheadicon,ImageLoadHelper.getoptions(20.0F, ct));
			}else{
				// Cancelling first stops a load started for the row's earlier item from landing
				// after the default icon is set.
				imageloader.cancelDisplayTask(vholder.ivheadicon);
				vholder.ivheadicon.setImageResource(R.drawable.detaulticon);
			}
			vholder.tvnickname.setText(topicdianzanmdl.getNickname());
			// A level of 7 shows as "LV7".
			vholder.tvlevel.setText("LV"+topicdianzanmdl.getBbslevel());
			// The logo is loaded only when longer than 20 characters; otherwise the view is GONE
			// so it takes no room.
			if(topicdianzanmdl.getCarlogo()!=null&&topicdianzanmdl.getCarlogo().length()>20){
				vholder.ivcaricon.setVisibility(View.VISIBLE);
				imageloader.displayImage(topicdianzanmdl.getCarlogo(), vholder.ivcaricon,ImageLoadHelper.getoptions(20.0F, ct));
			}else{
				vholder.ivcaricon.setVisibility(View.GONE);
			}
			
		}
		return convertView;
	}
	
	/**
	 * Child views of one row, found once at inflation and kept as its tag.
	 */
	class ViewHolder{
		ImageView ivheadicon;
		ImageView ivcaricon;
		TextView tvnickname;
		TextView tvlevel;
		
	}

}
