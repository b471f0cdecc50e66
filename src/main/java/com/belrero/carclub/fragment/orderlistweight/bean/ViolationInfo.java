/*
 * Serializable record for one traffic violation, with its place, time, code, points and decision
 * number plus the parts of the amount to pay, all kept as raw Strings. Values go in and out
 * through plain getters and setters with no parsing, checks or defaults. Callers that show or add
 * up amounts must convert the text themselves and handle null or non-numeric values.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import java.io.Serializable;

/***
 * 显示违章bean
 */
public class ViolationInfo implements Serializable
{
	//违章的时间
	private String violationtime;
	//违章发生地点
	private String violationlocation;
	//行政处罚罚款
	private String fine;
	//违章代码
	private String violationcode;
	//收款机关
	private String collectionorgan;
	//记分
	private String violationpoints;
	//处罚决定书编号
	private String decisionnumber;
	//违章是否已处理
	private String istreat;
	//违章行为
	private String violationbehavior;
	
	//缴款总额组成部分---滞纳金
	private String znj;
	//缴款总额组成部分---代办费
	private String dbf;
	//缴款总额组成部分---缴款总额
	private String jkze;
	//缴款总额组成部分---应缴罚款
	private String payable;
	//违章状态
	private String handlestatus;
	public String getViolationtime() {
		return violationtime;
	}

	public void setViolationtime(String violationtime) {
		this.violationtime = violationtime;
	}

	public String getViolationlocation() {
		return violationlocation;
	}

	public void setViolationlocation(String violationlocation) {
		this.violationlocation = violationlocation;
	}

	public String getFine() {
		return fine;
	}

	public void setFine(String fine) {
		this.fine = fine;
	}

	public String getViolationcode() {
		return violationcode;
	}

	public void setViolationcode(String violationcode) {
		this.violationcode = violationcode;
	}

	public String getCollectionorgan() {
		return collectionorgan;
	}

	public void setCollectionorgan(String collectionorgan) {
		this.collectionorgan = collectionorgan;
	}

	public String getViolationpoints() {
		return violationpoints;
	}

	public void setViolationpoints(String violationpoints) {
		this.violationpoints = violationpoints;
	}

	public String getDecisionnumber() {
		return decisionnumber;
	}

	public void setDecisionnumber(String decisionnumber) {
		this.decisionnumber = decisionnumber;
	}

	/**
	 * istreat is plain text, not a boolean, and nothing here keeps it consistent with
	 * handlestatus; the two are set on their own.
	 */
	public String getIstreat() {
		return istreat;
	}

	public void setIstreat(String istreat) {
		this.istreat = istreat;
	}

	public String getViolationbehavior() {
		return violationbehavior;
	}

	public void setViolationbehavior(String violationbehavior) {
		this.violationbehavior = violationbehavior;
	}

	public String getZnj() {
		return znj;
	}

	public void setZnj(String znj) {
		this.znj = znj;
	}

	public String getDbf() {
		return dbf;
	}

	public void setDbf(String dbf) {
		this.dbf = dbf;
	}

	/**
	 * The total is stored exactly as given; nothing here checks that it matches znj, dbf and
	 * payable added together.
	 */
	public String getJkze() {
		return jkze;
	}

	public void setJkze(String jkze) {
		this.jkze = jkze;
	}

	/**
	 * payable is kept apart from fine, so the two may differ and callers choose which one to show.
	 */
	public String getPayable() {
		return payable;
	}

	public void setPayable(String payable) {
		this.payable = payable;
	}

	public String getHandlestatus() {
		return handlestatus;
	}

	public void setHandlestatus(String handlestatus) {
		this.handlestatus = handlestatus;
	}

	
}
