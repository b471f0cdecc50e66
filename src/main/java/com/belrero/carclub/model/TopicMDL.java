/*
 * Holds one topic as a flat set of String fields with plain getters and setters, plus a short
 * toString. Flags such as isgood, ispraisz and istop, the counts and the coordinates all stay
 * text, so every check or calculation must parse or compare strings itself. The class is
 * Serializable and has only String fields, so an instance can be written whole with Java
 * serialization.
 */
package com.belrero.carclub.model;

import java.io.Serializable;

public class TopicMDL implements Serializable {
	private String releasetime;
	private String memberid;
	private String icon;
	private String nickname;
	private String postcount;
	private String jpg;
	private String carlogo;
	private String content;
	private String id;
	private String title;
	//精选话题，isgood为1的是精选话题
	private String isgood;
	/**
	 * Counts such as praiszcount and sharecount are text, so incrementing one means parse, add and
	 * format back: "9" becomes "10".
	 */
	private String praiszcount;
	private String address;
	//is点过赞
	private String ispraisz;
	private String newseq;
	private String topictype;
	//经纬度
	private String longitude;
	private String latitude;
	private String bbslevel;
	
	/**
	 * istop, like isgood, is a text flag with no parsing here; callers decide which strings count
	 * as set.
	 */
	private String istop;
	private String tags;
	private String category;
	private String unitollobu;
	private String owernickname;
	private String sharecount;//分享贴数
	/**
	 * The underscore carries into the accessor names getSmall_jpg and setSmall_jpg, so
	 * reflection-based JavaBeans binding sees the property as small_jpg.
	 */
	private String small_jpg;

	public String getSmall_jpg() {
		return small_jpg;
	}

	public void setSmall_jpg(String small_jpg) {
		this.small_jpg = small_jpg;
	}

	public String getSharecount() {
		return sharecount;
	}

	public void setSharecount(String sharecount) {
		this.sharecount = sharecount;
	}

	public String getUnitollobu() {
		return unitollobu;
	}


	public void setUnitollobu(String unitollobu) {
		this.unitollobu = unitollobu;
	}


	public String getCategory() {
		return category;
	}


	public void setCategory(String category) {
		this.category = category;
	}


	public String getOwernickname() {
		return owernickname;
	}


	public void setOwernickname(String owernickname) {
		this.owernickname = owernickname;
	}


	public String getTags() {
		return tags;
	}


	public void setTags(String tags) {
		this.tags = tags;
	}


	public String getIstop() {
		return istop;
	}


	public void setIstop(String istop) {
		this.istop = istop;
	}


	public String getReleasetime() {
		return releasetime;
	}


	public void setReleasetime(String releasetime) {
		this.releasetime = releasetime;
	}


	public String getCarlogo() {
		return carlogo;
	}


	public void setCarlogo(String carlogo) {
		this.carlogo = carlogo;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPostcount() {
		return postcount;
	}

	public void setPostcount(String postcount) {
		this.postcount = postcount;
	}

	public String getJpg() {
		return jpg;
	}

	public void setJpg(String jpg) {
		this.jpg = jpg;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIsgood() {
		return isgood;
	}

	public void setIsgood(String isgood) {
		this.isgood = isgood;
	}

	public String getPraiszcount() {
		return praiszcount;
	}


	public void setPraiszcount(String praiszcount) {
		this.praiszcount = praiszcount;
	}


	public String getAddress() {
		return address;
	}


	public void setAddress(String address) {
		this.address = address;
	}


	public String getIspraisz() {
		return ispraisz;
	}

	public void setIspraisz(String ispraisz) {
		this.ispraisz = ispraisz;
	}

	public String getNewseq() {
		return newseq;
	}

	public void setNewseq(String newseq) {
		this.newseq = newseq;
	}

	public String getTopictype() {
		return topictype;
	}


	public void setTopictype(String topictype) {
		this.topictype = topictype;
	}


	public String getLongitude() {
		return longitude;
	}


	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}


	public String getLatitude() {
		return latitude;
	}


	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}


	public String getBbslevel() {
		return bbslevel;
	}


	public void setBbslevel(String bbslevel) {
		this.bbslevel = bbslevel;
	}


	/**
	 * Prints only releasetime, memberid, id, title, address, longitude and latitude. Content,
	 * counts and flags do not appear, so log output alone will not show them.
	 */
	@Override
	public String toString() {
		return "TopicMDL [releasetime=" + releasetime + ", memberid="
				+ memberid + ", id=" + id + ", title=" + title + ", address="
				+ address + ", longitude=" + longitude + ", latitude="
				+ latitude + "]";
	}

}
