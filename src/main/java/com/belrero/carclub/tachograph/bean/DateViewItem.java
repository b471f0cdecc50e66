/*
 * Groups local FileInfo entries under one date string; the list starts empty, so callers can add
 * to it directly.
 */
package com.belrero.carclub.tachograph.bean;

import com.belrero.library.ftp.bean.FileInfo;

import java.util.ArrayList;
import java.util.List;

public class DateViewItem {
    public String date;
    public List<FileInfo> fileInfos = new ArrayList<FileInfo>();
}
