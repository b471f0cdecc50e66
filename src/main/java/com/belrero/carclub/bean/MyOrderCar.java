/*
 * Serializable wrapper around one list of Myorderpage entries, stored and returned as given and
 * null until set.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderCar implements Serializable {
	private List<Myorderpage> pageInfo;

	public List<Myorderpage> getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(List<Myorderpage> pageInfo) {
		this.pageInfo = pageInfo;
	}

}
