/*
 * Wraps one page of old discovery articles: data.info holds the articles and data.page_total the
 * number of pages.
 */
package com.belrero.carclub.bean;

import java.util.List;

/**
 * One page of the old discovery article list.
 */
public class DiscoveryBean {
	private DiscoveryData data;

	public DiscoveryData getData() {
		return data;
	}

	public static class DiscoveryData {
		private List<DiscovreyArticleDatasInfo> info;
		private int page_total;

		public List<DiscovreyArticleDatasInfo> getInfo() {
			return info;
		}

		public int getPage_total() {
			return page_total;
		}
	}
}
