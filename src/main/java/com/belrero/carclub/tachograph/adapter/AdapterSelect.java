package com.belrero.carclub.tachograph.adapter;

import com.belrero.library.ftp.bean.FileInfo;

public class AdapterSelect {
    /**
     * isSelected is the checkbox state after the tap has been applied. isSelected(fileInfo) tells
     * whether the file is in the selection, so a rebound box shows it.
     */
    public static interface Callbacks{
        void onItemLongSelected(FileInfo fileInfo);
        void onItemSelected(FileInfo fileInfo, boolean isSelected);
        boolean isSelected(FileInfo fileInfo);
    }
}
