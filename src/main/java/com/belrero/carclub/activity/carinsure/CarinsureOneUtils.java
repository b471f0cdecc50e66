/*
 * Helpers for a car-insurance form. Picker dialogs fill a TextView and store each chosen value
 * under a caller-given key in the "automobile_insurance" preferences file. Other methods save a
 * camera thumbnail to external storage, build a timestamped picture Uri and delete files. A group
 * of checks reads err_type codes to decide what the screen shows. showCoverDialog shows at most
 * one status card per call, and records in the SharedPreferenceUtils store, initialised by both
 * constructors, which status groups were already shown.
 */
package com.belrero.carclub.activity.carinsure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerListBean;
import com.belrero.carclub.activity.carinsure.bean.CarinsureAreaBean;
import com.belrero.carclub.manager.CarinsureManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CarinsureAreaDialog;
import com.belrero.carclub.widget.CarinsureInsuranceTypeDialog;
import com.belrero.carclub.widget.ChangeBirthDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 设置基本信息的工具类
 */
public class CarinsureOneUtils {
	private Context context;
	/**
	 * Dialog fields are kept so each anonymous callback can dismiss the dialog it belongs to.
	 */
	private CarinsureInsuranceTypeDialog insurancedialog;
	private CarinsureAreaDialog carinsureAreadialog;
	private CarinsureCoverDialog carinsureCoverDialog;
	/**
	 * Set only by the two-argument constructor; coverDialog reads the display width from it.
	 */
	private WindowManager wm;

	public CarinsureOneUtils(Context _context) {
		this.context = _context;
		SharedPreferenceUtils.initSharedPreference(context);
	}

	public CarinsureOneUtils(Context _context, WindowManager wm) {
		this.context = _context;
		this.wm = wm;
		SharedPreferenceUtils.initSharedPreference(context);
	}

	/**
	 * 显示保险类型dialog
	 */
	public void showDialog(View v, int type, int other_flag, final String key,
	                       List<String> myDatas) {
		// v must be a TextView, or the cast throws ClassCastException.
		final TextView tv = (TextView) v;
		insurancedialog = null;
		insurancedialog = new CarinsureInsuranceTypeDialog(context,
				new CarinsureInsuranceTypeDialog.MyOnCallBackListener() {
					@Override
					public void onClick(String text, int position) {
						// A null selection leaves the text and stored value unchanged, but the
						// dialog is still dismissed.
						if (text != null) {
							tv.setText(text);
							saveCarinsureMessage(key, text);
						}
						if (insurancedialog != null && insurancedialog.isShowing()) {
							insurancedialog.dismiss();
						}
					}
				}, type, other_flag, myDatas);
		insurancedialog.show();
	}

	/**
	 * 保存车险基本信息数据
	 */
	public void saveCarinsureMessage(String key, String text) {
		// 保存在SharedPreferencs中
		SharedPreferencesUtil spUtils = new SharedPreferencesUtil(context,
				"automobile_insurance");
		// Writing an existing key overwrites the previous value.
		spUtils.setString(key, text);
	}

	/**
	 * 设置text的信息
	 */
	public void setParityOneMessage(String message, final String key, TextView tv) {
		// Null or empty messages are ignored, so the old text and stored value remain.
		if (!TextUtils.isEmpty(message)) {
			tv.setText(message);
			saveCarinsureMessage(key, message);
		}
	}

	/**
	 * 显示省市选择对话框
	 */
	public void showAreaDialog(View v, final String city_key, final String province_key, List<CarinsureAreaBean> areaList) {
		final TextView tv = (TextView) v;
		carinsureAreadialog = null;
		carinsureAreadialog = new CarinsureAreaDialog(context, new CarinsureAreaDialog.MyAreaOnCallBackListener() {
			@Override
			public void onClick(String text_province, String text_city, int intposition) {
				// City is stored only when non-null, but province_key is always written, falling
				// back to a fixed default province when the choice is empty.
				if (text_city != null) {
					tv.setText(text_city);
					saveCarinsureMessage(city_key, text_city);
				}
				//保存省份
				if (!TextUtils.isEmpty(text_province)) {
					saveCarinsureMessage(province_key, text_province);
				}else{
					saveCarinsureMessage(province_key,"广东省");
				}
				if (carinsureAreadialog != null && carinsureAreadialog.isShowing()) {
					carinsureAreadialog.dismiss();
				}
			}
		}, areaList);
		carinsureAreadialog.show();
	}

