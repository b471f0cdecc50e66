package com.belrero.carclub.personal.integral.bean;

import java.util.List;

/**
 * One page of the points detail list.
 */
public class IntegralListBean {
    private List<IntegralInfoBean> info;
    private int pageTotal;

    public List<IntegralInfoBean> getInfo() {
        return info;
    }

    public int getPageTotal() {
        return pageTotal;
    }
}
