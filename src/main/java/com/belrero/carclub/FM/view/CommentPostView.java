/*
 * Shows one top-level comment card: optional section headers, the author's avatar, name, text,
 * date and like count, and an embedded CommentFloorView for its replies. setPostViewData binds a
 * CommentAndReplyBean; setViewType picks the headers, and handleShowMoreLine clamps long text to 6
 * lines with an expand button. Clicks on like, content and reply become ReplyBean events for the
 * outer listeners. This view also registers itself as the floor view's listener and forwards
 * reply-level events to the same outer listeners, so the host sets listeners in one place. Like
 * status and expansion state are written back into the bound bean.
 */
package com.belrero.carclub.FM.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrero.carclub.FM.bean.CommentAndReplyBean;
import com.belrero.carclub.FM.bean.CommentBean;
import com.belrero.carclub.FM.bean.ReplyBean;
import com.belrero.carclub.FM.listener.CommentContentClickListener;
import com.belrero.carclub.FM.listener.LikeCommentClickListener;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.util.ImageLoader;

import java.util.List;

/**
 * Implements both listener interfaces so it can stand between its CommentFloorView and the outside
 * listeners.
 */
public class CommentPostView extends LinearLayout implements View.OnClickListener,LikeCommentClickListener,
        CommentContentClickListener {
    //最大行数
    private static final int RETRACT_MAX_LINES = 6;
    //精彩评论顶部
    private LinearLayout mViewPostWonderfulCommentTop;
    //本片文章无精彩评论
    private TextView mViewNoWonderfulComment;
    //最新评论顶部
    private LinearLayout mViewPostNewCommentTop;
    //文章评论
    private LinearLayout mViewPostCommentLl;
    //用户头像
    private RoundedCornerImageView mViewPostHeadPortrait;
    //用户名
    private TextView mViewPostUsername;
    //副帖样式
    private ImageView mViewPostWonderfulIv;
    //评论点赞的点击区域
    private LinearLayout mViewPostPraiseLl;
    //评论点赞的数量
    private TextView mViewPostPraiseNum;
    //评论点赞的图标
    private ImageView mViewPostPraiseIv;
    //评论内容
    private TextView mViewPostCommentContent;
    //评论时间
    private TextView mViewPostCommentDate;
    //回复
    private TextView mViewPostReply;
    //展开全文
    private TextView mViewPostSpreadContent;
    //点赞回调
    private LikeCommentClickListener likeCommentClickListener;
    // 回复回调
    private CommentContentClickListener commentContentClickListener;
    //楼层视图
    private CommentFloorView mViewPostFloorView;
    //评论post
    private CommentAndReplyBean postData;
    //内容回复post
    private ReplyBean replyBean;

    /**
     * Every constructor ends in the three-argument one, so inflation and listener wiring always
     * happen once, at construction.
     */
    public CommentPostView(Context context) {
        this(context,null);
    }

    public CommentPostView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommentPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidget(context);
        initListener();
    }

    private void initWidget(Context c){
        // Inflates with this view as the parent, so the layout's children become children of this
        // LinearLayout and findViewById below can find them.
        LayoutInflater.from(c).inflate(R.layout.view_article_comment_post,this);
        mViewPostWonderfulCommentTop = (LinearLayout) findViewById(R.id.view_post_wonderful_comment_top);
        mViewNoWonderfulComment = (TextView) findViewById(R.id.view_no_wonderful_comment);
        mViewPostNewCommentTop = (LinearLayout) findViewById(R.id.view_post_new_comment_top);
        mViewPostCommentLl = (LinearLayout) findViewById(R.id.view_post_comment_ll);
        mViewPostHeadPortrait = (RoundedCornerImageView) findViewById(R.id.view_post_head_portrait);
        mViewPostUsername = (TextView) findViewById(R.id.view_post_username);
        mViewPostWonderfulIv = (ImageView) findViewById(R.id.view_post_wonderful_iv);
        mViewPostPraiseLl = (LinearLayout) findViewById(R.id.view_post_praise_ll);
        mViewPostPraiseNum = (TextView) findViewById(R.id.view_post_praise_num);
        mViewPostPraiseIv = (ImageView) findViewById(R.id.view_post_praise_iv);
        mViewPostFloorView = (CommentFloorView) findViewById(R.id.view_post_floorView);
        mViewPostCommentContent = (TextView) findViewById(R.id.view_post_comment_content);
        mViewPostCommentDate = (TextView) findViewById(R.id.view_post_comment_date);
        mViewPostReply = (TextView) findViewById(R.id.view_post_reply);
        mViewPostSpreadContent = (TextView) findViewById(R.id.view_post_spread_content);
    }

    private void initListener(){
        // All three clicks go to one onClick, which switches on the view id.
        mViewPostPraiseLl.setOnClickListener(this);
        mViewPostReply.setOnClickListener(this);
        mViewPostCommentContent.setOnClickListener(this);
    }

    public void setLikeCommentClickListener(LikeCommentClickListener likeCommentClickListener) {
        this.likeCommentClickListener = likeCommentClickListener;
    }

    public void setCommentContentClickListener(CommentContentClickListener commentContentClickListener) {
        this.commentContentClickListener = commentContentClickListener;
    }

    /**
     * Null input is ignored and the old content stays. The header rows update before the comment
     * check, so a bean without a comment changes only the headers and clears the reply target.
     */
    public void setPostViewData(CommentAndReplyBean commentAndReplyBean){
        if(commentAndReplyBean == null){
            return;
        }
        postData = commentAndReplyBean;
        setViewType(commentAndReplyBean);
        final CommentBean comment = commentAndReplyBean.getComment();
        if(comment == null){
            // Cleared so that content and reply taps do nothing while no comment is bound.
            replyBean = null;
            return;
        }
        // 设置点击回复post参数
        replyBean = new ReplyBean(comment.getId(),comment.getUserId(),comment.getUserName(),1);
        // An empty or null image URL falls back to the not-logged-in avatar, so a recycled card
        // never keeps the previous user's picture.
        if(!TextUtils.isEmpty(comment.getUserImg())){
            ImageLoader.load(getContext(),mViewPostHeadPortrait,comment.getUserImg());
        }else{
            mViewPostHeadPortrait.setImageResource(R.drawable.personal_not_login_icon);
        }
        mViewPostUsername.setText(comment.getUserName());
        mViewPostCommentContent.setText(comment.getContent());
        mViewPostCommentDate.setText(comment.getCreateTime());
        mViewPostPraiseNum.setText(comment.getLikeNum()+"");
        // The like status comes from the outer bean, not from the comment, and onClick updates
        // that same field.
        if(commentAndReplyBean.getLikeStatus() == 1){
            mViewPostPraiseIv.setImageResource(R.drawable.item_comment_like_y_icon);
        }else{
            mViewPostPraiseIv.setImageResource(R.drawable.item_comment_like_n_icon);
        }
        // Hidden first; handleShowMoreLine shows it again only if the text turns out to be longer
        // than 6 lines.
        mViewPostSpreadContent.setVisibility(View.GONE);
        if(commentAndReplyBean.getContentSpread() == 1){
            mViewPostCommentContent.setMaxLines(Integer.MAX_VALUE);
        }else{
            handleShowMoreLine(mViewPostCommentContent,mViewPostSpreadContent);
        }
        //0:普通样式
        int hotStyle = comment.getHotStyle();
        mViewPostWonderfulIv.setVisibility(hotStyle == 0 ?  View.GONE : View.VISIBLE);

        //楼层回复赋值
        List<ReplyBean> replyBeans = commentAndReplyBean.getReplyList();
        // The floor view is hidden when there are no replies; otherwise this view registers itself
        // as the floor's listener so reply taps are forwarded outward.
        if(replyBeans != null && replyBeans.size() > 0){
            mViewPostFloorView.setVisibility(View.VISIBLE);
            mViewPostFloorView.setLikeCommentClickListener(this);
            mViewPostFloorView.setCommentContentClickListener(this);
            mViewPostFloorView.setComments(commentAndReplyBean);
        }else{
            mViewPostFloorView.setVisibility(View.GONE);
        }
    }

    /**
     * Same deferral as in CommentFloorView: line count is read after layout. Here the -1 or 1
     * state is stored on postData, so rebinding the same bean keeps an expanded comment open.
     */
    private void handleShowMoreLine(final TextView contentTV, final TextView spreadContentBtn) {
        post(new Runnable() {
            @Override
            public void run() {
                if(contentTV.getLineCount() > RETRACT_MAX_LINES){
                    contentTV.setMaxLines(RETRACT_MAX_LINES);
                    spreadContentBtn.setVisibility(View.VISIBLE);
                    postData.setContentSpread(-1);
                }
            }
        });
        spreadContentBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                spreadContentBtn.setVisibility(View.GONE);
                contentTV.setMaxLines(Integer.MAX_VALUE);
                postData.setContentSpread(1);
            }
        });
    }

    private void setViewType(CommentAndReplyBean bean){
        // A value of -1 means there are no highlighted comments: the empty-state text is shown and
        // the comment body is hidden. Any other value shows the body.
        mViewNoWonderfulComment.setVisibility(bean.hasWonderfulComment() == -1 ? VISIBLE : GONE);
        mViewPostCommentLl.setVisibility(bean.hasWonderfulComment() == -1 ? GONE:VISIBLE);
        //根据type类型展示精彩顶部以及最新评论顶部
        int type = bean.getType();
        // Type 1 shows the highlighted-comment header, type 2 the newest-comment header, and any
        // other value shows neither.
        switch (type){
            case 1:// 精彩
                mViewPostNewCommentTop.setVisibility(GONE);
                mViewPostWonderfulCommentTop.setVisibility(VISIBLE);
                break;
            case 2:// 最新
                mViewPostNewCommentTop.setVisibility(VISIBLE);
                mViewPostWonderfulCommentTop.setVisibility(GONE);
                break;
            default:
                mViewPostNewCommentTop.setVisibility(GONE);
                mViewPostWonderfulCommentTop.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Does nothing without a listener or a bound comment. The event carries the like
            // status from before the tap; the status is then set to 1, but the icon only refreshes
            // on the next bind.
            case R.id.view_post_praise_ll:// 点赞
                if(likeCommentClickListener != null){
                    CommentBean comment = postData.getComment();
                    if(comment == null){
                        return;
                    }
                    ReplyBean bean = new ReplyBean(comment.getId(),postData.getLikeStatus());
                    likeCommentClickListener.likeCommentClick(v,bean);
                    postData.setLikeStatus(1);
                }
                break;
            case R.id.view_post_comment_content:
                // Content tap and reply tap send the same replyBean object, differing only in the
                // click type set just before sending: 2 for content, 1 for reply.
                if(commentContentClickListener != null && replyBean != null){
                    //直接设置clickType 2,内容回复
                    replyBean.setClickType(2);
                    commentContentClickListener.commentContentClick(v,replyBean);
                }
                break;
            case R.id.view_post_reply:// 文章回复
                if(commentContentClickListener != null && replyBean != null){
                    //直接设置clickType 1,文章回复
                    replyBean.setClickType(1);
                    commentContentClickListener.commentContentClick(v,replyBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void likeCommentClick(View view, Object data) {
        if(likeCommentClickListener != null){
            likeCommentClickListener.likeCommentClick(view,data);
        }
    }

    @Override
    public void commentContentClick(View view, Object data) {
        if(commentContentClickListener != null){
            commentContentClickListener.commentContentClick(view,data);
        }
    }
}
