package com.belrero.carclub.bean;

import java.util.List;

/**
 * A shop's details; adImages holds the URLs of its ad images.
 */
public class ShopDetailed {
	private List<String> adImages;

	public List<String> getAdImages() {
		return adImages;
	}
}
