/*
 * Serializable result of a traffic violation lookup for one vehicle. It holds the vehicle's frame
 * number, engine number, plate and plate colour, the summary totals (count, points and fines), the
 * last sync time and the list of individual Violation records. The totals are separate int fields
 * and nothing here ties them to the list. For example, peccancyCount can be 3 while lists holds 2
 * entries, or lists can be null. Values are kept exactly as set, so consumers that need
 * consistency must check it themselves.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;
import java.util.List;

public class ViolationResult implements Serializable {

	/**
	 * 车辆车架号
	 */
	private String classno;
	/*
	 * 引擎号
	 */
	private String engineno;
	/**
	 * 车牌号
	 */
	private String hphm;
	/**
	 * 车牌颜色
	 */
	private String hphmColor;
	/**
	 * hphm checkId
	 */
	private int id;
	/**
	 * 违章总条数
	 */
	private int peccancyCount;
	/**
	 * 同步上次违章时间
	 */
	private String syncDate;
	/**
	 * 扣分总数
	 */
	private int total_fen;
	/**
	 * 处罚总金额
	 */
	private int total_money;
	/**
	 * 所有违章记录
	 */
	private List<Violation> lists;

	public String getClassno() {
		return classno;
	}

	public void setClassno(String classno) {
		this.classno = classno;
	}

	public String getEngineno() {
		return engineno;
	}

	public void setEngineno(String engineno) {
		this.engineno = engineno;
	}

	public String getHphm() {
		return hphm;
	}

	public void setHphm(String hphm) {
		this.hphm = hphm;
	}

	public String getHphmColor() {
		return hphmColor;
	}

	public void setHphmColor(String hphmColor) {
		this.hphmColor = hphmColor;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Returns the stored count, not lists.size(), so the two can disagree if they were filled from
	 * different sources.
	 */
	public int getPeccancyCount() {
		return peccancyCount;
	}

	public void setPeccancyCount(int peccancyCount) {
		this.peccancyCount = peccancyCount;
	}

	/**
	 * The sync time is a raw String, so no date format is checked or enforced here.
	 */
	public String getSyncDate() {
		return syncDate;
	}

	public void setSyncDate(String syncDate) {
		this.syncDate = syncDate;
	}

	public int getTotal_fen() {
		return total_fen;
	}

	public void setTotal_fen(int total_fen) {
		this.total_fen = total_fen;
	}

	/**
	 * An int total, so fractional amounts cannot be held and an unset total reads as 0.
	 */
	public int getTotal_money() {
		return total_money;
	}

	public void setTotal_money(int total_money) {
		this.total_money = total_money;
	}

	public List<Violation> getLists() {
		return lists;
	}

	public void setLists(List<Violation> lists) {
		this.lists = lists;
	}

}
