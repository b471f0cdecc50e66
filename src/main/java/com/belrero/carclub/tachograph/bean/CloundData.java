/*
 * One page of cloud results: page and storage figures as strings, plus files grouped by date.
 */
package com.belrero.carclub.tachograph.bean;

import java.util.ArrayList;
import java.util.List;

public class CloundData {
    public String pagetotal,spaceRemaining,spaceTotal;
    public List<DateViewItemClound> list = new ArrayList<DateViewItemClound>();
}
