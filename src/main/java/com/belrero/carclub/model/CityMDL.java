package com.belrero.carclub.model;

/**
 * A province, city or area of the area picker (code and name).
 */
public class CityMDL {
	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
