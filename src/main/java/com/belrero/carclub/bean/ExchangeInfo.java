package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * One exchangeable item of the old 码币 shop.
 */
public class ExchangeInfo implements Serializable {
	private String icon_url;
	private String discription;

	public String getIcon_url() {
		return icon_url;
	}

	public String getDiscription() {
		return discription;
	}
}
