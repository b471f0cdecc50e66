/*
 * Holds the details of one car-wash order as private fields, each with a plain getter and setter,
 * plus a nested CommentBean for the review attached to the order. No method computes or checks
 * anything, and every value comes back exactly as it was set, so any parsing or validation is the
 * caller's job. The outer class and its nested bean both implement Serializable, so the order and
 * its comment can be passed on as one serialized object.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import java.io.Serializable;
import java.util.List;

public class CarwashOrderDel implements Serializable{
	/**
	 * Location and Sup_name begin with a capital letter, unlike the other fields, and their
	 * setters rely on that case difference to assign without this.
	 */
	private String good_id, sup_id, user_phone, seller_phone, server_name, Sup_name, Location, plate_num;
	/**
	 * Money amounts and times are kept as Strings, so arithmetic or comparison needs parsing
	 * first, and each one is null until its setter runs.
	 */
	private String pay_money, original_amount, trade_time, modify_time,discount_type,discount_money,quota;
	private String ubi,order_time,order_status, order_id,trade_platform;
	/**
	 * Left unset, this int reads as 0, which cannot be told apart from a status explicitly set to
	 * 0.
	 */
	private int comment_status;
	private CommentBean comment_list;
	private boolean if_gain_coupon;
	/**
	 * count_down is 0 unless a value was set, and nothing here decrements it, so it keeps whatever
	 * was stored.
	 */
	private int count_down;

	public String getTrade_platform() {
		return trade_platform;
	}

	public void setTrade_platform(String trade_platform) {
		this.trade_platform = trade_platform;
	}

	public int getComment_status() {
		return comment_status;
	}
	public void setComment_status(int comment_status) {
		this.comment_status = comment_status;
	}
	public CommentBean getComment_list() {
		return comment_list;
	}
	public void setComment_list(CommentBean comment_list) {
		this.comment_list = comment_list;
	}
	public int getCount_down() {
		return count_down;
	}
	public void setCount_down(int count_down) {
		this.count_down = count_down;
	}

	/**
	 * The boolean getter uses the is prefix with the field name kept whole, giving
	 * isIf_gain_coupon, and it returns false until set.
	 */
	public boolean isIf_gain_coupon() {
		return if_gain_coupon;
	}
	public void setIf_gain_coupon(boolean if_gain_coupon) {
		this.if_gain_coupon = if_gain_coupon;
	}
	public String getQuota() {
		return quota;
	}
	public void setQuota(String quota) {
		this.quota = quota;
	}
	public String getGood_id() {
		return good_id;
	}
	public void setGood_id(String good_id) {
		this.good_id = good_id;
	}
	public String getUser_phone() {
		return user_phone;
	}
	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}
	public String getSeller_phone() {
		return seller_phone;
	}
	public void setSeller_phone(String seller_phone) {
		this.seller_phone = seller_phone;
	}
	public String getServer_name() {
		return server_name;
	}
	public void setServer_name(String server_name) {
		this.server_name = server_name;
	}
	public String getOrder_time() {
		return order_time;
	}
	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}
	public String getOriginal_amount() {
		return original_amount;
	}
	public void setOriginal_amount(String original_amount) {
		this.original_amount = original_amount;
	}
	public String getPlate_num() {
		return plate_num;
	}
	public void setPlate_num(String plate_num) {
		this.plate_num = plate_num;
	}
	public String getSup_id() {
		return sup_id;
	}
	public void setSup_id(String sup_id) {
		this.sup_id = sup_id;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getOrder_status() {
		return order_status;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public String getModify_time() {
		return modify_time;
	}
	public void setModify_time(String modify_time) {
		this.modify_time = modify_time;
	}
	public String getLocation() {
		return Location;
	}
	/**
	 * The parameter is lower-case location, so Location = location writes the field without
	 * needing this.
	 */
	public void setLocation(String location) {
		Location = location;
	}
	public String getSup_name() {
		return Sup_name;
	}
	public void setSup_name(String sup_name) {
		Sup_name = sup_name;
	}
	public String getTrade_time() {
		return trade_time;
	}
	public void setTrade_time(String trade_time) {
		this.trade_time = trade_time;
	}
	public String getUbi() {
		return ubi;
	}
	public void setUbi(String ubi) {
		this.ubi = ubi;
	}
	public String getPay_money() {
		return pay_money;
	}
	public void setPay_money(String pay_money) {
		this.pay_money = pay_money;
	}
	public String getDiscount_type() {
		return discount_type;
	}
	public void setDiscount_type(String discount_type) {
		this.discount_type = discount_type;
	}
	public String getDiscount_money() {
		return discount_money;
	}
	public void setDiscount_money(String discount_money) {
		this.discount_money = discount_money;
	}


	/**
	 * As a non-static inner class, every CommentBean holds a hidden reference to an enclosing
	 * CarwashOrderDel, so it can only be created through an outer instance, and serializing it
	 * serializes that instance too.
	 */
	public class CommentBean implements Serializable{
		/**
		 * The list is stored and returned as given, not copied, so changes made through the
		 * returned list show up in this bean.
		 */
		private List<String> imagelist;
		/**
		 * score is a String like the other values, so a numeric rating must be parsed by the
		 * reader.
		 */
		private String avatar,nickname,content,create_time,score;

		public List<String> getImagelist() {
			return imagelist;
		}
		public void setImagelist(List<String> imagelist) {
			this.imagelist = imagelist;
		}
		public String getAvatar() {
			return avatar;
		}
		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}
		public String getNickname() {
			return nickname;
		}
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public String getCreate_time() {
			return create_time;
		}
		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}
		public String getScore() {
			return score;
		}
		public void setScore(String score) {
			this.score = score;
		}
	}
}