	/**
	 * 删除图片
	 */
	public void deleteImage(String file_path) {
		// A missing file and any failure are silently ignored.
		if (!TextUtils.isEmpty(file_path)) {
			try {
				File tem = new File(file_path);
				if (tem.exists()) {
					tem.delete();
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * 设置时间
	 */
	public void setAttachDate(final String key, final TextView tv) {
		ChangeBirthDialog mChangeBirthDialog = new ChangeBirthDialog(context);
		// The dialog's own current date becomes the initial selection.
		int mYear = mChangeBirthDialog.getYear();
		int mMonth = mChangeBirthDialog.getMonth();
		int mDay = mChangeBirthDialog.getDay();
		mChangeBirthDialog.setDate(mYear, mMonth, mDay);
		mChangeBirthDialog.show();
		mChangeBirthDialog.setBirthdayListener(new ChangeBirthDialog.OnBirthListener() {
			@Override
			public void onClick(String year, String month, String day) {
				// Year, month and day are joined with hyphens exactly as the dialog supplies them,
				// with no padding added here.
				tv.setText(year + "-" + month + "-" + day);
				saveCarinsureMessage(key, year + "-" + month + "-" + day);
			}
		});

	}

	/**
	 * 保存拍照返回的照片到指定路径
	 */
	public String savePicFromCamera(Intent data) {
		// An empty string is the failure result on every path; a non-empty result is the saved
		// JPEG path.
		String file_path = "";
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
			MyToast.getInstance(context).show("sd卡不存在", Toast.LENGTH_SHORT);
			return file_path;
		}
		FileOutputStream out = null;
		try {
			// The camera result carries its bitmap in the "data" extra; missing extras or bitmap
			// return "".
			Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data"); // 获取相机返回的数据，并转换为Bitmap图片格式
			if (bitmap == null) {
				return file_path;
			}
			File file = new File(Environment.getExternalStorageDirectory()
					.getPath() + "/mbcb_image/");
			file.mkdirs();// 创建文件夹
			// Fixed file name, so every save overwrites the previous photo at the same path.
			String fileName = Environment.getExternalStorageDirectory()
					.getPath() + "/mbcb_image/" + "carinsure_compress.jpeg";
			out = new FileOutputStream(fileName);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			file_path = fileName;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			// Flush and close happen in finally; a close failure returns "" even after the
			// compress call has run.
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
					return "";
				}
			}
		}
		return file_path;
	}

	//递归删除文件或目录
	public void delete(File file) {
		// Recursive delete: files are removed directly, directories are emptied depth-first and
		// then removed. A path that is neither a file nor a directory is left alone.
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return;
			}
			for (int i = 0; i < childFiles.length; i++) {
				delete(childFiles[i]);
			}
			file.delete();
		}
	}

	/**
	 * 获取SD卡上图片文件的Uri; null when getOutFile has no file (no SD card or no picture folder).
	 */
	public Uri getOutFileUri(int type) {
		File outFile = getOutFile(type);
		return outFile == null ? null : Uri.fromFile(outFile);
	}

	/**
	 * 为SD卡上的文件夹创建图片名称
	 */
	private File getOutFile(int type) {
		String storageState = Environment.getExternalStorageState();
		File outFile = null;
		// Only MEDIA_REMOVED counts as no card; other non-mounted states still try the public
		// Pictures folder.
		if (Environment.MEDIA_REMOVED.equals(storageState)) {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		} else {
			File mediaStorageDir = new File(
					Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					"MyPictures");
			// Create the storage directory if it does not exist
			if (!mediaStorageDir.exists()) {
				if (!mediaStorageDir.mkdirs()) {
					return null;
				}
			}
			String filePath = getFilePath(mediaStorageDir, type);
			outFile = new File(filePath);
		}
		return outFile;
	}

	/**
	 * Names follow "IMG_" plus the second-resolution timestamp plus ".jpg", so two calls in the
	 * same second give the same name. Any type other than 1 yields null.
	 */
	@SuppressLint("SimpleDateFormat")
	private String getFilePath(File mediaStorageDir, int type) {
		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String filePath = mediaStorageDir.getPath() + File.separator;
		if (type == 1) {
			filePath += "IMG_" + timeStamp + ".jpg";
		} else {
			filePath = null;
		}
		return filePath;
	}

	/**
	 * 判断是否需要重新上传图片
	 */
	public boolean isAgainUpload() {
		// True only when CarinsureManager holds detail data whose err_type is "4".
		boolean isAgainUploadImage = false;
		CarinsureManager carinsureManager = CarinsureManager.getInstance();
		CarinsuerDetailBean.CarinsuerDetailData carinsuerData = carinsureManager
				.getDetailData();
		if (carinsuerData == null) {
			isAgainUploadImage = false;
		} else {
			String err_type = carinsuerData.getErr_type();
			if (err_type != null) {
				if (err_type.equals("4")) {
					isAgainUploadImage = true;
				}
			}
		}
		return isAgainUploadImage;
	}

	/**
	 * 是否显示报价数据
	 */
	public boolean isShowBaojia(CarinsuerDetailBean.CarinsuerDetailData carinsuerData) {
		boolean isShowBaojia = false;
		if (carinsuerData != null) {
			List<CarinsuerDetailBean.QuotationList> quotationList = carinsuerData
					.getQuotationList();
			// Quotes are shown only for a non-null, non-empty quotation list.
			if (quotationList != null && quotationList.size() != 0) {
				isShowBaojia = true;
			}
		}
		return isShowBaojia;
	}

	/**
	 * 是否显示支付报价
	 */
	public boolean isShowZhifu(CarinsuerDetailBean.CarinsuerDetailData carinsuerData) {
		boolean isShowPay = false;
		if (carinsuerData == null) {
			isShowPay = false;
		} else {
			String err_type = carinsuerData.getErr_type();
			// Codes "0", "5" and "2" form the same group that getErrType maps to carinsure_pay.
			if (err_type != null && (err_type.equals("0") || err_type.equals("5") || err_type.equals("2"))) {
				isShowPay = true;
			}
		}
		return isShowPay;
	}

	/**
	 * 是否未支付
	 */
	public boolean isWeiPay(CarinsuerDetailBean.CarinsuerDetailData carinsuerData) {
		boolean isWeiPay = false;
		if (carinsuerData == null) {
			isWeiPay = false;
		} else {
			String err_type = carinsuerData.getErr_type();
			if (err_type != null) {
				if (err_type.equals("8")) {
					//未付款
					isWeiPay = true;
				}
			}
		}
		return isWeiPay;
	}

	/**
	 * 初始化编辑完善弹窗, 每种状态的弹窗只显示一次
	 */
	public void showCoverDialog(CarinsuerListBean.ListDatas listDatas) {
		if (listDatas == null) {
			return;
		}
		List<CarinsuerListBean.MyItems> items = listDatas.getItems();
		if (items == null) {

		} else {
			String errType = "";
			int position = -1;
			// Items are scanned in order, and the first whose status key still reads 0, meaning
			// never shown, is chosen. Example: items with err_type "7" then "4" show flag 0 on the
			// first call and flag 2 on the next.
			for (int i = 0; i < items.size(); i++) {
				errType = getErrType(items.get(i));
				int type = SharedPreferenceUtils.getInt(errType, 0);
				if (type == 0) {
					position = i;
					break;
				} else {
					position = -1;
				}
			}
			if (position == -1) {
			} else {
				errType = getErrType(items.get(position));
				//该状态下的窗口弹出过
				SharedPreferenceUtils.putInt(errType, 1);
				coverDialog(items.get(position), errType);
				return;
			}
		}
	}

	private String getErrType(final CarinsuerListBean.MyItems myItems) {
		String errType = "";
		if (myItems == null) {
			errType = "";
		} else {
			String tem_err_type = myItems.getErr_type() == null ? "" : myItems.getErr_type();
			// "7" and "11" share one key, so only one card appears for both codes. Unmatched codes
			// keep the initial key value.
			if (tem_err_type.equals("7") || tem_err_type.equals("11")) {
				errType = "carinsure_nooffer";
			} else if (tem_err_type.equals("4")) {
				errType = "carinsure_againpic";
			} else if (tem_err_type.equals("8")) {
				errType = "carinsure_nopay";
			} else if (tem_err_type.equals("6")) {
				errType = "carinsure_offer";
			} else if (tem_err_type.equals("0")|| tem_err_type.equals("5")|| tem_err_type.equals("2")) {
				errType = "carinsure_pay";
			} else if (tem_err_type.equals("3")) {
				errType = "carinsure_nopass";
			}
		}
		return errType;
	}

	private void coverDialog(CarinsuerListBean.MyItems myItems, String errType) {
		if (myItems == null) {
			return;
		}
		// These flags index CarinsureCoverDialog's image array; an unmatched key leaves -1, and
		// the card then shows only its layout defaults.
		int flag = -1;
		// 显示辅助界面
		if (errType.equals("carinsure_nooffer")) {
			//未报价
			flag = 0;
		} else if (errType.equals("carinsure_nopass")) {
			//未通过
			flag = 1;
		} else if (errType.equals("carinsure_againpic")) {
			//等待重传
			flag = 2;
		} else if (errType.equals("carinsure_offer")) {
			//报价
			flag = 3;
		} else if (errType.equals("carinsure_pay")) {
			//支付
			flag = 4;
		} else if (errType.equals("carinsure_nopay")) {
			//未支付
			flag = 5;
		}
		carinsureCoverDialog = new CarinsureCoverDialog(context, flag, StringUtils.getStringText(myItems.getPlate_num()));
		carinsureCoverDialog.show();
		//设置布局
		int width = wm.getDefaultDisplay().getWidth();
		// Set after show, when the dialog window exists, so the card spans the full display width.
		carinsureCoverDialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
	}

}
