/*
 * Holds one FM channel response: banner entries, a breakfast string, a list of articles and a list
 * of public accounts. Each field except account_list has a setter and a getter; account_list has
 * only a getter. The class implements Serializable so an instance can be serialized whole.
 */
package com.belrero.carclub.FM.bean;

import java.io.Serializable;
import java.util.List;

/**
 * FM频道接口返回结果Bean
 * 
 * 
 */
public class FMchannelBean implements Serializable {
	private List<FMBannerBean> banner_list;
	private String breakfast;
	private List<FMArticleBean> list;
	private List<PublicNumberBean> account_list;

	public List<FMBannerBean> getBanner_list() {
		return banner_list;
	}

	public void setBanner_list(List<FMBannerBean> banner_list) {
		this.banner_list = banner_list;
	}

	public String getBreakfast() {
		return breakfast;
	}

	public void setBreakfast(String breakfast) {
		this.breakfast = breakfast;
	}

	public List<FMArticleBean> getList() {
		return list;
	}

	public void setList(List<FMArticleBean> list) {
		this.list = list;
	}

	public List<PublicNumberBean> getAccount_list() {
		return account_list;
	}
}
