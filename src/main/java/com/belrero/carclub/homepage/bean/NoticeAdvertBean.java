/*
 * Holds an int isNewBill value and a list of NoticeInfoBean entries through plain accessors;
 * isNewBill reads 0 and the list reads null until set.
 */
package com.belrero.carclub.homepage.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeAdvertBean implements Serializable {
    private int isNewBill;
    private List<NoticeInfoBean> activity;

    public List<NoticeInfoBean> getActivity() {
        return activity;
    }

    public void setActivity(List<NoticeInfoBean> activity) {
        this.activity = activity;
    }

    public void setIsNewBill(int isNewBill) {
        this.isNewBill = isNewBill;
    }

    public int getIsNewBill() {
        return isNewBill;
    }
}
