/*
 * Serializable group of wash service items under one category name; the shop detail bean holds a
 * list of these, each with its own item list.
 */
package com.belrero.carclub.washcar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家服务分类
 */
public class ServerCategory implements Serializable {

    private String name;
    private List<ServerWashItem> wash_item_list;

    public String getName() {
        return name;
    }

    public List<ServerWashItem> getWash_item_list() {
        return wash_item_list;
    }
}
