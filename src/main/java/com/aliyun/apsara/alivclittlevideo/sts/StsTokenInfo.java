/*
 * Holds one set of temporary STS credentials (access key, secret, security token and an expiration
 * string) and lets it travel through a Parcel. StsInfoManager caches an instance of it and judges
 * it by whether its strings are empty and whether the expiration has passed. The class itself
 * checks nothing; every field is a plain string that may be null.
 */
package com.aliyun.apsara.alivclittlevideo.sts;

import android.os.Parcel;
import android.os.Parcelable;

public class StsTokenInfo implements Parcelable {

    private String accessSecret;
    private String securityToken;
    private String expiration;
    private String accessKey;

    /**
     * Leaves all fields null; StsInfoManager uses such an instance as a fallback, and
     * isCurrentStsValid treats it as invalid.
     */
    public StsTokenInfo() {
    }

    public StsTokenInfo(String accessSecret, String securityToken, String expiration, String accessKey) {
        this.accessSecret = accessSecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
        this.accessKey = accessKey;
    }

    /**
     * The text includes every field, the secret and security token among them.
     */
    @Override
    public String toString() {
        return "StsTokenInfo{" +
                "AccessSecret='" + accessSecret + '\'' +
                ", SecurityToken='" + securityToken + '\'' +
                ", Expiration='" + expiration + '\'' +
                ", AccessKey='" + accessKey + '\'' +
                '}';
    }

    public String getAccessSecret() {
        return accessSecret;
    }

    public void setAccessSecret(String accessSecret) {
        this.accessSecret = accessSecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    // Ignores the value; expiration is only set by the constructor or from a parcel.
    public void setExpiration(String expiration) {
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in a fixed order that the parcel constructor must mirror; null
     * values are allowed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessSecret);
        dest.writeString(this.securityToken);
        dest.writeString(this.expiration);
        dest.writeString(this.accessKey);
    }

    /**
     * Reads secret, token, expiration and key, the same order writeToParcel used.
     */
    protected StsTokenInfo(Parcel in) {
        this.accessSecret = in.readString();
        this.securityToken = in.readString();
        this.expiration = in.readString();
        this.accessKey = in.readString();
    }

    public static final Creator<StsTokenInfo> CREATOR = new Creator<StsTokenInfo>() {
        @Override
        public StsTokenInfo createFromParcel(Parcel source) {
            return new StsTokenInfo(source);
        }

        @Override
        public StsTokenInfo[] newArray(int size) {
            return new StsTokenInfo[size];
        }
    };
}
