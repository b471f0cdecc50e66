package com.belrero.carclub.aldaria.record;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

/**
 * 录像/拍照文件目录工具
 */
public class FolderManager {

    /**
     * Has the media scanner add the file at path to the system gallery.
     */
    public static void refreshToSystemGallery(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
