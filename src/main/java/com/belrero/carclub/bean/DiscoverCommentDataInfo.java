/*
 * One article comment: its id, the author's id, name and icon, the text and its time, plus the
 * at_user_id and at_username pair. All values are strings; no constructor or setter writes them,
 * so unset ones stay null.
 */
package com.belrero.carclub.bean;

/**
 * 文章评论条目
 */
public class DiscoverCommentDataInfo {

    private String id;
    private String user_id;
    private String username;
    private String icon;
    private String comment;
    private String comment_time;
    private String at_user_id;
    private String at_username;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getIcon() {
        return icon;
    }

    public String getComment() {
        return comment;
    }

    public String getComment_time() {
        return comment_time;
    }

    public String getAt_user_id() {
        return at_user_id;
    }

    public String getAt_username() {
        return at_username;
    }
}
