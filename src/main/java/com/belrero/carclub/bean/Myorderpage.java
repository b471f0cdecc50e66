package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * One car-insurance order of the insurance order page (pageInfo of MyOrderCar).
 */
public class Myorderpage implements Serializable {
	private String id;
	private int orderState;
	private String createTime;

	public String getId() {
		return id;
	}

	public int getOrderState() {
		return orderState;
	}

	public String getCreateTime() {
		return createTime;
	}
}
