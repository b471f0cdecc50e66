/*
 * Gathers the data for a car list screen: the QueryCarBean cars, the PeccancyCarHelperBean helper
 * entries, and single SiteBean, AnnualVerifyAgencyBean, ActScreenBean and VipDiscountBean objects.
 * Each field is reached only through its own getter and setter, and any field never set stays
 * null, so readers must check before use.
 */
package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;
import java.util.List;

public class PeccancyCarListBean implements Serializable {
    private List<QueryCarBean> cars;
    private List<PeccancyCarHelperBean> user_car_helper;
    
    private SiteBean site;

    private AnnualVerifyAgencyBean ns;

    private ActScreenBean activity_screen;

    /**
     * The accessors keep the name float_icon even though the type is VipDiscountBean, so code
     * looking for a VIP discount getter must call getFloat_icon.
     */
    private VipDiscountBean float_icon;

    public List<PeccancyCarHelperBean> getUser_car_helper() {
        return user_car_helper;
    }

    public void setUser_car_helper(List<PeccancyCarHelperBean> user_car_helper) {
        this.user_car_helper = user_car_helper;
    }

    public List<QueryCarBean> getCars() {
        return cars;
    }

    public void setCars(List<QueryCarBean> cars) {
        this.cars = cars;
    }

    public SiteBean getSite() {
        return site;
    }

    public void setSite(SiteBean site) {
        this.site = site;
    }

    public AnnualVerifyAgencyBean getNs() {
        return ns;
    }

    public void setNs(AnnualVerifyAgencyBean ns) {
        this.ns = ns;
    }

    public ActScreenBean getActivity_screen() {
        return activity_screen;
    }

    public void setActivity_screen(ActScreenBean activity_screen) {
        this.activity_screen = activity_screen;
    }

    public VipDiscountBean getFloat_icon() {
        return float_icon;
    }

    public void setFloat_icon(VipDiscountBean float_icon) {
        this.float_icon = float_icon;
    }
}
