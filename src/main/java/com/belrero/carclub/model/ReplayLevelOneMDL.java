package com.belrero.carclub.model;

import java.util.List;

/**
 * A reply of the reply list with its sub-replies.
 */
public class ReplayLevelOneMDL {
	private String nickname;
	private String content;
	private List<ReplayLevelTwoMDL> subreplay;

	public String getNickname() {
		return nickname;
	}

	public String getContent() {
		return content;
	}

	public List<ReplayLevelTwoMDL> getSubreplay() {
		return subreplay;
	}
}
