/*
 * Holds shared playback state in one lazily created instance: the current audio id, the play-icon
 * state, the position and count within the current radio list, the station type, province and city
 * codes, and one-click-listening flags and texts. Callers reach it through getInstance and then
 * read or write each value through plain getters and setters, so a value stored by one screen is
 * the value any other screen later reads. None of the setters checks its input or updates related
 * values; for example, setting the station type leaves the province and city codes unchanged.
 */
package com.belrero.carclub.FM.manager;

import android.content.Context;

public class PlayerManager {
    // 音频类型
    public static final int AUDIO_TYPE_TRACK = 1;
    /**
     * Audio-type and station-type constants are plain ints; nothing here checks that
     * setCurrentStationType receives one of the four station values 0 to 3.
     */
    public static final int AUDIO_TYPE_RADIO = 2;

    // 本地电台
    public static final int LOCAL_STATION = 0;
    // 全国电台
    public static final int COUNTRY_STATION = 1;
    //省级电台
    public static final int PROVINCE_STATION = 2;
    // 网络电台
    public static final int NET_STATION = 3;

    /**
     * Single shared object, stored in a static field and created by the first getInstance call.
     */
    private static PlayerManager instance = null;

    // 声音id
    private long mAudioId;
    // 播放图标显示状态
    private int mShowPlayIcon;
    // 当前电台在数组中的位置
    private int mCurrentRadioPosition;
    //当前电台总数
    private int mRadioTotalCount;
    // 当前电台类型
    private int mCurrentStationType;
    // 当前电台相应的省代码
    private long mCurrentProvinceCode = -1;
    // 当前电台相应的城市代码
    private int mCurrentCityCode = -1;
    // 是否一键收听
    private boolean mIsOneClickListening;
    // 一键收听类型名称
    private String oneClickListeningAlbumName;
    // 一键收听类型描述/文字
    private String oneClickListeningAlbumDesc;

    /**
     * Private constructor, so getInstance is the only way to obtain the object.
     */
    private PlayerManager() {

    }

    public static PlayerManager getInstance() {
        // Created only on the first call; every later call returns the same object, so state set
        // anywhere stays visible while the class stays loaded.
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }


    public long getAudioId() {
        return mAudioId;
    }

    public void setAudioId(long mAudioId) {
        this.mAudioId = mAudioId;
    }

    public void setShowPlayIcon(int show) {
        mShowPlayIcon = show;
    }

    public int getShowPlayIcon() {

        return mShowPlayIcon;
    }

    public int getCurrentRadioPosition() {
        return mCurrentRadioPosition;
    }

    public void setCurrentRadioPosition(int position) {
        this.mCurrentRadioPosition = position;
    }

    public int getRadioTotalCount() {
        return mRadioTotalCount;
    }

    public void setRadioTotalCount(int count) {
        this.mRadioTotalCount = count;
    }

    public int getCurrentStationType() {
        return mCurrentStationType;
    }

    public void setCurrentStationType(int value) {
        mCurrentStationType = value;
    }

    /**
     * Returns -1 until a province code has been set; the city code also starts at -1, so -1 means
     * no region chosen.
     */
    public long getCurrentProvinceCode() {
        return mCurrentProvinceCode;
    }

    public void setCurrentProvinceCode(long provinceCode) {
        this.mCurrentProvinceCode = provinceCode;
    }

    public int getCurrentCityCode() {
        return mCurrentCityCode;
    }

    public void setCurrentCityCode(int cityCode) {
        this.mCurrentCityCode = cityCode;
    }

    public boolean isOneClickListening() {
        return mIsOneClickListening;
    }

    public void setOneClickListening(boolean isOneClickListening) {
        this.mIsOneClickListening = isOneClickListening;
    }

    public String getOneClickListeningAlbumName() {
        return oneClickListeningAlbumName;
    }

    public void setOneClickListeningAlbumName(String oneClickListeningAlbumName) {
        this.oneClickListeningAlbumName = oneClickListeningAlbumName;
    }

    public String getOneClickListeningAlbumDesc() {
        return oneClickListeningAlbumDesc;
    }

    public void setOneClickListeningAlbumDesc(String oneClickListeningAlbumDesc) {
        this.oneClickListeningAlbumDesc = oneClickListeningAlbumDesc;
    }

    public void loadLastPlayTracks(Context context, long trackId, String intervalTime){

    }
}
