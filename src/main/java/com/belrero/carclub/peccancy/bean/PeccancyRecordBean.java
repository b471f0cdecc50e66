/*
 * Holds one traffic violation record, mostly as strings: time, location, fine, points, behavior,
 * fees, payment platform and plate type, plus an int status and an int count. The two constructors
 * fill different subsets of fields, and every field a constructor skips starts as null, false or 0
 * until its setter runs. Amounts and points are kept as text, so any caller that adds or compares
 * them has to parse them first.
 */
package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

public class PeccancyRecordBean implements Serializable {
    /**
     * Stored exactly as passed in; no date format is checked or parsed here.
     */
    private String violationtime;
    private String violationlocation;
    /**
     * Kept as text, so a value such as 200 must be parsed before any arithmetic.
     */
    private String fine;
    private String violationcode;
    private String collectionorgan;
    private String violationpoints;
    private String decisionnumber;
    private String violationbehavior; //违法行为
    private String znj;//滞纳金
    private String dbf;
    private String privilege_dbf;
    /**
     * Stays false unless the second constructor or setHas_privilege sets it; it is read through
     * isHas_privilege.
     */
    private boolean has_privilege;
    private String jkze;
    private String payable;
    /**
     * Exposed only as getIstreat and setIstreat, not as a number_type accessor, so code looking
     * for number_type has to use those names.
     */
    private int number_type;//1处理，0未处理
    private String handlestatus;//处理状态
    private String platform; //缴费平台 例如微信 支付宝
    private String plate_type;//车牌类型
    /**
     * A primitive int that neither constructor sets, so it reads 0 until setPerson_time runs.
     */
    private int person_time;

    /**
     * Fills only six display fields including payable; znj, dbf, privilege_dbf and jkze stay null
     * and has_privilege stays false.
     */
    public PeccancyRecordBean(String violationtime, String violationlocation, String fine, String violationpoints, String violationbehavior, String payable) {
        this.violationtime = violationtime;
        this.violationlocation = violationlocation;
        this.fine = fine;
        this.violationpoints = violationpoints;
        this.violationbehavior = violationbehavior;
        this.payable = payable;
    }
    /**
     * Fills the five fields shared with the first constructor plus znj, dbf, privilege_dbf and
     * has_privilege, but leaves payable and jkze null.
     */
    public PeccancyRecordBean(String violationtime, String violationlocation, String fine, String violationpoints, String violationbehavior, String znj, String dbf, String privilege_dbf, boolean has_privilege) {
        this.violationtime = violationtime;
        this.violationlocation = violationlocation;
        this.fine = fine;
        this.violationpoints = violationpoints;
        this.violationbehavior = violationbehavior;
        this.znj = znj;
        this.dbf = dbf;
        this.privilege_dbf = privilege_dbf;
        this.has_privilege = has_privilege;
    }

    public String getViolationtime() {
        return violationtime;
    }

    public void setViolationtime(String violationtime) {
        this.violationtime = violationtime;
    }

    public String getViolationlocation() {
        return violationlocation;
    }

    public void setViolationlocation(String violationlocation) {
        this.violationlocation = violationlocation;
    }

    public String getFine() {
        return fine;
    }

    public void setFine(String fine) {
        this.fine = fine;
    }

    public String getViolationcode() {
        return violationcode;
    }

    public void setViolationcode(String violationcode) {
        this.violationcode = violationcode;
    }

    public String getCollectionorgan() {
        return collectionorgan;
    }

    public void setCollectionorgan(String collectionorgan) {
        this.collectionorgan = collectionorgan;
    }

    public String getViolationpoints() {
        return violationpoints;
    }

    public void setViolationpoints(String violationpoints) {
        this.violationpoints = violationpoints;
    }

    public String getDecisionnumber() {
        return decisionnumber;
    }

    public void setDecisionnumber(String decisionnumber) {
        this.decisionnumber = decisionnumber;
    }

    /**
     * Returns the number_type field; no separate istreat field exists behind this name.
     */
    public int getIstreat() {
        return number_type;
    }

    public void setIstreat(int number_type) {
        this.number_type = number_type;
    }

    public String getViolationbehavior() {
        return violationbehavior;
    }

    public void setViolationbehavior(String violationbehavior) {
        this.violationbehavior = violationbehavior;
    }

    public String getZnj() {
        return znj;
    }

    public void setZnj(String znj) {
        this.znj = znj;
    }

    public String getDbf() {
        return dbf;
    }

    public void setDbf(String dbf) {
        this.dbf = dbf;
    }

    public String getJkze() {
        return jkze;
    }

    public void setJkze(String jkze) {
        this.jkze = jkze;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlate_type() {
        return plate_type;
    }

    public void setPlate_type(String plate_type) {
        this.plate_type = plate_type;
    }

    public String getHandlestatus() {
        return handlestatus;
    }

    public void setHandlestatus(String handlestatus) {
        this.handlestatus = handlestatus;
    }

    public String getPrivilege_dbf() {
        return privilege_dbf;
    }

    public void setPrivilege_dbf(String privilege_dbf) {
        this.privilege_dbf = privilege_dbf;
    }

    public boolean isHas_privilege() {
        return has_privilege;
    }

    public void setHas_privilege(boolean has_privilege) {
        this.has_privilege = has_privilege;
    }

    public int getPerson_time() {
        return person_time;
    }

    public void setPerson_time(int person_time) {
        this.person_time = person_time;
    }

    @Override
    public String toString() {
        // Lists every field except privilege_dbf and has_privilege, in a fixed order; null strings
        // print as the text null through string concatenation.
        return "PeccancyRecordBean [" +
                "violationtime=" + violationtime +
                ", violationlocation=" + violationlocation +
                ", fine=" + fine +
                ", violationcode=" + violationcode +
                ", collectionorgan=" + collectionorgan +
                ", violationpoints=" + violationpoints +
                ", decisionnumber=" + decisionnumber +
                ", number_type=" + number_type +
                ", violationbehavior=" + violationbehavior +
                ", znj=" + znj +
                ", dbf=" + dbf +
                ", jkze=" + jkze +
                ", payable=" + payable +
                ", handlestatus=" + handlestatus +
                ", platform=" + platform +
                ", plate_type=" + plate_type +
                ", person_time=" + person_time +
                "]";
    }
}
