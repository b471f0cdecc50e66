/*
 * Groups three lists. Followed services and grouped services both use HomeMoreServiceBean, so
 * their rows share the item-type and corner fields, while recommendations use the separate
 * RecommendBean. Getters only, so each list reads null until filled from outside this class.
 */
package com.belrero.carclub.homepage.bean;

import java.util.List;

/**
 * Data of /main/v3/home/more: the user's followed services, today's recommendations and the service groups.
 */
public class HomePageMoreBean {
    private List<HomeMoreServiceBean> user_follow;
    private List<RecommendBean> recommend;
    /**
     * Each group holds a name and its own service list, giving a two-level structure.
     */
    private List<UserAppBean> user_app;

    public List<HomeMoreServiceBean> getUser_follow() {
        return user_follow;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public List<UserAppBean> getUser_app() {
        return user_app;
    }

    public static class UserAppBean {
        private String name;
        private List<HomeMoreServiceBean> list;

        public String getName() {
            return name;
        }

        public List<HomeMoreServiceBean> getList() {
            return list;
        }
    }

    /**
     * RecommendBean does not extend HomeMoreBaseBean, so it carries its own id and has no
     * itemType.
     */
    public static class RecommendBean {
        private int id;
        private int icon_id;
        private String name;
        /**
         * desc is a list of strings here, unlike the single desc string of HomeMoreServiceBean.
         */
        private List<String> desc;
        private String img;
        private String award_msg;
        private String use_num;
        private int jump_type;
        private String jump_url;

        public int getId() {
            return id;
        }

        public int getIcon_id() {
            return icon_id;
        }

        public String getName() {
            return name;
        }

        public List<String> getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getAward_msg() {
            return award_msg;
        }

        public String getUse_num() {
            return use_num;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
