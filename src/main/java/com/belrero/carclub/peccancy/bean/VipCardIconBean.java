package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * 车辆卡片上的会员图标 (vipcard_icon): icon opens jump_url; type is reported with the click.
 */
public class VipCardIconBean implements Serializable {
    private String icon;
    private String jump_url;
    private String type;

    public String getIcon() {
        return icon;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getType() {
        return type;
    }
}
