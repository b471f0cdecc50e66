/*
 * Holds one phone or device on the local network by name and IP, with a state and a time that are
 * set once and have no getters.
 */
package com.belrero.library.udp.bean;

/**
 * 功能说明：局域网内的用户（手机或设备）
 */
public class User {

    private String name;
    private String ip;
    private int state;
    private long time;

    public User(String name, String ip, int state, long time) {
        this.name = name;
        this.ip = ip;
        this.state = state;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }
}
