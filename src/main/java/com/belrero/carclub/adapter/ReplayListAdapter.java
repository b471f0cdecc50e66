/*
 * Lists first-level replies with their nested sub-replies in view_replaylayout rows. getView binds
 * nickname and content from each ReplayLevelOneMDL, then rebuilds the llsubreplay container with
 * one coloured line per sub-reply, naming the sub-reply's author as replying to the parent reply's
 * author. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.model.ReplayLevelOneMDL;

import java.util.ArrayList;
import java.util.List;

public class ReplayListAdapter extends BaseAdapter {

	/**
	 * This empty list is replaced by the constructor's argument.
	 */
	private List<ReplayLevelOneMDL> list = new ArrayList<ReplayLevelOneMDL>();
	private Context mContext;
	/**
	 * Holds the item of the latest getView call; it is read only within that call.
	 */
	private ReplayLevelOneMDL mdl;
	private LayoutInflater inflater;

	public ReplayListAdapter(Context c, List<ReplayLevelOneMDL> l) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_replaylayout, null);
			viewHolder = new ViewHolder();
			
			viewHolder.tvnickname = (TextView) convertView
					.findViewById(R.id.tvnickname);
			viewHolder.tvreplaycontent = (TextView) convertView
					.findViewById(R.id.tvreplaycontent);
			viewHolder.llsubreplay = (LinearLayout) convertView
					.findViewById(R.id.llsubreplay);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		mdl = list.get(position);
		if (mdl != null) {
			viewHolder.tvnickname.setText(mdl.getNickname());
			viewHolder.tvreplaycontent.setText(mdl.getContent());
			// A recycled or rebound row still holds the sub-replies it showed before.
			viewHolder.llsubreplay.removeAllViews();
			// A reply without sub-replies returns here with the container already emptied.
			if (mdl.getSubreplay()==null) {
				return convertView;
			}
			// One TextView is built per sub-reply, in list order.
			for (int i = 0; i < mdl.getSubreplay().size(); i++) {
				// A fresh TextView with default styling is made on every bind; the nicknames and
				// content are HTML-escaped first so user text cannot add markup to the coloured
				// line.
				TextView tvtext=new TextView(mContext);
				// "<reply nickname> 回复 <nickname>:<content>", anonymous names shown as 匿名
				tvtext.setText(Html
								.fromHtml("<font color='#549cff'>"
										+ TextUtils.htmlEncode(mdl.getSubreplay().get(i).getNickname() == null ? "匿名"
												: mdl.getSubreplay().get(i).getNickname())
										+ "&nbsp;</font><font color='#333333'>回复</font><font color='#549cff'>&nbsp;"
										+ TextUtils.htmlEncode(mdl.getNickname() == null ? "匿名"
												: mdl.getNickname())
										+ ":</font><font color='#949494'>"
										+ TextUtils.htmlEncode(String.valueOf(mdl.getSubreplay().get(i).getContent()))
										+ "</font>"));
				// Lines are appended to the emptied container, so it holds exactly this reply's
				// sub-replies.
				viewHolder.llsubreplay.addView(tvtext);
			}

		}
		return convertView;
	}

	/**
	 * Child views of one row, looked up once at inflation and stored as the tag.
	 */
	class ViewHolder {
		TextView tvnickname;
		TextView tvreplaycontent;
		TextView tvclickreplay;
		LinearLayout llsubreplay;
	}

}
