package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * 车主认证权益 (an entry of lists): icon url, title and the count shown beside it.
 */
public class RzDataList implements Serializable {
    private String url;
    private String title;
    private String cnt;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getCnt() {
        return cnt;
    }
}
