package com.belrero.carclub.baidumap.activity;

import com.belrero.carclub.BaiDuMapActivity;

/**
 * 洗车商家地图，即 BaiDuMapActivity（经纬度由 extras 传入）
 */
public class WashCarMapActivity extends BaiDuMapActivity {
}
