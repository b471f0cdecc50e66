/*
 * Keeps car-insurance state in one shared, lazily created instance, so that separate screens can
 * hand each other a price-comparison message, a quote refresh listener and insurance detail data.
 * One screen calls a setter and another reads the value back through getInstance().
 */
package com.belrero.carclub.manager;

import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean;
import com.belrero.carclub.activity.shopparity.bean.ParityMessage;
import com.belrero.carclub.fragment.carinsurefragment.RefreshInsureListener;

public class CarinsureManager {
   private static CarinsureManager instance;  
   private ParityMessage parityData;
   private RefreshInsureListener quoteListener;
   private CarinsuerDetailBean.CarinsuerDetailData detailData;
   
public ParityMessage getParityData() {
	return parityData;
}

public void setParityData(ParityMessage parityData) {
	this.parityData = parityData;
}

public RefreshInsureListener getQuoteListener() {
	return quoteListener;
}

public void setQuoteListener(RefreshInsureListener quoteListener) {
	this.quoteListener = quoteListener;
}

public CarinsuerDetailBean.CarinsuerDetailData getDetailData() {
	return detailData;
}

public void setDetailData(CarinsuerDetailBean.CarinsuerDetailData detailData) {
	this.detailData = detailData;
}

/**
 * Creates the instance on the first call and returns that same object on every later call, so
 * values set through it last for the whole process.
 */
public static CarinsureManager getInstance(){
	  if (instance == null) {  
          instance = new CarinsureManager();  
      } 
	  return instance;
   }  

	
}
