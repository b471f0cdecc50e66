/*
 * Serializable holder of one gift's id, name, head picture, price and intrgral strings, so the
 * object can be passed whole where Java serialization is used; it has getters only.
 */
package com.belrero.carclub.model;

import java.io.Serializable;

/**
 * A points-shop activity (gift) of my credits.
 */
public class ActivityMDL implements Serializable {
	private String id;
	private String name;
	private String headpic;
	private String price;
	private String intrgral;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getHeadpic() {
		return headpic;
	}

	public String getPrice() {
		return price;
	}

	public String getIntrgral() {
		return intrgral;
	}
}
