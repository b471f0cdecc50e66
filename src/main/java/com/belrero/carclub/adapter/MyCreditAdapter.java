/*
 * Supplies list rows for ActivityMDL entries, each showing a name, an integral value, a price and
 * a head picture. Child views are cached in a ViewHolder on the first inflate and reused on
 * recycled rows. Pictures load asynchronously through the shared ImageLoader, using options from
 * ImageLoadHelper.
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
import com.belrero.carclub.model.ActivityMDL;
import com.belrero.carclub.util.ImageLoadHelper;

import java.util.List;

public class MyCreditAdapter extends BaseAdapter{
	
	private List<ActivityMDL> lists;
	private Context ct;
	private LayoutInflater lflter;
	/**
	 * ImageLoader.getInstance returns the library's shared singleton, which must be initialised
	 * with a configuration before displayImage runs.
	 */
	ImageLoader imageloader = ImageLoader.getInstance();
	public MyCreditAdapter(Context ct,List<ActivityMDL> data){
		this.ct = ct;
		lists = data;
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
		if(convertView==null){
			convertView = lflter.inflate(R.layout.mycredititemlayout, null);
			
			vholder = new ViewHolder();
			vholder.tvjifeng = (TextView) convertView.findViewById(R.id.tvjifeng);
			vholder.tvmoney = (TextView) convertView.findViewById(R.id.tvmoney);
			vholder.tvpname = (TextView) convertView.findViewById(R.id.tvpname);
			vholder.ivheadpic = (ImageView) convertView.findViewById(R.id.ivheadpic);
			
			convertView.setTag(vholder);
		}else{
			vholder = (ViewHolder) convertView.getTag();
		}
		
		ActivityMDL activitymdl = lists.get(position);
		if(activitymdl!=null){
			// Each text is written only when its value is non-null; the integral and the price get
			// a fixed prefix in front of the value.
			if(activitymdl.getIntrgral()!=null){
				vholder.tvjifeng.setText("积分:"+activitymdl.getIntrgral());
			}
			if(activitymdl.getName()!=null){
				vholder.tvpname.setText(activitymdl.getName());
			}
			if(activitymdl.getPrice()!=null){
				vholder.tvmoney.setText("￥"+activitymdl.getPrice());
			}
			// Without a picture URL, any load still bound to this recycled ImageView is cancelled
			// and the image is cleared, so a late download for an earlier row cannot appear in
			// this one.
			if(activitymdl.getHeadpic()!=null && !activitymdl.getHeadpic().equals("") ){
				imageloader.displayImage(activitymdl.getHeadpic(),vholder.ivheadpic, ImageLoadHelper.getoptions(ct));
			}else{
				imageloader.cancelDisplayTask(vholder.ivheadpic);
				vholder.ivheadpic.setImageDrawable(null);
			}
		}
		
		return convertView;
	}

	class ViewHolder{
		ImageView ivheadpic;
		TextView tvpname;
		
		TextView tvmoney;
		TextView tvjifeng;
	}
}
