package com.belrero.carclub.redbag.bean;

import java.io.Serializable;

/**
 * Serializable request bean. The no-argument constructor leaves all three fields null, and the
 * values are stored exactly as given.
 */
public class GetCouponNumBean implements Serializable {
    private String server_id;//服务号
    private String plateNumWZ; //违章车牌号与车牌支持组合
    private String sup_id;

    public GetCouponNumBean(String server_id, String plateNumWZ, String sup_id) {
        this.server_id = server_id;
        this.plateNumWZ = plateNumWZ;
        this.sup_id = sup_id;
    }

    public GetCouponNumBean() {
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getPlateNumWZ() {
        return plateNumWZ;
    }

    public void setPlateNumWZ(String plateNumWZ) {
        this.plateNumWZ = plateNumWZ;
    }

    public String getSup_id() {
        return sup_id;
    }

    public void setSup_id(String sup_id) {
        this.sup_id = sup_id;
    }


}
