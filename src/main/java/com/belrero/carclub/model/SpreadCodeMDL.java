package com.belrero.carclub.model;

/**
 * An invitation (spread code) record of the invite friend screen.
 */
public class SpreadCodeMDL {
	private String nickname;
	private String intime;

	public String getNickname() {
		return nickname;
	}

	public String getIntime() {
		return intime;
	}
}
