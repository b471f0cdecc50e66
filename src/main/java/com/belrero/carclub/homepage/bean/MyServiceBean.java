package com.belrero.carclub.homepage.bean;

/**
 * Entry of the "my services" list.
 */
public class MyServiceBean {
    private String name;
    private String img_url;

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }
}
