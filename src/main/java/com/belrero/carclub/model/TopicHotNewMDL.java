package com.belrero.carclub.model;

/**
 * The newest hot topic shown on the home page.
 */
public class TopicHotNewMDL {
	private String id;
	private String title;
	private String jpg;
	private String postcount;
	private String readcount;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getJpg() {
		return jpg;
	}

	public String getPostcount() {
		return postcount;
	}

	public String getReadcount() {
		return readcount;
	}
}
