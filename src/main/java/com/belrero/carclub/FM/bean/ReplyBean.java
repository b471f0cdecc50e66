/*
 * Holds one comment reply and also serves as a lightweight carrier for the item being clicked. The
 * two short constructors fill only the fields a reply click or a like click needs.
 */
package com.belrero.carclub.FM.bean;

/**
 * 评论的楼层回复；点击回复/点赞时也用它传递被点的评论
 */
public class ReplyBean {

    private int id;
    private int userId;
    private String userName;
    private String content;
    private String createTime;
    private int likeNum;
    private int hotStyle;
    private int likeStatus;
    /**
     * 1:已展开全文 -1:已收起
     */
    private int contentSpread;
    /**
     * 1:文章回复 2:内容回复
     */
    private int clickType;

    public ReplyBean() {
    }

    /**
     * Builds a reply target: the item id, its author id and name, and clickType. Content, counts
     * and states stay at null or zero.
     */
    public ReplyBean(int id, int userId, String userName, int clickType) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.clickType = clickType;
    }

    /**
     * Builds a like target from just the id and the new like status. Every other field stays null
     * or zero.
     */
    public ReplyBean(int id, int likeStatus) {
        this.id = id;
        this.likeStatus = likeStatus;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getHotStyle() {
        return hotStyle;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    /**
     * Only likeStatus, contentSpread and clickType have setters. These are the states a list can
     * flip on an item it already holds.
     */
    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getContentSpread() {
        return contentSpread;
    }

    public void setContentSpread(int contentSpread) {
        this.contentSpread = contentSpread;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }
}
