package com.belrero.carclub.model;

/**
 * A shop (门店) where a coupon can be used.
 */
public class MenDianMDL {
	private String name;
	private String address;
	private String phone;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}
}
