/*
 * Shop comment list response holding a code string and the comment items, with no paging values.
 */
package com.belrero.carclub.bean;

import java.util.List;

/**
 * 商家评论列表接口返回
 */
public class CommentBean {

    private String code;
    private List<CommentItem> data;

    public String getCode() {
        return code;
    }

    public List<CommentItem> getData() {
        return data;
    }
}
