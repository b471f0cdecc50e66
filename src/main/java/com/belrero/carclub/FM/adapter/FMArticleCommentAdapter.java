/*
 * Shows a list of CommentAndReplyBean entries, each row being a CommentPostView inflated from
 * item_comment_postview. getView reuses rows through a ViewHolder kept in the row's tag, gives the
 * row's bean to the view, and passes on the two listeners stored in the adapter. setData replaces
 * the list and redraws. The listener setters do not redraw, so a listener set after rows are bound
 * only reaches rows bound later.
 */
package com.belrero.carclub.FM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belrero.carclub.FM.bean.CommentAndReplyBean;
import com.belrero.carclub.FM.listener.CommentContentClickListener;
import com.belrero.carclub.FM.listener.LikeCommentClickListener;
import com.belrero.carclub.FM.view.CommentPostView;
import com.belrero.carclub.R;

import java.util.List;

public class FMArticleCommentAdapter extends BaseAdapter {
    private Context context;
    private List<CommentAndReplyBean> data;
    private LikeCommentClickListener likeCommentClickListener;
    private CommentContentClickListener commentContentClickListener;

    public FMArticleCommentAdapter(Context context, List<CommentAndReplyBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position in it.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end of the list give null instead of throwing.
        if (data != null && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id points at whatever item sits there after setData.
        return data != null ? position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View listView;
        // A new row is inflated once and its CommentPostView is found once, then cached in the
        // tag. Recycled rows read it back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            listView = LayoutInflater.from(context).inflate(R.layout.item_comment_postview, parent, false);
            viewHolder.commentPostView = (CommentPostView) listView.findViewById(R.id.comment_postView);
            listView.setTag(viewHolder);
        } else {
            listView = convertView;
            viewHolder = (ViewHolder) listView.getTag();
        }
        // Both listeners are assigned again on every bind, so a recycled row always carries the
        // adapter's current listeners rather than the ones it had when first bound.
        viewHolder.commentPostView.setPostViewData(data.get(position));
        viewHolder.commentPostView.setLikeCommentClickListener(likeCommentClickListener);
        viewHolder.commentPostView.setCommentContentClickListener(commentContentClickListener);
        return listView;
    }

    private static class ViewHolder {
        private CommentPostView commentPostView;
    }

    /**
     * The list is stored as given, and notifyDataSetChanged makes the list view call getView again
     * for its visible rows.
     */
    public void setData(List<CommentAndReplyBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setLikeCommentClickListener(LikeCommentClickListener likeCommentClickListener) {
        this.likeCommentClickListener = likeCommentClickListener;
    }

    public void setCommentContentClickListener(CommentContentClickListener commentContentClickListener) {
        this.commentContentClickListener = commentContentClickListener;
    }
}
