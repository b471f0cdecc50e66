/*
 * Holds string settings and an int id, and makes them passable between Android components through
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The other way to fill
 * the object is the public no-argument constructor followed by the setters.
 */
package com.belrero.carclub.homepage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivacyBean implements Parcelable {

    private String android_open;
    private String is_open;
    private String content;
    private String user_url;
    private String privacy_url;
    private String main_btn;
    private String sub_btn;
    private String show_type;
    private String tips;
    private int id;

    /**
     * Android looks up this static field by the name CREATOR to rebuild objects; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of null slots.
     */
    public static final Parcelable.Creator<PrivacyBean> CREATOR = new Parcelable.Creator<PrivacyBean>() {
        @Override
        public PrivacyBean createFromParcel(Parcel source) {
            return new PrivacyBean(source);
        }

        @Override
        public PrivacyBean[] newArray(int size) {
            return new PrivacyBean[size];
        }
    };

    public String getAndroid_open() {
        return android_open;
    }

    public void setAndroid_open(String android_open) {
        this.android_open = android_open;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_url() {
        return user_url;
    }

    public void setUser_url(String user_url) {
        this.user_url = user_url;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public String getMain_btn() {
        return main_btn;
    }

    public void setMain_btn(String main_btn) {
        this.main_btn = main_btn;
    }

    public String getSub_btn() {
        return sub_btn;
    }

    public void setSub_btn(String sub_btn) {
        this.sub_btn = sub_btn;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel writes and reads null strings, so fields left unset come back as null after the
        // round trip.
        dest.writeString(this.android_open);
        dest.writeString(this.is_open);
        dest.writeString(this.content);
        dest.writeString(this.user_url);
        dest.writeString(this.privacy_url);
        dest.writeString(this.main_btn);
        dest.writeString(this.sub_btn);
        dest.writeString(this.show_type);
        dest.writeString(this.tips);
        // flags is ignored; the int goes last, so readInt runs only after all nine readString
        // calls.
        dest.writeInt(this.id);
    }

    public PrivacyBean() {
    }

    /**
     * Being protected, this constructor is reached from outside the package and subclasses only
     * through CREATOR.
     */
    protected PrivacyBean(Parcel in) {
        this.android_open = in.readString();
        this.is_open = in.readString();
        this.content = in.readString();
        this.user_url = in.readString();
        this.privacy_url = in.readString();
        this.main_btn = in.readString();
        this.sub_btn = in.readString();
        this.show_type = in.readString();
        this.tips = in.readString();
        this.id = in.readInt();
    }
}
