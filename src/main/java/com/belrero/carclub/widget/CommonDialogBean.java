/*
 * Carries a dialog's settings through a Bundle as a Parcelable: writeToParcel writes the fields
 * and the Parcel constructor reads them back, with CREATOR as the entry point Android uses to
 * rebuild the object. Only type, content and the second button text have setters; the other fields
 * keep their defaults unless they are read from a parcel.
 */
package com.belrero.carclub.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What CommonDialog shows, handed over in its arguments: the button style type (0 cancel only, 1
 * or 3 confirm only, other both), the image, title, content with its color and size (-1: as the
 * layout has it) and the button texts (empty: as the layout has them).
 */
public class CommonDialogBean implements Parcelable {

    /**
     * Starts at -1, like the content color and size, so a bean made with the no-argument
     * constructor carries -1 in all three.
     */
    private int type = -1;
    private boolean imageViewVisible;
    private String title;
    private String content;
    private int contentTextColor = -1;
    private int contentTextSize = -1;
    private String firstBtnText;
    private String secondBtnText;

    public CommonDialogBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, byte, two strings, two ints, two
     * strings. A new field must go at the same place in both methods, or the later values land in
     * the wrong fields.
     */
    protected CommonDialogBean(Parcel in) {
        type = in.readInt();
        imageViewVisible = in.readByte() != 0;
        title = in.readString();
        content = in.readString();
        contentTextColor = in.readInt();
        contentTextSize = in.readInt();
        firstBtnText = in.readString();
        secondBtnText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // The boolean goes out as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (imageViewVisible ? 1 : 0));
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(contentTextColor);
        dest.writeInt(contentTextSize);
        dest.writeString(firstBtnText);
        dest.writeString(secondBtnText);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors among the contents.
        return 0;
    }

    public static final Creator<CommonDialogBean> CREATOR = new Creator<CommonDialogBean>() {
        @Override
        public CommonDialogBean createFromParcel(Parcel in) {
            return new CommonDialogBean(in);
        }

        @Override
        public CommonDialogBean[] newArray(int size) {
            return new CommonDialogBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isImageViewVisible() {
        return imageViewVisible;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentTextColor() {
        return contentTextColor;
    }

    public int getContentTextSize() {
        return contentTextSize;
    }

    public String getFirstBtnText() {
        return firstBtnText;
    }

    public String getSecondBtnText() {
        return secondBtnText;
    }

    public void setSecondBtnText(String secondBtnText) {
        this.secondBtnText = secondBtnText;
    }
}
