package com.belrero.carclub.bean;

/**
 * 我的设备列表 of the older device screens: the same data as personal.device.bean.MyDeciveData.
 */
public class MyDeciveData extends com.belrero.carclub.personal.device.bean.MyDeciveData {
}
