package com.belrero.carclub.model;

import java.io.Serializable;

/**
 * A car brand or sub-brand of the brand search list, handed on between screens as an intent extra.
 */
public class CarBrandMDL implements Serializable {
	private String id;
	private String logo;
	private String name;

	public String getId() {
		return id;
	}

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
