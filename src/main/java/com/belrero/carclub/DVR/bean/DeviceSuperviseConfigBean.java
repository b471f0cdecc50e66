package com.belrero.carclub.DVR.bean;

/**
 * An entry of the device management menu sent by the server.
 */
public class DeviceSuperviseConfigBean {
    private String name;
    private String icon;
    private String jump_type;
    private String jump_url;
    private boolean check_bind;//需要绑定设备才能进入

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public boolean isCheck_bind() {
        return check_bind;
    }
}
