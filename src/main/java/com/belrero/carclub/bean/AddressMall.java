package com.belrero.carclub.bean;

/**
 * One receiving address of the mall's address list; state 1 marks the default address.
 */
public class AddressMall {
	private String name;
	private String telephone;
	private String address;
	private int state;

	public String getName() {
		return name;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getAddress() {
		return address;
	}

	public int getState() {
		return state;
	}
}
