package com.belrero.carclub.personal.mycar.bean;

import java.io.Serializable;

/**
 * 爱车档案服务项 (recommend_service, car_service, banner): icon, title and desc shown, jump_url
 * opened by jump_type; jiaobiao is the corner mark.
 */
public class CarArchivesServiceBean implements Serializable {
    private String id;
    private String title;
    private String desc;
    private String icon;
    private String jiaobiao;
    private String jump_type;
    private String jump_url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getJiaobiao() {
        return jiaobiao;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }
}
