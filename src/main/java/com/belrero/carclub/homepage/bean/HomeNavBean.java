/*
 * Describes one home-page navigation item: its id, name and icon, and the colors of its bar,
 * pull-down area, child pages, activity state and search bar. It also holds where the item jumps,
 * whether login is needed, and its red-dot and corner-badge display. Color settings come as
 * type/data pairs, where an int type chooses how the matching data string is read, as solid color
 * or image per the field notes. Unlike the other home entries it does not extend HomeCornerBase
 * and carries only a cornerId. otherConfig is held as a raw String, and nothing in this class
 * turns it into the nested OtherConfigBean.
 */
package com.belrero.carclub.homepage.bean;

import java.io.Serializable;

public class HomeNavBean implements Serializable {
    private String id;//导航id
    private String name;//导航名称
    private String imgId;//导航图标
    private String navColorData;//导航背景色
    /**
     * As an int, navColorType reads 0 when unset, which is neither 1 (solid) nor 2 (image), so a
     * reader of this pair meets a third case.
     */
    private int navColorType;//导航背景色类型  1.纯色 2.图片
    private String pullDownColor;//导航下拉背景色
    private String otherConfig;//其他配置

    private String jumpUrl; //跳转地址
    private String jumpType; //跳转类型
    private String appCmdId; //app跳转宏定义ID
    /**
     * isLogin is a String code, so a check like "1".equals(getIsLogin()) is false for null and for
     * any text other than "1".
     */
    private String isLogin;       //是否需要登录才能进去(1:需要登录  0:无需登录)
    private String checkedColor;   //选中颜色
    private String noCheckedColor; //未选中颜色
    /**
     * Kept as a String code like isLogin, and not checked here.
     */
    private String afterLoginHide;//登录后是否显示
    /**
     * A primitive boolean, so it reads false unless set; its getter uses the is-prefix form
     * isShowRedDot.
     */
    private boolean showRedDot;//是否显示红点
    private String flag;
    private String childColorData;//子页导航配色(纯色)
    /**
     * Another type/data pair: childColorType reads 0 when unset, outside the documented 1 and 2.
     */
    private int childColorType;//子页导航配色类型 1.纯色 2.图片

    private String actJumpUrl; //活动跳转地址
    /**
     * actJumpType is an int while jumpType is a String, so activity jumps compare their type as a
     * number and normal jumps compare it as text.
     */
    private int actJumpType; //活动跳转类型

    private String actNavColorData;//活动导航背景色(纯色)
    private String actNavColorUrl;//活动导航背景色(图片)
    /**
     * color is a String code, so "0" and "1" are compared as text, and null matches neither.
     */
    private String color;//文字颜色 0 深色 1 浅色

    private String searchColorData;//搜索栏背景配色
    /**
     * No values are documented for searchColorType here; unset, it reads 0.
     */
    private int searchColorType;//搜索栏背景类型

    /**
     * Only the badge id is held; the badge's type, image and text are not stored here, as they are
     * in HomeCornerBase subclasses.
     */
    private String cornerId;//角标icon_id

    public int getSearchColorType() {
        return searchColorType;
    }

    public void setSearchColorType(int searchColorType) {
        this.searchColorType = searchColorType;
    }

    public String getSearchColorData() {
        return searchColorData;
    }

    public void setSearchColorData(String searchColorData) {
        this.searchColorData = searchColorData;
    }

    public String getActNavColorData() {
        return actNavColorData;
    }

    public void setActNavColorData(String actNavColorData) {
        this.actNavColorData = actNavColorData;
    }

    public String getActNavColorUrl() {
        return actNavColorUrl;
    }

