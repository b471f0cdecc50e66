package com.belrero.carclub.model;

import java.io.Serializable;

/**
 * The holder of a unitoll card as the server has it (bind card steps).
 */
public class CardInfoMDL implements Serializable {
	private String name;
	private String phone;
	private String phone2;

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhone2() {
		return phone2;
	}
}
