package com.belrero.carclub.bean;

/**
 * One article of the old discovery list; status "1" means the user may still like it.
 */
public class DiscovreyArticleDatasInfo {
	private String id;
	private String imgurl;//封面图
	private String date;
	private String week;
	private String title;
	private String brief;//简介
	private String url;//分享链接
	private String status;//点赞状态
	private String praisenum;//点赞人数
	private String commentnum;//评论数量

	public String getId() {
		return id;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getDate() {
		return date;
	}

	public String getWeek() {
		return week;
	}

	public String getTitle() {
		return title;
	}

	public String getBrief() {
		return brief;
	}

	public String getUrl() {
		return url;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPraisenum() {
		return praisenum;
	}

	public void setPraisenum(String praisenum) {
		this.praisenum = praisenum;
	}

	public String getCommentnum() {
		return commentnum;
	}

	public void setCommentnum(String commentnum) {
		this.commentnum = commentnum;
	}
}
