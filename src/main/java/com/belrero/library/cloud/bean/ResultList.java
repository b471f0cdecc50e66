/*
 * Generic response envelope with a status code, message text and a typed data payload.
 */
package com.belrero.library.cloud.bean;

public class ResultList<T> {
    /**
     * 状态码
     */
    public int code;

    /**
     * 提示信息
     */
    public String msg;

    /**
     * 返回数据
     */
    public T data;
}
