package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * One entry of the old home page's activity area.
 */
public class Activities implements Serializable {
	private String imgUrl;
	private String title;
	private String subTitle;

	public String getImgUrl() {
		return imgUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}
}
