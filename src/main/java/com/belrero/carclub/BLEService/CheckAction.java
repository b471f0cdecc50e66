/*
 * Serializable holder of seven string values with plain getters and setters and no checks. Every
 * field stays null until it is set. Because it is Serializable, a whole instance can be put into
 * an Intent or Bundle.
 */
package com.belrero.carclub.BLEService;

import java.io.Serializable;

/**
 * Values a device (or the phone's secure element) hands to the server during authentication.
 */
public class CheckAction implements Serializable {
    /**
     * The Guomi fields and the plain fields sit side by side; which ones get filled depends on the
     * code that sets them.
     */
    private String clientCertificate;
    private String masterkey;
    private String signRandom;
    private String devicenoGuomi;
    private String random1Guomi;
    private String timestampGuomi;
    private String requestUrl;

    public String getClientCertificate() {
        return clientCertificate;
    }

    public void setClientCertificate(String clientCertificate) {
        this.clientCertificate = clientCertificate;
    }

    public String getMasterkey() {
        return masterkey;
    }

    public void setMasterkey(String masterkey) {
        this.masterkey = masterkey;
    }

    public String getSignRandom() {
        return signRandom;
    }

    public void setSignRandom(String signRandom) {
        this.signRandom = signRandom;
    }

    public String getDevicenoGuomi() {
        return devicenoGuomi;
    }

    public void setDevicenoGuomi(String devicenoGuomi) {
        this.devicenoGuomi = devicenoGuomi;
    }

    public String getRandom1Guomi() {
        return random1Guomi;
    }

    public void setRandom1Guomi(String random1Guomi) {
        this.random1Guomi = random1Guomi;
    }

    public String getTimestampGuomi() {
        return timestampGuomi;
    }

    public void setTimestampGuomi(String timestampGuomi) {
        this.timestampGuomi = timestampGuomi;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}
