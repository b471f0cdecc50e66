/*
 * Serializable holder for order-confirmation data: a mabi string, a ShopAddressInfo address and a
 * freight string. It has only getters and setters and no logic.
 */
package com.belrero.carclub.activity.shopcar.bean;

import java.io.Serializable;

public class ShopCarConOrderData implements Serializable {
	
	 private String mabi;
	 private ShopAddressInfo addressInfo;
     /**
      * Freight is kept as text, not as a number.
      */
     private String  freight;
	    
	 public String getMabi() {
			return mabi;
		}
     public ShopAddressInfo getAddressInfo() {
         return addressInfo;
     }

     public void setAddressInfo(ShopAddressInfo addressInfo) {
         this.addressInfo = addressInfo;
     }
 	public void setMabi(String mabi) {
 		this.mabi = mabi;
 	}
	public String getFreight() {
		return freight;
	}
	public void setFreight(String freight) {
		this.freight = freight;
	}
	

}
