/*
 * Keeps the selected order type in a shared singleton; -1 is both the initial value and the value
 * that resetMyOrderType restores.
 */
package com.belrero.carclub.manager;

public class OrderTypeManager {

	public int myOrderType = -1;
	private static OrderTypeManager instance;

	private OrderTypeManager() {
	}

	public static OrderTypeManager getInstance() {
		if (instance == null) {
			instance = new OrderTypeManager();
		}
		return instance;
	}

	public int getMyOrderType() {
		return myOrderType;
	}

	public void setMyOrderType(int myOrderType) {
		this.myOrderType = myOrderType;
	}

	public void resetMyOrderType() {
		myOrderType = -1;
	}
}
