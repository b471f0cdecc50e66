/*
 * Serializable holder for one screen's payload: lists of HomeIcon, ActivityInfos and PeccancyAd
 * entries plus an int isNewBill flag. Each is reached through a plain getter and setter, with no
 * copying or checks.
 */
package com.belrero.carclub.bean;

import com.belrero.carclub.peccancy.bean.PeccancyAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdandAdverBean implements Serializable {

	private List<HomeIcon> icon;
	private List<ActivityInfos> activity;
	/**
	 * Declared as ArrayList rather than List, so setIllegal accepts only an ArrayList.
	 */
	private ArrayList<PeccancyAd> illegal;
	private int isNewBill;


	public List<HomeIcon> getIcon() {
		return icon;
	}

	public void setIcon(List<HomeIcon> icon) {
		this.icon = icon;
	}

	public List<ActivityInfos> getActivity() {
		return activity;
	}

	public void setActivity(List<ActivityInfos> activity) {
		this.activity = activity;
	}

	public ArrayList<PeccancyAd> getIllegal() {
		return illegal;
	}

	public void setIllegal(ArrayList<PeccancyAd> illegal) {
		this.illegal = illegal;
	}

	public void setIsNewBill(int isNewBill) {
		this.isNewBill = isNewBill;
	}

	public int getIsNewBill() {
		return isNewBill;
	}
}
