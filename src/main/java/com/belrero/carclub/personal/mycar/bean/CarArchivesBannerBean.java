package com.belrero.carclub.personal.mycar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 爱车档案车辆卡片 (an entry of cars / list): the car, the ETC card bound to it and the car's
 * reminders. itemType 1 is the trailing add-car card the page appends itself.
 */
public class CarArchivesBannerBean implements Serializable {
    private String id;
    private String car_num;
    private String car_color;
    private String model_name;
    private String icon;
    private String is_check;
    private boolean is_default;
    private String card_num;
    private String card_name;
    private List<RemindBean> remind;
    private int itemType;

    public CarArchivesBannerBean() {
    }

    public CarArchivesBannerBean(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public String getCar_num() {
        return car_num;
    }

    public String getCar_color() {
        return car_color;
    }

    public String getModel_name() {
        return model_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIs_check() {
        return is_check;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getCard_name() {
        return card_name;
    }

    public List<RemindBean> getRemind() {
        return remind;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * 车辆提醒: text with a button that opens url by jump_type.
     */
    public static class RemindBean implements Serializable {
        private String text;
        private String button;
        private String jump_type;
        private String url;

        public String getText() {
            return text;
        }

        public String getButton() {
            return button;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getUrl() {
            return url;
        }
    }
}
