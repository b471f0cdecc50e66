/*
 * A serializable top-line entry holding one message text and its URL, both null until set.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

public class TopLineBean implements Serializable {

    private String topline_msg;
    private String topline_url;

    public String getTopline_msg() {
        return topline_msg;
    }

    public void setTopline_msg(String topline_msg) {
        this.topline_msg = topline_msg;
    }

    public String getTopline_url() {
        return topline_url;
    }

    public void setTopline_url(String topline_url) {
        this.topline_url = topline_url;
    }
}
