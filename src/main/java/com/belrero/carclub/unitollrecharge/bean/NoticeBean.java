/*
 * Read-only holder of one scrolling notice: its icon and title, where a tap leads (jump_type and
 * jump_url, both strings) and the os_show flag. os_show is an int that callers compare against the
 * values that allow display. The class has no setters or constructor arguments, so the fields are
 * only read here.
 */
package com.belrero.carclub.unitollrecharge.bean;

import java.io.Serializable;

/**
 * A scrolling notice; shown when os_show is 1 or 3, opened with UIUtil.handlePageJump.
 */
public class NoticeBean implements Serializable {
    private String icon;
    private String title;
    private String jump_type;
    private String jump_url;
    private int os_show;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getOs_show() {
        return os_show;
    }
}
