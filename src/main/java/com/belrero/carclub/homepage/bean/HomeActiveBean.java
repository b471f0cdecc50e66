package com.belrero.carclub.homepage.bean;

/**
 * Holds one home page activity or entry item: an id, title, image, service id, login and note
 * flags, a jump type and URL, an item type, a position type and an int notification state. Every
 * flag and type is kept as a String, so callers compare text, not numbers. Getters use camelCase
 * names while the fields use snake_case, so anything that maps by field name sees names such as
 * img_url and jump_url. Three constructors fill different field subsets, and fields they skip stay
 * null or 0.
 */
public class HomeActiveBean {
    private String id;
    private String title;// 标题
    private String img_url;// 图片
    private String service_id;
    private String is_login;
    private String jump_type;
    private String jump_url;
    private String is_note;
    private String itemType;
    private String pos_type;

    /**
     * The only numeric field; it is 0 unless set by the three-argument constructor or by the
     * setter.
     */
    private int notificationState;

    public int getNotificationState() {
        return notificationState;
    }

    public void setNotificationState(int notificationState) {
        this.notificationState = notificationState;
    }

    public HomeActiveBean() {
    }

    /**
     * Fills only the image and jump URL; every other field stays null or 0.
     */
    public HomeActiveBean(String img_url, String jump_url) {
        this.img_url = img_url;
        this.jump_url = jump_url;
    }

    /**
     * Used for entries defined by item type and title, with a notification state; image and jump
     * fields stay null.
     */
    public HomeActiveBean(String itemType, String title, int notificationState) {
        this.itemType = itemType;
        this.title = title;
        this.notificationState = notificationState;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getPos_type() {
        return pos_type;
    }

    public void setPos_type(String pos_type) {
        this.pos_type = pos_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads the img_url field; the getter name is camelCase while the field name is snake_case.
     */
    public String getImgUrl() {
        return img_url;
    }

    public void setImgUrl(String img_url) {
        this.img_url = img_url;
    }

    public String getServiceId() {
        return service_id;
    }

    public void setServiceId(String service_id) {
        this.service_id = service_id;
    }

    public String getIsLogin() {
        return is_login;
    }

    public void setIsLogin(String is_login) {
        this.is_login = is_login;
    }

    public String getIsNote() {
        return is_note;
    }

    public void setIsNote(String is_note) {
        this.is_note = is_note;
    }

    public String getJumpType() {
        return jump_type;
    }

    public void setJumpType(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJumpUrl() {
        return jump_url;
    }

    public void setJumpUrl(String jump_url) {
        this.jump_url = jump_url;
    }

}
