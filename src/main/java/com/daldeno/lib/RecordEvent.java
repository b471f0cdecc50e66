package com.daldeno.lib;

import android.graphics.Bitmap;

import org.videolan.libvlc.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Snapshots of a player shown by a VlcVideoView.
 */
public class RecordEvent {

    /**
     * Saves the current frame of the VlcVideoView playing mediaPlayer as a PNG. path is a folder
     * (the file is named vlcsnap-time.png in it) or a file; width and height of 0 keep the view's
     * size. Returns false when there is no frame or the file cannot be written.
     */
    public boolean takeSnapshot(MediaPlayer mediaPlayer, String path, int width, int height) {
        VlcVideoView view = mediaPlayer == null ? null : VlcVideoView.from(mediaPlayer);
        if (view == null || path == null || !view.isAvailable()) {
            return false;
        }
        Bitmap bitmap = width > 0 && height > 0 ? view.getBitmap(width, height) : view.getBitmap();
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            String name = "vlcsnap-" + new SimpleDateFormat("yyyy-MM-dd-HHmmss-SSS", Locale.US).format(new Date()) + ".png";
            file = new File(file, name);
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
