/*
 * Carries one merchant order id between screens through a lazily created singleton; the value
 * stays null until setMerchantsOrder_id is called.
 */
package com.belrero.carclub.manager;

public class MoreDataManager {
	private static MoreDataManager instance;
	private String merchantsOrder_id;

	public String getMerchantsOrder_id() {
		return merchantsOrder_id;
	}

	public void setMerchantsOrder_id(String merchantsOrder_id) {
		this.merchantsOrder_id = merchantsOrder_id;
	}


	private MoreDataManager(){

	}

	public static MoreDataManager getInstance(){
		if (instance == null){
			instance = new MoreDataManager();
		}
		return instance;
	}


}
