package com.belrero.carclub.homepage.bean;

/**
 * Section title row of the all-services page.
 */
public class MoreTitleBean extends HomeMoreBaseBean {
    private String title;

    public MoreTitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
