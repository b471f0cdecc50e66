/*
 * Renders a list of comment rows (avatar, nickname, plate number, rating, time, text and an
 * optional image grid) from a list of CommentItem objects. Rows are recycled through a ViewHodler
 * stored in each view's tag, and every bound field is reset on each call because a recycled view
 * still carries the previous row's values. The list can be swapped with changeStatue, which also
 * triggers a redraw.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.belrero.carclub.R;
import com.belrero.carclub.bean.CommentItem;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.washcar.adapter.CommentGirdViewAdapter;
import com.belrero.carclub.widget.CustomGirdView;

import java.util.List;

public class CommentDelAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context mContext;
	private List<CommentItem> mCommentItems;
	/**
	 * Built once in the constructor with a fallback drawable and shared by every row for avatar
	 * loading.
	 */
	private BitmapUtils bitmapUtils;

	/** 滑动到最后一项的回调接口 */
	public interface ScrollToLastCallBack {
		public void onScrollToLast(Integer itemPosition);
	}

	public CommentDelAdapter(Context context, List<CommentItem> mCommentItems) {
		super();
		this.mContext = context;
		this.inflater = LayoutInflater.from(context);
		this.mCommentItems = mCommentItems;
		bitmapUtils = UIUtil.bitmapUtils(context, R.drawable.image_rtyu);
	}

	/**
	 * Replaces the list reference and asks the attached list view to rebuild its rows.
	 */
	public void changeStatue(List<CommentItem> mCommentItems) {
		this.mCommentItems = mCommentItems;
		CommentDelAdapter.this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list both give a count of 0, so the list view never calls getView for
		// such a list.
		return (mCommentItems != null && mCommentItems.size() > 0) ? mCommentItems
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mCommentItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		// The position always lies within getCount, so this lookup runs only while the list is
		// non-null and large enough.
		final CommentItem commentItem = mCommentItems.get(position);
		ViewHodler viewHodler = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shopdel_comment_item,
					parent, false);
			viewHodler = new ViewHodler();
			viewHodler.shopdel_comment_name = (TextView) convertView
					.findViewById(R.id.shopdel_comment_name);
			viewHodler.shopdel_comment_ratingbar = (RatingBar) convertView
					.findViewById(R.id.shopdel_comment_ratingbar);
			viewHodler.shopdel_comment_time = (TextView) convertView
					.findViewById(R.id.shopdel_comment_time);
			viewHodler.shopdel_comment_content = (TextView) convertView
					.findViewById(R.id.shopdel_comment_content);
			viewHodler.shopdel_comment_phone = (TextView) convertView
					.findViewById(R.id.shopdel_comment_phone);
			viewHodler.shopdel_comment_image = (RoundedCornerImageView) convertView
					.findViewById(R.id.shopdel_comment_image);
			viewHodler.shopdel_comment_girdview = (CustomGirdView) convertView
					.findViewById(R.id.shopdel_comment_girdview);
			// The holder is stored in the tag so later calls with a recycled view can skip the
			// findViewById lookups.
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		// The nickname is written into the view held as shopdel_comment_phone, and the plate
		// number into shopdel_comment_name.
		viewHodler.shopdel_comment_phone.setText(StringUtils
				.getStringText(commentItem.getNickname()));
		viewHodler.shopdel_comment_name.setText(StringUtils
				.getStringText(commentItem.getPlate_num()));
		viewHodler.shopdel_comment_ratingbar.setRating(StringUtils
				.stringToFloat(commentItem.getScore()));
		viewHodler.shopdel_comment_time.setText(StringUtils
				.getStringText(commentItem.getCreate_time()));
		// The grid is hidden first so that a recycled row does not keep a previous comment's
		// images when this comment has no image list.
		viewHodler.shopdel_comment_girdview.setVisibility(View.GONE);
		if (commentItem != null) {
			String imageUrl = commentItem.getAvatar();
			// An empty or null avatar URL falls back to the bundled people icon; without this
			// branch a recycled row would show the previous avatar.
			if (!TextUtils.isEmpty(imageUrl)) {
				bitmapUtils.display(viewHodler.shopdel_comment_image,
						StringUtils.getStringText(imageUrl));
			} else {
				viewHodler.shopdel_comment_image
						.setImageResource(R.drawable.washcar_comment_icon_people);
			}
			if (commentItem.getContent() != null) {
				viewHodler.shopdel_comment_content.setText(StringUtils
						.getStringText(commentItem.getContent()));
			} else {
				// An empty string is set explicitly so a recycled row does not keep the previous
				// comment's text.
				viewHodler.shopdel_comment_content.setText("");
			}
			List<String> imagelist = commentItem.getImagelist();
			// Any non-null list, even an empty one, shows the grid and gives it a new adapter
			// built from that list.
			if (imagelist != null) {
				viewHodler.shopdel_comment_girdview.setVisibility(View.VISIBLE);
				viewHodler.shopdel_comment_girdview
						.setAdapter(new CommentGirdViewAdapter(imagelist,
								mContext));
			}
		}
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		return convertView;

	}

	public class ViewHodler {
		public RoundedCornerImageView shopdel_comment_image;
		public TextView shopdel_comment_name;
		public RatingBar shopdel_comment_ratingbar;
		public TextView shopdel_comment_time;
		public TextView shopdel_comment_content;
		public TextView shopdel_comment_phone;
		public CustomGirdView shopdel_comment_girdview;
	}

	/**
	 * Masks an 11-character string by keeping its first 3 and last 4 characters with four
	 * asterisks between them; any other length, or an empty or null input, gives an empty string.
	 */
	private String getHidePhoneText(String phone) {
		String hidePhone = "";
		if (TextUtils.isEmpty(phone)) {
			return hidePhone;
		}
		if (phone.length() == 11) {
			String startStr = phone.substring(0, 3);
			String endStr = phone.substring(7);
			hidePhone = startStr + "****" + endStr;
		}

		return hidePhone;

	}
}
