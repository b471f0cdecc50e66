/*
 * Holds one VIP display configuration as plain mutable fields with paired getters and setters, and
 * contains no logic or validation. The outer object carries open and display settings, two
 * optional style objects and a list of tip items. Each tip item can carry a reward item made of an
 * integer and a list of entities. Values go in only through setters or whatever fills the fields,
 * and come back out of the getters unchanged. Any field never set keeps its Java default: false,
 * 0, 0.0 or null.
 */
package com.belrero.carclub.homepage.bean;

import java.util.List;

/**
 * Has no declared constructor, so the implicit no-argument one yields an instance whose fields are
 * all at their defaults until set.
 */
public class VipInfoBean {

    /**
     * Reads false when never set, so a missing value and an explicit false cannot be told apart
     * here.
     */
    private boolean autoOpen;
    /**
     * Stored exactly as given with no range check, so zero or negative values pass through, and 0
     * is also what an unset field returns.
     */
    private int closeTime;
    private int displayTimes;
    /**
     * A raw int kept as is; this class gives no meaning to any value and does not tie it to which
     * style object below is set.
     */
    private int styleType;
    /**
     * Both style references are null until set, so callers must null-check them before reading
     * nested fields.
     */
    private VipTaskStyleBean vipTaskStyle;
    private VipGraphicStyleBean vipGraphicStyle;
    /**
     * Null rather than an empty list when never set, so iterating it without a check can throw
     * NullPointerException.
     */
    private List<TipItemsBean> tipItems;

    public boolean isAutoOpen() {
        return autoOpen;
    }

