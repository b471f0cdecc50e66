/*
 * Serializable holder for a coupon-count request. It carries a service number, a plate string and
 * a supplier id, plus a business selector and a shop id that only the five-argument constructor
 * can set.
 */
package com.belrero.carclub.redbag.bean;

import java.io.Serializable;

public class GetCouponNumBean implements Serializable {
    private String server_id;//服务号
    private String plateNumWZ; //违章车牌号与车牌支持组合
    private String sup_id;

    /**
     * Leaves bussines_ids and shops_id null, and no setters exist for them afterwards.
     */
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


    /**
     * These two fields come after the first group of accessors but belong to the same object and
     * are serialized with it.
     */
    private String bussines_ids;//1用sup_id 2用shops_id
    private String shops_id;

    /**
     * This is the only way to fill bussines_ids and shops_id. Both have getters but no setters.
     */
    public GetCouponNumBean(String server_id, String plateNumWZ, String bussines_ids, String sup_id, String shops_id) {
        this.server_id = server_id;
        this.plateNumWZ = plateNumWZ;
        this.bussines_ids = bussines_ids;
        this.sup_id = sup_id;
        this.shops_id = shops_id;
    }

    public String getBussines_ids() {
        return bussines_ids;
    }

    public String getShops_id() {
        return shops_id;
    }
}
