/*
 * Renders a list of user comments, one row per CommentItem, showing the nickname, a rating parsed
 * from the score string, the creation time, an avatar, the text, and an optional grid of attached
 * pictures. Data comes in through the constructor or changeStatue, which replaces the list and
 * triggers a redraw. Rows are recycled through a ViewHolder stored in the view's tag. For each
 * comment with images, a new CommentGirdViewAdapter is built and attached to that row's grid, and
 * that adapter handles the picture taps.
 */
package com.belrero.carclub.washcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.bean.CommentItem;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CustomGirdView;

import java.util.List;

/**
 * 用户评论
 */
public class CommentDelAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater = null;
    private List<CommentItem> mCommentItems;

    public CommentDelAdapter(Context context, List<CommentItem> coupons) {
        this.mContext = context;
        inflater = LayoutInflater.from(this.mContext);
        mCommentItems = coupons;
    }

    public void changeStatue(List<CommentItem> coupons) {
        this.mCommentItems = coupons;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty lists both yield zero rows, so getView only runs for real indexes.
        if (mCommentItems != null && mCommentItems.size() > 0) {
            return mCommentItems.size();
        }
        return 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentItem entity = mCommentItems.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with false lets the row take its layout params from the list
            // without being added to it; the list attaches the view itself.
            convertView = inflater.inflate(R.layout.item_washcar_shopdel_comment, parent,
                    false);
            holder = new ViewHolder();
            holder.shopdel_comment_ratingbar = (RatingBar) convertView
                    .findViewById(R.id.shopdel_comment_ratingbar);
            holder.shopdel_comment_time = (TextView) convertView.findViewById(R.id.shopdel_comment_time);
            holder.shopdel_comment_content = (TextView) convertView
                    .findViewById(R.id.shopdel_comment_content);
            holder.shopdel_comment_phone = (TextView) convertView
                    .findViewById(R.id.shopdel_comment_phone);
            holder.shopdel_comment_image = (RoundedCornerImageView) convertView.findViewById(R.id.shopdel_comment_image);
            holder.shopdel_comment_girdview = (CustomGirdView) convertView.findViewById(R.id.shopdel_comment_girdview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (entity != null) {
            holder.shopdel_comment_phone.setText(StringUtils.getStringText(entity.getNickname()));
            // The score arrives as a string and is turned into the star value by
            // StringUtils.stringToFloat.
            holder.shopdel_comment_ratingbar.setRating(StringUtils.stringToFloat(entity.getScore()));
            holder.shopdel_comment_time.setText(StringUtils.getStringText(entity.getCreate_time()));
            // The grid is hidden on every bind and shown again only below when this comment has
            // images, so a recycled row never shows another comment's pictures.
            holder.shopdel_comment_girdview.setVisibility(View.GONE);
            String avatar = entity.getAvatar();
            // A non-empty avatar URL is loaded with default_image passed to ImageLoader.load; a
            // null or empty one shows the local people_comment_icon instead.
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.load(mContext,holder.shopdel_comment_image, avatar, R.drawable.default_image);
            } else {
                holder.shopdel_comment_image.setImageResource(R.drawable.people_comment_icon);
            }
            // A null content still sets empty text, which clears whatever a recycled row showed
            // before.
            if (entity.getContent() != null) {
                holder.shopdel_comment_content.setText(StringUtils.getStringText(entity.getContent()));
            } else {
                holder.shopdel_comment_content.setText("");
            }
            List<String> imagelist = entity.getImagelist();
            // Only a non-null, non-empty image list gets a grid adapter; the entry's own list is
            // handed over, and a fresh adapter is made on each bind.
            if (imagelist != null && imagelist.size() > 0) {
                holder.shopdel_comment_girdview.setVisibility(View.VISIBLE);
                CommentGirdViewAdapter adapter = new CommentGirdViewAdapter(imagelist, mContext);
                holder.shopdel_comment_girdview.setAdapter(adapter);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        private RatingBar shopdel_comment_ratingbar;
        private RoundedCornerImageView shopdel_comment_image;
        private TextView shopdel_comment_time;
        private TextView shopdel_comment_content;
        private TextView shopdel_comment_phone;
        private CustomGirdView shopdel_comment_girdview;
    }
}
