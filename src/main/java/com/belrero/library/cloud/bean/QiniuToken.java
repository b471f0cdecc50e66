/*
 * Holds a single public token string as a plain data object.
 */
package com.belrero.library.cloud.bean;

public class QiniuToken {
    /**
     * token
     */
    public String token;
}
