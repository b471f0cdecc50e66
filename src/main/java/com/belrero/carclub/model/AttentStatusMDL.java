/*
 * Holds one status reply as seven String fields: intrgral, exp, attentstatus, messagetip,
 * jurisdiction, gold and showtype. Each getter returns the value unchanged.
 */
package com.belrero.carclub.model;

public class AttentStatusMDL {
	/**
	 * All values are Strings, so numeric ones such as gold or exp must be parsed by the caller.
	 */
	private String intrgral;
	private String exp;
	private String attentstatus;
	private String messagetip;
	private String jurisdiction;
	private String gold;
	private String showtype;
	
	public String getExp() {
		return exp;
	}
	public void setExp(String exp) {
		this.exp = exp;
	}
	public String getMessagetip() {
		return messagetip;
	}
	public void setMessagetip(String messagetip) {
		this.messagetip = messagetip;
	}
	public String getGold() {
		return gold;
	}
	public void setGold(String gold) {
		this.gold = gold;
	}
	public String getJurisdiction() {
		return jurisdiction;
	}
	public void setJurisdiction(String jurisdiction) {
		this.jurisdiction = jurisdiction;
	}

	public String getAttentstatus() {
		return attentstatus;
	}
	public void setAttentstatus(String attentstatus) {
		this.attentstatus = attentstatus;
	}
	public String getIntrgral() {
		return intrgral;
	}
	public void setIntrgral(String intrgral) {
		this.intrgral = intrgral;
	}
	public String getShowtype() {
		return showtype;
	}
	public void setShowtype(String showtype) {
		this.showtype = showtype;
	}
	
}
