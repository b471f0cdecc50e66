/*
 * Pairs one comment with its floor replies and carries list UI state on the row: the like status,
 * whether the text is expanded and whether all replies are shown. The two-argument constructor
 * sets only type and hasWonderfulComment, so getComment and getReplyList return null on such rows.
 */
package com.belrero.carclub.FM.bean;

import java.util.List;

/**
 * 评论列表条目：一条评论和它的楼层回复
 */
public class CommentAndReplyBean {

    private CommentBean comment;
    private List<ReplyBean> replyList;
    private int likeStatus;
    /**
     * 1:精彩评论第一条 2:最新评论第一条
     */
    private int type;
    /**
     * -1:没有精彩评论
     */
    private int hasWonderfulComment;
    /**
     * 1:已展开全文 -1:已收起
     */
    private int contentSpread;
    /**
     * 楼层回复是否已全部展开
     */
    private boolean spread;

    public CommentAndReplyBean() {
    }

    public CommentAndReplyBean(int type, int hasWonderfulComment) {
        this.type = type;
        this.hasWonderfulComment = hasWonderfulComment;
    }

    public CommentBean getComment() {
        return comment;
    }

    public List<ReplyBean> getReplyList() {
        return replyList;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the int flag, not a boolean. Compare it with -1 to detect that there is no featured
     * comment.
     */
    public int hasWonderfulComment() {
        return hasWonderfulComment;
    }

    public int getContentSpread() {
        return contentSpread;
    }

    public void setContentSpread(int contentSpread) {
        this.contentSpread = contentSpread;
    }

    public boolean isSpread() {
        return spread;
    }

    public void setSpread(boolean spread) {
        this.spread = spread;
    }
}
