/*
 * Serializable data object for one video list entry, with private fields and plain getters and
 * setters. MyVideoListAdapter reads display_order, mp_name and voice_length to fill a row, and
 * source_url to play it. Being Serializable lets a whole entry be passed as a single object.
 */
package com.belrero.carclub.tachograph.bean;

import java.io.Serializable;

public class VideoListItemBean implements Serializable{
	private int mp_id, id;
	private int category_id;
	private String title, author, source_url, front_image, share_image ,brief,mp_name;
	private String content, share_brief;
	/**
	 * Kept as a float; the adapter shows it through string concatenation, so 90 is displayed as
	 * "90.0".
	 */
	private float voice_length;
	/**
	 * Counters and times are plain ints; no unit or range is checked here.
	 */
	private int total_click, total_like, total_share, total_download, create_time,last_update_time,display_order;
	/**
	 * Stored as ints, and no values are interpreted in this class.
	 */
	private int is_hot, is_recommend;//是否热门推荐 

	public int getMp_id() {
		return mp_id;
	}

	public void setMp_id(int mp_id) {
		this.mp_id = mp_id;
	}

	public int getCategory_id() {
		return category_id;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * The adapter passes this value to MediaPlayer.setDataSource, so a null or unreachable value
	 * shows up only as a logged exception or a player error.
	 */
	public String getSource_url() {
		return source_url;
	}

	public void setSource_url(String source_url) {
		this.source_url = source_url;
	}

	public String getFront_image() {
		return front_image;
	}

	public void setFront_image(String front_image) {
		this.front_image = front_image;
	}

	public String getShare_image() {
		return share_image;
	}

	public void setShare_image(String share_image) {
		this.share_image = share_image;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getShare_brief() {
		return share_brief;
	}

	public void setShare_brief(String share_brief) {
		this.share_brief = share_brief;
	}

	/**
	 * Shown as the row's length text in the video list.
	 */
	public float getVoice_length() {
		return voice_length;
	}

	public void setVoice_length(float voice_length) {
		this.voice_length = voice_length;
	}

	public int getTotal_click() {
		return total_click;
	}

	public void setTotal_click(int total_click) {
		this.total_click = total_click;
	}

	public int getTotal_like() {
		return total_like;
	}

	public void setTotal_like(int total_like) {
		this.total_like = total_like;
	}

	public int getTotal_share() {
		return total_share;
	}

	public void setTotal_share(int total_share) {
		this.total_share = total_share;
	}

	public int getTotal_download() {
		return total_download;
	}

	public void setTotal_download(int total_download) {
		this.total_download = total_download;
	}

	public int getIs_hot() {
		return is_hot;
	}

	public void setIs_hot(int is_hot) {
		this.is_hot = is_hot;
	}

	/**
	 * Shown as the row's number in the video list rather than the list position.
	 */
	public int getDisplay_order() {
		return display_order;
	}

	public void setDisplay_order(int display_order) {
		this.display_order = display_order;
	}

	public int getCreate_time() {
		return create_time;
	}

	public void setCreate_time(int create_time) {
		this.create_time = create_time;
	}

	public int getLast_update_time() {
		return last_update_time;
	}

	public void setLast_update_time(int last_update_time) {
		this.last_update_time = last_update_time;
	}

	public int getIs_recommend() {
		return is_recommend;
	}

	public void setIs_recommend(int is_recommend) {
		this.is_recommend = is_recommend;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Shown as the row's title in the video list.
	 */
	public String getMp_name() {
		return mp_name;
	}

	public void setMp_name(String mp_name) {
		this.mp_name = mp_name;
	}
}
