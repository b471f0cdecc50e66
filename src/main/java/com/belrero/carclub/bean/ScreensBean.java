package com.belrero.carclub.bean;

/**
 * One splash-screen ad: image, target page, exposure/click tracking URLs and display time in
 * seconds.
 */
public class ScreensBean {
	private String img;
	private String url;
	private String title;
	private String ad_exposure;
	private String ad_click;
	private String ip;
	private int residence_time;

	public String getImg() {
		return img;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getAd_exposure() {
		return ad_exposure;
	}

	public String getAd_click() {
		return ad_click;
	}

	public String getIp() {
		return ip;
	}

	public int getResidence_time() {
		return residence_time;
	}
}
