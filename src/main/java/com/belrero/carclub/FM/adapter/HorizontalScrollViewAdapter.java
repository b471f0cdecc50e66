/*
 * Fills rows with an account logo and name, and opens FmPublicNumActivity for that account when a
 * row is tapped. Before opening the activity, it sends the pause() JavaScript call to the web view
 * passed in through setWebView, if one was set. It then posts a click-count event built from the
 * row's position through CountClickManager. The constructor's context must be an Activity, because
 * clickItem casts it for that report.
 */
package com.belrero.carclub.FM.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.FM.activity.FmPublicNumActivity;
import com.belrero.carclub.FM.bean.PublicNumberBean;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.ProgressWebView;

import java.util.HashMap;
import java.util.List;

/**
 * 公众号列表的adapter
 *
 */
public class HorizontalScrollViewAdapter extends BaseAdapter {
	private Context context;
	private List<PublicNumberBean> datas;
	private BitmapUtils utils;
	/**
	 * Stays null until setWebView is called; while it is null, no pause call is sent.
	 */
	private ProgressWebView webView=null;
	public HorizontalScrollViewAdapter(Context context,List<PublicNumberBean> datas) {
		this.context=context;
		this.datas=datas;
		utils=new BitmapUtils(context);
	}
	public void setWebView(ProgressWebView webView){
		this.webView = webView;
	}
	@Override
	public int getCount() {
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null only when the list is null; otherwise the position must be below getCount.
		return datas != null ? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return datas != null ? position : 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if(convertView==null){
			holder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_fm_public_number, parent,false);
			holder.public_number_image=(RoundedCornerImageView)convertView.findViewById(R.id.item_public_number_img);
			holder.public_number_tv=(TextView)convertView.findViewById(R.id.item_public_number_tv);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		final PublicNumberBean publicNumber=datas.get(position);
		String imageurl=StringUtils.getStringText(publicNumber.getApp_logo());
		utils.display(holder.public_number_image, imageurl);
		holder.public_number_tv.setText(StringUtils.getStringText(publicNumber.getApp_name()));
		// The listener is replaced on every bind, so a recycled row opens the account it currently
		// shows, captured in the final locals.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clickItem(publicNumber,position);
			}
		});
		return convertView;
	}
	private void clickItem(PublicNumberBean publicNumber, int position) {
		if(webView != null){
			webView.loadUrl("javascript:pause()");
		}
		String account_id=StringUtils.getStringText(publicNumber.getAccount_id());
		String account_name=StringUtils.getStringText(publicNumber.getApp_name());
		Intent intent = new Intent(context,FmPublicNumActivity.class);
		// The target activity receives the account's id and display name under the keys
		// "accountID" and "accountName".
		intent.putExtra("accountID",account_id);
		intent.putExtra("accountName",account_name);
		context.startActivity(intent);

		//统计公众号icon点击数
		HashMap<String,String> paramMap = new HashMap<String,String>();
		// Positions are zero-based but events are numbered from one: the third row (position 2)
		// reports the event "app_icon_3", sent as the array string ["app_icon_3"].
		int clickId =position + 1;
		String event = "app_icon_"+clickId;
		String event_desc = "[\""+ event +"\"]";
		paramMap.put("event",event_desc);
		paramMap.put("_app",account_name);
		CountClickManager.getInstance().doPostCountInterface(
				(Activity)context,CountClickManager.COUNT_FM,paramMap);
	}

	/**
	 * Caches the logo and name views in the row's tag.
	 */
	private static class ViewHolder{
		private RoundedCornerImageView public_number_image;//公众号头像
		private TextView public_number_tv;//公众号名称
	}

}
