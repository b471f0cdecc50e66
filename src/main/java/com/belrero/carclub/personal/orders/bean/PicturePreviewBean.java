/*
 * Carries a list of preview entries together with the index that was clicked, so both can travel
 * as one Java-serializable object.
 */
package com.belrero.carclub.personal.orders.bean;

import java.io.Serializable;
import java.util.List;

public class PicturePreviewBean implements Serializable{
    /**
     * Not checked against datas; nothing here keeps it within the list's bounds.
     */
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
