/*
 * Serializable record of one plate: plate_num, id and mark_default, all strings with plain getters
 * and setters.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

public class Plate implements Serializable {

	private String plate_num;
	private String id;
	/**
	 * Kept as a String rather than a boolean, so its value is whatever text was stored.
	 */
	private String mark_default;

	public String getPlate_num() {
		return plate_num;
	}

	public void setPlate_num(String plate_num) {
		this.plate_num = plate_num;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMark_default() {
		return mark_default;
	}

	public void setMark_default(String mark_default) {
		this.mark_default = mark_default;
	}
}
