/*
 * Models one comparison response: a status code, a message and a list of ParityData quotes, each
 * holding a price, an insurer name and a subsidy as Strings. toString prints the list by calling
 * each ParityData's toString, so a whole response can be logged in one line.
 */
package com.belrero.carclub.activity.shopparity.bean;

import java.io.Serializable;
import java.util.List;

public class ParityResultBean implements Serializable{

	private int code;
	private List<ParityData> data;
	private String msg;

	@Override
	public String toString() {
		return "ParityResultBean [code=" + code + ", data=" + data + ", msg="
				+ msg + "]";
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<ParityData> getData() {
		return data;
	}

	public void setData(List<ParityData> data) {
		this.data = data;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * A non-static inner class, so each instance belongs to an enclosing ParityResultBean.
	 * ParityContrastPriceThreeAdapter parses totalPric and butie as integers and matches bxCorp
	 * against its logo table after trimming.
	 */
	public class ParityData implements Serializable{
		private String totalPric;
		private String bxCorp;
		private String butie;
		public String getTotalPric() {
			return totalPric;
		}

		public void setTotalPric(String totalPric) {
			this.totalPric = totalPric;
		}

		public String getBxCorp() {
			return bxCorp;
		}

		public void setBxCorp(String bxCorp) {
			this.bxCorp = bxCorp;
		}

		public String getButie() {
			return butie;
		}

		public void setButie(String butie) {
			this.butie = butie;
		}

		@Override
		public String toString() {
			return "ParityData [totalPric=" + totalPric + ", bxCorp=" + bxCorp
					+ ", butie=" + butie + "]";
		}

	}
}
