/*
 * Holds a single card number string, settable by constructor or setter.
 */
package com.belrero.carclub.personal.activity.myuntioll.bean;

public class BindUnitollBean {

	private String card_num;

	public BindUnitollBean() {
	}

	public BindUnitollBean(String card_num) {
		this.card_num = card_num;
	}

	public String getCard_num() {
		return card_num;
	}

	public void setCard_num(String card_num) {
		this.card_num = card_num;
	}
}
