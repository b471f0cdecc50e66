/*
 * Article comment list response. data carries the comment total as a string, the page count as an
 * int, and the comment entries.
 */
package com.belrero.carclub.bean;

import java.util.List;

/**
 * 文章评论列表接口返回
 */
public class DiscoveryComment {

    private DiscoverCommentData data;

    public DiscoverCommentData getData() {
        return data;
    }

    /**
     * The total is a string while page_total is an int, so the two need different handling by
     * callers.
     */
    public static class DiscoverCommentData {
        private String total;
        private int page_total;
        private List<DiscoverCommentDataInfo> data;

        public String getTotal() {
            return total;
        }

        public int getPage_total() {
            return page_total;
        }

        public List<DiscoverCommentDataInfo> getData() {
            return data;
        }
    }
}
