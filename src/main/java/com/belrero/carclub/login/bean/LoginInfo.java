package com.belrero.carclub.login.bean;

/**
 * The "data" of a login or register response. is_ucp is 1 when the account was registered
 * through another channel of the user platform; the ucp_* fields describe that registration.
 */
public class LoginInfo {

    private String token;
    private String username;
    private String userid;
    private int expire_in;
    private int is_ucp;
    private String new_user;
    private String ucp_register_time;
    private String ucp_register_channel;
    private String ucp_icon;

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getUserid() {
        return userid;
    }

    public int getExpire_in() {
        return expire_in;
    }

    public int getIs_ucp() {
        return is_ucp;
    }

    public String getNew_user() {
        return new_user;
    }

    public String getUcp_register_time() {
        return ucp_register_time;
    }

    public String getUcp_register_channel() {
        return ucp_register_channel;
    }

    public String getUcp_icon() {
        return ucp_icon;
    }
}
