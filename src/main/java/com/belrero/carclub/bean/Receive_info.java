package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * receive_info of a wash order's detail: the shop's taking of the order.
 */
public class Receive_info implements Serializable {
	private String location;
	private String order_status;
	private String sup_name;
	private String time;

	public String getLocation() {
		return location;
	}

	public String getOrder_status() {
		return order_status;
	}

	public String getSup_name() {
		return sup_name;
	}

	public String getTime() {
		return time;
	}
}
