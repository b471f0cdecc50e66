/*
 * One shop comment: the reviewer's nickname, avatar and plate number, the score and creation time
 * as strings, the text, and a list of image strings. No constructor or setter writes the fields,
 * so unset ones stay null.
 */
package com.belrero.carclub.bean;

import java.util.List;

/**
 * 商家评论
 */
public class CommentItem {

    private String nickname;
    private String avatar;
    private String plate_num;
    private String score;
    private String create_time;
    private String content;
    private List<String> imagelist;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPlate_num() {
        return plate_num;
    }

    public String getScore() {
        return score;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImagelist() {
        return imagelist;
    }
}
