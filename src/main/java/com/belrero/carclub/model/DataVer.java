package com.belrero.carclub.model;

/**
 * The version of one kind of server data (e.g. tags).
 */
public class DataVer {
	private String datatype;
	private int ver;

	public String getDatatype() {
		return datatype;
	}

	public int getVer() {
		return ver;
	}
}
