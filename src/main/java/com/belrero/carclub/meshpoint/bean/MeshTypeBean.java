/*
 * Pairs a mesh point type's full name with its abbreviation; both are read-only strings.
 */
package com.belrero.carclub.meshpoint.bean;

/**
 * 网点类型
 */
public class MeshTypeBean {

    private String name;
    private String abbreviation;

    public String getName() {
        return name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }
}
