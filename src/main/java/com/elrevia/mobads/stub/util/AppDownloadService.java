/*
 * A single shared instance queues one system download per call and registers a one-off broadcast
 * receiver for it. The listener hears onDownloadStart right after the request is queued. It hears
 * onDownloadEnd with the local URI only once the system reports that download as finished and
 * successful. A failed download gets no call.
 */
package com.elrevia.mobads.stub.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.elrevia.mobads.plugin.pi.util.ContextUtil;

/**
 * Downloads an ad's app with the system DownloadManager and tells the listener when the download
 * starts and where the finished file is. Installing and opening the app are left to the user, so
 * the install and active events are not followed here.
 */
public class AppDownloadService {

    public interface DownloadLsn {
        void onDownloadStart();

        void onDownloadEnd(String path);

        void onInstallStart();

        void onInstallEnd();

        void onActiveApp();
    }

    private static final AppDownloadService INS = new AppDownloadService();

    private AppDownloadService() {
    }

    public static AppDownloadService getINS() {
        return INS;
    }

    public void downloadAd(final DownloadAdInfo info) {
        final Context context = ContextUtil.getContext();
        // No context, no info or an empty URL returns silently, and the listener hears nothing at
        // all.
        if (context == null || info == null || TextUtils.isEmpty(info.downloadUrl)) {
            return;
        }
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.downloadUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes into the app's external Downloads folder and is named after the package
        // name; a null pkgname yields "null.apk".
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, info.pkgname + ".apk");
        final long downloadId = manager.enqueue(request);
        if (info.listener != null) {
            info.listener.onDownloadStart();
        }
        ContextCompat.registerReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // The receiver hears every download completion, so completions with another id are
                // ignored; -1 is what a broadcast without an id yields.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering on the first matching broadcast limits each receiver to its own
                // single download.
                context.unregisterReceiver(this);
                String path = null;
                Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor != null) {
                    // Only a successful status yields a path. That path is the local URI string,
                    // not a plain file path.
                    if (cursor.moveToFirst()
                            && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    }
                    cursor.close();
                }
                if (path != null && info.listener != null) {
                    info.listener.onDownloadEnd(path);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }
}