    public void setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
    }

    public int getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(int closeTime) {
        this.closeTime = closeTime;
    }

    public int getDisplayTimes() {
        return displayTimes;
    }

    public void setDisplayTimes(int displayTimes) {
        this.displayTimes = displayTimes;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public VipGraphicStyleBean getVipGraphicStyle() {
        return vipGraphicStyle;
    }

    public void setVipGraphicStyle(VipGraphicStyleBean vipGraphicStyle) {
        this.vipGraphicStyle = vipGraphicStyle;
    }

    public VipTaskStyleBean getVipTaskStyle() {
        return vipTaskStyle;
    }

    public void setVipTaskStyle(VipTaskStyleBean vipTaskStyle) {
        this.vipTaskStyle = vipTaskStyle;
    }

    public List<TipItemsBean> getTipItems() {
        return tipItems;
    }

    /**
     * Stores the caller's list reference itself, and the getter returns that same reference, so
     * later changes made through either side are shared.
     */
    public void setTipItems(List<TipItemsBean> tipItems) {
        this.tipItems = tipItems;
    }

    /**
     * Groups the fields for the graphic style: button text, detail image, message icon and title,
     * plus jump and check values, all as given.
     */
    public static class VipGraphicStyleBean {

        private String appCmdId;
        private String btnText;
        private String checkId;
        private String detailImage;
        /**
         * A raw int copied as is; jumpUrl is kept alongside it, but nothing here checks that the
         * two agree.
         */
        private int jumpType;
        private String jumpUrl;
        private String msgIcon;
        private String msgTitle;

        public String getAppCmdId() {
            return appCmdId;
        }

        public void setAppCmdId(String appCmdId) {
            this.appCmdId = appCmdId;
        }

        public String getBtnText() {
            return btnText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public String getCheckId() {
            return checkId;
        }

        public void setCheckId(String checkId) {
            this.checkId = checkId;
        }

        public String getDetailImage() {
            return detailImage;
        }

        public void setDetailImage(String detailImage) {
            this.detailImage = detailImage;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getMsgIcon() {
            return msgIcon;
        }

        public void setMsgIcon(String msgIcon) {
            this.msgIcon = msgIcon;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }
    }

    /**
     * Groups the fields for the task style: button, reward and progress counts, each kept
     * independently with no cross-field checks.
     */
    public static class VipTaskStyleBean {

        private String appCmdId;
        private String btnText;
        /**
         * finishCount, totalCount and minFinishCount are never compared. For example, finishCount
         * 5 with totalCount 3 is stored and returned unchanged.
         */
        private int finishCount;
        /**
         * The field is named btnJumpType, but its accessors are getJumpType and setJumpType. A
         * mapper keyed on field names sees btnJumpType, while one keyed on accessor names sees
         * jumpType.
         */
        private int btnJumpType;
        /**
         * Same split as above: the field is btnJumpUrl, but its accessors are getJumpUrl and
         * setJumpUrl.
         */
        private String btnJumpUrl;
        /**
         * rewardCheckId, rewardJumpType and rewardJumpUrl form one set, separate from btnCheckId,
         * btnJumpType and btnJumpUrl; no code links the two sets.
         */
        private String rewardCheckId;
        private int rewardJumpType;
        private String rewardJumpUrl;
        private String rewardText;
        private String rewardTitle;
        /**
         * This flag is independent of the count fields; setting it changes no count.
         */
        private boolean showFinishCount;
        private String taskIcon;
        private int totalCount;
        private String unFinishMsg;
        private int minFinishCount;
        private String btnCheckId;

        public String getAppCmdId() {
            return appCmdId;
        }

        public void setAppCmdId(String appCmdId) {
            this.appCmdId = appCmdId;
        }

        public String getBtnText() {
            return btnText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        /**
         * Returns btnJumpType, not a field named jumpType.
         */
        public int getJumpType() {
            return btnJumpType;
        }

        public void setJumpType(int jumpType) {
            this.btnJumpType = jumpType;
        }

        /**
         * Returns btnJumpUrl, not a field named jumpUrl.
         */
        public String getJumpUrl() {
            return btnJumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.btnJumpUrl = jumpUrl;
        }

        public String getRewardCheckId() {
            return rewardCheckId;
        }

        public void setRewardCheckId(String rewardCheckId) {
            this.rewardCheckId = rewardCheckId;
        }

        public int getRewardJumpType() {
            return rewardJumpType;
        }

        public void setRewardJumpType(int rewardJumpType) {
            this.rewardJumpType = rewardJumpType;
        }

        public String getRewardJumpUrl() {
            return rewardJumpUrl;
        }

        public void setRewardJumpUrl(String rewardJumpUrl) {
            this.rewardJumpUrl = rewardJumpUrl;
        }

        public String getRewardText() {
            return rewardText;
        }

        public void setRewardText(String rewardText) {
            this.rewardText = rewardText;
        }

        public String getRewardTitle() {
            return rewardTitle;
        }

        public void setRewardTitle(String rewardTitle) {
            this.rewardTitle = rewardTitle;
        }

        public boolean isShowFinishCount() {
            return showFinishCount;
        }

        public void setShowFinishCount(boolean showFinishCount) {
            this.showFinishCount = showFinishCount;
        }

        public String getTaskIcon() {
            return taskIcon;
        }

        public void setTaskIcon(String taskIcon) {
            this.taskIcon = taskIcon;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getUnFinishMsg() {
            return unFinishMsg;
        }

        public void setUnFinishMsg(String unFinishMsg) {
            this.unFinishMsg = unFinishMsg;
        }

        public int getMinFinishCount() {
            return minFinishCount;
        }

        public void setMinFinishCount(int minFinishCount) {
            this.minFinishCount = minFinishCount;
        }

        public String getBtnCheckId() {
            return btnCheckId;
        }

        public void setBtnCheckId(String btnCheckId) {
            this.btnCheckId = btnCheckId;
        }
    }

    /**
     * Holds one tip entry: identifiers, display text and image, jump values, and an optional
     * reward. None of these is validated.
     */
    public static class TipItemsBean {

        private String appCmdId;
        private String imageUrl;
        private int jumpType;
        private String jumpUrl;
        private String name;
        private String remark;
        /**
         * The spelling senceId is used in the field and in both accessors, so any key matched
         * against this name must use it too.
         */
        private int senceId;
        /**
         * A raw int returned as stored; this class attaches no meaning to particular values.
         */
        private int status;
        private int taskId;
        private int taskItemId;
        private int tipId;
        private int tipType;
        /**
         * Null when the entry has no reward, so callers must check it before reading its members.
         */
        private RewardItemBean rewardItem;//领取任务完成所带的物品
        private String btnText;
        private String optionKey;

        public String getAppCmdId() {
            return appCmdId;
        }

        public void setAppCmdId(String appCmdId) {
            this.appCmdId = appCmdId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSenceId() {
            return senceId;
        }

        public void setSenceId(int senceId) {
            this.senceId = senceId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getTaskItemId() {
            return taskItemId;
        }

        public void setTaskItemId(int taskItemId) {
            this.taskItemId = taskItemId;
        }

        public int getTipType() {
            return tipType;
        }

        public void setTipType(int tipType) {
            this.tipType = tipType;
        }

        public int getTipId() {
            return tipId;
        }

        public void setTipId(int tipId) {
            this.tipId = tipId;
        }

        public RewardItemBean getRewardItem() {
            return rewardItem;
        }

        public void setRewardItem(RewardItemBean rewardItem) {
            this.rewardItem = rewardItem;
        }

        public String getBtnText() {
            return btnText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public String getOptionKey() {
            return optionKey;
        }

        public void setOptionKey(String optionKey) {
            this.optionKey = optionKey;
        }

        /**
         * Pairs one integer with a list of entity entries; the two are not checked against each
         * other.
         */
        public static class RewardItemBean {
            /**
             * The spelling integrall is used consistently in the field and its accessors.
             */
            private int integrall;
            /**
             * Null when never set, not empty; the setter keeps the caller's list reference.
             */
            private List<EntityListBean> entityList;

            public int getIntegrall() {
                return integrall;
            }

            public void setIntegrall(int integrall) {
                this.integrall = integrall;
            }

            public List<EntityListBean> getEntityList() {
                return entityList;
            }

            public void setEntityList(List<EntityListBean> entityList) {
                this.entityList = entityList;
            }

            /**
             * Describes one entity in a reward: type, id, amount, remark and title, each kept as
             * given.
             */
            public static class EntityListBean {
                private int type;
                private int entityId;
                /**
                 * Held as a binary double, so decimal amounts may not be exact. For example, 0.1 +
                 * 0.2 gives 0.30000000000000004, not 0.3.
                 */
                private double money;
                private String remark;
                private String title;

                public int getEntityId() {
                    return entityId;
                }

                public void setEntityId(int entityId) {
                    this.entityId = entityId;
                }

                public double getMoney() {
                    return money;
                }

                public void setMoney(double money) {
                    this.money = money;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
