/*
 * Holds the order id, status, paid amount, plate number and time, all as strings. No constructor
 * or setter writes them, so unset values stay null.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * pay_success_info of a wash order's detail: the paid step.
 */
public class PaySuccessInfo implements Serializable {
	private String order_id;
	private String order_status;
	private String pay_amount;
	private String plate_num;
	private String time;

	public String getOrder_id() {
		return order_id;
	}

	public String getOrder_status() {
		return order_status;
	}

	public String getPay_amount() {
		return pay_amount;
	}

	public String getPlate_num() {
		return plate_num;
	}

	public String getTime() {
		return time;
	}
}
