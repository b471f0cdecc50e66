/*
 * Groups the settings of four optional dialogs into one object that can be passed between Android
 * components through a Parcel. The outer class writes each nested bean with writeParcelable and
 * reads it back with readParcelable in the same order, so each nested class's own writeToParcel
 * and Parcel constructor run inside that pass. The market dialog in turn writes its coupon list as
 * a typed list of coupon beans. Every class keeps its read order identical to its write order,
 * because a Parcel holds no field names and one mismatch shifts every later value. Getters and
 * setters give plain access to the fields with no checks.
 */
package com.belrero.carclub.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Four dialog slots, any of which may be null. videoDialog and floatDialog share one type but are
 * separate slots, restored in a fixed order.
 */
public class MarketOrStayDialogBean implements Parcelable{

    private StayDialogBean stayDialog;
    private MarketDialogBean marketDialog;
    private VideoDialogBean videoDialog;
    /**
     * Second value of the same type as videoDialog, kept as its own slot; it is written and read
     * last.
     */
    private VideoDialogBean floatDialog;

    /**
     * Rebuilds the object from a Parcel filled by writeToParcel, so the four reads must stay in
     * the same order as the four writes. Each read passes a class loader so the stored class name
     * can be resolved to its CREATOR, and a slot written as null comes back as null.
     */
    protected MarketOrStayDialogBean(Parcel in) {
        stayDialog = in.readParcelable(StayDialogBean.class.getClassLoader());
        marketDialog = in.readParcelable(MarketDialogBean.class.getClassLoader());
        videoDialog = in.readParcelable(VideoDialogBean.class.getClassLoader());
        // Uses the VideoDialogBean loader because floatDialog has that type rather than a type of
        // its own.
        floatDialog = in.readParcelable(VideoDialogBean.class.getClassLoader());
    }

    /**
     * Leaves all four slots null until the setters fill them.
     */
    public MarketOrStayDialogBean() {

    }

    /**
     * Android looks up this static field by name when unparcelling. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Creator<MarketOrStayDialogBean> CREATOR = new Creator<MarketOrStayDialogBean>() {
        @Override
        public MarketOrStayDialogBean createFromParcel(Parcel in) {
            return new MarketOrStayDialogBean(in);
        }

        @Override
        public MarketOrStayDialogBean[] newArray(int size) {
            return new MarketOrStayDialogBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order stayDialog, marketDialog, videoDialog, floatDialog. The flags are
        // passed through so each nested bean gets the same write flags.
        dest.writeParcelable(stayDialog, flags);
        dest.writeParcelable(marketDialog, flags);
        dest.writeParcelable(videoDialog, flags);
        dest.writeParcelable(floatDialog, flags);
    }

    public StayDialogBean getStayDialog() {
        return stayDialog;
    }

    public void setStayDialog(StayDialogBean stayDialog) {
        this.stayDialog = stayDialog;
    }

    public MarketDialogBean getMarketDialog() {
        return marketDialog;
    }

    public void setMarketDialog(MarketDialogBean marketDialog) {
        this.marketDialog = marketDialog;
    }

    public VideoDialogBean getVideoDialog() {
        return videoDialog;
    }

    public void setVideoDialog(VideoDialogBean videoDialog) {
        this.videoDialog = videoDialog;
    }

    public VideoDialogBean getFloatDialog() {
        return floatDialog;
    }

    public void setFloatDialog(VideoDialogBean floatDialog) {
        this.floatDialog = floatDialog;
    }

    /**
     * Settings for one dialog: an image, a trigger type and seconds value, text, and two button
     * labels. It only stores these values; nothing here acts on touchType or touchSeconds.
     */
    public static class StayDialogBean implements Parcelable{

        private String id;
        private String imageUrl;
        private int touchType; //  触发类型
        private int touchSeconds;
        private String stayContent; // 挽留文字
        private String leftBtnTxt;
        private String rightBtnTxt;

        public StayDialogBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: id, imageUrl, touchType, touchSeconds,
         * stayContent, leftBtnTxt, rightBtnTxt. A null string written by writeString reads back as
         * null.
         */
        protected StayDialogBean(Parcel in) {
            id = in.readString();
            imageUrl = in.readString();
            touchType = in.readInt();
            touchSeconds = in.readInt();
            stayContent = in.readString();
            leftBtnTxt = in.readString();
            rightBtnTxt = in.readString();
        }

