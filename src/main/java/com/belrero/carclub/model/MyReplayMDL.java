/*
 * Flattens a reply and the topic it answers into one object of strings, with a getter for every
 * field.
 */
package com.belrero.carclub.model;

/**
 * A reply the member posted, with the topic it answers (my replies).
 */
public class MyReplayMDL {
	private String id;
	private String memberid;
	private String nickname;
	private String icon;
	private String bbslevel;
	private String content;
	private String intime;
	private String address;
	private String category;
	private String topictype;
	private String tags;
	private String jpg;
	/**
	 * isgood and istop are flags held as text, so callers compare strings rather than read
	 * booleans.
	 */
	private String isgood;
	private String istop;
	private String owernickname;
	private String postname;
	private String posticon;
	private String postcontent;
	private String releasetime;
	/**
	 * ispraisz, praiszcount and postcount are the only fields with setters. The class keeps no
	 * link between the like flag and the like count, so a caller changing one must update the
	 * other.
	 */
	private String ispraisz;
	/**
	 * Counts are text. To add one like, parse the value, increment it and store the text back: "4"
	 * becomes "5". A non-numeric value would make the parse fail.
	 */
	private String praiszcount;
	private String postcount;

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

	public String getBbslevel() {
		return bbslevel;
	}

	public String getContent() {
		return content;
	}

	public String getIntime() {
		return intime;
	}

	public String getAddress() {
		return address;
	}

	public String getCategory() {
		return category;
	}

	public String getTopictype() {
		return topictype;
	}

	public String getTags() {
		return tags;
	}

	public String getJpg() {
		return jpg;
	}

	public String getIsgood() {
		return isgood;
	}

	public String getIstop() {
		return istop;
	}

	public String getOwernickname() {
		return owernickname;
	}

	public String getPostname() {
		return postname;
	}

	public String getPosticon() {
		return posticon;
	}

	public String getPostcontent() {
		return postcontent;
	}

	public String getReleasetime() {
		return releasetime;
	}

	public String getIspraisz() {
		return ispraisz;
	}

	public void setIspraisz(String ispraisz) {
		this.ispraisz = ispraisz;
	}

	public String getPraiszcount() {
		return praiszcount;
	}

	public void setPraiszcount(String praiszcount) {
		this.praiszcount = praiszcount;
	}

	public String getPostcount() {
		return postcount;
	}

	public void setPostcount(String postcount) {
		this.postcount = postcount;
	}
}
