package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * One recommended (精品推荐) item of the old home page.
 */
public class BoutiQueItemBean implements Serializable {
	private String img;
	private String name;
	private String link;

	public String getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public String getLink() {
		return link;
	}
}
