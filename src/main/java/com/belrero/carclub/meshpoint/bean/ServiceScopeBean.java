/*
 * Groups one title with a list of item strings; either stays null when nothing sets it.
 */
package com.belrero.carclub.meshpoint.bean;

import java.util.List;

/**
 * 网点服务范围
 */
public class ServiceScopeBean {

    private String title;
    private List<String> item;

    public String getTitle() {
        return title;
    }

    public List<String> getItem() {
        return item;
    }
}
