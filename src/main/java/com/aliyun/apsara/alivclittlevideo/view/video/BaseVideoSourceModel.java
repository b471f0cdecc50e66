/*
 * Shared data of one feed entry: counts, like flag, title, cover, source kind, author and linked
 * product. Subclasses supply the IVideoSourceModel methods that choose the playback source. The
 * play view changes the like flag and like count in place after a successful like request, and an
 * ad can be attached after the entry is built. The nested author and product beans are Parcelable,
 * so they can be put into Intents and Bundles.
 */
package com.aliyun.apsara.alivclittlevideo.view.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.apsara.alivclittlevideo.view.video.videolist.IVideoSourceModel;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 视频列表数据的公共字段
 */
public abstract class BaseVideoSourceModel implements IVideoSourceModel {

    /**
     * Sent to the server as the like request's videoId.
     */
    protected int id;
    protected int comentCount;
    protected int shareCount;
    /**
     * Kept in step with isLike by the play view: plus one on like, minus one on unlike.
     */
    protected int likeCount;
    /**
     * 1:已点赞
     */
    protected int isLike;
    protected String title;
    protected String coverUrl;
    protected String myImage;
    /**
     * 0:自有视频(vid+sts) 1:汽车之家 2:老司机 3:广告
     */
    protected int contentFrom;
    protected int thirdId;
    /**
     * Can be null; the play view checks it before opening the author page.
     */
    protected UserBean artist;
    protected ProductBean product;
    /**
     * 插入列表的广告，不参与json解析
     */
    protected transient TTNativeExpressAd ad;

    public int getId() {
        return id;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getContentFrom() {
        return contentFrom;
    }

    public void setContentFrom(int contentFrom) {
        this.contentFrom = contentFrom;
    }

    public int getThirdId() {
        return thirdId;
    }

    public UserBean getArtist() {
        return artist;
    }

    /**
     * Alias of getArtist; both return the same object.
     */
    public UserBean getUser() {
        return artist;
    }

    public ProductBean getProduct() {
        return product;
    }

    public TTNativeExpressAd getAd() {
        return ad;
    }

    public void setAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }

    /**
     * 视频作者
     */
    public static class UserBean implements Parcelable {
        private int id;
        private String userName;
        private String avatarUrl;
        private String intro;

        public UserBean() {
        }

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getIntro() {
            return intro;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the Parcel constructor below, because a Parcel gives values
         * back by position; reordering only one side swaps fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.userName);
            dest.writeString(this.avatarUrl);
            dest.writeString(this.intro);
        }

        /**
         * Called by CREATOR to rebuild a bean from a Parcel.
         */
        protected UserBean(Parcel in) {
            this.id = in.readInt();
            this.userName = in.readString();
            this.avatarUrl = in.readString();
            this.intro = in.readString();
        }

        /**
         * Required by Parcelable; newArray only allocates, so its slots stay null.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }

    /**
     * 视频关联的商品
     */
    public static class ProductBean implements Parcelable {
        private int id;
        private String icon;
        private String title;
        /**
         * Prices are kept as the strings received; no number parsing happens here.
         */
        private String guidePrice;
        private String originPrice;

        public ProductBean() {
        }

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same rule as UserBean: the write order id, icon, title, guidePrice, originPrice must
         * stay identical to the read order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.icon);
            dest.writeString(this.title);
            dest.writeString(this.guidePrice);
            dest.writeString(this.originPrice);
        }

        protected ProductBean(Parcel in) {
            this.id = in.readInt();
            this.icon = in.readString();
            this.title = in.readString();
            this.guidePrice = in.readString();
            this.originPrice = in.readString();
        }

        public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
            @Override
            public ProductBean createFromParcel(Parcel source) {
                return new ProductBean(source);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };
    }
}
