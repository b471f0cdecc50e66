/*
 * Holds one response of an NFC card-write exchange: a step number, an instruction response, its
 * MAC and a request URL, all settable after construction.
 */
package com.belrero.carclub.unitollrecharge.bean;

public class NfcWriteCardResps {
    int step;
    String instructionResps;
    String instructionRespsMac;
    String requestUrl;

    public NfcWriteCardResps(){

    }

    /**
     * Fills the three exchange values but leaves requestUrl null until setRequestUrl is called.
     */
    public NfcWriteCardResps(String instructionResps,String instructionRespsMac,int step){
        this.instructionResps = instructionResps;
        this.instructionRespsMac = instructionRespsMac;
        this.step = step;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * The short accessor names getIns, setIns, getMac and setMac read and write instructionResps
     * and instructionRespsMac.
     */
    public String getIns() {
        return instructionResps;
    }

    public void setIns(String ins) {
        this.instructionResps = ins;
    }

    public String getMac() {
        return instructionRespsMac;
    }

    public void setMac(String mac) {
        this.instructionRespsMac = mac;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}
