package com.belrero.carclub.activity.unitollbill.bean;

import com.belrero.carclub.unitollbill.bean.CardInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户ETC卡列表接口返回: code, and in data one page of cards with the unloaded balance.
 */
public class BillCardListBean implements Serializable {
	private int code;
	private CardData data;

	public int getCode() {
		return code;
	}

	public CardData getData() {
		return data;
	}

	public static class CardData implements Serializable {
		private List<CardInfo> info;
		private int page_total;
		private String balance;//未圈存金额

		public List<CardInfo> getInfo() {
			return info;
		}

		public int getPage_total() {
			return page_total;
		}

		public String getBalance() {
			return balance;
		}
	}

	/**
	 * One card of the list, with the name of its bank.
	 */
	public static class CardInfo extends CardInfoBean {
		private String bankName;

		public String getBankName() {
			return bankName;
		}
	}
}
