/*
 * Groups an address, a mabi string, one ShopOrderInfo and a list of ShopGoodsInfo as one
 * Serializable object with plain accessors. Java serialization of it succeeds only if
 * ShopAddressInfo, every ShopGoodsInfo and the list implementation are serializable too;
 * ShopOrderInfo already is.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import com.belrero.carclub.activity.shopcar.bean.ShopAddressInfo;

import java.io.Serializable;
import java.util.List;

public class ShopDataBean implements Serializable {

	private ShopAddressInfo addressInfo;
	private String mabi;
	private ShopOrderInfo orderInfo;
	private List<ShopGoodsInfo> goodsInfo;
	
	public ShopAddressInfo getAddressInfo() {
		return addressInfo;
	}
	public void setAddressInfo(ShopAddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}
	public String getMabi() {
		return mabi;
	}
	public void setMabi(String mabi) {
		this.mabi = mabi;
	}
	public ShopOrderInfo getOrderInfo() {
		return orderInfo;
	}
	public void setOrderInfo(ShopOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}
	public List<ShopGoodsInfo> getGoodsInfo() {
		return goodsInfo;
	}
	public void setGoodsInfo(List<ShopGoodsInfo> goodsInfo) {
		this.goodsInfo = goodsInfo;
	}
	

}
