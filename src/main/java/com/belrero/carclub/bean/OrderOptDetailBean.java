/*
 * Groups three separately typed parts of an order detail into one Serializable holder; each getter
 * returns the reference its setter last stored, with no checks or copying.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

public class OrderOptDetailBean implements Serializable{
	/**
	 * All three parts start null, so callers must check each before use.
	 */
	private PaySuccessInfo pay_success_info;
	private Receive_info receive_info;
	private Affirm_info affirm_info;
	public PaySuccessInfo getPay_success_info() {
		return pay_success_info;
	}
	public void setPay_success_info(PaySuccessInfo pay_success_info) {
		this.pay_success_info = pay_success_info;
	}
	public Receive_info getReceive_info() {
		return receive_info;
	}
	public void setReceive_info(Receive_info receive_info) {
		this.receive_info = receive_info;
	}
	public Affirm_info getAffirm_info() {
		return affirm_info;
	}
	public void setAffirm_info(Affirm_info affirm_info) {
		this.affirm_info = affirm_info;
	}
	
}
