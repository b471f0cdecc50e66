/*
 * Wraps one business type name, read through getName with no setter.
 */
package com.belrero.carclub.meshpoint.bean;

/**
 * 网点业务类型
 */
public class MeshShopYewuBean {

    private String name;

    public String getName() {
        return name;
    }
}
