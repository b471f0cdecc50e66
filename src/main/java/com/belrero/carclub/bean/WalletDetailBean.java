package com.belrero.carclub.bean;

import java.util.List;

/**
 * One page of the U币 consumption details, as the older wallet screens import it.
 */
public class WalletDetailBean {
	private List<WalletDetailInfo> info;
	private int pageTotal;

	public List<WalletDetailInfo> getInfo() {
		return info;
	}

	public int getPageTotal() {
		return pageTotal;
	}
}
