/*
 * Holds one member's profile and counters as thirty-two String fields with plain getters and
 * setters, and a toString limited to three fields. Nothing is validated or derived: counts,
 * levels, gold and flags are stored exactly as given and stay null until set. It does not
 * implement Serializable, so it cannot pass through Java object serialization as it stands.
 */
package com.belrero.carclub.model;

public class UserMDL {
	private String spreadcode;
	/**
	 * Counters such as attentioncount, fanscount and newmessagecount are text. To show or compare
	 * them, parse with Integer.parseInt, because string order puts "100" before "99".
	 */
	private String attentioncount;
	private String fanscount;
	private String topiccount;
	private String postcount;
	private String newmessagecount;
	private String plate;
	/**
	 * loginexp and exp are independent fields. Neither setter updates the other, so any total must
	 * be computed by the caller.
	 */
	private String loginexp;
	private String exp;
	private String icon;
	/**
	 * getPhone returns the value as stored, but toString leaves it out, so logging the object
	 * prints no phone number.
	 */
	private String phone;
	private String memberid;
	private String status;
	private String nickname;
	private String gender;
	/**
	 * gold and intrgral hold numbers as text. Taking off a spend means parse, subtract and format
	 * back: "50" minus 20 gives "30".
	 */
	private String gold;
	private String intrgral;
	private String unitollcard;
	/**
	 * The accessors are getIsQian and setIsQian rather than an is-prefixed getter, since the field
	 * is a String; JavaBeans naming therefore exposes the property as isQian.
	 */
	private String isQian;
	/**
	 * newpostcount and newfanscount sit beside postcount and fanscount with no link between them,
	 * so setting one never changes the other.
	 */
	private String newpostcount;
	private String newfanscount;
	private String jurisdiction;
	private String applevel;
	private String bbslevel;
	private String carlogo;
	private String signature;
	private String taskcontent;
	/**
	 * isshowme and isshowhome are text flags with no parsing here, so callers choose which strings
	 * mean shown, and a null value needs its own handling.
	 */
	private String isshowme;
	private String isshowhome;
	private String unitollobu;
	private String remarknickname;
	private String owernickname;

	public String getOwernickname() {
		return owernickname;
	}

	public void setOwernickname(String owernickname) {
		this.owernickname = owernickname;
	}

	public String getRemarknickname() {
		return remarknickname;
	}

	public void setRemarknickname(String remarknickname) {
		this.remarknickname = remarknickname;
	}

	public String getUnitollobu() {
		return unitollobu;
	}

	public void setUnitollobu(String unitollobu) {
		this.unitollobu = unitollobu;
	}

	public String getIsshowhome() {
		return isshowhome;
	}

	public void setIsshowhome(String isshowhome) {
		this.isshowhome = isshowhome;
	}

	public String getIsshowme() {
		return isshowme;
	}

	public void setIsshowme(String isshowme) {
		this.isshowme = isshowme;
	}

	public String getTaskcontent() {
		return taskcontent;
	}

	public void setTaskcontent(String taskcontent) {
		this.taskcontent = taskcontent;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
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

	public String getJurisdiction() {
		return jurisdiction;
	}

	public void setJurisdiction(String jurisdiction) {
		this.jurisdiction = jurisdiction;
	}

	public String getApplevel() {
		return applevel;
	}

	public void setApplevel(String applevel) {
		this.applevel = applevel;
	}

	public String getSpreadcode() {
		return spreadcode;
	}

	public void setSpreadcode(String spreadcode) {
		this.spreadcode = spreadcode;
	}

	public String getAttentioncount() {
		return attentioncount;
	}

	public void setAttentioncount(String attentioncount) {
		this.attentioncount = attentioncount;
	}

	public String getFanscount() {
		return fanscount;
	}

	public void setFanscount(String fanscount) {
		this.fanscount = fanscount;
	}

	public String getTopiccount() {
		return topiccount;
	}

	public void setTopiccount(String topiccount) {
		this.topiccount = topiccount;
	}

	public String getPostcount() {
		return postcount;
	}

	public void setPostcount(String postcount) {
		this.postcount = postcount;
	}

	public String getNewmessagecount() {
		return newmessagecount;
	}

	public void setNewmessagecount(String newmessagecount) {
		this.newmessagecount = newmessagecount;
	}

	public String getPlate() {
		return plate;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public String getExp() {
		return exp;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public String getIntrgral() {
		return intrgral;
	}

	public void setIntrgral(String intrgral) {
		this.intrgral = intrgral;
	}

	public String getUnitollcard() {
		return unitollcard;
	}

	public void setUnitollcard(String unitollcard) {
		this.unitollcard = unitollcard;
	}

	public String getIsQian() {
		return isQian;
	}

	public void setIsQian(String isQian) {
		this.isQian = isQian;
	}

	public String getNewpostcount() {
		return newpostcount;
	}

	public void setNewpostcount(String newpostcount) {
		this.newpostcount = newpostcount;
	}

	public String getNewfanscount() {
		return newfanscount;
	}

	public void setNewfanscount(String newfanscount) {
		this.newfanscount = newfanscount;
	}

	public String getLoginexp() {
		return loginexp;
	}

	public void setLoginexp(String loginexp) {
		this.loginexp = loginexp;
	}

	/**
	 * Shows only nickname, gender and signature, so identifiers, counters and the phone number
	 * never reach logs through this method. A null field prints as "null".
	 */
	@Override
	public String toString() {
		return "UserMDL [nickname=" + nickname + ", gender=" + gender
				+ ", signature=" + signature + "]";
	}
}
