/*
 * Binds a list of comment records to list-view rows, each showing the commenter's avatar, name,
 * time and text. getView reuses recycled rows through a ViewHolder stored in the row's tag and
 * loads the avatar asynchronously with xUtils BitmapUtils. It shows the comment as plain text, or
 * in a two-colour HTML form when the comment names a reply target. setDatas swaps the backing list
 * and asks the attached list to redraw.
 */
package com.belrero.carclub.FM.adapter;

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
import com.belrero.carclub.bean.DiscoverCommentDataInfo;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

/**
 * 文章详情里评论的adapter
 * 
 */
public class ArticleCommentAdapter extends BaseAdapter {
	private Context context;
	private List<DiscoverCommentDataInfo> datas;
	/**
	 * One BitmapUtils per adapter, created in the constructor, serves all avatar loads for its
	 * rows.
	 */
	private BitmapUtils utils;

	public ArticleCommentAdapter(Context context,
			List<DiscoverCommentDataInfo> datas) {
		this.context = context;
		this.datas = datas;
		utils = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view draws no rows.
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A position past the end, or a null list, yields null instead of throwing.
		return datas != null && position < datas.size() ? datas.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return datas != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no recycled row, so a new one is inflated and its
		// child views are looked up once and cached in the tag; later binds skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_discovery_comment, parent, false);
			holder.commenter_head = (RoundedCornerImageView) convertView
					.findViewById(R.id.commenter_head);
			holder.discovery_comment_name_text = (TextView) convertView
					.findViewById(R.id.discovery_comment_name_text);
			holder.discovery_comment_time = (TextView) convertView
					.findViewById(R.id.discovery_comment_time);
			holder.discovery_comment_content = (TextView) convertView
					.findViewById(R.id.discovery_comment_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DiscoverCommentDataInfo datasInfo = datas.get(position);
		String iconUrl = StringUtils.getStringText(datasInfo.getIcon());
		utils.display(holder.commenter_head, iconUrl);
		holder.discovery_comment_time.setText(StringUtils
				.getStringText(datasInfo.getComment_time()));
		String atUserName = StringUtils.getStringText(datasInfo
				.getAt_username());
		String commentString = StringUtils
				.getStringText(datasInfo.getComment());
		String at_user_id = StringUtils.getStringText(datasInfo
				.getAt_user_id());
		// An empty target id or the id "0" means the comment replies to no one, so the text is
		// shown as is; any other id adds the "@name:" prefix.
		if (TextUtils.isEmpty(at_user_id) || at_user_id.equals("0")) {
			holder.discovery_comment_content.setText(commentString);
		} else {
			handleTextView(holder.discovery_comment_content, atUserName,
					commentString);
		}
		String username = StringUtils.getStringText(datasInfo.getUsername());
		holder.discovery_comment_name_text.setText(username);
		return convertView;
	}

	public void setDatas(List<DiscoverCommentDataInfo> datas) {
		// Replacing the reference and then calling notifyDataSetChanged makes the list query
		// getCount and getView again against the new data.
		this.datas = datas;
		notifyDataSetChanged();
	}

	/**
	 * Holds a row's child views so that a recycled row can be rebound without searching its view
	 * hierarchy again.
	 */
	private static class ViewHolder {
		private RoundedCornerImageView commenter_head;// 评论者头像
		private TextView discovery_comment_name_text;// 评论者名字
		private TextView discovery_comment_time;// 评论时间
		private TextView discovery_comment_content;// 评论内容
	}

	/**
	 * 处理评论的颜色显示
	 * 
	 * @param textview
	 * @param nameTextString
	 * @param commentTextString
	 */
	private void handleTextView(TextView textview, String nameTextString,
			String commentTextString) {
		// Example: name "Li" and comment "ok" render as "@Li:" in the first colour, followed by
		// "ok" in the second. Both strings are HTML-encoded before entering the markup, so any
		// tags in them are shown as plain text.
		String htmlString = "<html><head><title></title></head><body><font color=\"#eabf50\">@"
				+ TextUtils.htmlEncode(nameTextString)
				+ ":</font><font color=\"#333333\">"
				+ TextUtils.htmlEncode(commentTextString)
				+ "</font></body></html>";
		// Html.fromHtml turns the font tags into coloured spans, which setText applies to the
		// view.
		textview.setText(Html.fromHtml(htmlString));
	}
}
