/*
 * Read-only record of one article comment. Ids are ints, while createTime is kept as an unparsed
 * string.
 */
package com.belrero.carclub.FM.bean;

/**
 * 文章评论
 */
public class CommentBean {

    private int id;
    private int userId;
    private String userName;
    private String userImg;
    private String content;
    private String createTime;
    /**
     * An int here, whereas FMArticleBean keeps its like count as a string.
     */
    private int likeNum;
    /**
     * 0:普通样式
     */
    private int hotStyle;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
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
}
