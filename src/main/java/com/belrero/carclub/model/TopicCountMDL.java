/*
 * Holds six post counters as Strings, in pairs named ...all and ...today, each with a plain getter
 * and setter.
 */
package com.belrero.carclub.model;

public class TopicCountMDL {
	private String trafficall;//交通圈总贴数
	private String carfriendall;
	private String carhelpall;
	/**
	 * Today's counts are stored apart from the totals, and nothing keeps the two in step, so a
	 * total is not guaranteed to be at least today's value. Parse both with Integer.parseInt
	 * before comparing them.
	 */
	private String traffictoday;
	private String carfriendtoday;
	private String carhelptoday;

	public String getTrafficall() {
		return trafficall;
	}
	public void setTrafficall(String trafficall) {
		this.trafficall = trafficall;
	}
	public String getCarfriendall() {
		return carfriendall;
	}
	public void setCarfriendall(String carfriendall) {
		this.carfriendall = carfriendall;
	}
	public String getCarhelpall() {
		return carhelpall;
	}
	public void setCarhelpall(String carhelpall) {
		this.carhelpall = carhelpall;
	}
	public String getTraffictoday() {
		return traffictoday;
	}
	public void setTraffictoday(String traffictoday) {
		this.traffictoday = traffictoday;
	}
	public String getCarfriendtoday() {
		return carfriendtoday;
	}
	public void setCarfriendtoday(String carfriendtoday) {
		this.carfriendtoday = carfriendtoday;
	}
	public String getCarhelptoday() {
		return carhelptoday;
	}
	public void setCarhelptoday(String carhelptoday) {
		this.carhelptoday = carhelptoday;
	}
}
