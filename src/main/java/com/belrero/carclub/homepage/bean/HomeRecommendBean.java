/*
 * Holds one recommended entry of the home page with the same properties as HomeCompeteBean: icon
 * id, name, image URL, jump type and target, open flag, prompt and flag. It also carries the
 * inherited corner-badge fields. Getters and setters only store and return references, so each
 * property is null until it is set.
 */
package com.belrero.carclub.homepage.bean;

public class HomeRecommendBean extends HomeCornerBase {

	private String icon_id;
	private String name;
	
	private String img_url; //图标url地址 
	private String jump_type;//跳转类型 
	private String jump_url;//	跳转地址 
	/**
	 * Test it as text, e.g. "1".equals(getIsOpen()), which also gives false for null; the field
	 * starts null, not the documented "0".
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

	public String getImgUrl() {
		return img_url;
	}

	public void setImgUrl(String img_url) {
		this.img_url = img_url;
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
}
