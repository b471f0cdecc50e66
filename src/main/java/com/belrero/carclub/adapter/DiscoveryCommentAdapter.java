/*
 * Lists DiscoverCommentDataInfo comments. Each row loads the commenter's icon through xUtils
 * BitmapUtils and shows the name, time and text. When the comment is addressed to another user,
 * the text gets a colored "@name:" prefix, built as HTML from escaped user text. Tapping the text
 * passes the username, comment id and user id to DiscoveryCommentActivity.clickCommentChange.
 * setDatas swaps the list and redraws.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.DiscoveryCommentActivity;
import com.belrero.carclub.bean.DiscoverCommentDataInfo;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

import java.util.List;

public class DiscoveryCommentAdapter extends BaseAdapter{
	private Context context;
	private List<DiscoverCommentDataInfo> datas;
	private BitmapUtils utils;
	/**
	 * The holder is a field rather than a local, so it always refers to the row bound last.
	 * getView assigns it before each use.
	 */
	private ViewHolder holder;
	public DiscoveryCommentAdapter(Context context,List<DiscoverCommentDataInfo> datas) {
		this.context=context;
		this.datas=datas;
		utils=new BitmapUtils(context);
	}
	@Override
	public int getCount() {
		// A null list gives zero rows, and getItem likewise returns null for a null list or a
		// position at or past the size.
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return datas != null && position < datas.size() ? datas.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return datas != null ? position : 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if(view==null){
			holder=new ViewHolder();
			view=LayoutInflater.from(context).inflate(R.layout.item_discovery_comment, parent,false);
			holder.commenter_head=(RoundedCornerImageView)view.findViewById(R.id.commenter_head);
			holder.discovery_comment_name_text=(TextView)view.findViewById(R.id.discovery_comment_name_text);
			holder.discovery_comment_time=(TextView)view.findViewById(R.id.discovery_comment_time);
			holder.discovery_comment_content=(TextView)view.findViewById(R.id.discovery_comment_content);
			view.setTag(holder);
		}else{
			holder=(ViewHolder)view.getTag();
		}
		String icon=StringUtils.getStringText(datas.get(position).getIcon());
		utils.display(holder.commenter_head, icon);
		holder.discovery_comment_time.setText(StringUtils.getStringText(datas.get(position).getComment_time()));
		String at_username=StringUtils.getStringText(datas.get(position).getAt_username());
		String comment=StringUtils.getStringText(datas.get(position).getComment());
		String at_user_id=StringUtils.getStringText(datas.get(position).getAt_user_id());
		// The two checks are opposites, so exactly one runs. An at_user_id of "0" shows the plain
		// comment, and any other value shows the prefixed HTML form.
		if(at_user_id.equals("0")){
			holder.discovery_comment_content.setText(comment);
		}
		if(!at_user_id.equals("0")){
			handleTextView(holder.discovery_comment_content, at_username, comment);
		}
		// These values are final so the click listener can capture them. Each bind sets a new
		// listener, replacing the one left from the row's earlier item.
		final String username=StringUtils.getStringText(datas.get(position).getUsername());
		holder.discovery_comment_name_text.setText(username);
		final String id=StringUtils.getStringText(datas.get(position).getId());
		final String user_id=StringUtils.getStringText(datas.get(position).getUser_id());
		holder.discovery_comment_content.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(username!=null){
					DiscoveryCommentActivity.clickCommentChange(username, id,user_id);
				}
				
			}
		});
		return view;
	}
	private class ViewHolder{
		RoundedCornerImageView commenter_head;
		TextView discovery_comment_name_text;
		TextView discovery_comment_time;
		TextView discovery_comment_content;
	}

	/**
	 * Replaces the list reference without copying it, then redraws every visible row.
	 */
	public void setDatas(List<DiscoverCommentDataInfo> newDatas){
		datas = newDatas;
		this.notifyDataSetChanged();
	}
	/**
	 * Builds a small HTML document with two colored font spans and renders it through
	 * Html.fromHtml. Both user values are escaped first, so characters like < and & show as text
	 * rather than being read as tags.
	 */
	private void handleTextView(TextView textview,String at_username,String comment){
		// 用户输入的内容需转义，避免被当作 HTML 标签解析
		String html="<html>"+
    				"<head>"+
    				 "<title></title>"+
    			 	 "</head>"+
    				 "<body>"+
    				"<font color=\"#3d97eb\">@"+escapeHtml(at_username)+":</font>"+
    			 	"<font color=\"#50505a\">"+escapeHtml(comment)+"</font>"+
    				"</body>"+
    				"</html>";
		textview.setText(Html.fromHtml(html));
	}
	/**
	 * For example, "<b>" becomes "&lt;b&gt;" and shows as literal text. A null passes through as
	 * null, and string concatenation then inserts the text "null".
	 */
	private String escapeHtml(String text){
		return text == null ? null : TextUtils.htmlEncode(text);
	}
}
