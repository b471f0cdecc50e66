/*
 * Hot topic detail with title, content, image, url, post and like counts, like flag, and a list of
 * following topics.
 */
package com.belrero.carclub.model;

import java.util.List;

/**
 * The detail of a hot topic.
 */
public class TopicHotInfoMDL {
	private String id;
	private String title;
	private String content;
	private String jpg;
	private String url;
	private String postcount;
	private String praiszcount;
	private String ispraisz;
	/**
	 * nexttopics holds NexttopicsMDL id and title pairs; it is null when nothing sets it.
	 */
	private List<NexttopicsMDL> nexttopics;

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

	public String getUrl() {
		return url;
	}

	public String getPostcount() {
		return postcount;
	}

	public String getPraiszcount() {
		return praiszcount;
	}

	public String getIspraisz() {
		return ispraisz;
	}

	/**
	 * setIspraisz is the only setter and praiszcount has none, so changing the flag here leaves
	 * the stored count unchanged.
	 */
	public void setIspraisz(String ispraisz) {
		this.ispraisz = ispraisz;
	}

	public List<NexttopicsMDL> getNexttopics() {
		return nexttopics;
	}
}
