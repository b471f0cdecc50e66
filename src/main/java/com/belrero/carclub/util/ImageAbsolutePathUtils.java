/*
 * Turns a picked image uri into a file path, or null when none is found. Document uris are
 * resolved by provider authority, other content uris are queried as they are, and file uris give
 * their own path. Every provider query goes through getDataColumn, which reads the DATA column of
 * the first matching row.
 */
package com.belrero.carclub.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * File path of a picked image's uri: document uris of the storage, download and media providers,
 * content uris (MediaStore DATA column) and file uris.
 */
public class ImageAbsolutePathUtils {

    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                // Only the primary volume is mapped: an id such as primary:DCIM/a.jpg gives the
                // external storage directory plus /DCIM/a.jpg, and other volumes fall through to
                // null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // An id like raw:/storage/emulated/0/Download/a.jpg already holds the path after
                // its four-character prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                // Otherwise the id must be a number, the row id in the public downloads table; a
                // non-numeric id returns null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // An id like image:42 queries the images table for _ID 42; a type other than
                // image, video or audio leaves contentUri null, and getDataColumn then returns
                // null.
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        // Query errors are only printed, and the cursor is closed in every case before returning.
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
