/*
 * Holds the member data for the home-page header: profile (avatar, nick name, car number and
 * color), level and VIP display, integral points and their URLs, sign-in state, login state and
 * guide data. It is a plain holder with getters and setters only. Nearly every value is a String,
 * so flags such as is_vip or show_level are compared as text, and numeric values like integral
 * must be parsed by the caller. growup_value is the single int and reads 0 when it is never set.
 */
package com.belrero.carclub.homepage.bean;

public class HomeMemberBean {
	private String growup_url;
	private String car_num;
	private String avatar;
	private String level_name;
	private String level_icon;
	private String nick_name;
	/**
	 * integral is text, so a value such as "1200" must be parsed before any arithmetic, and null
	 * means it was not provided.
	 */
	private String integral;

	private String vip_icon;
	private String integral_url;
	private String vip_card_url;

	/**
	*  "is_sign_in": 是否已签到， "1"是  "0"否,
	 "sign_in_type":签到类型 1=当面签到 2=自动签到
	*/
	private String  is_sign_in;
	private String sign_in_url;
	/**
	 * Both sign-in codes are Strings, so their documented values are matched as text ("1", "2");
	 * null matches none of them.
	 */
	private String sign_in_type;

	private String car_color;
    
   
    private String login;

	private String show_level;
    
    private String show_vip;
    
    private String is_vip;
    
    private String login_concent;

    private String is_active_sign_in;
    private String guide_type;
    private String guide_effect_data;

	private String is_normal_user;

	/**
	 * Accessor names mix two styles: some keep the field's underscores (getIntegral_url,
	 * getIs_sign_in, getLogin_concent) and others use camel case (getLevelName, getCarNum,
	 * getIsVip), so bean-style mapping reports property names in both forms.
	 */
	public String getIntegral_url() {
		return integral_url;
	}

	public void setIntegral_url(String integral_url) {
		this.integral_url = integral_url;
	}

	public String getVip_card_url() {
		return vip_card_url;
	}

	public void setVip_card_url(String vip_card_url) {
		this.vip_card_url = vip_card_url;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getIs_sign_in() {
		return is_sign_in;
	}

	public void setIs_sign_in(String is_sign_in) {
		this.is_sign_in = is_sign_in;
	}

	public String getSign_in_type() {
		return sign_in_type;
	}

	public void setSign_in_type(String sign_in_type) {
		this.sign_in_type = sign_in_type;
	}

	public String getSign_in_url() {
		return sign_in_url;
	}

	public void setSign_in_url(String sign_in_url) {
		this.sign_in_url = sign_in_url;
	}

	/**
	 * growup_value is declared among the methods and exposed as getGrowupValue/setGrowupValue; as
	 * an int it reads 0 both when never set and when set to zero, so those two cases cannot be
	 * told apart.
	 */
	private int growup_value;
    
    public int getGrowupValue() {
		return growup_value;
	}

	public void setGrowupValue(int growup_value) {
		this.growup_value = growup_value;
	}

	public String getLevelName() {
		return level_name;
	}

	public void setLevelName(String level_name) {
		this.level_name = level_name;
	}

	public String getNickName() {
		return nick_name;
	}

	public void setNickName(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getCarNum() {
		return car_num;
	}

	public void setCarNum(String car_num) {
		this.car_num = car_num;
	}

	public String getIsVip() {
		return is_vip;
	}

	public void setIsVip(String is_vip) {
		this.is_vip = is_vip;
	}

	public String getLevelIcon() {
		return level_icon;
	}

	public void setLevelIcon(String level_icon) {
		this.level_icon = level_icon;
	}


	public String getVipIcon() {
		return vip_icon;
	}

	public void setVipIcon(String vip_icon) {
		this.vip_icon = vip_icon;
	}

	public String getGrowupUrl() {
        return growup_url;
    }

    public void setGrowupUrl(String growup_url) {
        this.growup_url = growup_url;
    }
	
	public String getCarColor() {
		return car_color;
	}

	public void setCarColor(String car_color) {
		this.car_color = car_color;
	}
	
	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getShowLevel() {
		return show_level;
	}

	public void setShowLevel(String show_level) {
		this.show_level = show_level;
	}

	public String getShowVip() {
		return show_vip;
	}

	public void setShowVip(String show_vip) {
		this.show_vip = show_vip;
	}

	public String getLogin_concent() {
		return login_concent;
	}

	public void setLogin_concent(String login_concent) {
		this.login_concent = login_concent;
	}

	public String getIs_active_sign_in() {
		return is_active_sign_in;
	}

	public void setIs_active_sign_in(String is_active_sign_in) {
		this.is_active_sign_in = is_active_sign_in;
	}

	public String getGuide_type() {
		return guide_type;
	}

	public void setGuide_type(String guide_type) {
		this.guide_type = guide_type;
	}

	public String getGuide_effect_data() {
		return guide_effect_data;
	}

	public void setGuide_effect_data(String guide_effect_data) {
		this.guide_effect_data = guide_effect_data;
	}

	public String getIs_normal_user() {
		return is_normal_user;
	}

	public void setIs_normal_user(String is_normal_user) {
		this.is_normal_user = is_normal_user;
	}
}
