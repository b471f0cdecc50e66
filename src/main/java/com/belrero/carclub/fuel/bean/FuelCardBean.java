/*
 * Plain holder for the strings shown on one fuel card; FuelCardView copies them onto its template,
 * and every field keeps the raw text set by the caller without checks or conversion.
 */
package com.belrero.carclub.fuel.bean;

public class FuelCardBean {

    /**
     * Kept as text even though it selects a card style; FuelCardView turns it into an int and only
     * 0, 1 and 2 change the background.
     */
    private String fuel_type;
    private String icon;
    private String title;
    private String address;
    private String balance_name;
    private String balance;
    private String code_name;
    private String code_img;

    public String getFuelType() {
        return fuel_type;
    }

    public void setFuelType(String fuel_type) {
        this.fuel_type = fuel_type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBalanceName() {
        return balance_name;
    }

    public void setBalanceName(String balance_name) {
        this.balance_name = balance_name;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCodeName() {
        return code_name;
    }

    public void setCodeName(String code_name) {
        this.code_name = code_name;
    }

    public String getCodeImg() {
        return code_img;
    }

    public void setCodeImg(String code_img) {
        this.code_img = code_img;
    }
}
