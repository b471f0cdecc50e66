/*
 * Holds the state of one entry: two visibility flags, a URL, an integer upload state and an upload
 * path, with accessors and a toString that prints every field.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

public class CommentWashCarBean {

	private boolean isShow;
	private String url;
	private boolean isShowAdd;
	/**
	 * The 0 initializer is always replaced, because the only constructor assigns uploadState from
	 * its argument.
	 */
	private int uploadState = 0;// 上传状态
	/**
	 * The constructor does not set this path, so it stays null until setUploadPathString is
	 * called.
	 */
	private String uploadPathString;

	public CommentWashCarBean(boolean isShow, String url, boolean isShowAdd, int uploadState) {
		super();
		this.isShow = isShow;
		this.url = url;
		this.isShowAdd = isShowAdd;
		this.uploadState = uploadState;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isShowAdd() {
		return isShowAdd;
	}

	public void setShowAdd(boolean isShowAdd) {
		this.isShowAdd = isShowAdd;
	}

	public int getUploadState() {
		return uploadState;
	}

	public void setUploadState(int uploadState) {
		this.uploadState = uploadState;
	}

	public String getUploadPathString() {
		return uploadPathString;
	}

	public void setUploadPathString(String uploadPathString) {
		this.uploadPathString = uploadPathString;
	}

	@Override
	public String toString() {
		return "CommentWashCarBean [isShow=" + isShow + ", url=" + url + ", isShowAdd=" + isShowAdd + ", uploadState="
				+ uploadState + ", uploadPathString=" + uploadPathString + "]";
	}

}
