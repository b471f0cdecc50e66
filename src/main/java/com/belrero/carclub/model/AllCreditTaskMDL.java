/*
 * Groups credit tasks into three lists, each of CreditTaskMDL items: newcomer tasks, daily tasks
 * and unlimited tasks. The getters return each list as it was set, so a list that was never set is
 * null.
 */
package com.belrero.carclub.model;

import java.util.List;

public class AllCreditTaskMDL {
	/**
	 * 新手任务
	 */
	private List<CreditTaskMDL> first;
	/**
	 * 每日任务
	 */
	private List<CreditTaskMDL> everyday;
	/**
	 * 无限任务
	 */
	private List<CreditTaskMDL> unlimit;
	
	public List<CreditTaskMDL> getFirst() {
		return first;
	}
	public void setFirst(List<CreditTaskMDL> first) {
		this.first = first;
	}
	public List<CreditTaskMDL> getEveryday() {
		return everyday;
	}
	public void setEveryday(List<CreditTaskMDL> everyday) {
		this.everyday = everyday;
	}
	public List<CreditTaskMDL> getUnlimit() {
		return unlimit;
	}
	public void setUnlimit(List<CreditTaskMDL> unlimit) {
		this.unlimit = unlimit;
	}
	
	
}
