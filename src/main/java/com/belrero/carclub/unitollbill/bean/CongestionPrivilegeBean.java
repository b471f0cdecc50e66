/*
 * Carries a congestion privilege's title and expiry time as strings and can be written into an
 * Android Parcel. writeToParcel and the Parcel constructor form a matched pair, and CREATOR is the
 * factory Android uses to rebuild an instance from the Parcel.
 */
package com.belrero.carclub.unitollbill.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CongestionPrivilegeBean implements Parcelable{
    private String title;
    private String expire_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title and then expire_time. The Parcel constructor reads them in the same order, so
     * any new field must go in at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(expire_time);
    }

    public CongestionPrivilegeBean(){}

    protected CongestionPrivilegeBean(Parcel parcel) {
        this.title = parcel.readString();
        this.expire_time = parcel.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, and newArray only allocates
     * an empty array.
     */
    public static final Creator<CongestionPrivilegeBean> CREATOR = new Creator<CongestionPrivilegeBean>() {
        public CongestionPrivilegeBean createFromParcel(Parcel parcel) {
            return new CongestionPrivilegeBean(parcel);
        }

        public CongestionPrivilegeBean[] newArray(int size) {
            return new CongestionPrivilegeBean[size];
        }
    };
}
