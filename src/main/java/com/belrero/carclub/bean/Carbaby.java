/*
 * Serializable holder that bundles three lists (banners, server icons and activities) so they can
 * travel as one object. Each list is stored and returned exactly as given and stays null until its
 * setter is called.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;
import java.util.List;

public class Carbaby implements Serializable {
	private List<Banner> bannerList;
	private List<CarServer> icons;
	private List<CarActivities> activities;
	public List<Banner> getBannerList() {
		return bannerList;
	}
	public void setBannerList(List<Banner> bannerList) {
		this.bannerList = bannerList;
	}
	public List<CarServer> getIcons() {
		return icons;
	}
	public void setIcons(List<CarServer> icons) {
		this.icons = icons;
	}
	public List<CarActivities> getActivities() {
		return activities;
	}
	public void setActivities(List<CarActivities> activities) {
		this.activities = activities;
	}

}
