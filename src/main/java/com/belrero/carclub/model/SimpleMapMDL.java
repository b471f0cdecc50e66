package com.belrero.carclub.model;

/**
 * A highway map of the simple map list.
 */
public class SimpleMapMDL {
	private String pic;

	public String getPic() {
		return pic;
	}
}
