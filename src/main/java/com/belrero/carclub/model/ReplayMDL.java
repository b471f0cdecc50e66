/*
 * One reply to a topic: the author's id, nickname, icon, car logo and level, the content and time,
 * the member and nickname it answers, and the like count and flag.
 */
package com.belrero.carclub.model;

/**
 * A reply to a topic (topic detail and hot topic screens).
 */
public class ReplayMDL {
	private String id;
	private String memberid;
	private String nickname;
	private String icon;
	private String carlogo;
	private String bbslevel;
	private String content;
	private String intime;
	/**
	 * postmemberid and postnickname are separate from memberid and nickname, so one object names
	 * both sides of the reply.
	 */
	private String postmemberid;
	private String postnickname;
	private String praiszcount;
	private String ispraisz;

	public String getId() {
		return id;
	}

	public String getMemberid() {
		return memberid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getIcon() {
		return icon;
	}

	public String getCarlogo() {
		return carlogo;
	}

	public String getBbslevel() {
		return bbslevel;
	}

	public String getContent() {
		return content;
	}

	public String getIntime() {
		return intime;
	}

	public String getPostmemberid() {
		return postmemberid;
	}

	public String getPostnickname() {
		return postnickname;
	}

	public String getPraiszcount() {
		return praiszcount;
	}

	/**
	 * praiszcount and ispraisz are the only setters, and nothing here keeps them in step, so a
	 * like must change both the flag and the counted text, e.g. "2" to "3".
	 */
	public void setPraiszcount(String praiszcount) {
		this.praiszcount = praiszcount;
	}

	public String getIspraisz() {
		return ispraisz;
	}

	public void setIspraisz(String ispraisz) {
		this.ispraisz = ispraisz;
	}
}
