/*
 * Holds a monthly bill detail response. The outer bean carries a numeric code, a message and a
 * MonthDetailData; that data holds a card type and a list of MonthDetailInfo rows. Each row is one
 * trip, with entry and exit time and station and several fee fields. All values are plain fields
 * with getters and setters and no checks, so callers may fill and read them in any order. The
 * toString overrides nest, so printing the outer bean also prints the data and every row in its
 * list.
 */
package com.belrero.carclub.activity.unitollbill.bean;

import java.util.List;

public class BillMonthDetailBean {

	private int code;

	private String msg;

	private MonthDetailData data;
	
	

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

	public MonthDetailData getData() {
		return data;
	}

	public void setData(MonthDetailData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "BillMonthDetailBean [code=" + code + ", msg=" + msg + ", data=" + data + "]";
	}

	/**
	 * This is a non-static inner class, so Java needs an enclosing BillMonthDetailBean instance to
	 * construct one. The same holds for MonthDetailInfo.
	 */
	public class MonthDetailData {
		
		/**
		 * Stays null until set; toString then prints "info=null" instead of failing.
		 */
		private List<MonthDetailInfo> info;
		
		private int cardtype;
		
		public int getCardtype() {
			return cardtype;
		}

		public void setCardtype(int cardtype) {
			this.cardtype = cardtype;
		}
		
		public List<MonthDetailInfo> getInfo() {
			return info;
		}

		public void setInfo(List<MonthDetailInfo> info) {
			this.info = info;
		}

		@Override
		public String toString() {
			return "MonthDetailData [cardtype=" + cardtype + ", info=" + info + "]";
		}

	}
	
	/**
	 * One row of the month's detail. Every field, the fees included, is stored as a String exactly
	 * as set, so any fee arithmetic needs the caller to parse the value first.
	 */
	public class MonthDetailInfo {
		
		private String intime;
		
		private String instation;
		
		private String outtime;
		
		private String outstation;
		
		private String nature;
		
		private String out;
		
		private String in;
		
		private String returnfee;
		
		private String fee;
		
		private String realfee;
		
		private String yhfee;

		public String getIntime() {
			return intime;
		}

		public void setIntime(String intime) {
			this.intime = intime;
		}

		public String getInstation() {
			return instation;
		}

		public void setInstation(String instation) {
			this.instation = instation;
		}

		public String getOuttime() {
			return outtime;
		}

		public void setOuttime(String outtime) {
			this.outtime = outtime;
		}

		public String getOutstation() {
			return outstation;
		}

		public void setOutstation(String outstation) {
			this.outstation = outstation;
		}

		public String getNature() {
			return nature;
		}

		public void setNature(String nature) {
			this.nature = nature;
		}

		public String getOut() {
			return out;
		}

		public void setOut(String out) {
			this.out = out;
		}

		public String getIn() {
			return in;
		}

		public void setIn(String in) {
			this.in = in;
		}

		public String getReturnfee() {
			return returnfee;
		}

		public void setReturnfee(String returnfee) {
			this.returnfee = returnfee;
		}

		public String getFee() {
			return fee;
		}

		public void setFee(String fee) {
			this.fee = fee;
		}

		public String getRealfee() {
			return realfee;
		}

		public void setRealfee(String realfee) {
			this.realfee = realfee;
		}

		public String getYhfee() {
			return yhfee;
		}

		public void setYhfee(String yhfee) {
			this.yhfee = yhfee;
		}

		@Override
		public String toString() {
			// String concatenation prints unset fields as the text null, so this never throws on a
			// partly filled row.
			return "MonthDetailInfo [intime=" + intime + ", instation=" + instation + ", outtime=" + outtime + ", outstation=" + outstation + ", nature=" + nature + ", out=" + out + ", in=" + in
			        + ", returnfee=" + returnfee + ", fee=" + fee + ", realfee=" + realfee + ", yhfee=" + yhfee + "]";
		}

	}

}
