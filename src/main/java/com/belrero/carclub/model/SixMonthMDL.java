/*
 * Carries a six-month summary as eleven String fields with plain getters and setters and no logic.
 * Nothing ties the fields together: no setter checks that the end year and month fall after the
 * start, or that the totals agree with each other.
 */
package com.belrero.carclub.model;

public class SixMonthMDL {

	/**
	 * Year and month live in separate text fields. To order two periods, parse each part to an
	 * int, because as strings the month "10" sorts before "9".
	 */
	private String startyear;
	private String startmonth;
	private String endyear;
	private String endmonth;
	/**
	 * Money values are text with no fixed format. Parse them, for example with new BigDecimal,
	 * before adding or comparing; empty text will not parse.
	 */
	private String premonthmoney;
	private String sixmonthmoney;
	private String sixmonthshengmoney;
	private String sixmonthcount;
	private String sixmonthpre;
	private String sixmonthnostop;
	private String sixmonthtime;

	public String getStartyear() {
		return startyear;
	}

	public void setStartyear(String startyear) {
		this.startyear = startyear;
	}

	public String getStartmonth() {
		return startmonth;
	}

	public void setStartmonth(String startmonth) {
		this.startmonth = startmonth;
	}

	public String getEndyear() {
		return endyear;
	}

	public void setEndyear(String endyear) {
		this.endyear = endyear;
	}

	public String getEndmonth() {
		return endmonth;
	}

	public void setEndmonth(String endmonth) {
		this.endmonth = endmonth;
	}

	public String getPremonthmoney() {
		return premonthmoney;
	}

	public void setPremonthmoney(String premonthmoney) {
		this.premonthmoney = premonthmoney;
	}

	public String getSixmonthmoney() {
		return sixmonthmoney;
	}

	public void setSixmonthmoney(String sixmonthmoney) {
		this.sixmonthmoney = sixmonthmoney;
	}

	public String getSixmonthshengmoney() {
		return sixmonthshengmoney;
	}

	public void setSixmonthshengmoney(String sixmonthshengmoney) {
		this.sixmonthshengmoney = sixmonthshengmoney;
	}

	public String getSixmonthcount() {
		return sixmonthcount;
	}

	public void setSixmonthcount(String sixmonthcount) {
		this.sixmonthcount = sixmonthcount;
	}

	public String getSixmonthpre() {
		return sixmonthpre;
	}

	public void setSixmonthpre(String sixmonthpre) {
		this.sixmonthpre = sixmonthpre;
	}

	public String getSixmonthnostop() {
		return sixmonthnostop;
	}

	public void setSixmonthnostop(String sixmonthnostop) {
		this.sixmonthnostop = sixmonthnostop;
	}

	public String getSixmonthtime() {
		return sixmonthtime;
	}

	public void setSixmonthtime(String sixmonthtime) {
		this.sixmonthtime = sixmonthtime;
	}
}
