/*
 * Pairs a car's Carinfo with its violations as a QueryCarListBean list. Both nested levels
 * implement Serializable, so the object can be put into an Intent or Bundle as long as
 * QueryCarListBean is serializable too. No constructor or setter writes the fields, so absent
 * values stay null.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 违章查询车辆 (older query list): the car (carinfo) and its violations (violationlist).
 */
public class QueryCarBean implements Serializable {
    /**
     * Null when the car part is absent; callers read it before the car's plate or sums.
     */
    private Carinfo carinfo;
    private List<QueryCarListBean> violationlist;

    public Carinfo getCarinfo() {
        return carinfo;
    }

    public List<QueryCarListBean> getViolationlist() {
        return violationlist;
    }

    /**
     * The car with its owner (ownername, idcard, dabh = driving licence file number) and the sums
     * of its violations at query_time.
     */
    public static class Carinfo implements Serializable {
        private String plate_num;
        private String brand;
        private String model;
        private String icon;
        private String vin;
        private String engine;
        /**
         * The only boolean field; it reads false when never set.
         */
        private boolean verified;
        /**
         * The points and fine sums are strings, so they must be parsed before they are added or
         * compared as numbers.
         */
        private String points_sum;
        private String fine_sum;
        private String query_time;
        /**
         * The owner's identity fields travel with the car details whenever the object is
         * serialized or passed in an Intent.
         */
        private String ownername;
        private String idcard;
        private String dabh;

        public String getPlate_num() {
            return plate_num;
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getIcon() {
            return icon;
        }

        public String getVin() {
            return vin;
        }

        public String getEngine() {
            return engine;
        }

        public boolean isVerified() {
            return verified;
        }

        public String getPoints_sum() {
            return points_sum;
        }

        public String getFine_sum() {
            return fine_sum;
        }

        public String getQuery_time() {
            return query_time;
        }

        public String getOwnername() {
            return ownername;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getDabh() {
            return dabh;
        }
    }
}
