/*
 * Holds one headline item: its title, tag, message text and link. It implements Serializable, so
 * it can be passed through Java serialization, for example in Intent extras. It has plain
 * accessors only, and every field defaults to null.
 */
package com.belrero.carclub.homepage.bean;

import java.io.Serializable;

public class EtcTopLineBean implements Serializable {
    private String topline_title;
    private String topline_tag;
    private String topline_msg;
    private String topline_url;

    public String getTopline_title() {
        return topline_title;
    }

    public void setTopline_title(String topline_title) {
        this.topline_title = topline_title;
    }

    public String getTopline_tag() {
        return topline_tag;
    }

    public void setTopline_tag(String topline_tag) {
        this.topline_tag = topline_tag;
    }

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
