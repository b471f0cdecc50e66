/*
 * One page of shop comments: the items in info, the page count and total as ints, and the picture
 * count as a string.
 */
package com.belrero.carclub.bean;

import java.util.List;

/**
 * 商家评论分页数据
 */
public class CommentItemData {

    private List<CommentItem> info;
    private int page_total;
    private int total;
    private String pic_count;

    public List<CommentItem> getInfo() {
        return info;
    }

    public int getPage_total() {
        return page_total;
    }

    public int getTotal() {
        return total;
    }

    public String getPic_count() {
        return pic_count;
    }
}
