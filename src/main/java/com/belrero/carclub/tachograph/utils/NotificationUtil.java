/*
 * Shows download progress as one status-bar notification built on a custom layout, creating it
 * once and then only updating its name, percentage text and progress bar. cancelNofity removes it
 * by the same id, and sendDownloadSuccess announces a finished file by broadcast and hands its
 * path to a file scan. getInstance must run first, because every other method reads the static
 * context it stores.
 */
package com.belrero.carclub.tachograph.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.belrero.carclub.R;
import com.belrero.library.ftp.util.FileUtil;

import java.io.File;

public class NotificationUtil {
	public static NotificationCompat.Builder mBuilder;
	public static Context mContext;
	public static NotificationUtil mNotifyUtil;
	public NotificationManager mNotificationManager;
	public final int notifyId = 100;

	/**
	 * Only the first call stores its context; later calls return the same instance and ignore
	 * their argument.
	 */
	public static NotificationUtil getInstance(Context mcontext) {
		if (mNotifyUtil == null) {
			mNotifyUtil = new NotificationUtil();
			mContext = mcontext;
		}
		return mNotifyUtil;
	}

	RemoteViews views = null;
	Notification mNotifycatiion = null;

	public void showNotifyProgress(int progress, String name) {
		try {
			if (mNotificationManager == null) {
				mNotificationManager = (NotificationManager) mContext
						.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			// 设置通知栏显示内容
			if (null == mNotifycatiion) {
				// The views and notification are built only when none exists yet, so later calls
				// reuse them and change only text and progress.
				views = new RemoteViews(mContext.getPackageName(), R.layout.downloadstatusbar);
				views.setImageViewResource(R.id.icon, R.drawable.ic_launcher);
				mNotifycatiion = new Notification();
				mNotifycatiion.contentView = views;
				mNotifycatiion.flags |= Notification.FLAG_AUTO_CANCEL;
				mNotifycatiion.icon = android.R.drawable.stat_sys_download;
			}
			// 可以按照实际情况，动态改变此处显示内容
			mNotifycatiion.contentView.setTextViewText(R.id.tvDownloadName, name);
			// The progress value is shown unchanged: 42 gives "42%" and fills 42 of 100 on the
			// bar.
			mNotifycatiion.contentView.setTextViewText(R.id.tvProgress,
					"已下载:" + progress + "%");
			mNotifycatiion.contentView.setProgressBar(R.id.download_progressbar, 100,
					progress, false);
			// Posting again with the same fixed id replaces the shown notification instead of
			// adding a new one.
			mNotificationManager.notify(notifyId, mNotifycatiion);
		} catch (Exception e) {
			Log.e(getClass().getName(),
					"set notification downLoad status exception", e);
		}
	}
	/**
	 * Does nothing until showNotifyProgress has fetched the manager.
	 */
	public void cancelNofity(){
		if (null!=mNotificationManager) {
			mNotificationManager.cancel(notifyId);
		}
	}
	public void sendDownloadSuccess(File file) {
		mContext.sendBroadcast(new Intent("download.file.success"));
		FileUtil.scanFile(mContext, file.getAbsolutePath());
	}

}
