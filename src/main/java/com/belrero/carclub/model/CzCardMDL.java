/*
 * Holds one passage record: entry and exit times, roads and stations, payment method, and three
 * amounts. All are Strings, returned exactly as set, and toString prints all ten fields.
 */
package com.belrero.carclub.model;

public class CzCardMDL {
	private String intime;//进入时间
	private String outtime;//离开时间
	private String inroad;//入口路线
	private String instation;//入口站点
	private String outroad;//出口路线
	private String outstation;//出口站点
	private String nature;//付款方式
	/**
	 * out and in are both Strings, so any difference between them must be computed by the caller
	 * after parsing.
	 */
	private String out;//应收金额 
	private String in;//实收金额
	private String returnfee;//应退金额
	
	public String getIntime() {
		return intime;
	}
	public void setIntime(String intime) {
		this.intime = intime;
	}
	public String getOuttime() {
		return outtime;
	}
	public void setOuttime(String outtime) {
		this.outtime = outtime;
	}
	public String getInroad() {
		return inroad;
	}
	public void setInroad(String inroad) {
		this.inroad = inroad;
	}
	public String getInstation() {
		return instation;
	}
	public void setInstation(String instation) {
		this.instation = instation;
	}
	public String getOutroad() {
		return outroad;
	}
	public void setOutroad(String outroad) {
		this.outroad = outroad;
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
	public String getOut() {
		return out;
	}
	public void setOut(String out) {
		this.out = out;
	}
	public String getIn() {
		return in;
	}
	public void setIn(String in) {
		this.in = in;
	}
	public String getReturnfee() {
		return returnfee;
	}
	public void setReturnfee(String returnfee) {
		this.returnfee = returnfee;
	}
	/**
	 * Because every field is included, the whole record can be logged in one line, with null shown
	 * for unset fields.
	 */
	@Override
	public String toString() {
		return "CzCardMDL [intime=" + intime + ", outtime=" + outtime
				+ ", inroad=" + inroad + ", instation=" + instation
				+ ", outroad=" + outroad + ", outstation=" + outstation
				+ ", nature=" + nature + ", out=" + out + ", in=" + in
				+ ", returnfee=" + returnfee + "]";
	}
	
	
}
