/*
 * Declares two public string constants with fixed identifier values.
 */
package com.belrero.carclub.DVR.constant;

public class FactoryConts {
    public static final String WAN_JI = "ALDARIA";
    public static final String XIAO_NIU = "XIAONIU";
}
