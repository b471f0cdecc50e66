/*
 * Holds one order-detail record as plain fields with accessors, plus an inner CommentBean for the
 * single review attached to it. No method does more than read or write one field. Amounts, times,
 * phone numbers and the status are all Strings, so any arithmetic or comparison needs parsing by
 * the caller; only count_down and comment_status are ints and if_gain_coupon a boolean. Both
 * classes implement Serializable, so an order and its comment can go through Java serialization
 * together as one object graph.
 */
package com.belrero.carclub.personal.orders.bean;

import java.io.Serializable;
import java.util.List;

public class CarwashOrderDel implements Serializable {

    private String sup_id;
    private String order_id;
    private String plate_num;
    private String original_amount;
    private String order_time;
    private String modify_time;
    private String order_status;
    private String server_name;
    /**
     * Spelled with a capital letter, as is Sup_name below, unlike the other fields.
     * getLocation/setLocation and getSup_name/setSup_name are the accessors that read and write
     * them.
     */
    private String Location;
    private String map_url;
    private String user_phone;
    private String Sup_name;
    private String quota;
    /**
     * An int, while order_status is a String. Compare them accordingly.
     */
    private int comment_status;
    /**
     * Despite its name this holds one CommentBean, not a list. The review's pictures are in that
     * bean's imagelist.
     */
    private CommentBean comment_list;
    private String good_id;
    private String seller_phone;
    private String trade_time;
    private String trade_platform;
    private String verify_code;

    /**
     * An int, whereas count_down_day and expire_count_down below are Strings, so the values cannot
     * be compared without parsing.
     */
    private int count_down;
    private boolean if_gain_coupon;
    private String discount_money;
    private String discount_type;
    private String pay_money;
    private String ubi;
    private String sup_img;
    /**
     * Exposed only through getDownDay, whose name differs from the field; no setter is declared
     * for it in this class.
     */
    private String count_down_day;

    /**
     * Both expiry values are Strings and are set and read independently of count_down.
     */
    private String expire_count_down;
    private String expire_day;


    public String getExpire_count_down() {
        return expire_count_down;
    }

    public void setExpire_count_down(String expire_count_down) {
        this.expire_count_down = expire_count_down;
    }

    public String getExpire_day() {
        return expire_day;
    }

    public void setExpire_day(String expire_day) {
        this.expire_day = expire_day;
    }

    /**
     * map_url, verify_code and sup_img have getters but no setters here, so only code with direct
     * field access can fill them.
     */
    public String getMap_url() {
        return map_url;
    }

    public String getDownDay(){
        return count_down_day;
    }

    public String getVerify_code(){return verify_code;}

    /**
     * Returns sup_img. The method is spelled geSupImg, so calls must use that exact name.
     */
    public String geSupImg(){return sup_img;}

    public String getTrade_platform() {
        return trade_platform;
    }

    public void setTrade_platform(String trade_platform) {
        this.trade_platform = trade_platform;
    }

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public CommentBean getComment_list() {
        return comment_list;
    }

    public void setComment_list(CommentBean comment_list) {
        this.comment_list = comment_list;
    }

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public boolean isIf_gain_coupon() {
        return if_gain_coupon;
    }

    public void setIf_gain_coupon(boolean if_gain_coupon) {
        this.if_gain_coupon = if_gain_coupon;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getSeller_phone() {
        return seller_phone;
    }

    public void setSeller_phone(String seller_phone) {
        this.seller_phone = seller_phone;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOriginal_amount() {
        return original_amount;
    }

    public void setOriginal_amount(String original_amount) {
        this.original_amount = original_amount;
    }

    public String getPlate_num() {
        return plate_num;
    }

    public void setPlate_num(String plate_num) {
        this.plate_num = plate_num;
    }

    public String getSup_id() {
        return sup_id;
    }

    public void setSup_id(String sup_id) {
        this.sup_id = sup_id;
    }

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

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getSup_name() {
        return Sup_name;
    }

    public void setSup_name(String Sup_name) {
        this.Sup_name = Sup_name;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }

    public String getUbi() {
        return ubi;
    }

    public void setUbi(String ubi) {
        this.ubi = ubi;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing CarwashOrderDel. Creating
     * one from outside needs an outer instance (outer.new CommentBean()), and serializing a
     * CommentBean also serializes that enclosing order.
     */
    public class CommentBean implements Serializable {

        private String avatar;
        private String nickname;
        private String content;
        private String create_time;
        private String score;
        /**
         * Stays null until setImagelist is called. getImagelist returns the stored list itself, so
         * changes made through it alter this bean.
         */
        private List<String> imagelist;

        public List<String> getImagelist() {
            return imagelist;
        }

        public void setImagelist(List<String> imagelist) {
            this.imagelist = imagelist;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
