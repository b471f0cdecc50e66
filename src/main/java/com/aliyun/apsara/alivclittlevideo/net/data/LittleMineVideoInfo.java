/*
 * Models a video list result as a parcelable object: a total count plus a list of entries that
 * each extend BaseVideoSourceModel. Each entry picks its playback source from its contentFrom
 * field. It builds either a VidSts from the shared token cached by StsInfoManager or a UrlSource
 * from its own URL. Both the outer object and each entry can be passed between Android components
 * through a Parcel. Each class's parcel constructor must read fields back in exactly the order its
 * writeToParcel wrote them.
 */
package com.aliyun.apsara.alivclittlevideo.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.apsara.alivclittlevideo.sts.StsInfoManager;
import com.aliyun.apsara.alivclittlevideo.sts.StsTokenInfo;
import com.aliyun.apsara.alivclittlevideo.view.video.BaseVideoSourceModel;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.VideoSourceType;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import java.util.List;

public class LittleMineVideoInfo implements Parcelable {

    /**
     * Count reported alongside the list; nothing here ties it to the size of videoList.
     */
    private int total;
    private List<VideoListBean> videoList;
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // A null list is written as a marker and comes back null from createTypedArrayList, so
        // null survives the round trip.
        dest.writeTypedList(this.videoList);
    }

    public LittleMineVideoInfo() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; swapping either side would shift and
     * corrupt every later field.
     */
    protected LittleMineVideoInfo(Parcel in) {
        this.total = in.readInt();
        this.videoList = in.createTypedArrayList(VideoListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LittleMineVideoInfo> CREATOR = new Parcelable.Creator<LittleMineVideoInfo>() {
        @Override
        public LittleMineVideoInfo createFromParcel(Parcel source) {
            return new LittleMineVideoInfo(source);
        }

        @Override
        public LittleMineVideoInfo[] newArray(int size) {
            return new LittleMineVideoInfo[size];
        }
    };

    /**
     * One video entry; id, title, contentFrom and the other unprefixed fields come from
     * BaseVideoSourceModel and are parceled here together with this class's own videoId, videoUrl
     * and duration.
     */
    public static class VideoListBean extends BaseVideoSourceModel implements Parcelable{
        private String videoId;
        private String videoUrl;
        private int duration;

        public VideoListBean() {

        }

        /**
         * Maps contentFrom to a source type: 0 gives STS, 1 and 2 give URL, 3 gives the ad type,
         * and any other value keeps the STS default; for example contentFrom 2 yields TYPE_URL.
         */
        @Override
        public VideoSourceType getSourceType() {
             VideoSourceType videoSourceType = VideoSourceType.TYPE_STS;
            switch (contentFrom) {
                case 0:
                    videoSourceType = VideoSourceType.TYPE_STS;
                    break;
                case 1:
                    videoSourceType = VideoSourceType.TYPE_URL;
                    break;
                case 2:
                    videoSourceType = VideoSourceType.TYPE_URL;
                    break;
                case 3:
                    videoSourceType = VideoSourceType.TYPE_PANGOLIN_AD;
                default:
                    break;
            }
            return videoSourceType;
        }

        @Override
        public VidSts getVidStsSource() {
            // getStsToken may first ask for a refresh, then returns whatever token is cached,
            // which can be null before any fetch has set one.
            StsTokenInfo stsInfo = StsInfoManager.getInstance().getStsToken();
            VidSts vidSts = new VidSts();
            // Without a token only the vid and title are set; credentials and region stay unset.
            if (stsInfo != null) {
                vidSts.setAccessKeyId(stsInfo.getAccessKey());
                vidSts.setAccessKeySecret(stsInfo.getAccessSecret());
                vidSts.setSecurityToken(stsInfo.getSecurityToken());
                // Region is read at call time from the mutable
                // LittleVideoParamConfig.Player.REGION.
                vidSts.setRegion(LittleVideoParamConfig.Player.REGION);
            }
            vidSts.setVid(videoId);
            vidSts.setTitle(getTitle());
            return vidSts;
        }

        @Override
        public UrlSource getUrlSource() {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(videoUrl);
            return urlSource;
        }

        @Override
        public String getUUID() {
            // URL entries are keyed by their numeric id as a string, others by videoId; for
            // example id 42 with contentFrom 1 gives "42", while contentFrom 0 returns videoId.
            if(getSourceType() == VideoSourceType.TYPE_URL)
                return id+"";
            return videoId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Inherited fields go first, then this class's own three; the parcel constructor below
         * mirrors this exact order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.comentCount);
            dest.writeInt(this.shareCount);
            dest.writeInt(this.likeCount);
            dest.writeInt(this.isLike);
            dest.writeString(this.title);
            dest.writeString(this.coverUrl);
            dest.writeString(this.myImage);
            dest.writeInt(this.contentFrom);
            dest.writeInt(this.thirdId);
            dest.writeParcelable(this.artist, flags);
            dest.writeParcelable(this.product, flags);
            dest.writeString(this.videoId);
            dest.writeString(this.videoUrl);
            dest.writeInt(this.duration);
        }

        protected VideoListBean(Parcel in) {
            this.id = in.readInt();
            this.comentCount = in.readInt();
            this.shareCount = in.readInt();
            this.likeCount = in.readInt();
            this.isLike = in.readInt();
            this.title = in.readString();
            this.coverUrl = in.readString();
            this.myImage = in.readString();
            this.contentFrom = in.readInt();
            this.thirdId = in.readInt();
            // Class loaders are passed explicitly so the nested artist and product parcelables can
            // be rebuilt when unmarshalling.
            this.artist = in.readParcelable(UserBean.class.getClassLoader());
            this.product = in.readParcelable(ProductBean.class.getClassLoader());
            this.videoId = in.readString();
            this.videoUrl = in.readString();
            this.duration = in.readInt();
        }

        public static final Parcelable.Creator<VideoListBean> CREATOR = new Parcelable.Creator<VideoListBean>() {
            @Override
            public VideoListBean createFromParcel(Parcel source) {
                return new VideoListBean(source);
            }

            @Override
            public VideoListBean[] newArray(int size) {
                return new VideoListBean[size];
            }
        };
    }


}
