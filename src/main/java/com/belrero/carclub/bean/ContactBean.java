package com.belrero.carclub.bean;

/**
 * One phone-book entry handed to the H5 page as JSON.
 */
public class ContactBean {
	private String name;
	private String phoneNumber;

	public ContactBean(String name, String phoneNumber) {
		this.name = name;
		this.phoneNumber = phoneNumber;
	}
}
