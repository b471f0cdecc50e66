/*
 * Maps the batch-bind response as a list under data, which is null when the response has none.
 * Only the inner result is Serializable, so a single result can travel in an Intent while the
 * wrapper cannot.
 */
package com.belrero.carclub.personal.activity.myuntioll.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 批量绑定粤通卡的结果，每张卡一条。
 */
public class MyUnitollBindResultBean {
    private List<MyUnitollBindResultInfo> data;

    public List<MyUnitollBindResultInfo> getData() {
        return data;
    }

    public static class MyUnitollBindResultInfo implements Serializable {
        private String cardno;
        private String plate;
        private String type;//绑定结果
        private String reason;//失败原因

        public String getCardno() {
            return cardno;
        }

        public String getPlate() {
            return plate;
        }

        public String getReason() {
            return reason;
        }

        public String getType() {
            return type;
        }
    }
}
