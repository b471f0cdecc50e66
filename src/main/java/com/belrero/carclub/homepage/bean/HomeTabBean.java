/*
 * Holds one home-page tab entry: icon id, name, two images, an optional GIF URL with a switch for
 * using it, jump target and type, open flag and prompt, and flag. It also has the corner-badge
 * fields inherited from HomeCornerBase. Values are plain Strings, stored and returned exactly as
 * given.
 */
package com.belrero.carclub.homepage.bean;

public class HomeTabBean extends HomeCornerBase{

	private String icon_id;
	private String name;
	private String img1;
	private String img2;
	/**
	 * gif_url and use_gif are both Strings; use_gif is compared as text, and when unset it is
	 * null, which matches neither 0 nor 1.
	 */
	private String gif_url;
//	是否使用 gif_url 展示，0否 1是.
	private String use_gif;
	
	private String jump_url;//	跳转地址 
	private String jump_type;//跳转类型 
	/**
	 * Like use_gif, it starts null rather than the documented "0", so a text compare with "1" is
	 * the check that also covers the unset case.
	 */
	private String is_open;//	是否开启 0 未开启，1已开启，默认：0,为1时取prompt
	private String prompt;//	关闭提示 
	
	private String flag;

	public String getIconId() {
		return icon_id;
	}

	public void setIconId(String icon_id) {
		this.icon_id = icon_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg1() {
		return img1;
	}

	public void setImg1(String img1) {
		this.img1 = img1;
	}

	public String getImg2() {
		return img2;
	}

	public void setImg2(String img2) {
		this.img2 = img2;
	}

	public String getJumpUrl() {
		return jump_url;
	}

	public void setJumpUrl(String jump_url) {
		this.jump_url = jump_url;
	}

	public String getJumpType() {
		return jump_type;
	}

	public void setJumpType(String jump_type) {
		this.jump_type = jump_type;
	}

	public String getIsOpen() {
		return is_open;
	}

	public void setIsOpen(String is_open) {
		this.is_open = is_open;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * These accessors keep the underscore (getGif_url, getUse_gif) while the others use camel
	 * case, so bean-style mapping sees both naming forms on this class.
	 */
	public String getGif_url() {
		return gif_url;
	}

	public void setGif_url(String gif_url) {
		this.gif_url = gif_url;
	}

	public String getUse_gif() {
		return use_gif;
	}

	public void setUse_gif(String use_gif) {
		this.use_gif = use_gif;
	}

}
