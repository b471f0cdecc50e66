/*
 * Serializable bean for one gasoline card entry, holding a top-up amount, a card name and a card
 * id behind plain getters and setters. An unset amount or id reads as 0 and an unset name reads as
 * null.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

public class GasolineCardList implements Serializable {

	private int amount;// :充值面额
	private String gasolineCardName;// :加油卡名称
	private int gasolineCardId;// ：加油卡ID

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getGasolineCardName() {
		return gasolineCardName;
	}

	public void setGasolineCardName(String gasolineCardName) {
		this.gasolineCardName = gasolineCardName;
	}

	public int getGasolineCardId() {
		return gasolineCardId;
	}

	public void setGasolineCardId(int gasolineCardId) {
		this.gasolineCardId = gasolineCardId;
	}
}
