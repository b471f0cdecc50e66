package com.belrero.carclub.bean;

/**
 * One row of the 码币 (points) details.
 */
public class WalletPointsInfo {
	private String type;
	private String mabiSource;//变动码币
	private String surplusMabi;//剩余码币
	private String createTime;

	public String getType() {
		return type;
	}

	public String getMabiSource() {
		return mabiSource;
	}

	public String getSurplusMabi() {
		return surplusMabi;
	}

	public String getCreateTime() {
		return createTime;
	}
}
