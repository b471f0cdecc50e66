package com.belrero.carclub.personal.message.bean;

import java.util.List;

/**
 * One bottom menu of a message page; a menu with sub buttons opens them in a popup.
 */
public class MenuBean {
    private String name;
    private int jump_type;
    private String url;
    private List<SubButtonBean> sub_button;//展开的子菜单

    public int getJump_type() {
        return jump_type;
    }

    public String getName() {
        return name;
    }

    public List<SubButtonBean> getSub_button() {
        return sub_button;
    }

    public String getUrl() {
        return url;
    }

    public static class SubButtonBean {
        private String name;
        private int jump_type;
        private String url;

        public int getJump_type() {
            return jump_type;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
