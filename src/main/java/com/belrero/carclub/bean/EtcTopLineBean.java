/*
 * A serializable pair of one top-line image and a list of TopLineBean entries.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;
import java.util.List;

public class EtcTopLineBean implements Serializable {
    private String top_line_img;
    /**
     * This list has no default, so it stays null until setTop_line_list is called.
     */
    private List<TopLineBean> top_line_list;

    public String getTop_line_img() {
        return top_line_img;
    }

    public void setTop_line_img(String top_line_img) {
        this.top_line_img = top_line_img;
    }

    public List<TopLineBean> getTop_line_list() {
        return top_line_list;
    }

    public void setTop_line_list(List<TopLineBean> top_line_list) {
        this.top_line_list = top_line_list;
    }
}
