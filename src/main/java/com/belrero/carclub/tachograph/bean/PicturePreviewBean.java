/*
 * Serializable bundle for a preview screen: the files, the tapped index, the tab index, and flags
 * for sharing and local files.
 */
package com.belrero.carclub.tachograph.bean;

import com.belrero.library.ftp.bean.FileInfo;

import java.io.Serializable;
import java.util.List;

public class PicturePreviewBean implements Serializable{
    public List<FileInfo>  datas;
    public int clickPosition;
    public int tabIndex;
    public boolean isShare;
    public boolean isLocal;
}
