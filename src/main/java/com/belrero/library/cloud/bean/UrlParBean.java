/*
 * Pairs a URL with a map of string parameters for it.
 */
package com.belrero.library.cloud.bean;

import java.util.Map;

public class UrlParBean {
    public String url;
    public Map<String, String> map;
}
