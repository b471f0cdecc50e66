/*
 * Plain bean that pairs a plate id with a plate number, both held as strings. Unlike the
 * neighbouring beans it does not implement Serializable, so it cannot be put into a Bundle as a
 * Serializable value.
 */
package com.belrero.carclub.bean;

public class PlateNumSimple {
	
	/** 车牌id */
	private String plate_num_id;
	/** 车牌号 */
	private String plate_num;
	
	
	public String getPlate_num_id() {
		return plate_num_id;
	}
	public void setPlate_num_id(String plate_num_id) {
		this.plate_num_id = plate_num_id;
	}
	public String getPlate_num() {
		return plate_num;
	}
	public void setPlate_num(String plate_num) {
		this.plate_num = plate_num;
	}
	/**
	 * Fills both fields in one call, while the no-argument constructor below leaves both null for
	 * setter-based filling.
	 */
	public PlateNumSimple(String plate_num_id, String plate_num) {
		super();
		this.plate_num_id = plate_num_id;
		this.plate_num = plate_num;
	}
	public PlateNumSimple() {
		super();
	}
	
	
	
	
}
