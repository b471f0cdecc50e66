package com.belrero.carclub.model;

/**
 * An entry of the member's gold (U-coin) log.
 */
public class GoldMDL {
	private String content;
	private String numval;
	private String intime;

	public String getContent() {
		return content;
	}

	public String getNumval() {
		return numval;
	}

	public String getIntime() {
		return intime;
	}
}
