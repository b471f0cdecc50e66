/*
 * Serializable gift detail with picture, price, intrgral cost, exchange type, exchange and gift
 * content texts, and a nested AddressMDL.
 */
package com.belrero.carclub.model;

import java.io.Serializable;

/**
 * A points-shop gift: its detail and how it is exchanged.
 */
public class JiFengDetailMDL implements Serializable {
	private String id;
	private String name;
	private String pic;
	private String price;
	private String intrgral;
	private String exchangetype;
	private String exchangecontent;
	private String giftcontent;
	/**
	 * AddressMDL is itself Serializable, so serializing this object also carries the nested
	 * address; the field is null when nothing sets it.
	 */
	private AddressMDL address;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public String getPrice() {
		return price;
	}

	public String getIntrgral() {
		return intrgral;
	}

	public String getExchangetype() {
		return exchangetype;
	}

	public String getExchangecontent() {
		return exchangecontent;
	}

	public String getGiftcontent() {
		return giftcontent;
	}

	public AddressMDL getAddress() {
		return address;
	}
}
