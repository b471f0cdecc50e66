/*
 * Serializable wrapper around one list of OilPageInfo entries, stored and returned as given and
 * null until set.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;
import java.util.List;

public class Oilcard implements Serializable {

	private List<OilPageInfo> pageInfo;

	public List<OilPageInfo> getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(List<OilPageInfo> pageInfo) {
		this.pageInfo = pageInfo;
	}

}
