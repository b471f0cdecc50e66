/*
 * Holds file type names, relative folder names and storage path helpers. The shared instance comes
 * from a lazy holder class, which the JVM loads on the first getInstance call. The instance has no
 * state, so its methods just build path strings from the Context.
 */
package com.belrero.library.ftp.bean;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class Constant {

    public static final String TYPE_JPG = "jpg";
    public static final String TYPE_VIDEO = "mp4";
    public static final String TYPE_VIDEO_ts = "ts";

    /**
     * Folder paths are relative and end in "/", so they can be joined straight onto a base path.
     */
    public static final String PROTECT = "camera/protect/";//保护文件夹
    public static final String KEY_POINT = "camera/protect/keypoint/";//重要的视频保存在保护文件夹重写
    public static final String BACK = "camera/back/";//循环录像，也是其他视频的缓存文件夹
    public static final String FRONT = "camera/front/";//循环录像，也是其他视频的缓存文件夹
    public static final String FRONT_PIC = "photo/frontPic/";//前，后相机拍的照片。
    public static final String PORT = ":2017/";
    public static final String DOWNLOAD = "";

    public static final String HIDE_PIC_TYPE = "png";
    public static final String HIDE_PIC = ".hidePic/";//hide路径

    private Constant() {
    }

    public static Constant getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final Constant INSTANCE = new Constant();
    }

    /**
     * From API 29 (Q) the app's own external files directory is used. Older versions use the
     * shared external storage root. Either way the result ends with a fixed app folder, then
     * "etc", then a separator.
     */
    public String getBaseDir(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getExternalFilesDir("") + File.separator + "com.belrero.carclub" + File.separator + "etc" + File.separator;
        } else {
            return Environment.getExternalStorageDirectory() + File.separator + "com.belrero.carclub" + File.separator + "etc" + File.separator;
        }
    }

    /**
     * Adds "temp" with no trailing separator, so callers must add one before a file name.
     */
    public String getTempUploadDir(Context context) {
        return getBaseDir(context) + "temp";
    }

}
