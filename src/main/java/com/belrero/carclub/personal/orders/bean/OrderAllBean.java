/*
 * Holds one entry of an order list: ids, type and status texts, amount, images, jump targets for
 * the row and its header, countdown settings, and two nested lists of actions and labels. Each
 * method only reads or writes one field. Some fields have two accessor pairs under different
 * names, so a value set through one is seen through the other. Both nested classes are non-static
 * and Serializable, so they are serialized along with their enclosing OrderAllBean.
 */
package com.belrero.carclub.personal.orders.bean;

import java.io.Serializable;
import java.util.List;

public class OrderAllBean implements Serializable {

    private String order_id;
    private String order_type;
    private String order_type_desc;
    private String order_status;
    /**
     * The accessors are getOrderStatusId and setOrderStatusId in camel case, as for most fields
     * here, while the field keeps its underscore spelling.
     */
    private String order_status_id;
    private String order_status_menu_id;
    private String order_time;
    /**
     * These are the row-level jump target and button text. header_jump_type/header_jump_url and
     * each OrderStatusActionBean carry their own separate pairs, so changing one does not affect
     * the others.
     */
    private String jump_type;
    private String jump_url;
    private String jump_btn_desc;
    private String amount;
    private String img;
    private String icon;//订单详情缩略图
    private String parking_address;//停车地址
    private String plate_color;
    private String load_type;
    /**
     * Returned by both getPayReadStatus and getReadStatus; only setPayReadStatus writes it.
     */
    private String pay_read_status;
    private String car_number;
    private String business;
    private String expand_info;
    private int item_count;
    /**
     * An int. count_down_on, count_down_leftover and count_down_mode below are Strings that
     * callers must parse before combining them with it.
     */
    private int count_down;
    private String header_jump_url;
    private String header_jump_type;
    private String count_down_on;
    private String count_down_leftover;
    private String count_down_mode;
    private String create_time;
    private String sub_order_type;
    /**
     * Read by both isLocalImg and getIsLocalImg, and written by both setLocalImg and
     * setIsLocalImg. All four touch this one field, which defaults to false.
     */
    private boolean isLocalImg;
    private int template_order;
    /**
     * Both lists stay null until their setters are called. Their getters return the stored list
     * itself, not a copy.
     */
    private List<OrderStatusActionBean> action_list;
    private List<OrderLabel> label_list;
    private String trade_id;//对账单id

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOrderStatusId() {
        return order_status_id;
    }

    public void setOrderStatusId(String order_status_id) {
        this.order_status_id = order_status_id;
    }

    public String getExpandInfo() {
        return expand_info;
    }

    public void setExpandInfo(String expand_info) {
        this.expand_info = expand_info;
    }

    public String getPayReadStatus() {
        return pay_read_status;
    }

    public void setPayReadStatus(String pay_read_status) {
        this.pay_read_status = pay_read_status;
    }

    public String getCreateTime() {
        return create_time;
    }

