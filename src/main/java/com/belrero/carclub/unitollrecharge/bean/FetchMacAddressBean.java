/*
 * Serializable holder of six string fields for a device lookup result, set and read only through
 * plain getters and setters with no validation; every value, including the length-like maxpacklen,
 * stays a String as received.
 */
package com.belrero.carclub.unitollrecharge.bean;

import java.io.Serializable;

public class FetchMacAddressBean implements Serializable{
	
	private String macaddress;
	private String manufactory;
	private String maxpacklen;
	private String qrcode;
	/**
	 * The underscore carries into the accessor names getService_num and setService_num.
	 */
	private String service_num;
	private String state;
	
	public String getMaxpacklen() {
		return maxpacklen;
	}

	public void setMaxpacklen(String maxpacklen) {
		this.maxpacklen = maxpacklen;
	}

	public String getMacaddress() {
		return macaddress;
	}

	public void setMacaddress(String macaddress) {
		this.macaddress = macaddress;
	}

	public String getManufactory() {
		return manufactory;
	}

	public void setManufactory(String manufactory) {
		this.manufactory = manufactory;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public String getService_num() {
		return service_num;
	}

	public void setService_num(String service_num) {
		this.service_num = service_num;
	}

}
