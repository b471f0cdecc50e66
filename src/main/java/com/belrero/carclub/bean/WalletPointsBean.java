package com.belrero.carclub.bean;

import java.util.List;

/**
 * One page of the 码币 (points) details.
 */
public class WalletPointsBean {
	private List<WalletPointsInfo> info;
	private int pageTotal;

	public List<WalletPointsInfo> getInfo() {
		return info;
	}

	public int getPageTotal() {
		return pageTotal;
	}
}
