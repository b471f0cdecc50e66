/*
 * Holds one member entry of identity and display fields (member id, icon, car logo, two levels,
 * nickname), all as Strings with plain accessors. Unlike TopicMDL it does not implement
 * Serializable, so it cannot go through Java object serialization as it stands.
 */
package com.belrero.carclub.model;

public class TopicDianZanMDL {
	private String memberid;
	private String icon;
	private String carlogo;
	private String bbslevel;
	private String applevel;
	private String nickname;
	
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getCarlogo() {
		return carlogo;
	}
	public void setCarlogo(String carlogo) {
		this.carlogo = carlogo;
	}
	public String getBbslevel() {
		return bbslevel;
	}
	public void setBbslevel(String bbslevel) {
		this.bbslevel = bbslevel;
	}
	public String getApplevel() {
		return applevel;
	}
	public void setApplevel(String applevel) {
		this.applevel = applevel;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
