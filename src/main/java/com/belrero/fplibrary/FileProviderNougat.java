package com.belrero.fplibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Uri of a file to hand to another app (e.g. the camera's output): from Android 7 (Nougat) a
 * content:// uri of the app's FileProvider, before that the plain file:// uri.
 */
public class FileProviderNougat {

    private static final String AUTHORITY = "com.belrero.carclub.fileprovider";

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
