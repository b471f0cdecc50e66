/*
 * Models one violation order in four parts: order-level data in PeccancyOrderInfo, a list of
 * per-violation PeccancyViolation entries, an if_gain_coupon flag and a PrivilegeOrderInfo
 * describing any price privilege. All values are plain fields behind getters and setters, and
 * nothing is derived or checked. Each nested type is a non-static inner class, so each of its
 * instances holds a reference to an enclosing PeccancyOrderBean. Unlike most beans in this
 * package, it does not implement Serializable.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import java.util.List;

public class PeccancyOrderBean {

	private PeccancyOrderInfo order_info;
	/**
	 * This is null until setViolations runs, and the list is stored and returned as given, so a
	 * caller iterating it must handle null and will see later changes to the same list.
	 */
	private List<PeccancyViolation> violations;
	private boolean if_gain_coupon;
	private PrivilegeOrderInfo privilege;

	public PrivilegeOrderInfo getPrivilege() {
		return privilege;
	}
	public void setPrivilege(PrivilegeOrderInfo privilege) {
		this.privilege = privilege;
	}

	public PeccancyOrderInfo getOrder_info() {
		return order_info;
	}
	public void setOrder_info(PeccancyOrderInfo order_info) {
		this.order_info = order_info;
	}

	public List<PeccancyViolation> getViolations() {
		return violations;
	}

	public void setViolations(List<PeccancyViolation> violations) {
		this.violations = violations;
	}
	public boolean isIf_gain_coupon() {
		return if_gain_coupon;
	}
	public void setIf_gain_coupon(boolean if_gain_coupon) {
		this.if_gain_coupon = if_gain_coupon;
	}


	public class PeccancyOrderInfo{
		/**
		 * Amounts are Strings, so a caller comparing or adding them must parse them first, and
		 * nothing here keeps pay_amount consistent with original_amount and the discount fields.
		 */
		private String order_id, order_status, original_amount, pay_amount,trade_platform;
		private String  coupon_amount, ubi_amount, discount_amount;// coupon_amount 优惠券的优惠金额，ubi_amount：ubi的优惠金额，discount_amount：折扣的优惠金额
		/**
		 * This reads 0 unless it was set, and nothing here counts it down.
		 */
		private int count_down;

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
		public String getOriginal_amount() {
			return original_amount;
		}
		public void setOriginal_amount(String original_amount) {
			this.original_amount = original_amount;
		}
		public String getPay_amount() {
			return pay_amount;
		}
		public void setPay_amount(String pay_amount) {
			this.pay_amount = pay_amount;
		}
		public String getCoupon_amount() {
			return coupon_amount;
		}
		public void setCoupon_amount(String coupon_amount) {
			this.coupon_amount = coupon_amount;
		}
		public String getUbi_amount() {
			return ubi_amount;
		}
		public void setUbi_amount(String ubi_amount) {
			this.ubi_amount = ubi_amount;
		}
		public String getDiscount_amount() {
			return discount_amount;
		}
		public void setDiscount_amount(String discount_amount) {
			this.discount_amount = discount_amount;
		}
		public String getTrade_platform() {
			return trade_platform;
		}
		public void setTrade_platform(String trade_platform) {
			this.trade_platform = trade_platform;
		}
		public int getCount_down() {
			return count_down;
		}
		public void setCount_down(int count_down) {
			this.count_down = count_down;
		}
		
	}


	/**
	 * Holds the privilege flag, an act_type string and the prices before and after the privilege
	 * as Strings; has_privilege is false until set, and nothing ties it to whether price and
	 * unit_price are filled.
	 */
	public class PrivilegeOrderInfo{
		private boolean has_privilege;//	是否含有优惠信息
		private String act_type;
		private String price;	//当前违章订单优惠价格
		private String unit_price;//优惠前的价格

		public boolean isHas_privilege() {
			return has_privilege;
		}

		public void setHas_privilege(boolean has_privilege) {
			this.has_privilege = has_privilege;
		}

		public String getAct_type() {
			return act_type;
		}

		public void setAct_type(String act_type) {
			this.act_type = act_type;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getUnit_price() {
			return unit_price;
		}

		public void setUnit_price(String unit_price) {
			this.unit_price = unit_price;
		}
	}
	/**
	 * Each violation carries its own order_id and order_status, separate from those in
	 * PeccancyOrderInfo, so the two levels can hold different values.
	 */
	public class PeccancyViolation{
		/**
		 * All ten values, points and fine included, are Strings and are null until set.
		 */
		private String order_id,order_status,decisionnumber,violationbehavior,violationlocation,
		violationtime,violationpoints,fine, dbf,znj;

		/**
		 * privilege_dbf sits beside dbf, and has_privilege here sits beside the order-level flag
		 * in PrivilegeOrderInfo; they are independent fields, and no setter updates one from the
		 * other.
		 */
		private String privilege_dbf;
		private boolean has_privilege;

		public String getOrder_status() {
			return order_status;
		}
		public void setOrder_status(String order_status) {
			this.order_status = order_status;
		}
		public String getOrder_id() {
			return order_id;
		}
		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}
		public String getDecisionnumber() {
			return decisionnumber;
		}
		public void setDecisionnumber(String decisionnumber) {
			this.decisionnumber = decisionnumber;
		}
		public String getViolationbehavior() {
			return violationbehavior;
		}
		public void setViolationbehavior(String violationbehavior) {
			this.violationbehavior = violationbehavior;
		}
		public String getViolationlocation() {
			return violationlocation;
		}
		public void setViolationlocation(String violationlocation) {
			this.violationlocation = violationlocation;
		}
		public String getViolationtime() {
			return violationtime;
		}
		public void setViolationtime(String violationtime) {
			this.violationtime = violationtime;
		}
		public String getViolationpoints() {
			return violationpoints;
		}
		public void setViolationpoints(String violationpoints) {
			this.violationpoints = violationpoints;
		}
		public String getFine() {
			return fine;
		}
		public void setFine(String fine) {
			this.fine = fine;
		}
		public String getDbf() {
			return dbf;
		}
		public void setDbf(String dbf) {
			this.dbf = dbf;
		}
		public String getZnj() {
			return znj;
		}
		public void setZnj(String znj) {
			this.znj = znj;
		}

		public String getPrivilege_dbf() {
			return privilege_dbf;
		}

		public void setPrivilege_dbf(String privilege_dbf) {
			this.privilege_dbf = privilege_dbf;
		}

		public boolean isHas_privilege() {
			return has_privilege;
		}

		public void setHas_privilege(boolean has_privilege) {
			this.has_privilege = has_privilege;
		}
	}
}
