/*
 * One wash service type with id, name and type strings, as parsed and listed by the service
 * selection popup.
 */
package com.belrero.carclub.washcar.bean;

/**
 * 洗车服务类型
 */
public class WashcarServerBean {

    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
