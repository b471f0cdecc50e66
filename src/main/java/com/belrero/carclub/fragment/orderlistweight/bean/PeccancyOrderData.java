/*
 * Serializable holder that pairs an int page_total with a list of PaneccyOrderBean entries, both
 * read and replaced only through plain getters and setters, with no copying or checks.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import java.io.Serializable;
import java.util.List;

public class PeccancyOrderData implements Serializable
{
	private int page_total;

	private List<PaneccyOrderBean> order_info;

	public List<PaneccyOrderBean> getOrder_info()
	{
		return order_info;
	}

	public void setOrder_info(List<PaneccyOrderBean> order_info)
	{
		this.order_info = order_info;
	}

	public int getPage_total()
	{
		return page_total;
	}

	public void setPage_total(int page_total)
	{
		this.page_total = page_total;
	}

}
