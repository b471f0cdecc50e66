/*
 * Holds one banner's name, jpg, showtype and detailid strings; not being Serializable, it cannot
 * travel as a Serializable intent extra.
 */
package com.belrero.carclub.model;

/**
 * A banner of the home page.
 */
public class BannerMDL {
	private String name;
	private String jpg;
	private String showtype;
	private String detailid;

	public String getName() {
		return name;
	}

	public String getJpg() {
		return jpg;
	}

	public String getShowtype() {
		return showtype;
	}

	public String getDetailid() {
		return detailid;
	}
}
