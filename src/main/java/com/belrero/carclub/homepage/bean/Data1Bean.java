/*
 * Pairs a single image URL with a list of Data2Bean messages for one home page floor; both stay
 * null until set.
 */
package com.belrero.carclub.homepage.bean;

import java.util.List;

public class Data1Bean {

    private String imgUrl;
    private List<Data2Bean> msgList;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<Data2Bean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<Data2Bean> msgList) {
        this.msgList = msgList;
    }
}
