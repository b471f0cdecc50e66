/*
 * Holds one month of fee and count figures for a card, all as Strings. It implements Serializable
 * with a fixed serialVersionUID. The getters and setters pass values through with no null or
 * format checks. toString builds a readable text of most fields for logging.
 */
package com.belrero.carclub.model;

import java.io.Serializable;

public class CardMonth implements Serializable{
	/**
	 * A fixed ID keeps serialized copies readable after recompiling as long as the fields stay
	 * compatible; changing it makes copies written earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -1143745735404962489L;
	/**
	 * Every field is a String, so amounts and counts are neither validated nor converted here;
	 * callers must parse them before doing arithmetic.
	 */
	private String cardid;//卡编号
	private String year;//年份
	private String month;//月份
	private String chargefee;//微充值金额
	private String chargenum;//微充值次数
	private String passfee;//应收金额
	private String passrealfee;//实收金额
	private String passnum;//笔均金额
	private String oncefee;//月卡金额
	private String oncenum;//月卡次数
	private String returnfee;//应退金额
	private String returnrealfee;//实退金额
	private String otherfee;//其他金额
	private String othernum;//其他次数
	private String otherrealfee;//其他实收金额
	private String printfee;//电子发票金额
	private String tsyhfee;//特殊用户优惠金额
	private String zjzyfee;//指纪辆运费用
	private String cardtype;//卡类型
	private String managefee;//微管理
	private String znj;//滞纳金
	private String extranum;/*专项通行须知次数*/
	private String extrafee;/*专项通行须知*/
	
	public String getCardid() {
		return cardid;
	}
	public void setCardid(String cardid) {
		this.cardid = cardid;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getChargefee() {
		return chargefee;
	}
	public void setChargefee(String chargefee) {
		this.chargefee = chargefee;
	}
	public String getChargenum() {
		return chargenum;
	}
	public void setChargenum(String chargenum) {
		this.chargenum = chargenum;
	}
	public String getPassfee() {
		return passfee;
	}
	public void setPassfee(String passfee) {
		this.passfee = passfee;
	}
	public String getPassrealfee() {
		return passrealfee;
	}
	public void setPassrealfee(String passrealfee) {
		this.passrealfee = passrealfee;
	}
	public String getPassnum() {
		return passnum;
	}
	public void setPassnum(String passnum) {
		this.passnum = passnum;
	}
	public String getOncefee() {
		return oncefee;
	}
	public void setOncefee(String oncefee) {
		this.oncefee = oncefee;
	}
	public String getOncenum() {
		return oncenum;
	}
	public void setOncenum(String oncenum) {
		this.oncenum = oncenum;
	}
	public String getReturnfee() {
		return returnfee;
	}
	public void setReturnfee(String returnfee) {
		this.returnfee = returnfee;
	}
	public String getReturnrealfee() {
		return returnrealfee;
	}
	public void setReturnrealfee(String returnrealfee) {
		this.returnrealfee = returnrealfee;
	}
	public String getOtherfee() {
		return otherfee;
	}
	public void setOtherfee(String otherfee) {
		this.otherfee = otherfee;
	}
	public String getOthernum() {
		return othernum;
	}
	public void setOthernum(String othernum) {
		this.othernum = othernum;
	}
	public String getOtherrealfee() {
		return otherrealfee;
	}
	public void setOtherrealfee(String otherrealfee) {
		this.otherrealfee = otherrealfee;
	}
	public String getPrintfee() {
		return printfee;
	}
	public void setPrintfee(String printfee) {
		this.printfee = printfee;
	}
	public String getTsyhfee() {
		return tsyhfee;
	}
	public void setTsyhfee(String tsyhfee) {
		this.tsyhfee = tsyhfee;
	}
	public String getZjzyfee() {
		return zjzyfee;
	}
	public void setZjzyfee(String zjzyfee) {
		this.zjzyfee = zjzyfee;
	}
	public String getCardtype() {
		return cardtype;
	}
	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}
	public String getManagefee() {
		return managefee;
	}
	public void setManagefee(String managefee) {
		this.managefee = managefee;
	}
	public String getZnj() {
		return znj;
	}
	public void setZnj(String znj) {
		this.znj = znj;
	}
	public String getExtranum() {
		return extranum;
	}
	public void setExtranum(String extranum) {
		this.extranum = extranum;
	}
	public String getExtrafee() {
		return extrafee;
	}
	public void setExtrafee(String extrafee) {
		this.extrafee = extrafee;
	}
	/**
	 * The text covers the fields from cardid through cardtype; managefee, znj, extranum and
	 * extrafee are not included.
	 */
	@Override
	public String toString() {
		// A field that was never set appears as the word null, because string concatenation
		// renders null that way.
		return "CardMonth [cardid=" + cardid + ", year=" + year + ", month="
				+ month + ", chargefee=" + chargefee + ", chargenum="
				+ chargenum + ", passfee=" + passfee + ", passrealfee="
				+ passrealfee + ", passnum=" + passnum + ", oncefee=" + oncefee
				+ ", oncenum=" + oncenum + ", returnfee=" + returnfee
				+ ", returnrealfee=" + returnrealfee + ", otherfee=" + otherfee
				+ ", othernum=" + othernum + ", otherrealfee=" + otherrealfee
				+ ", printfee=" + printfee + ", tsyhfee=" + tsyhfee
				+ ", zjzyfee=" + zjzyfee + ", cardtype=" + cardtype + "]";
	}
	
}
