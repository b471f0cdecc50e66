/*
 * Holds one card number string, set through the constructor or setter and returned unchanged by
 * the getter.
 */
package com.belrero.carclub.personal.unitollcard.bean;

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
