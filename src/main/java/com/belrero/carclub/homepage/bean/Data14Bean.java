package com.belrero.carclub.homepage.bean;

import java.util.List;

/**
 * One tab of the picture-column floor (data14): the tab name and its images.
 */
public class Data14Bean {
    private String tabName;
    private List<Data2Bean> imgList;

    public String getTabName() {
        return tabName;
    }

    public List<Data2Bean> getImgList() {
        return imgList;
    }
}
