/*
 * Holds the data for a sign-in result and lets the whole tree cross Android component or process
 * boundaries as a Parcel. The data covers reward text, images, jump targets, a task list and a
 * nested level/coin block. The outer bean and its four nested Parcelable beans work the same way:
 * writeToParcel writes fields in a fixed order, and a protected Parcel constructor, reached
 * through the static CREATOR, reads them back in exactly that order. Nested objects travel through
 * writeParcelable/readParcelable and lists through writeList or writeTypedList. Any change to a
 * field list must therefore be made in the writer and the reader together. Accessors only get and
 * set fields, with no checks.
 */
package com.belrero.carclub.homepage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到vo
 */
public class SignInBean implements Parcelable {

    /**
     * Kept as a boolean in memory but carried in a Parcel as a single byte, since writeToParcel
     * below uses writeByte for it.
     */
    private boolean isVip;
    private String image_jump_type;
    private String image_jump_url;
    private String main_desc;
    private String secondary_desc;
    /**
     * Plain int with no range check; a bean built with the no-arg constructor and never set
     * carries 0 here and in is_sign_in.
     */
    private int flag;
    private int is_sign_in;
    private String integral;
    private String image_url;
    private int sign_in_day;
    private String continuous;
    private String prize_desc;
    /**
     * Stays null until set; a null nested bean survives a Parcel round trip, because
     * writeParcelable writes a null marker and readParcelable returns null for it.
     */
    private PrizeJumpBean prize_jump;
    private MoreJumpBean more_jump;
    private String pop_type;
    /**
     * After unparcelling this is never null, because the Parcel constructor always installs a
     * fresh ArrayList before reading into it.
     */
    private List<SingInSuccessTaskBean> task_list;
    /**
     * Nested level, coin and button block with its own Parcel layout, written as one Parcelable
     * inside this one.
     */
    private ValueBean value;

    public boolean isVip() {
        return isVip;
    }

    public String getImage_jump_type() {
        return image_jump_type;
    }

    public void setImage_jump_type(String image_jump_type) {
        this.image_jump_type = image_jump_type;
    }

    public String getImage_jump_url() {
        return image_jump_url;
    }

    public void setImage_jump_url(String image_jump_url) {
        this.image_jump_url = image_jump_url;
    }

    public String getMain_desc() {
        return main_desc;
    }

    public void setMain_desc(String main_desc) {
        this.main_desc = main_desc;
    }

    public String getSecondary_desc() {
        return secondary_desc;
    }

    public void setSecondary_desc(String secondary_desc) {
        this.secondary_desc = secondary_desc;
    }


    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getPop_type() {
        return pop_type;
    }

    public void setPop_type(String pop_type) {
        this.pop_type = pop_type;
    }


    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this bean.
     */
    public List<SingInSuccessTaskBean> getTask_list() {
        return task_list;
    }

