/*
 * Serializable holder for one goods item's details: id, name, logo, image lists, price, monthly
 * sales, mark, introduction and description. It has only getters and setters, so any checking or
 * formatting of these values happens in the code that uses it.
 */
package com.belrero.carclub.activity.shopcar.bean;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsDetail implements Serializable {

	private String id;

	/**
	 * Plain image strings, while good_bigimg holds GoodsBigImage objects.
	 */
	private List<String> good_img;

	private List<GoodsBigImage> good_bigimg;

	private String good_name;

	private String good_logo;

	/**
	 * This is the only numeric field. Sales and the other values are strings, and as a float the
	 * price is binary-rounded: 0.1 is not stored exactly.
	 */
	private float real_price;

	private String month_sales;

	private String mark;

	public String getGood_name() {
		return good_name;
	}

	public void setGood_name(String good_name) {
		this.good_name = good_name;
	}

	public String getMonth_sales() {
		return month_sales;
	}

	public void setMonth_sales(String month_sales) {
		this.month_sales = month_sales;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getGood_logo() {
		return good_logo;
	}

	public void setGood_logo(String good_logo) {
		this.good_logo = good_logo;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the stored list itself, so any change made through it also changes this object.
	 */
	public List<String> getGood_img() {
		return good_img;
	}

	public void setGood_img(List<String> good_img) {
		this.good_img = good_img;
	}

	/**
	 * These fields behave like the ones declared above, despite being declared in the middle of
	 * the class.
	 */
	private String introduction;

	private String description;

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public float getReal_price() {
		return real_price;
	}

	public void setReal_price(float real_price) {
		this.real_price = real_price;
	}

	public String getDescription() {
		return description;
	}

	public List<GoodsBigImage> getGood_bigimg() {
		return good_bigimg;
	}

	public void setGood_bigimg(List<GoodsBigImage> good_bigimg) {
		this.good_bigimg = good_bigimg;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
