/*
 * Holds a gold balance, a message tip and a list of GoldMDL log entries, each returned exactly as
 * it was set.
 */
package com.belrero.carclub.model;

import java.util.List;

public class AllGoldMDL{
	private String gold;
	private String messagetip;
	/**
	 * Unlike the other fields, log has package access rather than private access.
	 */
	List<GoldMDL> log;
	public String getGold() {
		return gold;
	}
	public void setGold(String gold) {
		this.gold = gold;
	}
	public String getMessagetip() {
		return messagetip;
	}
	public void setMessagetip(String messagetip) {
		this.messagetip = messagetip;
	}
	public List<GoldMDL> getLog() {
		return log;
	}
	public void setLog(List<GoldMDL> log) {
		this.log = log;
	}

}
