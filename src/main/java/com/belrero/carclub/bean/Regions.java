/*
 * Holds the region list response: a code string and its list of AreaBean entries.
 */
package com.belrero.carclub.bean;

import com.belrero.carclub.washcar.bean.AreaBean;

import java.util.List;

/**
 * 区域列表接口返回
 */
public class Regions {

	private String code;
	private List<AreaBean> data;

	public String getCode() {
		return code;
	}

	public List<AreaBean> getData() {
		return data;
	}
}
