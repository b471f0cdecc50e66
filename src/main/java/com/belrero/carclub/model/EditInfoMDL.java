package com.belrero.carclub.model;

import java.io.Serializable;

/**
 * What EditDialog edits: the request code it answers with, its title, the current text and the hint.
 */
public class EditInfoMDL implements Serializable {
	private int requestCode;
	private String title;
	private String content;
	private String hint;

	public EditInfoMDL(int requestCode, String title, String content, String hint) {
		this.requestCode = requestCode;
		this.title = title;
		this.content = content;
		this.hint = hint;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getHint() {
		return hint;
	}
}
