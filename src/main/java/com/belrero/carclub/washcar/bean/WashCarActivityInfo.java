/*
 * Serializable holder for one activity entry; only name and pic have getters, and pic is returned
 * by getImage.
 */
package com.belrero.carclub.washcar.bean;

import java.io.Serializable;

public class WashCarActivityInfo implements Serializable {

    private String seller_id;
    private String name;
    private String pic;

    public String getImage() {
        return pic;
    }

    public String getName() {
        return name;
    }
}