    public void setCreateTime(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Its getter, getTradeId, is declared further down, just before the nested classes.
     */
    public void setTradeId(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getJumpBtnDesc() {
        return jump_btn_desc;
    }

    public void setJumpBtnDesc(String jump_btn_desc) {
        this.jump_btn_desc = jump_btn_desc;
    }

    public String getPlateColor() {
        return plate_color;
    }

    public void setPlateColor(String plate_color) {
        this.plate_color = plate_color;
    }


    public int getTemplateOrder() {
        return template_order;
    }

    public void setTemplateOrder(int template_order) {
        this.template_order = template_order;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getOrderStatusMenuId() {
        return order_status_menu_id;
    }

    public void setOrderStatusMenuId(String order_status_menu_id) {
        this.order_status_menu_id = order_status_menu_id;
    }

    public boolean isLocalImg() {
        return isLocalImg;
    }

    public void setLocalImg(boolean localImg) {
        isLocalImg = localImg;
    }

    public String getSubOrderType() {
        return sub_order_type;
    }

    public void setSubOrderType(String sub_order_type) {
        this.sub_order_type = sub_order_type;
    }

    public String getCountDownOn() {
        return count_down_on;
    }

    public void setCountDownOn(String count_down_on) {
        this.count_down_on = count_down_on;
    }

    public String getCountDownLeftover() {
        return count_down_leftover;
    }

    public void setCountDownLeftover(String count_down_leftover) {
        this.count_down_leftover = count_down_leftover;
    }

    public String getCountDownMode() {
        return count_down_mode;
    }

    public void setCountDownMode(String count_down_mode) {
        this.count_down_mode = count_down_mode;
    }

    public List<OrderStatusActionBean> getActionList() {
        return action_list;
    }

    public void setActionList(List<OrderStatusActionBean> action_list) {
        this.action_list = action_list;
    }

    public List<OrderLabel> getLabelList() {
        return label_list;
    }

    public void setLabelList(List<OrderLabel> label_list) {
        this.label_list = label_list;
    }

    public String getTradeId() {
        return trade_id;
    }
    /**
     * Holds a title/value pair for label_list. As a non-static inner class, each instance keeps a
     * reference to an OrderAllBean, which is needed to create it.
     */
    public class OrderLabel implements Serializable {
        private String title;
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
    /**
     * Describes one entry of action_list: button text, its own jump type and url independent of
     * the row's, a highlight flag, and btn_params held as one String.
     */
    public class OrderStatusActionBean implements Serializable {
        private String btn_desc;
        private String jump_type;
        private String jump_url;
        private boolean is_highlight;
        private String btn_params;

        public String getBtnDesc() {
            return btn_desc;
        }

        public void setBtnDesc(String btn_desc) {
            this.btn_desc = btn_desc;
        }

        public String getJumpType() {
            return jump_type;
        }

        public void setJumpType(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getJumpUrl() {
            return jump_url;
        }

        public void setJumpUrl(String jump_url) {
            this.jump_url = jump_url;
        }

        /**
         * These accessors double the prefix (isIsHighlight, setIsHighlight), so callers must use
         * these exact names for is_highlight.
         */
        public boolean isIsHighlight() {
            return is_highlight;
        }

        public void setIsHighlight(boolean is_highlight) {
            this.is_highlight = is_highlight;
        }

        public String getBtnParams() {
            return btn_params;
        }

        public void setBtnParams(String btn_params) {
            this.btn_params = btn_params;
        }
    }

    public String getJumpType() {
        return jump_type;
    }

    public void setJumpType(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJumpUrl() {
        return jump_url;
    }

    public void setJumpUrl(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getReadStatus() {
        return pay_read_status;
    }

    public boolean getIsLocalImg() {
        return isLocalImg;
    }

    public void setIsLocalImg(boolean isLocalImg) {
        this.isLocalImg = isLocalImg;
    }

    public String getLoadType() {
        return load_type;
    }

    public void setLoadType(String load_type) {
        this.load_type = load_type;
    }

    public String getOrderTypeDesc() {
        return order_type_desc;
    }

    public void setOrderTypeDesc(String order_type_desc) {
        this.order_type_desc = order_type_desc;
    }

    /**
     * These header accessors keep the underscore spelling of their fields, unlike the camel-case
     * accessors elsewhere in the class.
     */
    public String getHeader_jump_type() {
        return header_jump_type;
    }

    public void setHeader_jump_type(String header_jump_type) {
        this.header_jump_type = header_jump_type;
    }

    public String getHeader_jump_url() {
        return header_jump_url;
    }

    public void setHeader_jump_url(String header_jump_url) {
        this.header_jump_url = header_jump_url;
    }

    public int getItemCount() {
        return item_count;
    }

    public void setItemCount(int item_count) {
        this.item_count = item_count;
    }

    /**
     * Returns the int countdown; the related mode and on/leftover values come from the String
     * getters above.
     */
    public int getCountDown() {
        return count_down;
    }

    public void setCountDown(int count_down) {
        this.count_down = count_down;
    }

    public String getCarNumber() {
        return car_number;
    }

    public void setCarNumber(String car_number) {
        this.car_number = car_number;
    }

    public String getOrderId() {
        return order_id;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderStatus() {
        return order_status;
    }

    public void setOrderStatus(String order_status) {
        this.order_status = order_status;
    }

    public String getOrderTime() {
        return order_time;
    }

    public void setOrderTime(String order_time) {
        this.order_time = order_time;
    }

    public String getOrderType() {
        return order_type;
    }

    public void setOrderType(String order_type) {
        this.order_type = order_type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getParkingAddress() {
        return parking_address;
    }

    public void setParkingAddress(String parking_address) {
        this.parking_address = parking_address;
    }
}
