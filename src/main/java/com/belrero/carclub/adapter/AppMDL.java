package com.belrero.carclub.adapter;

/**
 * The newest app version the server offers: its version code, download address and what is new.
 */
public class AppMDL {
	private String vercode;
	private String url;
	private String content;

	public String getVercode() {
		return vercode;
	}

	public String getUrl() {
		return url;
	}

	public String getContent() {
		return content;
	}
}
