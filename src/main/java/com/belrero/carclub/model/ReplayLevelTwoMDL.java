package com.belrero.carclub.model;

/**
 * A sub-reply of a reply.
 */
public class ReplayLevelTwoMDL {
	private String nickname;
	private String content;

	public String getNickname() {
		return nickname;
	}

	public String getContent() {
		return content;
	}
}
