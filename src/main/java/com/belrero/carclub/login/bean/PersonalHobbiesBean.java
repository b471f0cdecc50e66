package com.belrero.carclub.login.bean;

import java.util.List;

/**
 * One group of hobbies the user can pick from.
 */
public class PersonalHobbiesBean {

    private String title;
    private List<HobbyBean> list;

    public String getTitle() {
        return title;
    }

    public List<HobbyBean> getList() {
        return list;
    }

    public static class HobbyBean {

        private String like_icon_id;
        private String img_url;
        /**
         * Chosen on this screen; not part of the response.
         */
        private boolean selected;

        public String getLike_icon_id() {
            return like_icon_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
