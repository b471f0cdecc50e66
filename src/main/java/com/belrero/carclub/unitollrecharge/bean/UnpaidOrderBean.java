/*
 * Parcelable record of an unpaid order with six string fields for IDs, status and money amounts.
 * writeToParcel and the Parcel constructor form a matched pair that flattens and rebuilds it, and
 * CREATOR exposes that constructor to the framework.
 */
package com.belrero.carclub.unitollrecharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UnpaidOrderBean implements Parcelable {
    /**
     * Money values are kept as strings, so no parsing or unit conversion happens in this class.
     */
    private String order_id;
    private String order_status;
    private String trade_id;
    private String recharge_money;
    private String privilege_amount;
    private String load_money;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getRecharge_money() {
        return recharge_money;
    }

    public void setRecharge_money(String recharge_money) {
        this.recharge_money = recharge_money;
    }

    public String getPrivilege_amount() {
        return privilege_amount;
    }

    public void setPrivilege_amount(String privilege_amount) {
        this.privilege_amount = privilege_amount;
    }

    public String getLoad_money() {
        return load_money;
    }

    public void setLoad_money(String load_money) {
        this.load_money = load_money;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only content this flag
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six fields in a fixed order; the Parcel constructor reads them back by position,
     * so adding, removing or reordering a field here must be mirrored there or values land in the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        dest.writeString(this.order_status);
        dest.writeString(this.trade_id);
        dest.writeString(this.recharge_money);
        dest.writeString(this.privilege_amount);
        dest.writeString(this.load_money);
    }

    public UnpaidOrderBean() {
    }

    /**
     * Reads in the same order writeToParcel wrote; a null string comes back as null.
     */
    protected UnpaidOrderBean(Parcel in) {
        this.order_id = in.readString();
        this.order_status = in.readString();
        this.trade_id = in.readString();
        this.recharge_money = in.readString();
        this.privilege_amount = in.readString();
        this.load_money = in.readString();
    }

    /**
     * The Parcelable contract requires this static CREATOR; the framework uses it to rebuild
     * single instances and typed arrays from a Parcel.
     */
    public static final Creator<UnpaidOrderBean> CREATOR = new Creator<UnpaidOrderBean>() {
        @Override
        public UnpaidOrderBean createFromParcel(Parcel source) {
            return new UnpaidOrderBean(source);
        }

        @Override
        public UnpaidOrderBean[] newArray(int size) {
            return new UnpaidOrderBean[size];
        }
    };
}
