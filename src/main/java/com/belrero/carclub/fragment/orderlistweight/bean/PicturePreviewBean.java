package com.belrero.carclub.fragment.orderlistweight.bean;

import java.io.Serializable;
import java.util.List;
import com.belrero.carclub.personal.orders.bean.PicturePreviewListBean;

public class PicturePreviewBean implements Serializable {

	private int clickPosition;
	/**
	 * Serializing this bean requires PicturePreviewListBean to be Serializable too; otherwise
	 * writing throws NotSerializableException.
	 */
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
