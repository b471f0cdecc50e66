/*
 * Holds one violation as five strings: date, area, act, money and fen. There are no setters, so
 * this class only reads them; Serializable lets it be passed whole.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * One traffic violation of a violation query result.
 */
public class Violation implements Serializable {
	private String date;
	private String area;
	private String act;
	private String money;
	private String fen;

	public String getDate() {
		return date;
	}

	public String getArea() {
		return area;
	}

	public String getAct() {
		return act;
	}

	public String getMoney() {
		return money;
	}

	public String getFen() {
		return fen;
	}
}
