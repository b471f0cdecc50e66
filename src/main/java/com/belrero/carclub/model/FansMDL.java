/*
 * One fan entry with member id, nickname, level and an iseachattent flag. setIseachattent is the
 * only setter, so that flag is the one field callers can change.
 */
package com.belrero.carclub.model;

/**
 * A fan of the member (my fans list).
 */
public class FansMDL {
	private String memberid;
	private String nickname;
	private String level;
	private String iseachattent;

	public String getMemberid() {
		return memberid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getLevel() {
		return level;
	}

	public String getIseachattent() {
		return iseachattent;
	}

	public void setIseachattent(String iseachattent) {
		this.iseachattent = iseachattent;
	}
}
