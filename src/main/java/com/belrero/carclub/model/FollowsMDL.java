/*
 * One member row with id, nickname, icon, gender, car logo, forum level and attention status, all
 * strings.
 */
package com.belrero.carclub.model;

/**
 * A member in the follow, fans or friend-search lists.
 */
public class FollowsMDL {
	private String memberid;
	private String nickname;
	private String icon;
	private String gender;
	private String carlogo;
	private String bbslevel;
	private String attentionstatus;

	public String getMemberid() {
		return memberid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getIcon() {
		return icon;
	}

	public String getGender() {
		return gender;
	}

	public String getCarlogo() {
		return carlogo;
	}

	public String getBbslevel() {
		return bbslevel;
	}

	public String getAttentionstatus() {
		return attentionstatus;
	}

	/**
	 * attentionstatus is the only field with a setter, so it is the one value that can be changed
	 * on an existing object.
	 */
	public void setAttentionstatus(String attentionstatus) {
		this.attentionstatus = attentionstatus;
	}
}
