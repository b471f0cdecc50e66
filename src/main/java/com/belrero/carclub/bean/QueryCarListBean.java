/*
 * Serializable record of one violation entry with fifteen string fields, such as fine,
 * violationtime, violationpoints, handlestatus and istreat, each with a plain getter and setter.
 * Every value, amounts and points included, is kept as text exactly as set. Nothing is parsed,
 * summed or validated here, and unset fields stay null. The getters and setters are not declared
 * in field order.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * Serializable matters because instances sit in the violation list of a QueryCarBean that is read
 * back from an Intent with getSerializableExtra. Java serialization of that list fails at runtime
 * if its elements are not serializable.
 */
public class QueryCarListBean implements Serializable{
	private String dbf;
	private String jkze;
	private String fine;
	private String payable;
	private String znj;
	private String handlestatus;
	private String violationtime;
	private String violationlocation;
	private String violationcode;
	private String violationpoints;
	private String decisionnumber;
	private String violationbehavior;
	private String collectionorgan;
	private String istreat;
	private String platform;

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

	/**
	 * fine and payable are strings, so showing them needs no formatting, but comparing or adding
	 * them needs parsing first.
	 */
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

	public String getJkze() {
		return jkze;
	}

	public void setJkze(String jkze) {
		this.jkze = jkze;
	}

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

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}
}
