package com.obvenix.cbxlib.ad.model;

import java.util.List;

/**
 * One ad slot's source: the DSP and its app and position ids, how to load it, and the track URLs
 * to call at each stage.
 */
public class AdInfo {
    private String dspType;
    private String appId;
    private String posId;
    private int loadType;
    private String errorUrl;
    private List<String> requestTracks;
    private List<String> successTracks;
    private List<String> exposureTracks;
    private List<String> clickTracks;

    public String getDspType() {
        return dspType;
    }

    public String getAppId() {
        return appId;
    }

    public String getPosId() {
        return posId;
    }

    public int getLoadType() {
        return loadType;
    }

    public String getErrorUrl() {
        return errorUrl;
    }

    public List<String> getRequestTracks() {
        return requestTracks;
    }

    public List<String> getSuccessTracks() {
        return successTracks;
    }

    public List<String> getExposureTracks() {
        return exposureTracks;
    }

    public List<String> getClickTracks() {
        return clickTracks;
    }
}
