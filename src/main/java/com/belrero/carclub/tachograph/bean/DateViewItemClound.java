/*
 * Groups cloud file entries under one date; the list starts empty.
 */
package com.belrero.carclub.tachograph.bean;

import java.util.ArrayList;
import java.util.List;

public class DateViewItemClound {
    public String date;
    public List<CloundFileInfo> list = new ArrayList<CloundFileInfo>();
}
