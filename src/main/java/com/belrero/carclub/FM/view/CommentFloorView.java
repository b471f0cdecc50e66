/*
 * Renders the reply floor under one comment as a vertical stack of inflated rows, one row per
 * ReplyBean. setComments picks between a full list and a collapsed list (first two replies, a
 * tap-to-expand placeholder, last reply), and getView builds and binds each row. Taps are passed
 * to the like and content listeners as freshly built ReplyBean objects. Expansion state is written
 * back into the beans (the post's spread flag, each reply's contentSpread), so rebuilding the view
 * for the same data restores what the user opened.
 */
package com.belrero.carclub.FM.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.FM.bean.CommentAndReplyBean;
import com.belrero.carclub.FM.bean.ReplyBean;
import com.belrero.carclub.FM.listener.CommentContentClickListener;
import com.belrero.carclub.FM.listener.LikeCommentClickListener;
import com.belrero.carclub.R;

import java.util.ArrayList;
import java.util.List;

public class CommentFloorView extends LinearLayout implements View.OnClickListener{
    //最大行数
    private static final int RETRACT_MAX_LINES = 6;
    private Context context;
    /**
     * Reply list of the current post; the expand handler rebuilds rows from it.
     */
    private List<ReplyBean> comments = new ArrayList<>();
    /**
     * Reassigned for every row built, so it ends up holding the praise area of the last row; each
     * row's click handler is set on its own area when the row is built.
     */
    private LinearLayout mViewFloorPraiseLl;
    private CommentAndReplyBean post;
    private LikeCommentClickListener likeCommentClickListener;
    private CommentContentClickListener commentContentClickListener;

    public CommentFloorView(Context context) {
        this(context, null);
    }

    public CommentFloorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentFloorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Clears old rows first, so calling this again with new data replaces the content instead of
     * appending. A null or empty reply list leaves the view empty.
     */
    public void setComments(CommentAndReplyBean post) {
        removeAllViews();
        this.post = post;
        comments = post.getReplyList();
        if (comments != null && comments.size() > 0) {
            // With fewer than 4 replies, collapsing would hide nothing useful, so all rows are
            // shown. For example, 7 replies that are not spread give rows for replies 0 and 1, a
            // placeholder, then reply 6.
            if (comments.size() < 4 || post.isSpread()) {// 隐藏的就不隐藏了,直接显示全部
                initViewWithAll(comments);
            } else {
                initViewWithHide(comments);
            }
        }
    }

    public void setLikeCommentClickListener(LikeCommentClickListener likeCommentClickListener) {
        this.likeCommentClickListener = likeCommentClickListener;
    }

    public void setCommentContentClickListener(CommentContentClickListener commentContentClickListener) {
        this.commentContentClickListener = commentContentClickListener;
    }

    private void initViewWithAll(List<ReplyBean> comments) {
        for (int i = 0; i < comments.size(); i++) {
            ReplyBean comment = comments.get(i);
            View view = getView(comment, i, false);
            // Inserts at index i, which equals the current child count because removeAllViews ran
            // first.
            addView(view, i);
        }
    }

    /**
     * Only reached when there are at least 4 replies, so indexes 0 and 1 and the last index are
     * distinct and in range.
     */
    private void initViewWithHide(List<ReplyBean> comments) {
        // 前2条
        ReplyBean pre1 = comments.get(0);
        ReplyBean pre2 = comments.get(1);
        addView(getView(pre1, 0, false));
        addView(getView(pre2, 1, false));
        // Placeholder row: the comment is null and the hide flag shows only the expand area.
        addView(getView(null, 2, true));
        // 最后1条
        ReplyBean last = comments.get(comments.size() - 1);
        addView(getView(last, 3, false));
    }

