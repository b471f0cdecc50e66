package com.belrero.carclub.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's file helpers. The cache root, picture folder, bitmap saving, deletion, suffix parsing
 * and version name come from the dashcam module's FileUtils, which this class extends; init sets
 * that root and APPLICATION_SAVE_CACHE_PATH alike.
 */
public class FileUtils extends com.belrero.carclub.tachograph.utils.FileUtils {

    /**
     * Cache root: the external cache dir when storage is mounted, otherwise the internal one. Empty
     * until init has run.
     */
    public static String APPLICATION_SAVE_CACHE_PATH = "";

    /**
     * mimeType values of createDownloadDir and saveIntoAlbum, as in DownloadManager.
     */
    private static final int MIMETYPE_PICTURE = 1;
    private static final int MIMETYPE_VIDEO = 2;

    public static void init(Context context) {
        com.belrero.carclub.tachograph.utils.FileUtils.init(context);
        APPLICATION_SAVE_CACHE_PATH = APPLACTION_SAVE_CACHE_PATH;
    }

    /**
     * Creates the folder dirName under the cache root of context when absent and returns its
     * path, or "" when it could not be created.
     */
    public static String createCacheDir(Context context, String dirName) {
        File root;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null) {
            root = context.getExternalCacheDir();
        } else {
            root = context.getCacheDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.exists() ? dir.getAbsolutePath() : "";
    }

    /**
     * The app's folder for saved pictures (mimeType 1) or videos (any other value), created when
     * absent: Pictures or Movies in the app's external files dir, or in its files dir when there
     * is no external storage.
     */
    public static String createDownloadDir(Context context, int mimeType) {
        String type = mimeType == MIMETYPE_PICTURE ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES;
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Where a file downloaded from url is kept in the download folder of childDirType: the MD5 of
     * the url plus its suffix, as DownloadManager names cached files.
     */
    public static String getDownloadSavedPath(Context context, String url, int childDirType) {
        return createDownloadDir(context, childDirType) + File.separator
                + StringUtils.getMD5(url) + "." + parseSuffix(url);
    }

    /**
     * The most recently modified file in dirPath, or null when there is none.
     */
    public static File getLatestFile(String dirPath) {
        if (dirPath == null) return null;
        File[] files = new File(dirPath).listFiles();
        if (files == null) return null;
        File latest = null;
        for (File file : files) {
            if (file.isFile() && (latest == null || file.lastModified() > latest.lastModified())) {
                latest = file;
            }
        }
        return latest;
    }

    /**
     * Writes content to relativePath under the cache root, replacing the file. Errors are only
     * logged.
     */
    public static void writeStrToFile(String content, String relativePath) {
        File file = new File(APPLICATION_SAVE_CACHE_PATH, relativePath);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file, false);
            try {
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts a picture (mimeType 1) or video (2) file into the phone's album. From Android 10 the
     * file is copied into MediaStore under DCIM; before that the file is scanned where it is. The
     * work runs off the calling thread and the listener, when given, is called there with the
     * mimeType.
     */
    public static void saveIntoAlbum(final Context context, final String filePath, final int mimeType,
                                     final SaveIntoAlbumListener listener) {
        if (filePath == null) {
            if (listener != null) listener.onError(mimeType);
            return;
        }
        final String mime = mimeType == MIMETYPE_VIDEO ? "video/mp4" : "image/jpeg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean ok = insertIntoMediaStore(context, filePath, mimeType, mime);
                    if (listener != null) {
                        if (ok) {
                            listener.onSuccess(mimeType);
                        } else {
                            listener.onError(mimeType);
                        }
                    }
                }
            }).start();
        } else {
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{filePath},
                    new String[]{mime}, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            if (listener != null) {
                                if (uri != null) {
                                    listener.onSuccess(mimeType);
                                } else {
                                    listener.onError(mimeType);
                                }
                            }
                        }
                    });
        }
    }

    private static boolean insertIntoMediaStore(Context context, String filePath, int mimeType, String mime) {
        File file = new File(filePath);
        if (!file.exists()) return false;
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        Uri collection = mimeType == MIMETYPE_VIDEO
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri uri = resolver.insert(collection, values);
        if (uri == null) return false;
        try {
            InputStream in = new FileInputStream(file);
            try {
                OutputStream out = resolver.openOutputStream(uri);
                try {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            resolver.delete(uri, null, null);
            return false;
        }
    }

    /**
     * Result of saveIntoAlbum, called off the main thread with the mimeType passed in.
     */
    public interface SaveIntoAlbumListener {
        void onSuccess(int success);

        void onError(int error);
    }

    /**
     * bitmap turned upright by the EXIF orientation of the file at path.
     */
    public static Bitmap ratingImage(String path, Bitmap bitmap) {
        return rotaingImageView(readPictureDegree(path), bitmap);
    }
}
