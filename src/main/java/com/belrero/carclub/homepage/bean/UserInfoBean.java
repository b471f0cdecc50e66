/*
 * Holds user profile data for the home page: avatar, nickname, car id and binding flags, VIP
 * level, badge and expiry display strings. Three nested beans hold the bind-car prompt, a VIP
 * button and a sign-in icon, each with its own jump type and target. It is a plain mutable holder
 * with no logic, and it implements neither Parcelable nor Serializable, so unlike SignInBean it
 * cannot be put into an Intent or Bundle as is. Unset fields keep Java defaults: null for objects
 * and strings, false for booleans, 0 for ints.
 */
package com.belrero.carclub.homepage.bean;

public class UserInfoBean {

    private String icon;
    private String carId;
    /**
     * The three boolean flags keep the "is" prefix on the field, but their setters drop it, as in
     * setBindCarGuide, setVipRenewGuide and setBindCar.
     */
    private boolean isBindCarGuide;
    private boolean isVipRenewGuide;
    private boolean isBindCar;

    /**
     * Null unless set; code reading the prompt must check for null before using its fields.
     */
    private BindingCarBean bindingCar;
    private String nickname;
    /**
     * A boolean here, while SignInBean.ValueBean carries its own VIP state as an int, so code
     * comparing the two must convert.
     */
    private boolean isVip;
    private String vipBackground;
    private String vipBadge;
    /**
     * Kept as display text; nothing here parses it as a date.
     */
    private String vipExpireStr;
    /**
     * Numeric level kept alongside vipLevelName; nothing here ties the two together, so they can
     * disagree if set separately.
     */
    private int vipLevel;
    private String vipLevelName;

    private VipVrButtonBean vipVrButton;
    /**
     * Plain int with no range check; 0 when never set.
     */
    private int vipRenewType;
    private SignIconBean signIcon;

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public boolean isBindCarGuide() {
        return isBindCarGuide;
    }

    public void setBindCarGuide(boolean bindCarGuide) {
        isBindCarGuide = bindCarGuide;
    }

    public boolean isVipRenewGuide() {
        return isVipRenewGuide;
    }

    public void setVipRenewGuide(boolean vipRenewGuide) {
        isVipRenewGuide = vipRenewGuide;
    }

    public boolean isBindCar() {
        return isBindCar;
    }

    public void setBindCar(boolean bindCar) {
        isBindCar = bindCar;
    }

    public BindingCarBean getBindingCar() {
        return bindingCar;
    }

    public void setBindingCar(BindingCarBean bindingCar) {
        this.bindingCar = bindingCar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getVipBackground() {
        return vipBackground;
    }

    public void setVipBackground(String vipBackground) {
        this.vipBackground = vipBackground;
    }

    public String getVipBadge() {
        return vipBadge;
    }

    public void setVipBadge(String vipBadge) {
        this.vipBadge = vipBadge;
    }

    public String getVipExpireStr() {
        return vipExpireStr;
    }

    public void setVipExpireStr(String vipExpireStr) {
        this.vipExpireStr = vipExpireStr;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public int getVipRenewType() {
        return vipRenewType;
    }

    public void setVipRenewType(int vipRenewType) {
        this.vipRenewType = vipRenewType;
    }

    public VipVrButtonBean getVipVrButton() {
        return vipVrButton;
    }

    public void setVipVrButton(VipVrButtonBean vipVrButton) {
        this.vipVrButton = vipVrButton;
    }

    public SignIconBean getSignIcon() {
        return signIcon;
    }

    public void setSignIcon(SignIconBean signIcon) {
        this.signIcon = signIcon;
    }

    /**
     * Prompt for binding a car: guide text, a tips icon and a jump target given by an int type
     * plus a URL or app command id.
     */
    public static class BindingCarBean {
        private String appCmdId;
        private String checkId;
        private String guideText;
        private int jumpType;
        private String jumpUrl;
        private String tipsIcon;

        public String getAppCmdId() {
            return appCmdId;
        }

        public void setAppCmdId(String appCmdId) {
            this.appCmdId = appCmdId;
        }

        public String getCheckId() {
            return checkId;
        }

        public void setCheckId(String checkId) {
            this.checkId = checkId;
        }

        public String getGuideText() {
            return guideText;
        }

        public void setGuideText(String guideText) {
            this.guideText = guideText;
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

        public String getTipsIcon() {
            return tipsIcon;
        }

        public void setTipsIcon(String tipsIcon) {
            this.tipsIcon = tipsIcon;
        }
    }

    /**
     * VIP button with the same jump fields as BindingCarBean, plus button text and an icon.
     */
    public static class VipVrButtonBean {
        private String appCmdId;
        private String btnText;
        private String checkId;
        private int jumpType;
        private String jumpUrl;
        private String vipIcon;
        private String guideText;

        public String getGuideText() {
            return guideText;
        }

        public void setGuideText(String guideText) {
            this.guideText = guideText;
        }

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

        public String getVipIcon() {
            return vipIcon;
        }

        public void setVipIcon(String vipIcon) {
            this.vipIcon = vipIcon;
        }
    }
    /**
     * Sign-in entry icon and its jump target, shown on the home page.
     */
    public static class SignIconBean {
        /**
         * 展示图icon
         */
        private String image;
        /**
         * 跳转类型
         */
        private int jumpType;
        /**
         * 跳转到url
         */
        private String jumpUrl;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * An int here, while SignInBean's PrizeJumpBean and MoreJumpBean keep their jump type as a
         * String, so shared jump handling must convert one form to the other.
         */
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
    }
}