    /**
     * Inflates a fresh row for each call. The index argument is not used in the row's content.
     * When hide is true, only the expand area is shown and no comment data is bound.
     */
    private View getView(final ReplyBean comment, int index, boolean hide) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_atricle_be_commented_floor, null);
        TextView usernameTV = (TextView) view.findViewById(R.id.view_floor_username);
        ImageView wonderfulIv = (ImageView) view.findViewById(R.id.view_floor_wonderful_iv);
        TextView praiseNumTV = (TextView) view.findViewById(R.id.view_floor_praise_num);
        ImageView praiseIv = (ImageView) view.findViewById(R.id.view_floor_praise_iv);
        TextView dateTV = (TextView) view.findViewById(R.id.view_floor_comment_date);
        TextView contentTV = (TextView) view.findViewById(R.id.view_floor_comment_content);
        TextView spreadContentTV = (TextView) view.findViewById(R.id.view_floor_spread_content);
        LinearLayout commentLl = (LinearLayout) view.findViewById(R.id.view_floor_comment_ll);
        LinearLayout commentHideLl = (LinearLayout) view.findViewById(R.id.view_floor_comment_hide_ll);
        mViewFloorPraiseLl = (LinearLayout)view.findViewById(R.id.view_floor_praise_ll);

        // Every row, including the placeholder, routes its expand-area clicks to this view's
        // onClick.
        commentHideLl.setOnClickListener(this);
        //contentTV回调
        contentTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentContentClickListener != null) {
                    //直接设置clickType 2,内容回复
                    ReplyBean bean = new ReplyBean(comment.getId(),comment.getUserId(),comment.getUserName(),2);
                    commentContentClickListener.commentContentClick(view,bean);
                }
            }
        });
        //mViewFloorPraiseLl回调
        mViewFloorPraiseLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(likeCommentClickListener != null){
                    // The bean sent to the listener carries the like status from before the tap.
                    // The local status is then set to 1, but the icon only changes when the row is
                    // rebuilt.
                    int likeStatus = comment.getLikeStatus();
                    ReplyBean bean = new ReplyBean(comment.getId(),likeStatus);
                    likeCommentClickListener.likeCommentClick(view,bean);
                    comment.setLikeStatus(1);//改变likeStatus状态
                }
            }
        });
        if (hide) {
            commentLl.setVisibility(View.GONE);
            commentHideLl.setVisibility(View.VISIBLE);
        } else {
            commentLl.setVisibility(VISIBLE);
            commentHideLl.setVisibility(View.GONE);
            usernameTV.setText(comment.getUserName());
            contentTV.setText(comment.getContent());
            dateTV.setText(comment.getCreateTime());
            praiseNumTV.setText(comment.getLikeNum()+"");
            wonderfulIv.setVisibility(comment.getHotStyle() == 0 ? View.GONE : View.VISIBLE);
            spreadContentTV.setVisibility(View.GONE);
            // A contentSpread of 1 means the user already expanded this reply, so truncation is
            // skipped when the row is rebuilt.
            if(comment.getContentSpread() == 1){
                contentTV.setMaxLines(Integer.MAX_VALUE);
            }else{
                handleShowMoreLine(contentTV,spreadContentTV,comment);
            }
            if(comment.getLikeStatus() == 1){
                praiseIv.setImageResource(R.drawable.item_comment_like_y_icon);
            }else{
                praiseIv.setImageResource(R.drawable.item_comment_like_n_icon);
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Rebuilds every row from the stored list and marks the post as spread, so a later
        // setComments with the same post shows the full list straight away.
        if (v.getId() == R.id.view_floor_comment_hide_ll) {// 点击隐藏的布局,把记录清除,然后重新填充
            removeAllViews();
            initViewWithAll(comments);
            post.setSpread(true);
        }
    }

    /**
     * The line count is only valid after layout, so the check runs in a posted Runnable. Content
     * over 6 lines is clamped to 6, the expand button is shown and the reply is marked -1. Tapping
     * the button removes the limit and marks it 1, which getView checks on the next rebuild.
     */
    private void handleShowMoreLine(final TextView contentTV, final TextView spreadContentBtn, final ReplyBean reply) {
        post(new Runnable() {
            @Override
            public void run() {
                if(contentTV.getLineCount() > RETRACT_MAX_LINES){
                    contentTV.setMaxLines(RETRACT_MAX_LINES);
                    spreadContentBtn.setVisibility(View.VISIBLE);
                    reply.setContentSpread(-1);
                }
            }
        });
        spreadContentBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                spreadContentBtn.setVisibility(View.GONE);
                contentTV.setMaxLines(Integer.MAX_VALUE);
                reply.setContentSpread(1);
            }
        });
    }
}
