package com.belrero.carclub.personal.activity;

/**
 * 扫描二维码页面 of the older device binding screen: the same scanner as the current device pages.
 */
public class CaptureActivity extends com.belrero.carclub.personal.device.activity.CaptureActivity {
}
