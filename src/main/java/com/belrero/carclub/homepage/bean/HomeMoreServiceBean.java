package com.belrero.carclub.homepage.bean;

/**
 * Service of the all-services page (user_follow and user_app lists of /main/v3/home/more). A
 * service row starts as item type 4; followed rows are switched to 2. The corner fields are filled
 * in from the corner list, and followed marks services already in the follows.
 */
public class HomeMoreServiceBean extends HomeMoreBaseBean {
    private int icon_id;
    private String name;
    private String desc;
    private String img;
    private String jump_type;
    private String jump_url;
    private String is_open;
    private String prompt;
    private String flag;
    private String eventId;
    private String cornerId;
    private String cornerType;
    private String cornerImgUrl;
    private String cornerContent;
    private boolean followed;

    public HomeMoreServiceBean() {
        setItemType(4);
    }

    public int getIcon_id() {
        return icon_id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getIs_open() {
        return is_open;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getFlag() {
        return flag;
    }

    public String getEventId() {
        return eventId;
    }

    public String getCornerId() {
        return cornerId;
    }

    public void setCornerId(String cornerId) {
        this.cornerId = cornerId;
    }

    public String getCornerType() {
        return cornerType;
    }

    public void setCornerType(String cornerType) {
        this.cornerType = cornerType;
    }

    public void setCornerImgUrl(String cornerImgUrl) {
        this.cornerImgUrl = cornerImgUrl;
    }

    public String getCornerContent() {
        return cornerContent;
    }

    public void setCornerContent(String cornerContent) {
        this.cornerContent = cornerContent;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
