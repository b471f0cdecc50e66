/*
 * Serializable bean for one service or good offered by a shop. It holds a name, id, detail text,
 * standard price, normal price and VIP price, all as strings, plus a VIP flag as an int. Prices
 * are returned exactly as stored, and no arithmetic or formatting is done on them here.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

public class ShopServer implements Serializable{
	private String Good_name;
	private String id;
	private String standardprice;
	private String Nor_price;
	private String detail;
	/**
	 * A primitive int, so the VIP flag reads as 0 when never set, while vip_price stays null in
	 * the same case.
	 */
	private int vip_open;
	/**
	 * Kept as a String alongside the numeric-looking vip_open, so it must be parsed before being
	 * compared with the other prices.
	 */
	private String vip_price;
	
	public int getVip_open() {
		return vip_open;
	}

	public void setVip_open(int vip_open) {
		this.vip_open = vip_open;
	}

	public String getVip_price() {
		return vip_price;
	}

	public void setVip_price(String vip_price) {
		this.vip_price = vip_price;
	}

	public String getGood_name() {
		return Good_name;
	}

	public void setGood_name(String good_name) {
		Good_name = good_name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStandardprice() {
		return standardprice;
	}

	public void setStandardprice(String standardprice) {
		this.standardprice = standardprice;
	}

	public String getNor_price() {
		return Nor_price;
	}

	public void setNor_price(String nor_price) {
		Nor_price = nor_price;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
	
}
