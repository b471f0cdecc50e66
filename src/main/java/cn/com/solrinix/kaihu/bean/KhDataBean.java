/*
 * Carries a web page's capture request between components as a Parcelable, so it can travel as an
 * Intent extra. The four fields are written and read in one fixed order: type, direction,
 * maxLongTime, callback. The Parcel constructor and writeToParcel must both keep that order. The
 * no-argument constructor plus the setters builds a bean field by field instead.
 */
package cn.com.solrinix.kaihu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the web page asks EssenceKhActivity for: type "picture" or "video", camera direction
 * "front" or "behind", the longest video in seconds and the JS callback that receives the result.
 */
public class KhDataBean implements Parcelable {
    private String type;
    private String direction;
    private int maxLongTime;
    private String callback;

    public KhDataBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a Parcel carries no field
     * names, so swapping two reads would silently put, say, the direction into type.
     */
    protected KhDataBean(Parcel in) {
        type = in.readString();
        direction = in.readString();
        maxLongTime = in.readInt();
        callback = in.readString();
    }

    public static final Creator<KhDataBean> CREATOR = new Creator<KhDataBean>() {
        @Override
        public KhDataBean createFromParcel(Parcel in) {
            return new KhDataBean(in);
        }

        @Override
        public KhDataBean[] newArray(int size) {
            return new KhDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(direction);
        dest.writeInt(maxLongTime);
        dest.writeString(callback);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getMaxLongTime() {
        return maxLongTime;
    }

    public void setMaxLongTime(int maxLongTime) {
        this.maxLongTime = maxLongTime;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
