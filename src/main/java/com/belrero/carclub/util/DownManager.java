/*
 * Downloads a file by URL into an ElectronicInvoice folder under the app's external cache
 * directory and, on success, adds it to the device's image gallery, reporting each outcome with a
 * short toast. One lazily created instance is handed out by getInstance. oKhttpDownUrl derives the
 * file name from the URL's last path segment, builds the save path and passes both to
 * httpDownloadFile. That method starts an asynchronous xUtils HttpUtils download whose callback
 * does the gallery insert and the toasts.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.provider.MediaStore;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.belrero.carclub.config.Constant;

import java.io.File;

public class DownManager {
	private static DownManager instance;
	// 定义私有构造方法
	private DownManager() {
	}

	// 定义以外提供一个静态的方法，改方法返回了该类的唯一实例
	public static DownManager getInstance() {
		// Created on the first call and returned unchanged on every later call.
		if (instance == null) {
			instance = new DownManager();
		}
		return instance;
	}
	private void httpDownloadFile(final Context context,
			final String downLoadUrl, final String savePath) {
		HttpUtils http = new HttpUtils();
		http.download(downLoadUrl, savePath, true, // 如果目标文件存在，接着未完成的部分继续下载。服务器不支持RANGE时将从新下载。
				false, // 如果从请求返回信息中获取到文件名，下载完成后自动重命名。
				new RequestCallBack<File>() {

					@Override
					public void onStart() {

					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {
						MyToast.getInstance(context).show("下载成功,请到相册查看!",1000);
						// The gallery title is the URL's last segment, e.g. ".../inv/a123.jpg"
						// gives "a123.jpg"; with no slash lastIndexOf is -1 and the whole URL is
						// used.
						String fileName = downLoadUrl.substring(downLoadUrl
								.lastIndexOf("/") + 1);
						try {
							// Copies the saved file into the media store under that title; a
							// failure is only logged, after the success toast has already shown.
							MediaStore.Images.Media.insertImage(context
									.getContentResolver(), savePath, fileName,
									"电子发票");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// 416 is HTTP Range Not Satisfiable, which a resumed download of an
						// already complete file produces, so it is reported as a repeat download.
						if (error.getExceptionCode() == 416) {
							MyToast.getInstance(context).show("文件已经下载,请勿重复下载!",1000);
						} else {
							MyToast.getInstance(context).show("下载失败,请重新下载!",1000);
						}
					}
				});
	}
	public void oKhttpDownUrl(Context context,final String downLoadUrl){
		String fileName = downLoadUrl.substring(downLoadUrl.lastIndexOf("/") + 1);
		// e.g. "<external cache>/ElectronicInvoice/a123.jpg"; the same name derivation is repeated
		// in onSuccess for the gallery title.
		final String savePath =createPatchDir(context) + File.separator + fileName;
		httpDownloadFile(context, downLoadUrl, savePath);
	}
	private String createPatchDir(Context context) {
		String locDir = "ElectronicInvoice";
		File file = new File(context.getExternalCacheDir(), locDir);
		if (file != null && !file.exists()) {
			// mkdir creates only the last folder, so this relies on the cache directory itself
			// already existing.
			file.mkdir();
		}
		// The returned path is built from Constant.getMainActivity()'s cache directory, not from
		// the context used to create the folder above.
		return Constant.getMainActivity().getExternalCacheDir().getPath()
				+ File.separator + locDir;
	}
}
