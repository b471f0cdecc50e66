/*
 * Plain serializable holder of five public string fields with a fixed serialization version.
 */
package com.belrero.carclub.BLEService;

import java.io.Serializable;

public class SearchBalance implements Serializable{

	private static final long serialVersionUID = -5949692971400143916L;
	public String deviceNum;
	public String balance;
	public String plateNum;
	public String cardNum;
	public String validity;
}
