package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * One fuel-card order of the fuel-card order page (pageInfo of Oilcard).
 */
public class OilPageInfo implements Serializable {
	private String id;
	private String imageUrl;
	private int status;
	private String amount;
	private String orderTime;

	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getStatus() {
		return status;
	}

	public String getAmount() {
		return amount;
	}

	public String getOrderTime() {
		return orderTime;
	}
}
