/*
 * Wraps a response whose only payload is a FMchannelBean, reached through getData.
 */
package com.belrero.carclub.FM.bean;

/**
 * FM频道接口返回
 */
public class FMchannel {

    private FMchannelBean data;

    public FMchannelBean getData() {
        return data;
    }
}
