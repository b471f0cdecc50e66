/*
 * Holds an integer code, a message string and a nested Datas record of string fields, each set and
 * read with no validation. Datas is an inner, non-static class, so creating one needs an existing
 * UsercenterMessage instance, as in outer.new Datas(). The code reads 0, and every other field
 * reads null, until it is set.
 */
package com.belrero.carclub.bean;

public class UsercenterMessage {
	/**
	 * Stays 0 until setCode is called, so a 0 here cannot tell an unset code from one set to 0.
	 */
	private int code;
	private String msg;
	private Datas data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Datas getData() {
		return data;
	}

	public void setData(Datas data) {
		this.data = data;
	}

	/**
	 * Being non-static, each Datas keeps a hidden reference to the UsercenterMessage that created
	 * it, which need not be the one whose setData later receives it.
	 */
	public class Datas {
		private String user_name;
		private String avatar;
		/**
		 * These _num fields are Strings, so numeric use needs parsing first: Integer.parseInt("3")
		 * gives 3, while null or "abc" throws NumberFormatException.
		 */
		private String mb_num;
		private String car_num;
		private String coupon_num;
		private String share_info;
		private String gift_info;
		private String order_pay_num;
		private String order_serve_num;
		private String order_assess_num;
		private String order_refund_num;
		public String getUser_name() {
			return user_name;
		}
		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
		public String getAvatar() {
			return avatar;
		}
		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}
		public String getMb_num() {
			return mb_num;
		}
		public void setMb_num(String mb_num) {
			this.mb_num = mb_num;
		}
		public String getCar_num() {
			return car_num;
		}
		public void setCar_num(String car_num) {
			this.car_num = car_num;
		}
		public String getCoupon_num() {
			return coupon_num;
		}
		public void setCoupon_num(String coupon_num) {
			this.coupon_num = coupon_num;
		}
		public String getShare_info() {
			return share_info;
		}
		public void setShare_info(String share_info) {
			this.share_info = share_info;
		}
		public String getGift_info() {
			return gift_info;
		}
		public void setGift_info(String gift_info) {
			this.gift_info = gift_info;
		}
		public String getOrder_pay_num() {
			return order_pay_num;
		}
		public void setOrder_pay_num(String order_pay_num) {
			this.order_pay_num = order_pay_num;
		}
		public String getOrder_serve_num() {
			return order_serve_num;
		}
		public void setOrder_serve_num(String order_serve_num) {
			this.order_serve_num = order_serve_num;
		}
		public String getOrder_assess_num() {
			return order_assess_num;
		}
		public void setOrder_assess_num(String order_assess_num) {
			this.order_assess_num = order_assess_num;
		}
		public String getOrder_refund_num() {
			return order_refund_num;
		}
		public void setOrder_refund_num(String order_refund_num) {
			this.order_refund_num = order_refund_num;
		}
		
	}
}
