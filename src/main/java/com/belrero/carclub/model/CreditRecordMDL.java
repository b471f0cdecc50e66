package com.belrero.carclub.model;

/**
 * An entry of the credit income or pay record.
 */
public class CreditRecordMDL {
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
