/*
 * Holds one car entry whose violation totals are ints that stay 0 when the response omits them.
 * Its three nested reminder and icon beans stay null when absent, so callers check them before
 * reading. Only getters exist, so the object is read-only once filled.
 */
package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * 代缴车辆 (an entry of cars): the car, its untreated violations (times, points, fine), its
 * reminders and pages. verified: 1 claimed, 2 to be verified (edit_car_url), else unclaimed.
 */
public class QueryCarBean implements Serializable {
    private String plate_num;
    private String brand;
    private String model;
    private String icon;
    private String vin;
    private String engine;
    private int verified;
    private int count_times;
    private int count_violationpoints;
    private int count_fine;
    private String query_tips_msg;
    private String edit_car_url;
    private String peccancy_list_url;
    private InsuranceRemindBean insurance_remind;
    private YearExamineRemindBean ns_remind;
    private VipCardIconBean vipcard_icon;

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

    /**
     * Despite the is- name, this returns the raw int code, not a boolean, so callers compare it
     * with the codes instead of testing it as a flag.
     */
    public int isVerified() {
        return verified;
    }

    public int getCount_times() {
        return count_times;
    }

    public int getCount_violationpoints() {
        return count_violationpoints;
    }

    public int getCount_fine() {
        return count_fine;
    }

    public String getQuery_tips_msg() {
        return query_tips_msg;
    }

    public String getEdit_car_url() {
        return edit_car_url;
    }

    public String getPeccancy_list_url() {
        return peccancy_list_url;
    }

    public InsuranceRemindBean getInsurance_remind() {
        return insurance_remind;
    }

    public YearExamineRemindBean getNs_remind() {
        return ns_remind;
    }

    public VipCardIconBean getVipcard_icon() {
        return vipcard_icon;
    }
}
