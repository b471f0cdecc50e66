/*
 * One topic list entry: id, title, content, jpg, post and like counts, and release time. Each is a
 * string with a getter only, so sorting by count needs parsing.
 */
package com.belrero.carclub.model;

/**
 * A hot topic of the topic list.
 */
public class TopicListMDL {
	private String id;
	private String title;
	private String content;
	private String jpg;
	private String postcount;
	private String praiszcount;
	private String releasetime;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getJpg() {
		return jpg;
	}

	public String getPostcount() {
		return postcount;
	}

	public String getPraiszcount() {
		return praiszcount;
	}

	public String getReleasetime() {
		return releasetime;
	}
}
