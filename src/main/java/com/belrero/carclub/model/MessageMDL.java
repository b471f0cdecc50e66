/*
 * One message with id, title, content, time and status strings. setStatus is the only setter, so
 * status is the one field callers can change after the object is filled.
 */
package com.belrero.carclub.model;

/**
 * A message of the member's message list.
 */
public class MessageMDL {
	private String msgid;
	private String title;
	private String content;
	private String intime;
	private String status;

	public String getMsgid() {
		return msgid;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getIntime() {
		return intime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
