/*
 * Builds Baidu location client options with GPS on, full address data and bd09ll coordinates,
 * either repeating at a given interval or taking a single fix.
 */
package com.belrero.carclub.baidumap.util;

import com.baidu.location.LocationClientOption;

/**
 * 百度定位参数
 */
public class BaiduMapUtils {

    /**
     * 持续定位，scanSpanSecond 为定位间隔（秒）
     */
    public static LocationClientOption getLocationClientOption(int scanSpanSecond) {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        // The span is given in milliseconds, so 5 seconds becomes 5000; an argument of 0 builds
        // the same settings as getOnlyOnceLocationConfigure.
        option.setScanSpan(scanSpanSecond * 1000);
        return option;
    }

    /**
     * 只定位一次
     */
    public static LocationClientOption getOnlyOnceLocationConfigure() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        return option;
    }
}
