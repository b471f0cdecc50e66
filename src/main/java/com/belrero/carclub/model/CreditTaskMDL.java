/*
 * Holds one credit task as plain String fields: its name and type, progress as taskcompleted
 * against taskall, reward values, and flags such as isreceive and isauto. Nothing is checked or
 * converted, so flags and counts come back as the strings that were set.
 */
package com.belrero.carclub.model;

public class CreditTaskMDL {
   /**
    * 是否领取积分
    */
	private String isreceive;
	/**
	 * 是否自动跳转到对应页面
	 */
	private String isauto;
	/**
	 * 任务名称
	 */
	private String name;
	/**
	 * 任务类型
	 */
	private String tasktype;
	/**
	 * 任务类型名称，类似签到，闯关活动
	 */
	private String tasktypename;
	/**
	 * 当前完成次数
	 */
	private String taskcompleted;
	/**
	 * 总任务数，用于每日任务
	 */
	private String taskall;
	/**
	 * 任务头像
	 */
	private String headpic;
	/**
	 * 积分
	 */
	private String taskintrgral;
	/**
	 * 任务code
	 */
	private String taskcode;
	/**
	 * 经验
	 */
	private String exp;
	
	
	/**
	 * These three use the same names as fields in AttentStatusMDL but are stored separately on
	 * each task.
	 */
	private String jurisdiction;
	private String gold;
	/**
	 * 积分
	 */
	private String intrgral;
	
	
	
	/**
	 * taskintrgral and intrgral are separate fields with their own accessors; setting one does not
	 * change the other.
	 */
	public String getTaskintrgral() {
		return taskintrgral;
	}
	public void setTaskintrgral(String taskintrgral) {
		this.taskintrgral = taskintrgral;
	}
	public String getTaskcode() {
		return taskcode;
	}
	public void setTaskcode(String taskcode) {
		this.taskcode = taskcode;
	}
	public String getExp() {
		return exp;
	}
	public void setExp(String exp) {
		this.exp = exp;
	}
	public String getHeadpic() {
		return headpic;
	}
	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}
	public String getIsreceive() {
		return isreceive;
	}
	public void setIsreceive(String isreceive) {
		this.isreceive = isreceive;
	}
	public String getTasktype() {
		return tasktype;
	}
	public void setTasktype(String tasktype) {
		this.tasktype = tasktype;
	}
	public String getIsauto() {
		return isauto;
	}
	public void setIsauto(String isauto) {
		this.isauto = isauto;
	}
	public String getTasktypename() {
		return tasktypename;
	}
	public void setTasktypename(String tasktypename) {
		this.tasktypename = tasktypename;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTaskall() {
		return taskall;
	}
	public void setTaskall(String taskall) {
		this.taskall = taskall;
	}
	/**
	 * Progress counts are strings, so they must be parsed before comparing: as text, "10" sorts
	 * before "9".
	 */
	public String getTaskcompleted() {
		return taskcompleted;
	}
	public void setTaskcompleted(String taskcompleted) {
		this.taskcompleted = taskcompleted;
	}
	public String getJurisdiction() {
		return jurisdiction;
	}
	public void setJurisdiction(String jurisdiction) {
		this.jurisdiction = jurisdiction;
	}
	public String getGold() {
		return gold;
	}
	public void setGold(String gold) {
		this.gold = gold;
	}
	public String getIntrgral() {
		return intrgral;
	}
	public void setIntrgral(String intrgral) {
		this.intrgral = intrgral;
	}
	
	
	
}
