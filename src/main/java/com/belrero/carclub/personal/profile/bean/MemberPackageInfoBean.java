/*
 * Holds a member's package details: a PackageInfoBean with prices, image links, level data and two
 * flags, a serviceSize count and a noBuyConfig value. NoBuyConfigBean holds five strings:
 * show_img, main_title, assistant_title, marketing and marketing_url. This class stores
 * noBuyConfig as a String and never builds a NoBuyConfigBean from it. Every member is a plain
 * getter/setter pair with no checks or conversion.
 */
package com.belrero.carclub.personal.profile.bean;

/**
 * An unset serviceSize reads 0, the same as a real count of zero, because int fields default to
 * zero.
 */
public class MemberPackageInfoBean {
    private PackageInfoBean packageInfo;
    private int serviceSize;
    private String noBuyConfig;

    public PackageInfoBean getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfoBean packageInfo) {
        this.packageInfo = packageInfo;
    }

    public int getServiceSize() {
        return serviceSize;
    }

    public void setServiceSize(int serviceSize) {
        this.serviceSize = serviceSize;
    }

    public String getNoBuyConfig() {
        return noBuyConfig;
    }

    public void setNoBuyConfig(String noBuyConfig) {
        this.noBuyConfig = noBuyConfig;
    }

    /**
     * Static nested, so it can be created without a MemberPackageInfoBean instance; its accessors
     * keep the snake_case field names, as in getShow_img().
     */
    public static class NoBuyConfigBean {
        private String show_img;
        private String main_title;
        private String assistant_title;
        private String marketing;
        private String marketing_url;

        public String getShow_img() {
            return show_img;
        }

        public void setShow_img(String show_img) {
            this.show_img = show_img;
        }

        public String getMain_title() {
            return main_title;
        }

        public void setMain_title(String main_title) {
            this.main_title = main_title;
        }

        public String getAssistant_title() {
            return assistant_title;
        }

        public void setAssistant_title(String assistant_title) {
            this.assistant_title = assistant_title;
        }

        public String getMarketing() {
            return marketing;
        }

        public void setMarketing(String marketing) {
            this.marketing = marketing;
        }

        public String getMarketing_url() {
            return marketing_url;
        }

        public void setMarketing_url(String marketing_url) {
            this.marketing_url = marketing_url;
        }
    }

    /**
     * Also static nested. Numeric and boolean fields default to 0, 0.0 or false when never set, so
     * a missing price reads as 0.0 and a missing status as false.
     */
    public static class PackageInfoBean {
        private int id;
        private int levelId;
        private String name;
        /**
         * timeLimit, effectiveTime and renewTime are plain ints with no unit fixed here; any unit
         * comes from whoever sets them.
         */
        private int timeLimit;
        private String avatar;
        private String indexImgUrl;
        private String orderImgUrl;
        private String orderChooseUrl;
        private String mineImgUrl;
        private int effectiveTime;
        /**
         * Prices are double, so decimal amounts are held approximately; for example 0.1 + 0.2
         * gives 0.30000000000000004, which matters when comparing or summing standardPrice, price
         * and economizeMoney.
         */
        private double standardPrice;
        private double price;
        /**
         * createTime is text, not a date type, so ordering or arithmetic on it needs parsing
         * first.
         */
        private String createTime;
        private String remark;
        private int renewTime;
        private double economizeMoney;
        private String preferentialBgUrl;
        /**
         * preferentialData is a String as well, and no structure is imposed on it here.
         */
        private String preferentialData;
        /**
         * status and isDelete are read through isStatus() and isIsDelete(); the doubled prefix
         * comes from adding is, by the JavaBean boolean getter pattern, to a field already named
         * isDelete.
         */
        private boolean status;
        private boolean isDelete;
        private int level;
        private String levelName;
        private String smallAvatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLevelId() {
            return levelId;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            this.timeLimit = timeLimit;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIndexImgUrl() {
            return indexImgUrl;
        }

        public void setIndexImgUrl(String indexImgUrl) {
            this.indexImgUrl = indexImgUrl;
        }

        public String getOrderImgUrl() {
            return orderImgUrl;
        }

        public void setOrderImgUrl(String orderImgUrl) {
            this.orderImgUrl = orderImgUrl;
        }

        public String getOrderChooseUrl() {
            return orderChooseUrl;
        }

        public void setOrderChooseUrl(String orderChooseUrl) {
            this.orderChooseUrl = orderChooseUrl;
        }

        public String getMineImgUrl() {
            return mineImgUrl;
        }

        public void setMineImgUrl(String mineImgUrl) {
            this.mineImgUrl = mineImgUrl;
        }

        public int getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(int effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public double getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(double standardPrice) {
            this.standardPrice = standardPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getRenewTime() {
            return renewTime;
        }

        public void setRenewTime(int renewTime) {
            this.renewTime = renewTime;
        }

        public double getEconomizeMoney() {
            return economizeMoney;
        }

        public void setEconomizeMoney(double economizeMoney) {
            this.economizeMoney = economizeMoney;
        }

        public String getPreferentialBgUrl() {
            return preferentialBgUrl;
        }

        public void setPreferentialBgUrl(String preferentialBgUrl) {
            this.preferentialBgUrl = preferentialBgUrl;
        }

        public String getPreferentialData() {
            return preferentialData;
        }

        public void setPreferentialData(String preferentialData) {
            this.preferentialData = preferentialData;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isIsDelete() {
            return isDelete;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getSmallAvatar() {
            return smallAvatar;
        }

        public void setSmallAvatar(String smallAvatar) {
            this.smallAvatar = smallAvatar;
        }
    }
}
