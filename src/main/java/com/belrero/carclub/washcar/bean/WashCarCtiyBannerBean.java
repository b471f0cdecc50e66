/*
 * Holds three public string fields, link, name and pic, with no behaviour of its own.
 */
package com.belrero.carclub.washcar.bean;

public class WashCarCtiyBannerBean {
    public String link;
    public String name;
    public String pic;
}
