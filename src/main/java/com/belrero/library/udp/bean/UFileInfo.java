/*
 * Describes one file by path, display name, byte size and album name.
 */
package com.belrero.library.udp.bean;

public class UFileInfo {
	/**
	 * 文件路径
	 */
	public String path;
	/**
	 * 文件名称
	 */
	
	public String name;
	/**
	 * 文件大小
	 */
	public long size;
	/**
	 * 专辑名称
	 */
	public String album;
}
