/*
 * Groups a list of file entries with a total byte size, both public and mutable.
 */
package com.belrero.library.udp.bean;

import java.util.ArrayList;

public class Files {
	/**
	 * 总大小
	 */
	public long totalSize = 0;

	/**
	 * 文件信息
	 */
	public ArrayList<UFileInfo> fileList = new ArrayList<UFileInfo>();
}
