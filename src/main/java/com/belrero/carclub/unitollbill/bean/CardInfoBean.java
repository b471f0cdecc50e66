/*
 * Holds one card's fields from JSON and offers getters only. Nothing here sets a field, so the
 * private snake_case field names are what a reflective JSON parser has to match. It is
 * Serializable, so a card can travel in an Intent or Bundle.
 */
package com.belrero.carclub.unitollbill.bean;

import java.io.Serializable;

/**
 * One ETC card of the user's card list (JSON "info" items).
 */
public class CardInfoBean implements Serializable {
    private String card_num;
    private String card_name;
    private int type;
    private String bank;
    private String plate;
    private String url;
    private String base_img_url;
    /**
     * Kept as a String, so numeric comparisons need parsing first.
     */
    private String bill; // 账单数目
    private boolean comm_card;

    public String getCard_num() {
        return card_num;
    }

    public String getCard_name() {
        return card_name;
    }

    public int getType() {
        return type;
    }

    public String getBank() {
        return bank;
    }

    public String getPlate() {
        return plate;
    }

    public String getUrl() {
        return url;
    }

    public String getBase_img_url() {
        return base_img_url;
    }

    public String getBill() {
        return bill;
    }

    public boolean isComm_card() {
        return comm_card;
    }
}
