/*
 * Binds a list of followed-account items to list rows. Each row shows the account name, last
 * message, push time, a round avatar loaded through xUtils BitmapUtils, and an unread-count badge.
 * getView reuses recycled rows through a ViewHolder kept as the row's tag, and changeStatue swaps
 * in a new list and redraws. Tapping a row passes the item's link and account name to gotoJpWeb,
 * which opens WebViewActivity unless the link is empty.
 */
package com.belrero.carclub.publicnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.bean.MyFollowItemBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.common.widget.RoundImageView;

import java.util.List;

public class MyFollowListAdapter extends BaseAdapter{
	private Context context;
	private List<MyFollowItemBean> datas;
	BitmapUtils bitmapUtils;
	public MyFollowListAdapter(Context context,List<MyFollowItemBean> datas){
		this.context=context;
		this.datas=datas;
		// One BitmapUtils is built per adapter and reused by every row to load avatars.
		this.bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}
	
	/**
	 * Stores the given list reference itself, so later changes the caller makes to that same list
	 * appear at the next redraw.
	 */
	public void changeStatue(List<MyFollowItemBean> datas){
		this.datas=datas;
		notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		return datas!=null ? datas.size():0;
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end yields null instead of throwing.
		return (datas!=null && position<datas.size())? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids move when items are inserted or removed.
		return datas!=null ? position:0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hodler = null;
		// Inflating with the parent and false gives the row the parent's layout params without
		// attaching it, because the ListView attaches rows itself.
		if (convertView==null) {
			hodler=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.fragment_myfollow_item, parent,false);
			hodler.myfollow_image=(RoundImageView) convertView.findViewById(R.id.myfollow_image);
			hodler.myfollow_name=(TextView) convertView.findViewById(R.id.myfollow_name);
			hodler.myfollow_text=(TextView) convertView.findViewById(R.id.myfollow_text);
			hodler.myfollow_time=(TextView) convertView.findViewById(R.id.myfollow_time);
			hodler.myfollow_button=(Button) convertView.findViewById(R.id.myfollow_button);
			// Storing the holder as the tag lets a recycled row skip the findViewById lookups in
			// the else branch.
			convertView.setTag(hodler);
		}else {  
			hodler=(ViewHolder) convertView.getTag();
		}
		final MyFollowItemBean myFollowItemBean=datas.get(position);
		StringUtils.setStringText(hodler.myfollow_name, StringUtils.getStringText(myFollowItemBean.getAccount_name()));
		StringUtils.setStringText(hodler.myfollow_text, StringUtils.getStringText(myFollowItemBean.getLast_msg()));
		StringUtils.setStringText(hodler.myfollow_time, StringUtils.getStringText(myFollowItemBean.getPush_time()));
		bitmapUtils.display(hodler.myfollow_image, StringUtils.getStringText(myFollowItemBean.getAccount_img()));
		int num=myFollowItemBean.getUnread();
		// Each bind sets the badge visibility explicitly, so a recycled row that showed a count of
		// 3 is hidden again when its new item has 0 unread.
		if (num>0) {
			hodler.myfollow_button.setVisibility(View.VISIBLE);
			// The unread int is turned into a string by appending "", so 5 becomes "5".
			StringUtils.setStringText(hodler.myfollow_button, StringUtils.getStringText(myFollowItemBean.getUnread()+""));
		}else {
			hodler.myfollow_button.setVisibility(View.GONE);
		}
		// Each bind replaces the previous listener with one that captures this position's item, so
		// a recycled row never opens an earlier item's link.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoJpWeb(StringUtils.getStringText(myFollowItemBean.getLink()),StringUtils.getStringText(myFollowItemBean.getAccount_name()));
			}
		});
		return convertView;
	}
	
	/**
	 * 跳转到网页
	 * @param url 跳转地址
	 * @param title 标题
	 */
	private void gotoJpWeb(String url,String title){
		// Null and empty links end here, so a tap on such a row does nothing.
		if(url==null||url.equals("")){
			return;
		}
		Intent intent=new Intent(context,WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}
	
	private class ViewHolder{
		public RoundImageView myfollow_image;
		public TextView myfollow_name;
		public TextView myfollow_text;
		public TextView myfollow_time;
		public Button myfollow_button;
	}
	
}
