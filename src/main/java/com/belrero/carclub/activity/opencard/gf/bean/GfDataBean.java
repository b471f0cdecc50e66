/*
 * Response with a code, a message and, in data, the applicant's details: username, unitollcard,
 * carno, engine_number, carriage_num and phone. Both this class and the nested GfData are
 * Serializable, so a whole response can be put in an Intent or Bundle extra. Any field type added
 * to them must also be Serializable, or writing the extra fails.
 */
package com.belrero.carclub.activity.opencard.gf.bean;

import java.io.Serializable;

/**
 * Whole response of the GF bank card-opening details.
 */
public class GfDataBean implements Serializable {
    private int code;
    private String msg;
    private GfData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public GfData getData() {
        return data;
    }

    public static class GfData implements Serializable {
        private String username;
        private String unitollcard;
        private String carno;
        private String engine_number;
        private String carriage_num;
        private String phone;

        public String getUsername() {
            return username;
        }

        public String getUnitollcard() {
            return unitollcard;
        }

        public String getCarno() {
            return carno;
        }

        public String getEngine_number() {
            return engine_number;
        }

        public String getCarriage_num() {
            return carriage_num;
        }

        public String getPhone() {
            return phone;
        }
    }
}
