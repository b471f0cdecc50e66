package com.belrero.carclub.personal.crecorder.bean;

import java.util.List;

/**
 * Card numbers of the user's recorder cards.
 */
public class CRecorderCardNum {
    private List<CardNum> data;

    public List<CardNum> getData() {
        return data;
    }

    public static class CardNum {
        private String card_num;

        public String getCard_num() {
            return card_num;
        }
    }
}
