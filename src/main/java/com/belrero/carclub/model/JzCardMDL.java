/*
 * Holds one passage record with entry and exit time and station, payment method, and three fee
 * strings: fee, realfee and yhfee. Values pass through the getters and setters unchanged, and
 * toString prints all eight fields.
 */
package com.belrero.carclub.model;

public class JzCardMDL {
	private String intime;//进入时间
	private String instation;//入口站点名称
	private String outtime;//离开时间
	private String outstation;//出口站点名称
	private String nature;//付款方式
	/**
	 * No relation among fee, realfee and yhfee is enforced here; each is stored as given.
	 */
	private String fee;//应收、月卡费用
	private String realfee;//实收费用
	private String yhfee;//优惠金额
	
	public String getIntime() {
		return intime;
	}
	public void setIntime(String intime) {
		this.intime = intime;
	}
	public String getInstation() {
		return instation;
	}
	public void setInstation(String instation) {
		this.instation = instation;
	}
	public String getOuttime() {
		return outtime;
	}
	public void setOuttime(String outtime) {
		this.outtime = outtime;
	}
	public String getOutstation() {
		return outstation;
	}
	public void setOutstation(String outstation) {
		this.outstation = outstation;
	}
	public String getNature() {
		return nature;
	}
	public void setNature(String nature) {
		this.nature = nature;
	}
	public String getFee() {
		return fee;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public String getRealfee() {
		return realfee;
	}
	public void setRealfee(String realfee) {
		this.realfee = realfee;
	}
	public String getYhfee() {
		return yhfee;
	}
	public void setYhfee(String yhfee) {
		this.yhfee = yhfee;
	}
	@Override
	public String toString() {
		return "JzCardMDL [intime=" + intime + ", instation=" + instation
				+ ", outtime=" + outtime + ", outstation=" + outstation
				+ ", nature=" + nature + ", fee=" + fee + ", realfee="
				+ realfee + ", yhfee=" + yhfee + "]";
	}
	
	
	
}
