/*
 * Carries seven string fields in a Serializable holder; each setter stores its value unchanged and
 * each getter returns it, with nothing checked, parsed or defaulted beyond null.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

public class ViolationOrderListBean implements Serializable {

	private String order_id;
	private String plate_num;
	private String record_id;
	/**
	 * Held as text, so arithmetic needs parsing first, e.g. new BigDecimal("12.50"), which throws
	 * on null or an empty string.
	 */
	private String original_amount;
	private String order_status;
	/**
	 * Stored as a raw string with no enforced format, so comparing times depends entirely on what
	 * the setter received.
	 */
	private String order_time;
	private String punishment;
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getPlate_num() {
		return plate_num;
	}
	public void setPlate_num(String plate_num) {
		this.plate_num = plate_num;
	}
	public String getRecord_id() {
		return record_id;
	}
	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}
	public String getOriginal_amount() {
		return original_amount;
	}
	public void setOriginal_amount(String original_amount) {
		this.original_amount = original_amount;
	}
	public String getOrder_status() {
		return order_status;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public String getOrder_time() {
		return order_time;
	}
	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}
	public String getPunishment() {
		return punishment;
	}
	public void setPunishment(String punishment) {
		this.punishment = punishment;
	}
}
