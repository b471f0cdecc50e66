package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * affirm_info of a wash order's detail: the user's confirmation.
 */
public class Affirm_info implements Serializable {
	private String order_status;
	private String time;

	public String getOrder_status() {
		return order_status;
	}

	public String getTime() {
		return time;
	}
}
