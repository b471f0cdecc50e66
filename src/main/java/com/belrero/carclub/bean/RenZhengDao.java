/*
 * Pairs a URL string with a list of RzDataList entries; setLists keeps the caller's own list
 * reference, so later outside changes show through getLists.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;
import java.util.List;

public class RenZhengDao implements Serializable{
	private String ad_url;
	private List<RzDataList> lists;
	public String getAd_url() {
		return ad_url;
	}
	public void setAd_url(String ad_url) {
		this.ad_url = ad_url;
	}
	public List<RzDataList> getLists() {
		return lists;
	}
	public void setLists(List<RzDataList> lists) {
		this.lists = lists;
	}
	
}
