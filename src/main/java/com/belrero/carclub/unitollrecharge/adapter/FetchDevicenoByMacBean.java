/*
 * Serializable holder of eight string fields describing a device record, each read and written
 * only through a plain getter and setter that store or return the reference without checks or
 * conversion.
 */
package com.belrero.carclub.unitollrecharge.adapter;

import java.io.Serializable;

public class FetchDevicenoByMacBean implements Serializable{
	private String deviceid;
	private String senumber;
	private String qrcode;
	private String loadtype;
	private String state;
	private String manufactory;
	private String macaddress;
	/**
	 * Kept as text like every other field, so any numeric use needs parsing that fails on null or
	 * non-numeric content.
	 */
	private String maxpacklen;
	public String getDeviceid() {
		return deviceid;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public String getSenumber() {
		return senumber;
	}
	public void setSenumber(String senumber) {
		this.senumber = senumber;
	}
	public String getQrcode() {
		return qrcode;
	}
	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}
	public String getLoadtype() {
		return loadtype;
	}
	public void setLoadtype(String loadtype) {
		this.loadtype = loadtype;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getManufactory() {
		return manufactory;
	}
	public void setManufactory(String manufactory) {
		this.manufactory = manufactory;
	}
	public String getMacaddress() {
		return macaddress;
	}
	public void setMacaddress(String macaddress) {
		this.macaddress = macaddress;
	}
	public String getMaxpacklen() {
		return maxpacklen;
	}
	public void setMaxpacklen(String maxpacklen) {
		this.maxpacklen = maxpacklen;
	}
}
