package com.belrero.carclub.bean;

/**
 * A point converted to 高德 map coordinates.
 */
public class GaodeBean {
	private String lat;
	private String lng;

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}
}
