/*
 * One points exchange log row: gift name, intrgral spent, exchange type, status, code, order
 * number, mail number and time. Every field, including intrgral and intime, is a string, so
 * callers parse before comparing or adding.
 */
package com.belrero.carclub.model;

/**
 * An entry of the points exchange log.
 */
public class DuiHuangLogMDL {
	private String name;
	private String intrgral;
	private String exchangetype;
	private String status;
	private String code;
	private String orderno;
	private String mailno;
	private String intime;

	public String getName() {
		return name;
	}

	public String getIntrgral() {
		return intrgral;
	}

	public String getExchangetype() {
		return exchangetype;
	}

	public String getStatus() {
		return status;
	}

	public String getCode() {
		return code;
	}

	public String getOrderno() {
		return orderno;
	}

	public String getMailno() {
		return mailno;
	}

	public String getIntime() {
		return intime;
	}
}
