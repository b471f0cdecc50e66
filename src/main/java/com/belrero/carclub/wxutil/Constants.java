package com.belrero.carclub.wxutil;

/**
 * Values shared with the WeChat pay screens.
 */
public class Constants {

    /**
     * Which flow started the current WeChat payment: 1 the app's own pay request, 2 the
     * third-party pay plug-in.
     */
    public static int wxPayType;
}
