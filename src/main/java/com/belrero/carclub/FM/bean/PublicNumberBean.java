/*
 * Holds a public account's id, name and logo address, read through getters.
 */
package com.belrero.carclub.FM.bean;

/**
 * 公众号
 */
public class PublicNumberBean {

    private String account_id;
    private String app_name;
    private String app_logo;

    public String getAccount_id() {
        return account_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }
}
