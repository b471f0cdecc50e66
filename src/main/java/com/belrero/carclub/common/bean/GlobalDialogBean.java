/*
 * Describes a popup dialog: its layout type, a single image or an image list, a jump target, a
 * task reward, close-button settings, upgrade text, buttons and an optional nested
 * VideoDialogBean, and it can be passed through a Parcel. The Parcel constructor and writeToParcel
 * must stay in lockstep, each field written and read in the same order and with the same type,
 * while the nested ImageListBean and ButtonListBean lists are carried by their own CREATORs.
 * Adding a field therefore means adding it at the same place in both methods.
 */
package com.belrero.carclub.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GlobalDialogBean implements Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; one read out of order would
     * shift every later value.
     */
    protected GlobalDialogBean(Parcel in) {
        triggerPage = in.readString();
        id = in.readString();
        windowType = in.readInt();
        taskId = in.readInt();
        dialogType = in.readInt();
        imageUrl = in.readString();
        jumpType = in.readInt();
        jumpUrl = in.readString();
        // Booleans travel as one byte, 1 or 0, and any non-zero byte reads back as true.
        goldOpen = in.readByte() != 0;
        gold = in.readInt();
        // A list written as null comes back as null rather than as an empty list.
        imageList = in.createTypedArrayList(ImageListBean.CREATOR);
        appCmdId = in.readString();
        isCloseShow = in.readByte() != 0;
        closeStyle = in.readInt();
        upgradeUrl = in.readString();
        title = in.readString();
        content = in.readString();
        targetVer = in.readString();
        buttonList = in.createTypedArrayList(ButtonListBean.CREATOR);
        // The nested dialog is read with VideoDialogBean's class loader so its CREATOR can be
        // found; a null floatDialog reads back as null.
        floatDialog = in.readParcelable(VideoDialogBean.class.getClassLoader());
        isGlobalDialog = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(triggerPage);
        dest.writeString(id);
        dest.writeInt(windowType);
        dest.writeInt(taskId);
        dest.writeInt(dialogType);
        dest.writeString(imageUrl);
        dest.writeInt(jumpType);
        dest.writeString(jumpUrl);
        dest.writeByte((byte) (goldOpen ? 1 : 0));
        dest.writeInt(gold);
        // Each entry is written through ImageListBean.writeToParcel, which matches
        // createTypedArrayList on the read side.
        dest.writeTypedList(imageList);
        dest.writeString(appCmdId);
        dest.writeByte((byte) (isCloseShow ? 1 : 0));
        dest.writeInt(closeStyle);
        dest.writeString(upgradeUrl);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(targetVer);
        dest.writeTypedList(buttonList);
        dest.writeParcelable(floatDialog, flags);
        dest.writeByte((byte) (isGlobalDialog ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel readers rebuild the bean through the Parcel constructor and allocate typed
     * arrays.
     */
    public static final Creator<GlobalDialogBean> CREATOR = new Creator<GlobalDialogBean>() {
        @Override
        public GlobalDialogBean createFromParcel(Parcel in) {
            return new GlobalDialogBean(in);
        }

        @Override
        public GlobalDialogBean[] newArray(int size) {
            // Called when reading an array of these beans; every slot starts out null.
            return new GlobalDialogBean[size];
        }
    };

    public String getTriggerPage() {
        return triggerPage;
    }

    public void setTriggerPage(String triggerPage) {
        this.triggerPage = triggerPage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWindowType() {
        return windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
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

    public boolean isGoldOpen() {
        return goldOpen;
    }

    public void setGoldOpen(boolean goldOpen) {
        this.goldOpen = goldOpen;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * The fields are declared after the methods, but the order here has no effect on the parcel
     * layout, which only the two parcel methods set.
     */
    private String triggerPage;
    private String id ;
    private int windowType;//弹框类型
    private int taskId;
    private int dialogType;  //广告弹窗布局类型
    private String imageUrl;  //（单图类型时使用）链接图片
    private int jumpType;  //跳转类型
    private String jumpUrl;
    private boolean goldOpen;  //任务是否开通
    private int gold ;//任务完成获得的能量值
    private List<ImageListBean> imageList;  //（多图时使用）
    private String appCmdId;
    private boolean isCloseShow;//关闭按钮是否展示
    private int closeStyle;//关闭按钮样式
    private String upgradeUrl;
    private String title;
    private String content;
    private String targetVer;//更新版本

    private List<ButtonListBean> buttonList;

    /**
     * One picture in a multi-image dialog with its own jump target, parcelled as imageUrl,
     * jumpType, jumpUrl, appCmdId in that order.
     */
    public static class ImageListBean implements Parcelable {
        private String imageUrl;
        private int jumpType;
        private String jumpUrl;
        private String appCmdId;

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

        public String getAppCmdId() {
            return appCmdId;
        }

        public void setAppCmdId(String appCmdId) {
            this.appCmdId = appCmdId;
        }

        /**
         * The order must match both readFromParcel and the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imageUrl);
            dest.writeInt(jumpType);
            dest.writeString(jumpUrl);
            dest.writeString(appCmdId);
        }

        /**
         * Fills an existing instance in the same order as writeToParcel and the Parcel
         * constructor, so all three must change together.
         */
        public void readFromParcel(Parcel parcel) {
            imageUrl = parcel.readString();
            jumpType = parcel.readInt();
            jumpUrl = parcel.readString();
            appCmdId = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Leaves every field at its default: null strings and a jumpType of 0.
         */
        public ImageListBean() {}

        protected ImageListBean(Parcel in) {
            imageUrl = in.readString();
            jumpType = in.readInt();
            jumpUrl = in.readString();
            appCmdId = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer bean to rebuild each imageList entry.
         */
        public static final Creator<ImageListBean> CREATOR = new Creator<ImageListBean>() {
            @Override
            public ImageListBean createFromParcel(Parcel in) {
                return new ImageListBean(in);
            }

            @Override
            public ImageListBean[] newArray(int size) {
                return new ImageListBean[size];
            }
        };
    }
    /**
     * One dialog button with a label and a jump target; its three fields are parcelled as label,
     * jumpType, jumpUrl and read back in that order by the Parcel constructor below.
     */
    public static class ButtonListBean implements Parcelable{
        private String label;
        private int jumpType;
        private String jumpUrl;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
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


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(label);
            dest.writeInt(jumpType);
            dest.writeString(jumpUrl);
        }
        public ButtonListBean() {}

        protected ButtonListBean(Parcel in) {
            label = in.readString();
            jumpType = in.readInt();
            jumpUrl = in.readString();
        }

        /**
         * Used by the outer bean's createTypedArrayList to rebuild buttonList.
         */
        public static final Creator<ButtonListBean> CREATOR = new Creator<ButtonListBean>() {
            @Override
            public ButtonListBean createFromParcel(Parcel in) {
                return new ButtonListBean(in);
            }

            @Override
            public ButtonListBean[] newArray(int size) {
                return new ButtonListBean[size];
            }
        };
    }

    /**
     * Optional nested dialog, parcelled as a whole object right after buttonList.
     */
    private VideoDialogBean floatDialog;

    /**
     * Written last and read last, after floatDialog.
     */
    private boolean isGlobalDialog;

    public List<ButtonListBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<ButtonListBean> buttonList) {
        this.buttonList = buttonList;
    }

    public VideoDialogBean getFloatDialog() {
        return floatDialog;
    }

    public void setFloatDialog(VideoDialogBean floatDialog) {
        this.floatDialog = floatDialog;
    }

    public boolean isGlobalDialog() {
        return isGlobalDialog;
    }

    public void setGlobalDialog(boolean globalDialog) {
        isGlobalDialog = globalDialog;
    }

    /**
     * Leaves all fields at their defaults: null references, 0 for ints and false for flags.
     */
    public GlobalDialogBean() {}
    public String getAppCmdId() {
        return appCmdId;
    }

    public void setAppCmdId(String appCmdId) {
        this.appCmdId = appCmdId;
    }

    /**
     * isIsCloseShow/setIsCloseShow and isCloseShow/setCloseShow both read and write the same
     * isCloseShow field, so either pair can be used.
     */
    public boolean isIsCloseShow() {
        return isCloseShow;
    }

    public void setIsCloseShow(boolean isCloseShow) {
        this.isCloseShow = isCloseShow;
    }

    public int getCloseStyle() {
        return closeStyle;
    }

    public void setCloseStyle(int closeStyle) {
        this.closeStyle = closeStyle;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetVer() {
        return targetVer;
    }

    public void setTargetVer(String targetVer) {
        this.targetVer = targetVer;
    }

    /**
     * Returns the same value as isIsCloseShow.
     */
    public boolean isCloseShow() {
        return isCloseShow;
    }

    public void setCloseShow(boolean closeShow) {
        isCloseShow = closeShow;
    }
}
