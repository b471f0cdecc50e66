/*
 * Prepares the bundled database. databaseExists checks for the file at GlobalData.DB_PATH plus
 * DB_NAME and creates the directory when the file is missing. copydatabase then copies the asset
 * of the same name into place.
 */
package com.belrero.carclub.util;

import android.content.Context;

import com.belrero.carclub.common.GlobalData;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
	// 判断数据库文件是否存在
	public static boolean databaseExists(Context ct) {
		String dbfile = GlobalData.DB_PATH + GlobalData.DB_NAME;
		boolean result = false;
		File dbf = new File(dbfile);
		if (dbf.exists()) {
			result = true;
		} else {
			// 创建数据库目录
			File destDir = new File(GlobalData.DB_PATH);
			if (!destDir.exists()) {
				// mkdir creates only the last directory level, so DB_PATH's parent must already
				// exist.
				destDir.mkdir();// 目录不存在时创建
			}
		}
		return result;
	}

	// 复制数据库文件到目标数据库文件路径
	public static boolean copydatabase(Context ct) {
		boolean result = true;
		String dbfile = GlobalData.DB_PATH + GlobalData.DB_NAME;
		InputStream is = null;
		OutputStream os = null;
		try {
			is = ct.getAssets().open(GlobalData.DB_NAME);
			os = new FileOutputStream(dbfile);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
			os.flush();
			os.close();
			is.close();
		} catch (IOException e) {
			result = false;
		} catch (Exception e) {
			result = false;
		} finally {
			closeQuietly(os);
			closeQuietly(is);
			if (!result && os != null) {
				// A failed copy deletes the partly written file, so databaseExists won't report it
				// as present. os is non-null only if the target file was opened.
				new File(dbfile).delete();
			}
		}
		return result;
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
