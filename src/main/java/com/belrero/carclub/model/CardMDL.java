package com.belrero.carclub.model;

import java.io.Serializable;

/**
 * A unitoll card bound by the member.
 */
public class CardMDL implements Serializable {
	private String cardno;
	private String bindcar;

	public String getCardno() {
		return cardno;
	}

	public String getBindcar() {
		return bindcar;
	}
}
