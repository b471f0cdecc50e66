/*
 * Static helpers for files and images on device storage. They detect an image type from a file's
 * first bytes; list, rename and delete files; decode bitmaps at reduced size; undo EXIF rotation;
 * and write bitmaps or byte arrays to disk. init must run first to set APPLACTION_SAVE_CACHE_PATH,
 * which createCachePicDir and therefore saveBitmap build on. compressFile chains decodeFile,
 * ratingImage (readPictureDegree plus rotaingImageView) and getFileFromBytes. Many failures are
 * only printed and reported as null, false or an empty type rather than thrown.
 */
package com.belrero.carclub.tachograph.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

  /**
   * Filled by init with the external or internal cache directory; createCachePicDir appends "/pic"
   * to it.
   */
  public static String  APPLACTION_SAVE_CACHE_PATH = "";
	public static boolean isImageFile(String path){
		// The type comes from the file's content, not its extension, and gif is not counted, so a
		// GIF returns false here.
		String suffix= getFileType(path);
		if("png".equals(suffix)||"bmp".equals(suffix)||"jpg".equals(suffix)){
			return true;
		}
		return false;
	}
	
	public static String getFileType(String  filePath) {  
	      String type="";  
	      FileInputStream fis = null;
	      try {  
	           fis = new FileInputStream(filePath);  
	           // Only the first two bytes are read. Their unsigned decimal values are joined
	           // without a separator and parsed as one number; for example, bytes 255 and 216 give
	           // "255216", which matches the jpg case.
	           byte[] b = new byte[2];  
	           /*     读取文件头信息      */  
	           if ((fis.read(b, 0, b.length)) != -1) {  
	                String fileCode = "";  
	                for (int i = 0; i < b.length; i++) {  
	                     fileCode = fileCode + Integer.toString(b[i] & 0xFF);  
	                }
	                int fCode = Integer.parseInt(fileCode);  
	                switch (fCode) {  
	                     case 6677:  
	                          type = "bmp";  
	                          break;  
	                     case 7173:  
	                          type = "gif";  
	                          break;  
	                     case 7784:  
	                          type = "midi";  
	                          break;  
	                     case 7790:  
	                          type = "exe";  
	                          break;  
	                     case 8075:  
	                          type = "zip";  
	                          break;  
	                     case 8297:  
	                          type = "rar";  
	                          break;  
	                     case 13780:  
	                          type = "png";  
	                          break;  
	                     case 255216:  
	                          type = "jpg";  
	                          break;  
	                     default:  
	                          // Unmatched codes produce "unknown type: " followed by the digits,
	                          // which isImageFile treats as not an image.
	                          type = "unknown type: " + fileCode;  
	                }  
	           }  
	           
	      } catch (NumberFormatException e) {  
	           e.printStackTrace();  
	      } catch (IOException e) {  
	           e.printStackTrace();  
	      } finally {
	           if (fis != null) {
	                try {
	                     fis.close();
	                } catch (IOException e) {
	                     e.printStackTrace();
	                }
	           }
	      }  
	      return type;  
	 } 

	public static File getpicpath(String dir) {
		File dirFile = new File(dir);
		File files[] = dirFile.listFiles();
		// Returns the first listed entry only if it is a regular file. File.listFiles has no
		// defined order. A missing or empty directory, or a first entry that is a folder, gives
		// null.
		if (files != null && files.length > 0 && files[0].isFile()) {
			return files[0];
		}
		return null;
	}

	public static String getSelectPictrue(Context con, Uri uri) {
		String pathimage;
		// Shows a failure toast and returns null when the uri prints as empty or as "null".
		if (TextUtils.isEmpty(uri.toString()) || "null".equals(uri.toString())) {
			UIUtil.ShowMessage(con, "选取图片失败");
			return null;
		}
		String[] proj = { MediaStore.Images.Media.DATA };
		ContentResolver cr = con.getContentResolver();
		Cursor cursor =
				cr.query(uri, proj, null, null, null);
		// A cursor with no rows, or without the DATA column (index -1), both lead to a null path
		// and the same failure toast.
		boolean hasRow = cursor.moveToFirst();
		int columnIndex = cursor.getColumnIndex(proj[0]);

		pathimage = hasRow && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
		cursor.close();

		if (TextUtils.isEmpty(pathimage) || "null".equals(pathimage)) {
			UIUtil.ShowMessage(con, "选取图片失败");
			return null;
		}
		return pathimage;
	}

	public static List<File> getAllFiless(String dir) {
		// Always returns a new list, which is empty when dir is missing or not a directory.
		List<File> list = new ArrayList<File>();
		File dirFile = new File(dir);
		File[] files = dirFile.listFiles();
		if (files != null) {
			for (File file : files) {
				list.add(file);
			}
		}
		return list;
	}

	/**
	 * 获取绝对路径 0 和 名称 1
	 * 
	 * @param path
	 * @return String[]
	 */
	public static String[] getFileAbPathAndName(String path) {
		String[] res = new String[2];
		// Splits at the last slash: "/a/b.jpg" gives ["/a", "b.jpg"]. A path without a slash
		// leaves both entries null, and a trailing slash gives an empty name.
		int post = path.lastIndexOf("/");
		if (post != -1) {
			res[0] = path.substring(0, post);
			res[1] = path.substring(post + 1, path.length());
		}
		return res;
	}

	public static void renameFileOrFolder(String oldPath, String newPath) {
		File oldfile = new File(oldPath);
		File newfile = new File(newPath);
		oldfile.renameTo(newfile);
	}

	/**
	 * 删除文件夹的文件
	 * 
	 * @param f
	 */
	public static void deleteFile(File f) {
		// Children are deleted first because File.delete removes only empty directories.
		if (f.isDirectory()) {
			File files[] = f.listFiles();
			for (int i = 0; i < files.length; i++) {
				deleteFile(files[i]);
			}
		}
		f.delete();
	}

	public static Bitmap revitionImageSize(String path) throws IOException {
		BufferedInputStream in =
				new BufferedInputStream(new FileInputStream(new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass decodes only the bounds, so no pixels are allocated; the stream is
		// reopened later because this pass consumed it.
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		int i = 0;
		// Finds the smallest shift that brings both sides to 1000 or less. For 4000x3000: shift 1
		// gives 2000x1500, too big; shift 2 gives 1000x750, which fits, so inSampleSize becomes 4.
		while (true) {
			if ((options.outWidth >> i <= 1000)
					&& (options.outHeight >> i <= 1000)) {
				break;
			}
			i += 1;
		}
		in = new BufferedInputStream(new FileInputStream(new File(path)));
		options.inSampleSize = (int) Math.pow(2.0D, i);
		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
	}

	/**
	 * 将bitmap写到文件
	 */
	public static boolean saveBitmap(Bitmap bitmap, String fileName,
			String Format) {
		// Writes to the cache pic folder as fileName.Format, replacing any existing file. The
		// quality of 90 only affects lossy formats. An unrecognised Format is encoded as JPEG but
		// still uses the given extension.
		boolean ret = false;

		try {
			String path = createCachePicDir();

			File ff = new File(path, fileName + "." + Format);
			if (ff.exists()) {
				ff.delete();
			}

			FileOutputStream out = new FileOutputStream(ff);

			bitmap.compress(getFormat(Format.toLowerCase()), 90, out);

			out.flush();
			out.close();
			ret = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static String createCachePicDir() {
		// The folder is built from the cache root set by init and is created on demand with
		// mkdirs.
		String APPLACTION_SAVE_CACHE_PIC_PATH = APPLACTION_SAVE_CACHE_PATH + "/pic";
	      File file = new File(APPLACTION_SAVE_CACHE_PIC_PATH);
		if (!file.exists()) {
			file.mkdirs();

		}
		return APPLACTION_SAVE_CACHE_PIC_PATH;
	}
	
	public static boolean isFileExist(String Path) {
		File file = new File(Path);
		boolean exist = false;
		if (file.exists()) {
			exist = true;
		}
		return exist;
	}

	public static Bitmap.CompressFormat getFormat(String format) {
		// Any value other than "png" gives JPEG, for example "webp". Matching is case-sensitive,
		// which is why saveBitmap lowercases the format first.
		Bitmap.CompressFormat result = Bitmap.CompressFormat.JPEG;

		if ("png".equals(format)) {
			result = Bitmap.CompressFormat.PNG;
		} else if (("jpeg".equals(format)) || ("jpg".equals(format))) {
			result = Bitmap.CompressFormat.JPEG;
		} 

		return result;
	}
	
	public static void init(Context context){
		// A null context leaves the previous cache root unchanged.
		if (context == null) {
			return;
		}

		// The external app cache is used only when shared storage is mounted; otherwise the
		// internal cache is used.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			APPLACTION_SAVE_CACHE_PATH = context.getExternalCacheDir().getPath();
		} else {
			APPLACTION_SAVE_CACHE_PATH = context.getCacheDir().getPath();
		}
	}

	public static void deleteFile(String path) {
		// Unlike the File overload, this does not recurse, so a non-empty folder stays in place.
		if (TextUtils.isEmpty(path)) {
			return;
		}

		File f = null;

		try {
			f = new File(path);
			if (f.exists()) {
				f.delete();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	public static String getVersionName(Context context) {

		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Returns an empty string when the package lookup fails.
		return packageInfo != null ? packageInfo.versionName : "";

	}

	/**
	 * 删除指定路径的图片
	 * 
	 * @param path
	 */
	public static void deleteImage(String path) {
		// Same as deleteFile(String), except that exceptions are swallowed without printing.
		if (TextUtils.isEmpty(path)) {
			return;
		}
		try {
			File f = new File(path);
			if (f.exists()) {
				f.delete();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 图片判断是否旋转
	 * 
	 * @param path
	 * @param bitmap
	 */
	private static Bitmap ratingImage(String path, Bitmap bitmap) {
		// Reads the EXIF rotation of the file at path and returns a copy of bitmap turned by that
		// angle.
		int degree = readPictureDegree(path);
		return rotaingImageView(degree, bitmap);
	}

	/**
	 * 读取图片的旋转的角度
	 *
	 * @param path
	 *            图片的绝对路径
	 * @return 图片的旋转角度
	 */
	public static int readPictureDegree(String path) {
		// Only the 90, 180 and 270 rotation tags are mapped. Flipped or transposed orientations,
		// missing tags and unreadable files all give 0.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/*
	 * 旋转图片
	 * 
	 * @param angle
	 * 
	 * @param bitmap
	 * 
	 * @return Bitmap
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		Matrix matrix = new Matrix();
		// Filtering is on, so the rotated pixels are smoothed.
		matrix.postRotate(angle);
		// 创建新的图片
		// For angle 0 the result may be the source bitmap itself rather than a copy.
		return Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Decodes a downsampled bitmap, corrects its rotation, encodes it as lossless PNG and writes
	 * it to the path filename. The size reduction comes from decodeFile's sampling. Returns null
	 * when the source cannot be decoded.
	 */
	public static File compressFile(String filePac, String filename) {
		Bitmap bt = FileUtils.decodeFile(filePac);
		if (bt == null) {
			return null;
		}
		Bitmap rotated = FileUtils.ratingImage(filePac, bt);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		rotated.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bts = baos.toByteArray();
		File file = null;
		try {
			file = getFileFromBytes(bts, filename);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Both bitmaps are recycled, so the caller receives only the file.
			if (rotated != null && !rotated.isRecycled()) {
				rotated.recycle();
			}
			// At angle 0, rotated can be bt itself; the isRecycled check prevents recycling it a
			// second time.
			if (bt != null && !bt.isRecycled()) {
				bt.recycle();
			}
		}
		return file;
	}

	/**
	 * byte[]转化为文件的方法
	 * 
	 * @param b
	 *            byte[]
	 * @param outputFile
	 *            文件名称
	 * @return File
	 */
	public static File getFileFromBytes(byte[] b, String outputFile) {
		// Returns the File for the path even when the write threw; the exception is only printed.
		File file = null;
		BufferedOutputStream stream = null;
		try {
			file = new File(outputFile);
			FileOutputStream fstream = new FileOutputStream(file);
			stream = new BufferedOutputStream(fstream);
			stream.write(b);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return file;
	}

	/**
	 * 从文件路径封装图片
	 * 
	 * @param fPath
	 */
	public static Bitmap decodeFile(String fPath) {
		// Decode image size
		BitmapFactory.Options o = new BitmapFactory.Options();
		// The first pass reads only the bounds. An unreadable file leaves the reported size below
		// the threshold, so scale stays 1 and the second decode returns null.
		o.inJustDecodeBounds = true;
		o.inDither = false;// 不进行图片抖动处理
		o.inPurgeable = true;// 同时设置才会有效
		o.inInputShareable = true;// 当系统内存不够时候图片自动被回收

		BitmapFactory.decodeFile(fPath, o);

		// Scale by the smaller of the rounded height and width ratios to the required size
		final int REQUIRED_SIZE = 200;
		int scale = 1;
		if (o.outHeight > REQUIRED_SIZE || o.outWidth > REQUIRED_SIZE) {
			// The smaller ratio is used so neither side falls much below 200. For 1600 wide by
			// 1200 high: the height ratio is 6 and the width ratio 8, so scale is 6. The decoder
			// rounds this down to a power of two, 4, giving 400x300.
			scale = Math.round(((float) o.outHeight / (float) REQUIRED_SIZE));
			int widthRatio = Math.round(((float) o.outWidth / (float) REQUIRED_SIZE));
			scale = scale < widthRatio ? scale : widthRatio;
		}

		// Decode with inSampleSize
		o.inJustDecodeBounds = false;
		o.inSampleSize = scale;
		Bitmap bitmap = BitmapFactory.decodeFile(fPath, o);
		// Returns an immutable ARGB_8888 copy, whatever config the decoder chose, or null when the
		// file cannot be decoded.
		return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
	}

	public static Bitmap ImageCrop(Bitmap source) {
		int w = source.getWidth();
		int h = source.getHeight();
		// Center crop to a square: 400x300 gives a side of 300, x offset 50 and y offset 0.
		int wh = w > h ? h : w;// 裁切后所取的正方形区域边长
		int retX = w > h ? (w - h) / 2 : 0;// 基于原图，取正方形左上角x坐标
		int retY = w > h ? 0 : (h - w) / 2;
		return Bitmap.createBitmap(source, retX, retY, wh, wh, null, false);
	}

  /**
   * Matches any run of non-whitespace that contains a '?', i.e. a URL with a query part.
   */
  static final Pattern pattern = Pattern.compile("\\S*[?]\\S*");
  /**
   * 截取 url 后缀名
   */
  public static String parseSuffix(String url) {
    try {
      Matcher matcher = pattern.matcher(url);
      String[] strs = url.toString().split("/");
      String suffix = "";
      if (strs.length > 0) {
        String last = strs[strs.length - 1];
        String[] namestr = last.split("\\?");
        if (matcher.find()) {
          String name = namestr[0];
          namestr = name.split("\\.");
          suffix = namestr[1];
        } else {
          namestr = last.split("\\.");
          suffix = namestr[1];
        }
        return suffix;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
}
