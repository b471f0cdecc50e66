/*
 * Holds the user's profile, links and counters as plain fields with one getter each. No
 * constructor or setter is declared, so each field keeps its Java default, null or 0, until
 * something writes it directly, as a reflective JSON mapper would.
 */
package com.belrero.carclub.login.bean;

/**
 * The user's profile and counters shown on the personal page.
 */
public class UserInfo {

    private String user_name;
    private String nick_name;
    private String avatar;
    private String address;
    private String my_vipcard_url;
    private String privilege_url;
    private int privilege_show;
    private String unitoll_special;
    private String shoppingcart_redpoint;
    private String shoppingcart_url;
    /**
     * coupon_num, wallet and mb_num are text, so an absent value reads as null, and any arithmetic
     * needs parsing first.
     */
    private String coupon_num;
    private String wallet;
    private String mb_num;
    private String bindrecord_car;
    private String bindrecord_card;
    private int switch_mine;
    /**
     * The four order counters are int, so an absent value reads as 0, not null.
     */
    private int order_pay_num;
    private int order_serve_num;
    private int order_assess_num;
    private int order_refund_num;

    public String getUser_name() {
        return user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddress() {
        return address;
    }

    public String getMy_vipcard_url() {
        return my_vipcard_url;
    }

    public String getPrivilege_url() {
        return privilege_url;
    }

    public int getPrivilege_show() {
        return privilege_show;
    }

    public String getUnitoll_special() {
        return unitoll_special;
    }

    public String getShoppingcart_redpoint() {
        return shoppingcart_redpoint;
    }

    public String getShoppingcart_url() {
        return shoppingcart_url;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public String getWallet() {
        return wallet;
    }

    public String getMb_num() {
        return mb_num;
    }

    public String getBindrecord_car() {
        return bindrecord_car;
    }

    public String getBindrecord_card() {
        return bindrecord_card;
    }

    public int getSwitch_mine() {
        return switch_mine;
    }

    public int getOrder_pay_num() {
        return order_pay_num;
    }

    public int getOrder_serve_num() {
        return order_serve_num;
    }

    public int getOrder_assess_num() {
        return order_assess_num;
    }

    public int getOrder_refund_num() {
        return order_refund_num;
    }
}
