package com.belrero.carclub.bean;

/**
 * A point converted to 百度 map coordinates.
 */
public class BaiduBean {
	private String lat;
	private String lng;

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}
}
