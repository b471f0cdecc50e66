/*
 * Serializable receiving address holding the contact name and phone, province, city and area, the
 * street address, a full address, a post number and a default flag, all as strings.
 */
package com.belrero.carclub.model;

import java.io.Serializable;

/**
 * A receiving address of the points shop (my address list, credit order).
 */
public class AddressMDL implements Serializable {
	private String id;
	private String name;
	private String phone;
	private String province;
	private String city;
	private String area;
	private String address;
	/**
	 * fulladdress is a field of its own, not built here from province, city, area and address, so
	 * nothing in the class keeps the two in step.
	 */
	private String fulladdress;
	private String postno;
	private String isdefault;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getArea() {
		return area;
	}

	public String getAddress() {
		return address;
	}

	public String getFulladdress() {
		return fulladdress;
	}

	public String getPostno() {
		return postno;
	}

	public String getIsdefault() {
		return isdefault;
	}

	/**
	 * This is the only setter, so the default flag is the one field a caller can change on an
	 * existing object.
	 */
	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}
}