    public void setActNavColorUrl(String actNavColorUrl) {
        this.actNavColorUrl = actNavColorUrl;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public int getActJumpType() {
        return actJumpType;
    }

    public void setActJumpType(int actJumpType) {
        this.actJumpType = actJumpType;
    }

    public String getActJumpUrl() {
        return actJumpUrl;
    }

    public void setActJumpUrl(String actJumpUrl) {
        this.actJumpUrl = actJumpUrl;
    }

    public String getAfterLoginHide() {
        return afterLoginHide;
    }

    public void setAfterLoginHide(String afterLoginHide) {
        this.afterLoginHide = afterLoginHide;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getAppCmdId() {
        return appCmdId;
    }

    public void setAppCmdId(String appCmdId) {
        this.appCmdId = appCmdId;
    }
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public String getCheckedColor() {
        return checkedColor;
    }

    public void setCheckedColor(String checkedColor) {
        this.checkedColor = checkedColor;
    }

    public String getNoCheckedColor() {
        return noCheckedColor;
    }

    public void setNoCheckedColor(String noCheckedColor) {
        this.noCheckedColor = noCheckedColor;
    }

    public int getNavColorType() {
        return navColorType;
    }

    public void setNavColorType(int navColorType) {
        this.navColorType = navColorType;
    }

    public String getNavColorData() {
        return navColorData;
    }

    public void setNavColorData(String navColorData) {
        this.navColorData = navColorData;
    }

    public String getPullDownColor() {
        return pullDownColor;
    }

    public void setPullDownColor(String pullDownColor) {
        this.pullDownColor = pullDownColor;
    }

    public int getChildColorType() {
        return childColorType;
    }

    public void setChildColorType(int childColorType) {
        this.childColorType = childColorType;
    }

    public String getChildColorData() {
        return childColorData;
    }

    public void setChildColorData(String childColorData) {
        this.childColorData = childColorData;
    }

    public String getCornerId() {
        return cornerId;
    }

    public void setCornerId(String cornerId) {
        this.cornerId = cornerId;
    }

    public String getOtherConfig() {
        return otherConfig;
    }

    public void setOtherConfig(String otherConfig) {
        this.otherConfig = otherConfig;
    }

    /**
     * Groups extra color settings as type/data pairs for the icons, the my-service section and its
     * footer, plus one data-only entry for the middle four-cell grid. It is a non-static inner
     * class, so creating one needs an enclosing HomeNavBean instance, and its int types read 0
     * when unset.
     */
    public class OtherConfigBean{
        private int icon_color_type;//图标配色类型
        private String icon_color_data;//图标配色数据
        /**
         * Unlike the other three color groups, this one has no matching type field.
         */
        private String fourkk_color_data;//中间4宫格配色
        private int my_server_color_type;//我的服务配色类型
        private String my_server_color_data;//我的服务配色数据
        private int foot_bg_color_type;//我的服务底部背景色类型
        private String foot_bg_color_data;//我的服务底部背景色数据

        public int getIcon_color_type() {
            return icon_color_type;
        }

        public void setIcon_color_type(int icon_color_type) {
            this.icon_color_type = icon_color_type;
        }

        public String getIcon_color_data() {
            return icon_color_data;
        }

        public void setIcon_color_data(String icon_color_data) {
            this.icon_color_data = icon_color_data;
        }

        public String getFourkk_color_data() {
            return fourkk_color_data;
        }

        public void setFourkk_color_data(String fourkk_color_data) {
            this.fourkk_color_data = fourkk_color_data;
        }

        public int getMy_server_color_type() {
            return my_server_color_type;
        }

        public void setMy_server_color_type(int my_server_color_type) {
            this.my_server_color_type = my_server_color_type;
        }

        public String getMy_server_color_data() {
            return my_server_color_data;
        }

        public void setMy_server_color_data(String my_server_color_data) {
            this.my_server_color_data = my_server_color_data;
        }

        public int getFoot_bg_color_type() {
            return foot_bg_color_type;
        }

        public void setFoot_bg_color_type(int foot_bg_color_type) {
            this.foot_bg_color_type = foot_bg_color_type;
        }

        public String getFoot_bg_color_data() {
            return foot_bg_color_data;
        }

        public void setFoot_bg_color_data(String foot_bg_color_data) {
            this.foot_bg_color_data = foot_bg_color_data;
        }
    }
}
