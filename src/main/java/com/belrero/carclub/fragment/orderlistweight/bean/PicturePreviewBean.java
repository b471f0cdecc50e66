/*
 * Carries a click position and a list of PicturePreviewListBean entries as one Serializable
 * object; no accessor checks that clickPosition is a valid index into datas, so a reader must
 * check bounds itself.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import com.belrero.carclub.personal.orders.bean.PicturePreviewListBean;

import java.io.Serializable;
import java.util.List;

public class PicturePreviewBean implements Serializable {

	private int clickPosition;
	private List<PicturePreviewListBean> datas;
	

	public int getClickPosition() {
		return clickPosition;
	}

	public void setClickPosition(int clickPosition) {
		this.clickPosition = clickPosition;
	}

	public List<PicturePreviewListBean> getDatas() {
		return datas;
	}

	public void setDatas(List<PicturePreviewListBean> datas) {
		this.datas = datas;
	}
	
	
}
