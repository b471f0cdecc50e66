package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车牌省份与城市代码表 (/violation/v1/illegal/provinces): for each province its city codes and
 * how many characters of the engine and frame numbers the city's violation query needs.
 */
public class PeccanyCarCodeBean implements Serializable {
    private int code;
    private String msg;
    private ArrayList<CarCodeMessage> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<CarCodeMessage> getData() {
        return data;
    }

    public static class CarCodeMessage implements Serializable {
        private String province;
        private ArrayList<CityMessage> citys;

        public String getProvince() {
            return province;
        }

        public ArrayList<CityMessage> getCitys() {
            return citys;
        }
    }

    /**
     * enginenumlen / framenumlen: "0" the number is not needed, "99" the whole number, otherwise
     * the count of last characters asked for.
     */
    public static class CityMessage implements Serializable {
        private String city_code;
        private String enginenumlen;
        private String framenumlen;

        public String getCityCode() {
            return city_code;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getEnginenumlen() {
            return enginenumlen;
        }

        public String getFramenumlen() {
            return framenumlen;
        }
    }
}
