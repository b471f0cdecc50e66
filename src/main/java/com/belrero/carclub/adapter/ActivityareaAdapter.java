/*
 * Fills a list view with Activities beans, each row showing an image fetched from the bean's image
 * URL plus a title and a subtitle. Images go through an xUtils BitmapUtils instance that UIUtil
 * creates once per adapter with the image_rtyu drawable. changeStatue swaps the backing list and
 * redraws.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.Activities;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

public class ActivityareaAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private List<Activities> activities;
	BitmapUtils bitmapUtils;
	
	public ActivityareaAdapter(Context context,List<Activities> activities){
		this.inflater=LayoutInflater.from(context);
		this.activities=activities;
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}
	
	public void changeStatue(List<Activities>activities){
		this.activities=activities;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return  activities!=null&&activities.size()>0?activities.size(): 0;
	}

	@Override
	public Object getItem(int position) {
		return  activities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Activities activitie =activities.get(position);
		ViewHodler viewHodler;
		if(convertView==null){
			// Passing the parent with attachToRoot false lets the row keep the layout params from
			// activityarea_item while the list view attaches the row itself.
			convertView=inflater.inflate(R.layout.activityarea_item, parent, false);
			viewHodler=new ViewHodler();
			viewHodler.activityeare_image=(ImageView)convertView.findViewById(R.id.activityeare_image);
			viewHodler.activityeare_image_text=(TextView)convertView.findViewById(R.id.activityeare_image_text);
			viewHodler.activityeare_image_textwo=(TextView)convertView.findViewById(R.id.activityeare_image_textwo);
			convertView.setTag(viewHodler);
		}else{
			viewHodler = (ViewHodler)convertView.getTag();
		}
		// display runs on every bind, recycled rows included, so a reused row's image view is
		// pointed at the current item's URL instead of keeping the previous one.
		bitmapUtils.display(viewHodler.activityeare_image,activitie.getImgUrl());
		viewHodler.activityeare_image_text.setText(activitie.getTitle());
		viewHodler.activityeare_image_textwo.setText(activitie.getSubTitle());
		return convertView;
	}
	public class ViewHodler{
		public ImageView activityeare_image;
		public TextView activityeare_image_text;
		public TextView activityeare_image_textwo;
	}
}