    /**
     * Stores the given reference as is; later changes to that list show through this bean.
     */
    public void setTask_list(List<SingInSuccessTaskBean> task_list) {
        this.task_list = task_list;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIs_sign_in() {
        return is_sign_in;
    }

    public void setIs_sign_in(int is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getSign_in_day() {
        return sign_in_day;
    }

    public void setSign_in_day(int sign_in_day) {
        this.sign_in_day = sign_in_day;
    }

    public String getContinuous() {
        return continuous;
    }

    public void setContinuous(String continuous) {
        this.continuous = continuous;
    }

    public String getPrize_desc() {
        return prize_desc;
    }

    public void setPrize_desc(String prize_desc) {
        this.prize_desc = prize_desc;
    }

    public PrizeJumpBean getPrize_jump() {
        return prize_jump;
    }

    public void setPrize_jump(PrizeJumpBean prize_jump) {
        this.prize_jump = prize_jump;
    }

    public MoreJumpBean getMore_jump() {
        return more_jump;
    }

    public void setMore_jump(MoreJumpBean more_jump) {
        this.more_jump = more_jump;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Copy text plus a jump type and target for the prize area; the jump type is a String here,
     * while ValueBean and BtnListBean keep theirs as int.
     */
    public static class PrizeJumpBean implements Parcelable {
        /**
         * copywriting : 签到领积分，得精美礼品
         * jump_type : 0
         * jump_url : http: //www.baidu.com
         */

        private String copywriting;
        private String jump_type;
        private String jump_url;

        public String getCopywriting() {
            return copywriting;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        @Override
        public int describeContents() {
            // 0 because none of the fields is a file descriptor, which is the only case
            // describeContents needs to flag.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order copywriting, jump_type, jump_url must match the reads in the Parcel
            // constructor one for one; all three are strings, so a swap would not fail but would
            // put values in the wrong fields.
            dest.writeString(this.copywriting);
            dest.writeString(this.jump_type);
            dest.writeString(this.jump_url);
        }

        public PrizeJumpBean() {
        }

        /**
         * Protected so that rebuilding from a Parcel goes through CREATOR rather than direct calls
         * from outside the package and subclasses.
         */
        protected PrizeJumpBean(Parcel in) {
            this.copywriting = in.readString();
            this.jump_type = in.readString();
            this.jump_url = in.readString();
        }

        /**
         * Parcel finds this field by the exact name CREATOR when readParcelable restores a
         * PrizeJumpBean, so it must stay public static final with this name.
         */
        public static final Parcelable.Creator<PrizeJumpBean> CREATOR = new Creator<PrizeJumpBean>() {
            @Override
            public PrizeJumpBean createFromParcel(Parcel source) {
                return new PrizeJumpBean(source);
            }

            @Override
            public PrizeJumpBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, used when Parcel builds a typed
                // array of this bean.
                return new PrizeJumpBean[size];
            }
        };
    }

    /**
     * Same three fields and the same Parcel layout as PrizeJumpBean, but a separate class, so each
     * is restored through its own CREATOR and the two are not interchangeable when read back.
     */
    public static class MoreJumpBean implements Parcelable {
        /**
         * copywriting : 签到领积分，点击抽奖
         * jump_type : 1
         * jump_url : http: //www.baidu.com
         */

        private String copywriting;
        private String jump_type;
        private String jump_url;

        public String getCopywriting() {
            return copywriting;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.copywriting);
            dest.writeString(this.jump_type);
            dest.writeString(this.jump_url);
        }

        public MoreJumpBean() {
        }

        protected MoreJumpBean(Parcel in) {
            this.copywriting = in.readString();
            this.jump_type = in.readString();
            this.jump_url = in.readString();
        }

        public static final Parcelable.Creator<MoreJumpBean> CREATOR = new Creator<MoreJumpBean>() {
            @Override
            public MoreJumpBean createFromParcel(Parcel source) {
                return new MoreJumpBean(source);
            }

            @Override
            public MoreJumpBean[] newArray(int size) {
                return new MoreJumpBean[size];
            }
        };
    }

    /**
     * Nested block with coins, level names, upgrade text, a jump target and a list of buttons; its
     * isVip is an int, unlike the boolean isVip of the outer bean.
     */
    public static class ValueBean implements Parcelable {

        private String appCmdId;
        private String appCmdOptions;
        private int coins;
        private String currLevelName;
        private String imageUrl;
        private int jumpType;
        private String jumpUrl;
        private String title;
        private String upgradeMsg;
        private String upgradeLevelName;
        private int userCurrLevel;
        private int isVip;
        private String carownerIndex;
        private List<BtnListBean> btnList;

        public String getAppCmdId() {
            return appCmdId;
        }

        public void setAppCmdId(String appCmdId) {
            this.appCmdId = appCmdId;
        }

        public String getAppCmdOptions() {
            return appCmdOptions;
        }

        public void setAppCmdOptions(String appCmdOptions) {
            this.appCmdOptions = appCmdOptions;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public String getCurrLevelName() {
            return currLevelName;
        }

        public void setCurrLevelName(String currLevelName) {
            this.currLevelName = currLevelName;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpgradeMsg() {
            return upgradeMsg;
        }

        public void setUpgradeMsg(String upgradeMsg) {
            this.upgradeMsg = upgradeMsg;
        }

        public String getUpgradeLevelName() {
            return upgradeLevelName;
        }

        public void setUpgradeLevelName(String upgradeLevelName) {
            this.upgradeLevelName = upgradeLevelName;
        }

        public int getUserCurrLevel() {
            return userCurrLevel;
        }

        public void setUserCurrLevel(int userCurrLevel) {
            this.userCurrLevel = userCurrLevel;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getCarownerIndex() {
            return carownerIndex;
        }

        public void setCarownerIndex(String carownerIndex) {
            this.carownerIndex = carownerIndex;
        }

        /**
         * Returns the stored list itself, so changes by the caller alter this bean.
         */
        public List<BtnListBean> getBtnList() {
            return btnList;
        }

        public void setBtnList(List<BtnListBean> btnList) {
            this.btnList = btnList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fourteen values go out with strings and ints interleaved; each int is read back with
            // readInt, so moving a string slot next to an int slot would shift every later read.
            dest.writeString(this.appCmdId);
            dest.writeString(this.appCmdOptions);
            dest.writeInt(this.coins);
            dest.writeString(this.currLevelName);
            dest.writeString(this.imageUrl);
            dest.writeInt(this.jumpType);
            dest.writeString(this.jumpUrl);
            dest.writeString(this.title);
            dest.writeString(this.upgradeMsg);
            dest.writeString(this.upgradeLevelName);
            dest.writeInt(this.userCurrLevel);
            dest.writeInt(this.isVip);
            dest.writeString(this.carownerIndex);
            // writeTypedList writes the element count and then each button through its own
            // writeToParcel without a class name; a null list is written as count -1.
            dest.writeTypedList(this.btnList);
        }

        public ValueBean() {
        }

        protected ValueBean(Parcel in) {
            this.appCmdId = in.readString();
            this.appCmdOptions = in.readString();
            this.coins = in.readInt();
            this.currLevelName = in.readString();
            this.imageUrl = in.readString();
            this.jumpType = in.readInt();
            this.jumpUrl = in.readString();
            this.title = in.readString();
            this.upgradeMsg = in.readString();
            this.upgradeLevelName = in.readString();
            this.userCurrLevel = in.readInt();
            this.isVip = in.readInt();
            this.carownerIndex = in.readString();
            // createTypedArrayList rebuilds elements with BtnListBean.CREATOR directly and returns
            // null for count -1, so a null btnList stays null after the round trip, unlike
            // task_list in the outer bean.
            this.btnList = in.createTypedArrayList(BtnListBean.CREATOR);
        }

        public static final Parcelable.Creator<ValueBean> CREATOR = new Parcelable.Creator<ValueBean>() {
            @Override
            public ValueBean createFromParcel(Parcel source) {
                return new ValueBean(source);
            }

            @Override
            public ValueBean[] newArray(int size) {
                return new ValueBean[size];
            }
        };

        /**
         * One button inside ValueBean: text, jump data and two int ids; updateTime is kept as an
         * unparsed String.
         */
        public static class BtnListBean implements Parcelable {

            private String appCmdId;
            private String appCmdOptions;
            private String btnTxt;
            private int id;
            private int jumpType;
            private String jumpUrl;
            private int relateId;
            private String updateTime;

            public String getAppCmdId() {
                return appCmdId;
            }

            public void setAppCmdId(String appCmdId) {
                this.appCmdId = appCmdId;
            }

            public String getAppCmdOptions() {
                return appCmdOptions;
            }

            public void setAppCmdOptions(String appCmdOptions) {
                this.appCmdOptions = appCmdOptions;
            }

            public String getBtnTxt() {
                return btnTxt;
            }

            public void setBtnTxt(String btnTxt) {
                this.btnTxt = btnTxt;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getRelateId() {
                return relateId;
            }

            public void setRelateId(int relateId) {
                this.relateId = relateId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order appCmdId, appCmdOptions, btnTxt, id, jumpType, jumpUrl, relateId,
                // updateTime must match the reads in the BtnListBean(Parcel) constructor exactly.
                dest.writeString(this.appCmdId);
                dest.writeString(this.appCmdOptions);
                dest.writeString(this.btnTxt);
                dest.writeInt(this.id);
                dest.writeInt(this.jumpType);
                dest.writeString(this.jumpUrl);
                dest.writeInt(this.relateId);
                dest.writeString(this.updateTime);
            }

            public BtnListBean() {
            }

            protected BtnListBean(Parcel in) {
                this.appCmdId = in.readString();
                this.appCmdOptions = in.readString();
                this.btnTxt = in.readString();
                this.id = in.readInt();
                this.jumpType = in.readInt();
                this.jumpUrl = in.readString();
                this.relateId = in.readInt();
                this.updateTime = in.readString();
            }

            public static final Parcelable.Creator<BtnListBean> CREATOR = new Parcelable.Creator<BtnListBean>() {
                @Override
                public BtnListBean createFromParcel(Parcel source) {
                    return new BtnListBean(source);
                }

                @Override
                public BtnListBean[] newArray(int size) {
                    return new BtnListBean[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here differs from the field declaration order: flag and is_sign_in come
        // first and isVip comes after more_jump. The Parcel constructor follows this writer, not
        // the declarations.
        dest.writeInt(this.flag);
        dest.writeInt(this.is_sign_in);
        dest.writeString(this.integral);
        dest.writeString(this.image_url);
        dest.writeString(this.image_jump_type);
        dest.writeString(this.image_jump_url);
        dest.writeString(this.main_desc);
        dest.writeString(this.secondary_desc);
        dest.writeInt(this.sign_in_day);
        dest.writeString(this.continuous);
        dest.writeString(this.prize_desc);
        // writeParcelable writes the nested bean's class name, then calls its writeToParcel with
        // the same flags; that is why the reader needs a class loader to resolve the name.
        dest.writeParcelable(this.prize_jump, flags);
        dest.writeParcelable(this.more_jump, flags);
        // Maps true to 1 and false to 0, because the value is carried as a byte rather than a
        // boolean.
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        dest.writeString(this.pop_type);
        // writeList writes the element count and then each element through Parcel.writeValue, so
        // every element must be of a type Parcel can write or the call fails at run time.
        dest.writeList(this.task_list);
        dest.writeParcelable(this.value, flags);
    }

    public SignInBean() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. For example, flag is written
     * first and is_sign_in second, so the first readInt yields flag; swapping the two reads would
     * silently exchange their values.
     */
    protected SignInBean(Parcel in) {
        this.flag = in.readInt();
        this.is_sign_in = in.readInt();
        this.integral = in.readString();
        this.image_url = in.readString();
        this.image_jump_type = in.readString();
        this.image_jump_url = in.readString();
        this.main_desc = in.readString();
        this.secondary_desc = in.readString();
        this.sign_in_day = in.readInt();
        this.continuous = in.readString();
        this.prize_desc = in.readString();
        // Passes the class loader of the nested bean's class so the class name stored by
        // writeParcelable can be resolved back to PrizeJumpBean.
        this.prize_jump = in.readParcelable(PrizeJumpBean.class.getClassLoader());
        this.more_jump = in.readParcelable(MoreJumpBean.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel only ever writes 0 or 1.
        this.isVip = in.readByte() != 0;
        this.pop_type = in.readString();
        // readList appends into an existing list, so a new list is created first. If task_list was
        // null when written, the count of -1 adds nothing and the bean comes back with an empty
        // list rather than null.
        this.task_list = new ArrayList<SingInSuccessTaskBean>();
        in.readList(this.task_list, SingInSuccessTaskBean.class.getClassLoader());
        this.value = in.readParcelable(ValueBean.class.getClassLoader());
    }

    /**
     * Entry point Parcel uses to rebuild a SignInBean; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SignInBean> CREATOR = new Parcelable.Creator<SignInBean>() {
        @Override
        public SignInBean createFromParcel(Parcel source) {
            return new SignInBean(source);
        }

        @Override
        public SignInBean[] newArray(int size) {
            return new SignInBean[size];
        }
    };
}
