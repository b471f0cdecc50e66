/*
 * Serializable record of one car: plate and plate place, car type, brand and sub-brand names,
 * logo, engine and frame numbers, and a bindunitollcard value, with getters only.
 */
package com.belrero.carclub.model;

import java.io.Serializable;

/**
 * A car of the member (my cars, order confirmation, user detail).
 */
public class CarMDL implements Serializable {
	private String plate;
	private String carplace;
	private String cartype;
	private String brandname;
	private String subbrandname;
	private String logo;
	private String engine;
	private String frame;
	/**
	 * bindunitollcard is kept as a string, so any yes or no reading of it is left to the caller's
	 * comparison.
	 */
	private String bindunitollcard;

	public String getPlate() {
		return plate;
	}

	public String getCarplace() {
		return carplace;
	}

	public String getCartype() {
		return cartype;
	}

	public String getBrandname() {
		return brandname;
	}

	public String getSubbrandname() {
		return subbrandname;
	}

	public String getLogo() {
		return logo;
	}

	public String getEngine() {
		return engine;
	}

	public String getFrame() {
		return frame;
	}

	public String getBindunitollcard() {
		return bindunitollcard;
	}
}
