/*
 * Profile screen that shows the avatar, username, address and nickname stored in the "usermessage"
 * preferences, and lets the user change the avatar, edit the nickname, open the address list,
 * change the password or log out. Changing the avatar runs as a fixed chain. A photo is picked or
 * taken, onActivityResult resolves a file path, and the image is compressed to a cache file and
 * uploaded. The server path that comes back is then posted as the new avatar before the image view
 * is refreshed. Logout posts the token and, on code "0", calls UIUtil.clean, broadcasts a
 * home-page refresh action and finishes. The "h5Click" intent extra can open the avatar or
 * nickname flow as soon as the screen starts.
 */
package com.belrero.carclub.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.CarinsureTakePhotoDialog;
import com.belrero.carclub.personal.activity.mymessage.UpPicBean;
import com.belrero.carclub.activity.shopcar.AddressListActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.personal.setting.activity.EditNicknameActivity;
import com.belrero.carclub.personal.activity.ModifyPasswordActivity;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.ImageAbsolutePathUtils;
import com.belrero.carclub.util.MyDialogExit;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.common.activity.UseCameraActivity;

import java.io.File;

public class MyMessageActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.mymessage_touxiang)
	private RelativeLayout mymessage_touxiang;
	@ViewInject(R.id.mymessage_image)
	private RoundedCornerImageView mymessage_image;
	@ViewInject(R.id.mymessage_nickname)
	private TextView mymessage_nickname;
	@ViewInject(R.id.mymessage_nickname_rl)
	private RelativeLayout mymessage_nickname_rl;
	@ViewInject(R.id.mymessage_username)
	private TextView mymessage_username;
	@ViewInject(R.id.mymessage_address)
	private TextView mymessage_address;
	@ViewInject(R.id.mymessage_respassword)
	private RelativeLayout myRespassword;
	@ViewInject(R.id.mymessage_exit)
	private RelativeLayout mymessage_exit;

	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	
	@ViewInject(R.id.tab_actionbar_id)
	private LinearLayout tab_actionbar_id;

	private MyProgressDialog mLoadingDialog;
	private SharedPreferencesUtil mPreferencesUtil;
	private MyDialogExit myDialogExit;
	private BitmapUtils utils;
	private CarinsureTakePhotoDialog takePhotoDialog;
	/**
	 * Request codes that tell onActivityResult whether a result came from the gallery picker
	 * (IMAGE_CODE) or from UseCameraActivity (IMAGE_CAMERA).
	 */
	private final int IMAGE_CODE = 0;
	private final int IMAGE_CAMERA = 1;
	private final String IMAGE_TYPE = "image/*";
	/**
	 * Keeps the last compressed file path across the asynchronous upload, so handUploadImage can
	 * delete that file once the server returns a path.
	 */
	private String compressPath = "";


	@ViewInject(R.id.btn_address_list)
	private RelativeLayout addressListLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymessage);
		// init must run first because it injects the views; initListener and initH5Click both use
		// injected fields, and initH5Click may open a dialog right away.
		init();
		initListener();
		initH5Click();
	}

	private void init() {
		// Fills every @ViewInject field and binds the @OnClick methods; each field access below
		// depends on this call.
		ViewUtils.inject(this);
		actiobarTitle.setText("个人资料");

		// This dialog is shown only by sendRequest, which serves the logout call alone, hence the
		// logout wording; image uploads use showLoading/hideLoading instead.
		mLoadingDialog = MyProgressDialog.createLoadingDialog(this, "退出中,请稍后...");

		utils = new BitmapUtils(MyMessageActivity.this);

		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);

		tabActionLeft.setOnClickListener(tabActionLeftClick);

		myDialogExit = new MyDialogExit(this);
		// A ColorDrawable of 0 gives the exit dialog a fully transparent window background.
		myDialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		mPreferencesUtil = new SharedPreferencesUtil(this, "usermessage");

		String headPath = StringUtils.getStringText(mPreferencesUtil.getString("usertouxiang"));
		String username = StringUtils.getStringText(mPreferencesUtil.getString("user_name"));
		String address = StringUtils.getStringText(mPreferencesUtil.getString("address"));
		mymessage_username.setText(username);
		mymessage_address.setText(address);
		// The avatar is loaded only when a path is stored; an empty preference leaves the layout's
		// default image.
		if (!TextUtils.isEmpty(headPath))
			utils.display(mymessage_image, headPath);
	}

	private void initListener() {
		mymessage_touxiang.setOnClickListener(this);
		mymessage_nickname_rl.setOnClickListener(this);
	}

	@OnClick(R.id.btn_address_list)
	private void addressListClick(View v) {
		Intent intent = new Intent(getApplicationContext(), AddressListActivity.class);
		startActivity(intent);
	}


	@OnClick(R.id.mymessage_respassword)
	private void respwdClick(View v) {
		Intent intent = new Intent(getApplicationContext(), ModifyPasswordActivity.class);
		startActivity(intent);
	}

	/**
	 * app注销
	 * 
	 * @param v
	 */
	@OnClick(R.id.mymessage_exit)
	private void appExit(View v) {
		sureExit();
	}

	private void sureExit() {
		myDialogExit.show();
		// The listener is set again each time the exit row is tapped. Confirm dismisses the dialog
		// and sends logout with client_type "1"; cancel only dismisses it.
		myDialogExit.setClicklistener(new MyDialogExit.ClickListenerInterfaces() {
			@Override
			public void doConfirm() {
				myDialogExit.dismiss();
				doPostAppExit(Constant.token, "1");
			}

			@Override
			public void doCancel() {
				myDialogExit.dismiss();
			}
		});
	}

	/**
	 * Used only for logout, so a successful response always goes to handAppExit.
	 */
	private void sendRequest(String url, RequestParams params) {
		mLoadingDialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				mLoadingDialog.dismiss();
				handAppExit(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				mLoadingDialog.dismiss();
				UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络!");
			}
		});
	}

	// app注销请求
	public void doPostAppExit(String token, String client_type) {
		String url = "https://passport.vendor.example/passport/user/logout";
		RequestParams params = new RequestParams();
		// Token and client_type travel as query-string parameters even though the method is POST.
		params.addQueryStringParameter("token", token);
		params.addQueryStringParameter("client_type", client_type);
		sendRequest(url, params);
	}

	// app注销回调
	private void handAppExit(String result) {
		String code = StringUtils.getStringFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// The code is compared as the string "0". Any other value shows the server's msg and keeps
		// the screen open.
		if (!code.equals("0")) {
			MyToast.getInstance(getApplicationContext()).show(msg, Toast.LENGTH_SHORT);
		} else {
			MyToast.getInstance(getApplicationContext()).show("退出成功", Toast.LENGTH_SHORT);
			// On success, after UIUtil.clean, the "UPDATA_HOME_PAGE_DATAS" broadcast lets
			// registered receivers reload, and then this screen closes.
			UIUtil.clean();
			Intent intent = new Intent();
			intent.setAction("UPDATA_HOME_PAGE_DATAS");
			sendBroadcast(intent);

			finish();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both dialogs are cancelled so neither is left attached to a destroyed window.
		mLoadingDialog.cancel();
		myDialogExit.cancel();
	}

	private void addImage() {
		// A new dialog is built on every call and stored in takePhotoDialog, so its own click
		// handler can dismiss it. The camera button starts UseCameraActivity for IMAGE_CAMERA, the
		// gallery button delegates to getPicFromXiangce, and cancel only dismisses.
		takePhotoDialog = new CarinsureTakePhotoDialog(this, new CarinsureTakePhotoDialog.TakePhotoDialogListener() {
			@Override
			public void onDialogClick(View v) {
				switch (v.getId()) {
				case R.id.carinsure_take_photo_btn:
					Intent intent = new Intent(MyMessageActivity.this, UseCameraActivity.class);
					startActivityForResult(intent, IMAGE_CAMERA);
					if (takePhotoDialog != null && takePhotoDialog.isShowing())
						takePhotoDialog.dismiss();
					break;
				case R.id.carinsure_xiangce_choose_btn:
					getPicFromXiangce();
					if (takePhotoDialog != null && takePhotoDialog.isShowing())
						takePhotoDialog.dismiss();
					break;
				case R.id.carinsure_cancel_btn:
					if (takePhotoDialog != null && takePhotoDialog.isShowing())
						takePhotoDialog.dismiss();
					break;
				default:
					break;
				}
			}
		});


		// Once shown, the dialog window is pinned to the bottom and widened to the display width,
		// with its height wrapping the content.
		takePhotoDialog.show();
		WindowManager wm = this.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();

		Window dialogWindow = takePhotoDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

	}

	/**
	 * 调用相册
	 */
	private void getPicFromXiangce() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Setting the image MIME type limits the picker to images.
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE);
		startActivityForResult(intent, IMAGE_CODE);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result or a result with no data URI is ignored without any message.
		if (requestCode == IMAGE_CODE && resultCode == RESULT_OK) {
			if (data != null && data.getData() != null) {
				Uri uri = data.getData();

				String authority = uri.getAuthority();
				if (!TextUtils.isEmpty(authority)) {
					String[] proj = {
							MediaStore.Images.Media.DATA
					};

					ContentResolver cr = getContentResolver();
					Cursor cursor = cr.query(uri, proj, null, null, null);
					if (cursor == null) {
						MyToast.getInstance(this).show("图片没有找到", Toast.LENGTH_SHORT);
					} else {
						try {
							int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
							// A toast is shown when there is no row or the DATA column is absent;
							// the finally block closes the cursor on every path.
							if (cursor.moveToFirst() && column_index != -1) {
								String imagePath = cursor.getString(column_index);
								uploadImageToServer(imagePath);
							} else {
								MyToast.getInstance(this).show("图片没有找到", Toast.LENGTH_SHORT);
							}
						} finally {
							cursor.close();
						}
					}
				} else {
					String imagePath = ImageAbsolutePathUtils.getImageAbsolutePath(this, uri);
					uploadImageToServer(imagePath);
				}

			}

		} else if (requestCode == IMAGE_CAMERA && resultCode == RESULT_OK) {
			if (data != null) {
				// UseCameraActivity returns the saved photo's path under the "image_path" extra.
				String image_path = data.getStringExtra("image_path");

				uploadImageToServer(image_path);
			}
		}
	}

	/**
	 * 上传图片到服务器之前要进行压缩图片
	 * @param path
	 */
	private void uploadImageToServer(String path) {
		// The result is kept in the field for later deletion. An empty result, from an empty path
		// or a failed compression, skips the upload.
		compressPath = getCompressPath(path);
		if (!TextUtils.isEmpty(compressPath))
			doPostUploadPic(compressPath);
	}

	private String getCompressPath(String path) {
		try {
			String compressImagePath = "";
			if (!TextUtils.isEmpty(path)) {
				// A null bitmap makes the method return "" without a toast, so the upload is
				// silently skipped.
				Bitmap mBitmap = FileUtils.revitionImageSize(path);
				if (mBitmap != null) {
					boolean isSaveSuccess = FileUtils.saveBitmap(mBitmap, "carinsure_compress", "jpg");

					if (isSaveSuccess) {
						// The path is rebuilt from the cache directory plus the same name and
						// extension passed to saveBitmap, so every compression uses one file name.
						compressImagePath = FileUtils.createCachePicDir() + "/carinsure_compress" + ".jpg";
					} else {
						MyToast.getInstance(this).show("图片压缩失败!", Toast.LENGTH_SHORT);
					}
				}
			}
			return compressImagePath;
		} catch (Exception e) {
			e.printStackTrace();
			MyToast.getInstance(this).show("图片压缩失败!", Toast.LENGTH_SHORT);
			return "";
		}
	}

	/**
	 * 上传图片地址请求
	 * 
	 * @param path
	 */
	private void doPostUploadPic(String path) {
		String url = "https://m.vendor.example/usercenter/upload";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		// The compressed file is sent as a multipart body part named "files", with the token
		// alongside it in the body.
		params.addBodyParameter("files", new File(path));
		sendRequestToImage(url, params);
	}

	/**
	 * 更换头像请求
	 * 
	 * @param path
	 */
	public void doPostHeadImage(String path) {
		String url = "https://m.vendor.example/usercenter/member/setAvatar";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		params.addBodyParameter("url", path);
		// Second step of the avatar chain. The path here is the server-side path from the upload
		// response, and it is also what the image view later displays.
		sendRequestAgainToImage(url, params, path);
	}

	/**
	 * 上传图片地址请求
	 * 
	 * @param url
	 * @param params
	 */
	private void sendRequestToImage(String url, RequestParams params) {
		// Loading is hidden as soon as the upload responds, and the follow-up avatar request does
		// not show it again.
		showLoading();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideLoading();
				handUploadImage(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideLoading();
				MyToast.getInstance(MyMessageActivity.this).show("上传图片失败,请检查网络!", Toast.LENGTH_SHORT);
			}
		});
	}

	/**
	 * 上传图片地址回调
	 * 
	 * @param result
	 */
	private void handUploadImage(String result) {
		// A response that does not parse gives a null bean and is ignored. A non-zero code shows
		// msg. A missing data object or an empty path stops the chain.
		UpPicBean bean = StringUtils.getObjFromJsonString(result, UpPicBean.class);
		if (bean != null) {
			if (bean.getCode() != 0) {
				UIUtil.ShowMessage(this, bean.getMsg());
			} else {
				UpPicBean.ImageData data = bean.getData();
				if (data != null) {
					String image_path = data.getPath();
					if (!TextUtils.isEmpty(image_path)) {
						// The local compressed file is deleted only after the server confirms a
						// path; on any failure it stays in the cache directory.
						FileUtils.deleteFile(compressPath);
						doPostHeadImage(image_path);
					}
				}
			}
		}
	}

	/***
	 * 再次上传图片地址请求
	 * 
	 * @param url
	 * @param params
	 * @param path
	 */
	private void sendRequestAgainToImage(String url, RequestParams params, final String path) {
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideLoading();
				handHeadImage(responseInfo.result, path);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideLoading();
				MyToast.getInstance(MyMessageActivity.this).show("上传图片失败,请检查网络!", Toast.LENGTH_SHORT);
			}
		});
	}

	/**
	 * 更换头像回调
	 * 
	 * @param result
	 * @param path
	 */
	private void handHeadImage(String result, String path) {
		// Here the code is read as an int and compared with 0, unlike the string comparison in
		// handAppExit.
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		} else {
			// p_tx is set as the loading placeholder before the new server path is displayed.
			utils.configDefaultLoadingImage(R.drawable.p_tx);
			utils.display(mymessage_image, path);
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mymessage_touxiang:
			addImage();
			break;
		case R.id.mymessage_nickname_rl:
			// The nickname editor is opened through UIUtil.checkLogin, which receives the target
			// activity class.
			UIUtil.checkLogin(this, EditNicknameActivity.class);
			break;
		}
	}

	@Override
	protected void onResume() {
		// The nickname is read in onResume rather than init, so a value changed while another
		// screen was on top shows on return.
		String nickname = StringUtils.getStringText(mPreferencesUtil.getString("nick_name"));
		mymessage_nickname.setText(nickname);
		super.onResume();
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			finish();
		}
	};


	private void initH5Click() {
		// An h5Click of 1 opens the photo dialog and 2 starts the nickname flow; the default 0 or
		// any other value does nothing.
		int type = getIntent().getIntExtra("h5Click", 0);
		if (type == 1) {
			addImage();
		} else if (type == 2) {
			UIUtil.checkLogin(this, EditNicknameActivity.class);
		}
	}

}
