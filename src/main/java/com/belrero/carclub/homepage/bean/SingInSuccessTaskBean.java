/*
 * Read-only holder for a post-sign-in task that can travel in a Bundle or Intent as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the three Strings in the same order.
 */
package com.belrero.carclub.homepage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Task offered after signing in (SignInBean.task_list): name, points and where it leads.
 */
public class SingInSuccessTaskBean implements Parcelable {
    private String name;
    private String point;
    private String jump_url;

    public String getName() {
        return name;
    }

    public String getPoint() {
        return point;
    }

    public String getJump_url() {
        return jump_url;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is name, point, jump_url. The Parcel constructor reads back in exactly
        // this order, so reordering either side mixes up the values.
        dest.writeString(this.name);
        dest.writeString(this.point);
        dest.writeString(this.jump_url);
    }

    public SingInSuccessTaskBean() {
    }

    /**
     * Used only by CREATOR. Each readString takes the next value written by writeToParcel.
     */
    protected SingInSuccessTaskBean(Parcel in) {
        this.name = in.readString();
        this.point = in.readString();
        this.jump_url = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when it rebuilds the object from a
     * parcel.
     */
    public static final Parcelable.Creator<SingInSuccessTaskBean> CREATOR = new Creator<SingInSuccessTaskBean>() {
        @Override
        public SingInSuccessTaskBean createFromParcel(Parcel source) {
            return new SingInSuccessTaskBean(source);
        }

        @Override
        public SingInSuccessTaskBean[] newArray(int size) {
            return new SingInSuccessTaskBean[size];
        }
    };
}
