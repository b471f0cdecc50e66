/*
 * One product of the shop list: id, item name, cover picture, and start and over times. Each is a
 * string, so callers parse the times before comparing them.
 */
package com.belrero.carclub.model;

/**
 * A product of the found (shop) list.
 */
public class ProductsMDL {
	private String id;
	private String itemname;
	private String coverpic;
	private String starttime;
	private String overtime;

	public String getId() {
		return id;
	}

	public String getItemname() {
		return itemname;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getOvertime() {
		return overtime;
	}
}
