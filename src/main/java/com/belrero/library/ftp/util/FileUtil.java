/*
 * Static helpers for local storage: checking external storage state and free space, creating and
 * recursively deleting directories, and fingerprinting a file by the MD5 of its first 100 KB. They
 * also save a video frame as a PNG in the hidden thumbnail folder and ask the media scanner to
 * index a file. The file-reading and bitmap methods catch and log their own exceptions and return
 * null instead of throwing.
 */
package com.belrero.library.ftp.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;

import com.belrero.library.cloud.util.Md5Util;
import com.belrero.library.ftp.bean.Constant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtil {

    /**
     * 判断外部存储是否可用
     */
    public static boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            return true;
        }
        return false;
    }

    /**
     * 创建文件夹的方法
     */
    public static void createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * From API 29 (Q) the app's own external files directory is measured, before that the shared
     * external storage root. The result is free blocks times block size; for example, 1000 blocks
     * of 4096 bytes gives 4,096,000 bytes.
     */
    public static long getAvailableSize(Context context) {
        File sdcardDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sdcardDir = context.getExternalFilesDir("");
        } else {
            sdcardDir = Environment.getExternalStorageDirectory();
        }
        StatFs sf = new StatFs(sdcardDir.getPath());
        long blockSize = sf.getBlockSize();
        long availCount = sf.getAvailableBlocks();
        long available = availCount * blockSize;
        Log.d("可用剩余空间", String.valueOf(available));
        return available;
    }

    /**
     * 删除文件夹
     */
    public static boolean deleteDir(File dir) {
        // Children are deleted depth first, and the walk stops at the first failure, leaving the
        // rest in place. A plain file skips the loop and is deleted directly.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }


    /**
     * 取文件头100K的内容转化为MD5
     *
     * @return String
     */
    public static String seekFileContent(String filepath) {
        String uploadBuffer = null;
        RandomAccessFile randomfile = null;
        File file = new File(filepath);
        // A missing or unreadable file gives null before any stream is opened.
        if (!file.exists() || !file.canRead()) {
            return null;
        }
        try {
            byte[] b = new byte[1024 * 100]; // 100K
            randomfile = new RandomAccessFile(file, "r");
            long filelength = file.length();
            // Reads at most 100 KB. The whole 100 KB buffer is hashed either way, so a shorter
            // file is hashed with the unused tail of the buffer left as zeros.
            if (filelength < 1024 * 100) { // 100K
                randomfile.read(b, 0, (int) filelength);
            } else {
                randomfile.read(b, 0, 1024 * 100);
            }
            uploadBuffer = Md5Util.bytesToMd5String(b);
        } catch (Exception e) {
            Log.d(FileUtil.class.getName(), "", e);
        } finally {
            try {
                if (randomfile != null) {
                    randomfile.close();
                }
                System.gc();
            } catch (IOException e1) {
                Log.d(FileUtil.class.getName(), "", e1);
            }
        }
        return uploadBuffer;
    }


    /**
     * 获取视频缩略图
     */
    public static String createVideoThumbnail(Context context, String path, int width, int height) {
        Bitmap bitmap = null;
        try {
            try {
                //截取视频帧，比较耗时，需要开线程
                bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails
                        .MINI_KIND);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // The return inside finally saves the frame as the video's base name plus .png, so
            // /a/b/clip.mp4 becomes clip.png; when no frame was taken the method gives null.
            if (bitmap != null) {
                int index = path.lastIndexOf("/");
                int lastIndex = path.lastIndexOf(".");
                String name = path.substring(index + 1, lastIndex);
                return saveBitmap2File(context, bitmap, name + ".png");
            }
        }
        return null;
    }


    public static String saveBitmap2File(Context context, Bitmap bmp, String filename) {
        // Thumbnails live in the .hidePic folder under the base directory. An existing file with
        // the same name is returned without writing, and in that case the bitmap is not recycled.
        File cacheMainDirectory = new File(Constant.getInstance().getBaseDir(context) + ".hidePic/", filename);
        //缩略图已经存在了
        if (cacheMainDirectory.exists()) {
            return cacheMainDirectory.getPath();
        }
        FileOutputStream fos = null;
        try {
            createDir(cacheMainDirectory.getParent());
            fos = new FileOutputStream(cacheMainDirectory);
            // PNG is lossless, so the quality value 90 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fos); //保存bitmap至本地
            fos.flush();
            fos.close();
            Log.i("Tools", "已经保存");
            return cacheMainDirectory.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
                // The bitmap is recycled after the write, whether or not the write succeeded, so
                // callers must not use it afterwards.
                bmp.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 关联媒体库
     */
    public static void scanFile(Context context, String mediaPath) {
        // Broadcasts a scan request so the media library picks up the file at this path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(mediaPath);
        Uri uri = Uri.fromFile(f);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }


}
