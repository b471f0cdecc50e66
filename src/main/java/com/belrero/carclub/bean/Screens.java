/*
 * Wraps the splash-ad response; data holds one ScreensBean per ad.
 */
package com.belrero.carclub.bean;

import java.util.List;

/**
 * 启动页广告接口返回
 */
public class Screens {
	private List<ScreensBean> data;

	public List<ScreensBean> getData() {
		return data;
	}
}
