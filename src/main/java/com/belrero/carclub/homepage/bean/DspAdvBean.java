package com.belrero.carclub.homepage.bean;

/**
 * Ad slot of a home floor (data15, data5.dspAdv): slot id, ad type and backup type.
 */
public class DspAdvBean {
    private String id;
    private String adType;
    private String adTypeBackupFirst;

    public String getId() {
        return id;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdTypeBackupFirst() {
        return adTypeBackupFirst;
    }
}
