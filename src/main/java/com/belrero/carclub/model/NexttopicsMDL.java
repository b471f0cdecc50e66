package com.belrero.carclub.model;

/**
 * A following hot topic listed under a hot topic.
 */
public class NexttopicsMDL {
	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
