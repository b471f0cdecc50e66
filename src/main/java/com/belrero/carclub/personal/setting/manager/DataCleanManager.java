/*
 * Measures and empties the app's cache directories. getCacheSize and cleanInternalCache both cover
 * the internal cache dir and, only when external storage is mounted, the external one, walking
 * each tree with a recursive helper. getFormatSize turns a byte total into text with a unit.
 */
package com.belrero.carclub.personal.setting.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存：统计并清除内部缓存目录和外部缓存目录。
 */
public class DataCleanManager {

    /**
     * Size of the internal and external cache directories, e.g. "0.0Byte", "12.5KB", "3.27MB".
     */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is only counted while external storage is mounted;
        // getExternalCacheDir can still return null, which getFolderSize turns into 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除本应用内部缓存(/data/data/包名/cache)和外部缓存
     */
    public static void cleanInternalCache(Context context) {
        deleteFolderFile(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFolderFile(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        // listFiles gives null for a plain file (or a directory it cannot list), so that entry
        // counts by its own length.
        if (fileList == null) {
            return file.length();
        }
        for (File child : fileList) {
            // Subdirectories are summed recursively, so nested files at any depth are counted.
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself.
     */
    private static void deleteFolderFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a directory that
                // still has entries; a failed delete leaves that entry and the loop carries on.
                deleteFolderFile(child);
            }
            child.delete();
        }
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // size is a double, so 512 bytes gives "512.0Byte", not "512Byte".
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Each step divides by 1024 and rounds half-up to two places: 12800 bytes gives
            // kiloByte 12.5 and the text "12.50KB"; 3430000 bytes gives megaByte about 3.271 and
            // "3.27MB".
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
