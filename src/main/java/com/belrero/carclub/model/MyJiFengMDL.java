/*
 * Holds a member's intrgral total, check-in day values, tomorrow's point value, a message tip and
 * a list of ActivityMDL items. It implements Serializable but declares no serialVersionUID, so the
 * runtime derives one from the class shape. Serializing succeeds only if the activity list and its
 * elements are themselves serializable.
 */
package com.belrero.carclub.model;

import java.io.Serializable;
import java.util.List;

public class MyJiFengMDL implements Serializable{
	private String intrgral;
	private String lastpointday;
	private String pointdays;
	private String tomorrowpoint;
	private String messagetip;
	private List<ActivityMDL> activity;
	
	public String getIntrgral() {
		return intrgral;
	}
	public void setIntrgral(String intrgral) {
		this.intrgral = intrgral;
	}
	public String getLastpointday() {
		return lastpointday;
	}
	public void setLastpointday(String lastpointday) {
		this.lastpointday = lastpointday;
	}
	public String getPointdays() {
		return pointdays;
	}
	public void setPointdays(String pointdays) {
		this.pointdays = pointdays;
	}
	public String getTomorrowpoint() {
		return tomorrowpoint;
	}
	public void setTomorrowpoint(String tomorrowpoint) {
		this.tomorrowpoint = tomorrowpoint;
	}
	public String getMessagetip() {
		return messagetip;
	}
	public void setMessagetip(String messagetip) {
		this.messagetip = messagetip;
	}
	public List<ActivityMDL> getActivity() {
		return activity;
	}
	public void setActivity(List<ActivityMDL> activity) {
		this.activity = activity;
	}
	
}
