/*
 * Holds one product's detail as plain fields: scalar text values, three nested lists and a
 * toString for logging. Every scalar, price1 and canusemaxgold included, is kept as a String, so
 * callers must parse before doing arithmetic. Getters and setters pass references straight through
 * with no checks, copies or defaults, so every field stays null until it is set.
 */
package com.belrero.carclub.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so writing an instance also writes cars, subProduct and coupon; any non-null
 * element of those lists must itself be Serializable, or the write fails with
 * NotSerializableException.
 */
public class ProductDetailMDL implements Serializable{

	private String id;
	private String itemname;
	private String itemcode;
	private String starttime;
	private String overtime;
	private String isover;
	private String acitivityremark;
	/**
	 * Stored as text, so prices compare by character: "10".compareTo("9") is negative. Convert
	 * with new BigDecimal(price1) before ordering or summing, and expect NumberFormatException on
	 * empty or non-numeric text.
	 */
	private String price1;
	private String buyremark;
	private String remark;
	private String content;
	private List<CarMDL> cars;
	private List<SubProductMDL> subProduct;
	private List<CouPonMDL> coupon;
	private String canusemaxgold;
	private String pic;
	private String url;
	private String paymsg;


	public String getPaymsg() {
		return paymsg;
	}

	public void setPaymsg(String paymsg) {
		this.paymsg = paymsg;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List<CarMDL> getCars() {
		return cars;
	}

	/**
	 * Keeps the caller's list object rather than a copy, so later changes to that list, or to the
	 * one getCars returns, show up in this model too; the same holds for subProduct and coupon.
	 */
	public void setCars(List<CarMDL> cars) {
		this.cars = cars;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getItemname() {
		return itemname;
	}

	public void setItemname(String itemname) {
		this.itemname = itemname;
	}

	public String getItemcode() {
		return itemcode;
	}

	public void setItemcode(String itemcode) {
		this.itemcode = itemcode;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getOvertime() {
		return overtime;
	}

	public void setOvertime(String overtime) {
		this.overtime = overtime;
	}

	public String getIsover() {
		return isover;
	}

	public void setIsover(String isover) {
		this.isover = isover;
	}

	public String getAcitivityremark() {
		return acitivityremark;
	}

	public void setAcitivityremark(String acitivityremark) {
		this.acitivityremark = acitivityremark;
	}

	public String getPrice1() {
		return price1;
	}

	public void setPrice1(String price1) {
		this.price1 = price1;
	}

	public String getBuyremark() {
		return buyremark;
	}

	public void setBuyremark(String buyremark) {
		this.buyremark = buyremark;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<SubProductMDL> getSubProduct() {
		return subProduct;
	}

	public void setSubProduct(List<SubProductMDL> subProduct) {
		this.subProduct = subProduct;
	}

	public List<CouPonMDL> getCoupon() {
		return coupon;
	}

	public void setCoupon(List<CouPonMDL> coupon) {
		this.coupon = coupon;
	}

	public String getCanusemaxgold() {
		return canusemaxgold;
	}

	public void setCanusemaxgold(String canusemaxgold) {
		this.canusemaxgold = canusemaxgold;
	}

	/**
	 * Leaves out url, remark and paymsg, so a new field appears here only if it is added by hand.
	 * Each list prints through its elements' own toString, and a null list prints as "null".
	 */
	@Override
	public String toString() {
		return "ProductDetailMDL [id=" + id + ", itemname=" + itemname
				+ ", itemcode=" + itemcode + ", starttime=" + starttime
				+ ", overtime=" + overtime + ", isover=" + isover
				+ ", acitivityremark=" + acitivityremark + ", price1=" + price1
				+ ", buyremark=" + buyremark + ", content=" + content
				+ ", subProduct=" + subProduct + ", coupon=" + coupon
				+ ", canusemaxgold=" + canusemaxgold + ", pic=" + pic
				+ ", cars=" + cars + "]";
	}
}