        public static final Creator<StayDialogBean> CREATOR = new Creator<StayDialogBean>() {
            @Override
            public StayDialogBean createFromParcel(Parcel in) {
                return new StayDialogBean(in);
            }

            @Override
            public StayDialogBean[] newArray(int size) {
                return new StayDialogBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with the Parcel constructor. A new field must be added at
            // the same position in both methods, or every value after it is read into the wrong
            // field.
            dest.writeString(id);
            dest.writeString(imageUrl);
            dest.writeInt(touchType);
            dest.writeInt(touchSeconds);
            dest.writeString(stayContent);
            dest.writeString(leftBtnTxt);
            dest.writeString(rightBtnTxt);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getTouchType() {
            return touchType;
        }

        public void setTouchType(int touchType) {
            this.touchType = touchType;
        }

        public int getTouchSeconds() {
            return touchSeconds;
        }

        public void setTouchSeconds(int touchSeconds) {
            this.touchSeconds = touchSeconds;
        }

        public String getStayContent() {
            return stayContent;
        }

        public void setStayContent(String stayContent) {
            this.stayContent = stayContent;
        }

        public String getLeftBtnTxt() {
            return leftBtnTxt;
        }

        public void setLeftBtnTxt(String leftBtnTxt) {
            this.leftBtnTxt = leftBtnTxt;
        }

        public String getRightBtnTxt() {
            return rightBtnTxt;
        }

        public void setRightBtnTxt(String rightBtnTxt) {
            this.rightBtnTxt = rightBtnTxt;
        }
    }

    /**
     * Dialog settings with page targeting, reward fields and an optional coupon list. coins,
     * redPackage and pageIds are kept as strings and are not parsed here.
     */
    public static class MarketDialogBean implements Parcelable{

        private String id;
        private String imageUrl;
        private int pageType;
        private String pageIds;
        private int receiveType;
        private String coins;
        private String coinRules;
        private String redPackage;
        private String btnTxt;
        private String receiveTip;
        /**
         * Carried through the Parcel as a single byte, because Parcel has no boolean write used
         * here.
         */
        private boolean isCloseShow;
        /**
         * May be null; a null list round-trips as null through writeTypedList and
         * createTypedArrayList.
         */
        private List<CouponsBean> coupons;

        public MarketDialogBean() {
        }

        protected MarketDialogBean(Parcel in) {
            id = in.readString();
            imageUrl = in.readString();
            pageType = in.readInt();
            pageIds = in.readString();
            receiveType = in.readInt();
            // Coupons sit sixth in the stream, right after receiveType, rather than in field
            // declaration order, and writeToParcel puts them at the same spot.
            // createTypedArrayList builds each element through CouponsBean.CREATOR.
            coupons = in.createTypedArrayList(CouponsBean.CREATOR);
            coins = in.readString();
            coinRules = in.readString();
            redPackage = in.readString();
            btnTxt = in.readString();
            receiveTip = in.readString();
            // Any nonzero byte reads as true. writeToParcel writes only 1 or 0, so true goes out
            // as 1 and comes back as true.
            isCloseShow = in.readByte() != 0;
        }

        public static final Creator<MarketDialogBean> CREATOR = new Creator<MarketDialogBean>() {
            @Override
            public MarketDialogBean createFromParcel(Parcel in) {
                return new MarketDialogBean(in);
            }

            @Override
            public MarketDialogBean[] newArray(int size) {
                return new MarketDialogBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(imageUrl);
            dest.writeInt(pageType);
            dest.writeString(pageIds);
            dest.writeInt(receiveType);
            // Writes a count and then calls each coupon's writeToParcel in turn, which must line
            // up with createTypedArrayList in the constructor.
            dest.writeTypedList(coupons);
            dest.writeString(coins);
            dest.writeString(coinRules);
            dest.writeString(redPackage);
            dest.writeString(btnTxt);
            dest.writeString(receiveTip);
            dest.writeByte((byte) (isCloseShow ? 1 : 0));
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getPageType() {
            return pageType;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }

        public String getPageIds() {
            return pageIds;
        }

        public void setPageIds(String pageIds) {
            this.pageIds = pageIds;
        }

        public int getReceiveType() {
            return receiveType;
        }

        public void setReceiveType(int receiveType) {
            this.receiveType = receiveType;
        }

        /**
         * Returns the stored list itself, so a caller that changes it also changes this bean.
         */
        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponsBean> coupons) {
            this.coupons = coupons;
        }

        public String getCoins() {
            return coins;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public String getCoinRules() {
            return coinRules;
        }

        public void setCoinRules(String coinRules) {
            this.coinRules = coinRules;
        }

        public String getRedPackage() {
            return redPackage;
        }

        public void setRedPackage(String redPackage) {
            this.redPackage = redPackage;
        }

        public String getBtnTxt() {
            return btnTxt;
        }

        public void setBtnTxt(String btnTxt) {
            this.btnTxt = btnTxt;
        }

        public String getReceiveTip() {
            return receiveTip;
        }

        public void setReceiveTip(String receiveTip) {
            this.receiveTip = receiveTip;
        }

        public boolean isCloseShow() {
            return isCloseShow;
        }

        public void setCloseShow(boolean closeShow) {
            isCloseShow = closeShow;
        }
    }

    /**
     * One coupon entry in the market dialog's list. money and expireDate stay strings as given,
     * with no parsing or formatting here.
     */
    public static class CouponsBean implements Parcelable{

        private int entityId;
        private String title;
        private String desc;
        private String money;
        private String expireDate;
        private String typeName;

        public int getEntityId() {
            return entityId;
        }

        public void setEntityId(int entityId) {
            this.entityId = entityId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public CouponsBean() {
        }

        /**
         * Reads entityId as an int first and then five strings, matching writeToParcel field for
         * field.
         */
        protected CouponsBean(Parcel in) {
            entityId = in.readInt();
            title = in.readString();
            desc = in.readString();
            money = in.readString();
            expireDate = in.readString();
            typeName = in.readString();
        }

        public static final Creator<CouponsBean> CREATOR = new Creator<CouponsBean>() {
            @Override
            public CouponsBean createFromParcel(Parcel in) {
                return new CouponsBean(in);
            }

            @Override
            public CouponsBean[] newArray(int size) {
                return new CouponsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(entityId);
            dest.writeString(title);
            dest.writeString(desc);
            dest.writeString(money);
            dest.writeString(expireDate);
            dest.writeString(typeName);
        }
    }
}
