/*
 * One prize log row of type, content, numval and intime strings, exposed through getters only.
 */
package com.belrero.carclub.model;

/**
 * An entry of the prize log.
 */
public class PrizeLogMDL {
	private String type;
	private String content;
	private String numval;
	private String intime;

	public String getType() {
		return type;
	}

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
