package com.belrero.carclub.login.bean;

import java.io.Serializable;

/**
 * The WeChat user of an authorization, passed between screens as the "WXUserInfo" extra.
 * nickname and headimgurl are WeChat's own names; name and iconurl carry the same values under
 * the names the newer screens read.
 */
public class WXLoginUserInfoBean implements Serializable {

    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String name;
    private String iconurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }
}
