/*
 * Serializable bean describing one shop. It holds text fields for name, phone, free time, sort
 * order and location, the shop's image list, its goods as ShopServer entries, an order count and
 * an average rating. Several fields start with a capital letter, so their setters assign without
 * "this.": the lowercase parameter name already differs from the field, so nothing is shadowed.
 * Every getter returns the stored reference, and lists are neither copied nor checked for null.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;
import java.util.List;

public class ShopDelItem implements Serializable {
	private String id;
	private String Free_time;
	private String Sort_order;
	private String Sup_name;
	private String Mod_phone;
	/**
	 * Each entry is a ShopServer, so the goods' prices, VIP flag and detail come from that bean
	 * rather than from this one.
	 */
	private List<ShopServer> goods_info;
	private String Location;
	/**
	 * The order count is kept as a String, so callers get the raw value and must parse it
	 * themselves to compare or sum it.
	 */
	private String ordernum;// 订单量
	/**
	 * The rating is a primitive float, so an unset value reads as 0.0 rather than null, unlike the
	 * String fields around it.
	 */
	private float commentsaverage;// 商家评分
	private List<String> sup_img;
	/**
	 * Longitude and latitude are stored as strings and returned unparsed, so any map or distance
	 * use must convert them first.
	 */
	private String Location_long;
	private String Location_lat;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getFree_time() {
		return Free_time;
	}
	/**
	 * Renaming either the field or the parameter to the same case would need "this." here, or the
	 * assignment would only change the parameter.
	 */
	public void setFree_time(String free_time) {
		Free_time = free_time;
	}
	public String getSort_order() {
		return Sort_order;
	}
	public void setSort_order(String sort_order) {
		Sort_order = sort_order;
	}
	public String getSup_name() {
		return Sup_name;
	}
	public void setSup_name(String sup_name) {
		Sup_name = sup_name;
	}
	public List<String> getSup_img() {
		return sup_img;
	}
	public void setSup_img(List<String> sup_img) {
		this.sup_img = sup_img;
	}
	public String getMod_phone() {
		return Mod_phone;
	}
	public void setMod_phone(String mod_phone) {
		Mod_phone = mod_phone;
	}
	public String getLocation() {
		return Location;
	}
	public void setLocation(String location) {
		Location = location;
	}
	
	public String getOrdernum() {
		return ordernum;
	}
	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}
	public List<ShopServer> getGoods_info() {
		return goods_info;
	}
	public void setGoods_info(List<ShopServer> goods_info) {
		this.goods_info = goods_info;
	}
	public float getCommentsaverage() {
		return commentsaverage;
	}
	public void setCommentsaverage(float commentsaverage) {
		this.commentsaverage = commentsaverage;
	}
	public String getLocation_long() {
		return Location_long;
	}
	public void setLocation_long(String location_long) {
		Location_long = location_long;
	}
	public String getLocation_lat() {
		return Location_lat;
	}
	public void setLocation_lat(String location_lat) {
		Location_lat = location_lat;
	}

}
