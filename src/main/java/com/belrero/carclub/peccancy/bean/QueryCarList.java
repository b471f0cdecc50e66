/*
 * Serializable response wrapper that pairs a code string and a msg string with a nested data
 * payload. The inner data class carries the car list, banner ads, a site object and three further
 * beans. Every accessor stores and returns the reference it is given, so any part absent from the
 * payload stays null until a setter is called.
 */
package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryCarList implements Serializable {

    private PeccancyCarListData data;
    private String code;
    private String msg;

    public PeccancyCarListData getData() {
        return data;
    }

    public void setData(PeccancyCarListData data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Declared as a non-static inner class, so every instance belongs to an enclosing QueryCarList
     * and cannot be created without one; serializing it also serializes that outer object.
     */
    public class PeccancyCarListData implements Serializable {
        private List<QueryCarBean> cars;
        /**
         * Typed as ArrayList rather than List, so setBanner accepts only an ArrayList and
         * getBanner exposes ArrayList-specific methods.
         */
        private ArrayList<PeccancyAd> banner;
        private SiteBean site;
        private ActScreenBean activity_screen;
        private VipDiscountBean float_icon;
        private AnnualVerifyAgencyBean ns;

        public AnnualVerifyAgencyBean getNs() {
            return ns;
        }

        public void setNs(AnnualVerifyAgencyBean ns) {
            this.ns = ns;
        }

        public VipDiscountBean getFloat_icon() {
            return float_icon;
        }

        public void setFloat_icon(VipDiscountBean float_icon) {
            this.float_icon = float_icon;
        }

        public List<QueryCarBean> getCars() {
            return cars;
        }

        public void setCars(List<QueryCarBean> cars) {
            this.cars = cars;
        }

        public ArrayList<PeccancyAd> getBanner() {
            return banner;
        }

        public void setBanner(ArrayList<PeccancyAd> banner) {
            this.banner = banner;
        }

        public SiteBean getSite() {
            return site;
        }

        public void setSite(SiteBean site) {
            this.site = site;
        }

        /**
         * The accessors are named ActScreen while the field is activity_screen, so code matching
         * on field names sees a different name than the getter.
         */
        public ActScreenBean getActScreen() {
            return activity_screen;
        }

        public void setActScreen(ActScreenBean activity_screen) {
            this.activity_screen = activity_screen;
        }
    }
}
