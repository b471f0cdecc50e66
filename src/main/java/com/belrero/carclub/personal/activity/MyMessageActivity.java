/*
 * Shows the user's settings screen: name, address, nickname and avatar from the "usermessage"
 * preferences, the login phone, the app version and the cache size. From it the user can change
 * the avatar, nickname, password or address, clear the cache, open an update link and log out.
 * Every network call goes through sendRequest with an integer tag (1 logout, 2 image upload, 3 set
 * avatar, 4 version check), and onSuccess routes each response to its handler by that tag.
 * Changing the avatar is a chain: pick or shoot a picture, resolve its file path, compress it to a
 * cache file, upload it (tag 2), then post the returned server path as the avatar (tag 3). Cache
 * clearing runs on a background thread and reports to the main-thread handler, which shows a
 * completion dialog and closes it one second later.
 */
package com.belrero.carclub.personal.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.AddressListActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.personal.setting.manager.DataCleanManager;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.activity.mymessage.MyMessageTakePhotoDialog;
import com.belrero.carclub.personal.activity.mymessage.UpPicBean;
import com.belrero.carclub.personal.setting.activity.EditNicknameActivity;
import com.belrero.carclub.personal.view.CleanCacheDialog;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.ImageAbsolutePathUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.widget.UnifiedPromptDialog;
import com.belrero.carclub.common.activity.UseCameraActivity;

import java.io.File;

/**
 * 个人中心
 */
public class MyMessageActivity extends BaseActivity implements View.OnClickListener,
		HttpUtil.CustomRequestCallback {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.mymessage_touxiang)
	private RelativeLayout mymessage_touxiang;
	@ViewInject(R.id.mymessage_username)
	private TextView mymessage_username;
	@ViewInject(R.id.mymessage_phone)
	private TextView mymessage_phone;
	@ViewInject(R.id.mymessage_version)
	private RelativeLayout mymessage_version;
	@ViewInject(R.id.mymessage_exit)
	private Button mymessage_exit;
	@ViewInject(R.id.now_version)
	private TextView now_version;
	/**
	 * Created in init and read again in onResume, so onResume depends on onCreate having run
	 * first.
	 */
	private SharedPreferencesUtil mPreferencesUtil;
	@ViewInject(R.id.new_version_img)
	private ImageView new_version_img;
	/**
	 * Set only when the version check reports need_update 1; the version row opens it only when it
	 * is non-empty.
	 */
	private String link_url;
	private UnifiedPromptDialog myDialogExit;
	@ViewInject(R.id.mymessage_image)
	private RoundedCornerImageView mymessage_image;
	@ViewInject(R.id.myapp_cache_num)
	private TextView myapp_cache_num;
	@ViewInject(R.id.mymessage_cache_clean)
	private RelativeLayout mymessage_cache_clean;
	private UnifiedPromptDialog cleanDialog;
	@ViewInject(R.id.mymessage_nickname)
	private TextView mymessage_nickname ;
	@ViewInject(R.id.mymessage_nickname_rl)
	private RelativeLayout mymessage_nickname_rl ;
	@ViewInject(R.id.mymessage_respassword)
	private RelativeLayout myRespassword ;
	@ViewInject(R.id.mymessage_address)
	private TextView mymessage_address ;
	@ViewInject(R.id.btn_address_list)
	private RelativeLayout addressListLayout ;

	/**
	 * cDialog is the "clearing" progress dialog and dialog is the "done" dialog; the handler
	 * closes each one by its message number.
	 */
	private CleanCacheDialog cDialog;
	private CleanCacheDialog dialog;
	/**
	 * Request codes that tell the two picture sources apart in onActivityResult.
	 */
	private static final int IMAGE_CODE = 0; // 图库
	private static final int IMAGE_CAMERA = 1; // 照相
	private final String IMAGE_TYPE = "image/*";
	private MyMessageTakePhotoDialog takePhotoDialog; // 选图
	/**
	 * Kept between the upload request and its response so that handUploadImage can delete the
	 * local compressed file once the server accepts it.
	 */
	private String compressPath = ""; // 压缩图片的路径
	private BitmapUtils utils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymessage);
		// init must run first because it injects the views; initH5Click may then open the photo
		// chooser or nickname editor at once, and the version check starts last.
		init();
		initListener();
		initH5Click();
		doPostVersionUpdate();
	}

	private void init() {
		// Fills every @ViewInject field and binds the @OnClick methods; no field or click handler
		// is usable before this call.
		ViewUtils.inject(this);
		actiobarTitle.setText("设置");
		utils = new BitmapUtils(this);
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		myDialogExit = new UnifiedPromptDialog(this);
		cleanDialog = new UnifiedPromptDialog(this);
		// This preferences file supplies the usertouxiang, user_name and address keys here, and
		// nick_name in onResume.
		mPreferencesUtil = new SharedPreferencesUtil(this, "usermessage");
		String headPath = StringUtils.getStringText(mPreferencesUtil
				.getString("usertouxiang"));
		String username = StringUtils.getStringText(mPreferencesUtil
				.getString("user_name"));
		String address = StringUtils.getStringText(mPreferencesUtil
				.getString("address"));
		mymessage_username.setText(username);
		mymessage_address.setText(address);
		// With no stored avatar path, the layout's default image stays in place.
		if(!TextUtils.isEmpty(headPath)){
			utils.display(mymessage_image, headPath);
		}
		// 账号手机
		String username_phone = StringUtils.getStringText(LoginManager.userName);
		mymessage_phone.setText(username_phone);

		// 当前版本
		String versionName = StringUtils.getStringText(FileUtils
				.getVersionName(this));
		now_version.setText("V" + versionName);
		// The version row stays disabled until handleVersionUpdate reports that an update exists.
		mymessage_version.setEnabled(false);
		String myAppCacheNum = DataCleanManager.getCacheSize(this);
		// An empty cache is reported as "0.0Byte" and is shown as "0MB"; the handler applies the
		// same mapping after a clean.
		if(myAppCacheNum.equals("0.0Byte")){
			myAppCacheNum = "0MB" ;
		}
		myapp_cache_num.setText(myAppCacheNum);
	}
	private void initListener(){
		mymessage_touxiang.setOnClickListener(this);
		mymessage_nickname_rl.setOnClickListener(this);
		mymessage_version.setOnClickListener(this);
		mymessage_cache_clean.setOnClickListener(this);
	}

	@OnClick(R.id.btn_address_list)
	private void addressListClick(View view){
		Intent intent = new Intent(getApplicationContext(),AddressListActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.mymessage_respassword)
	private void respwdClick(View v){
		Intent intent = new Intent(getApplicationContext(), ModifyPasswordActivity.class);
		startActivity(intent);
	}

	// 点击退出
	@OnClick(R.id.mymessage_exit)
	private void appExit(View v) {
		sureExit();
	}

	/**
	 * The listener is set again on every call; confirming closes the dialog and sends the logout
	 * request with client type "1".
	 */
	private void sureExit() {
		myDialogExit
				.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
					@Override
					public void doConfirm() {
						myDialogExit.dismiss();
						doPostAppExit(LoginManager.token, "1");
					}

					@Override
					public void doCancel() {
						myDialogExit.dismiss();
					}
				});
		myDialogExit.show();
		myDialogExit.setTitleText("确定退出吗？");
		myDialogExit.setSecondbtnText("确定");
	}

	/**
	 * Shows the loading indicator, which onSuccess and onFailure both hide. The tag in
	 * CallbackParams chooses the response handler, and value carries extra data to it; only tag 3
	 * uses value.
	 */
	private void sendRequest(String url, RequestParams params, int type,
			String value) {
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(type, value),
				HttpRequest.HttpMethod.POST, this, this);
	}

	public void doPostAppExit(String token, String client_type) {
		String url = "https://passport.app.example/passport/user/logout";
		RequestParams params = new RequestParams();
		// Token and client type travel as query parameters even though the method is POST.
		params.addQueryStringParameter("token", token);
		params.addQueryStringParameter("client_type", client_type);
		sendRequest(url, params, 1, "");
	}

	/**
	 * The code is compared as the string "0"; any other code shows the server's msg and the user
	 * stays logged in.
	 */
	private void handAppExit(String result) {
		String code = StringUtils.getStringFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (!code.equals("0")) {
			MyToast.getInstance(getApplicationContext()).show(msg,
					Toast.LENGTH_SHORT);
		} else {
			MyToast.getInstance(getApplicationContext()).show("退出成功",
					Toast.LENGTH_SHORT);
			// On success, session data is cleared, the "UPDATA_HOME_PAGE_DATAS" broadcast tells
			// the home page to refresh, and the screen closes.
			UIUtil.clean();
			//通知首页刷新
			Intent intent = new Intent();
			intent.setAction("UPDATA_HOME_PAGE_DATAS");
			sendBroadcast(intent);
			finish();
		}
	}

	// 版本更新
	private void doPostVersionUpdate() {
		// Sends the installed version name and platform "1"; the response comes back under tag 4.
		String url = "https://m.app.example/app/version";
		RequestParams params = new RequestParams();
		params.addBodyParameter("version", FileUtils.getVersionName(this));
		params.addBodyParameter("platform", "1");
		sendRequest(url, params, 4, "");
	}

	/**
	 * The UI changes only when code is 0 and data is present; otherwise the state set by init
	 * remains, with the version text shown and the row disabled.
	 */
	private void handleVersionUpdate(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		if (code == 0) {
			String data = StringUtils.getStringFromJson(result, "data");
			if (data != null) {
				int need_update = StringUtils.getIntFromJson(data, "need_update");
				// need_update 1 swaps the version text for the new-version image and enables the
				// row; any other value restores the plain version text and disables the row.
				if (need_update == 1) {
					link_url = StringUtils.getStringFromJson(data, "link_url");
					now_version.setVisibility(View.GONE);
					new_version_img.setVisibility(View.VISIBLE);
					mymessage_version.setEnabled(true);
				} else {
					now_version.setVisibility(View.VISIBLE);
					new_version_img.setVisibility(View.GONE);
					mymessage_version.setEnabled(false);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		myDialogExit.cancel();
		if (myDialogExit != null)
			myDialogExit.cancel();
		// Cancels the prompt and completion dialogs that may still be open when the activity is
		// destroyed.
		if (cleanDialog != null)
			cleanDialog.cancel();
		if (dialog != null)
			dialog.cancel();
	}

	// 增加图片
	private void addImage() {
		// The chooser dialog is built once and reused; each choice launches its source and then
		// dismisses the dialog.
		if (takePhotoDialog == null) {
			takePhotoDialog = new MyMessageTakePhotoDialog(this,
					new MyMessageTakePhotoDialog.TakePhotoDialogListener() {

						@Override
						public void onTakePhotoClick(View v) {
							// The camera screen returns its result under IMAGE_CAMERA, with the
							// file path in the "image_path" extra.
							Intent intent = new Intent(MyMessageActivity.this,
									UseCameraActivity.class);
							startActivityForResult(intent, IMAGE_CAMERA);
							if (takePhotoDialog != null
									&& takePhotoDialog.isShowing()) {
								takePhotoDialog.dismiss();
							}
						}

						@Override
						public void onAlbumClick(View v) {
							getPicFromXiangce();
							if (takePhotoDialog != null
									&& takePhotoDialog.isShowing()) {
								takePhotoDialog.dismiss();
							}
						}
					});
		}
		takePhotoDialog.show();
	}

	private void getPicFromXiangce() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				IMAGE_TYPE);
		startActivityForResult(intent, IMAGE_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or any other request code is ignored.
		if (requestCode == IMAGE_CODE && resultCode == RESULT_OK) { // 图库
			if (data != null && data.getData() != null) {
				Uri uri = data.getData();
				String authority = uri.getAuthority();
				String image_path = "";
				// A URI with an authority is looked up in the media store for its DATA column, the
				// file path. A URI without one is converted to an absolute path by
				// ImageAbsolutePathUtils.
				if (!TextUtils.isEmpty(authority)) { // 通过媒体库查询路径
					String[] proj = { MediaStore.Images.Media.DATA };

					Cursor cursor = getContentResolver().query(uri, proj, null,
							null, null);
					// A null cursor, an empty result or a missing DATA column all show "picture
					// not found" and upload nothing.
					if (cursor == null) {
						MyToast.getInstance(this).show("图片没有找到",
								Toast.LENGTH_SHORT);
					} else {
						// 获得图片路径列的索引值
						int column_index = cursor
								.getColumnIndex(MediaStore.Images.Media.DATA);
						if (cursor.moveToFirst() && column_index != -1) {
							// 最后根据索引值获取图片路径
							String path = cursor.getString(column_index);
							uploadImageToServer(path);
						} else {
							MyToast.getInstance(this).show("图片没有找到",
									Toast.LENGTH_SHORT);
						}
						// The cursor is closed on both the found and not-found branches.
						cursor.close();
					}
				} else { // 无 authority 时解析绝对路径
					image_path = ImageAbsolutePathUtils.getImageAbsolutePath(
							this, uri);
					uploadImageToServer(image_path);
				}
			}
		} else if (requestCode == IMAGE_CAMERA && resultCode == RESULT_OK) { // 拍照
			if (data != null) {
				// A missing extra gives a null path, which makes getCompressPath return "" so
				// nothing is uploaded.
				String path = data.getStringExtra("image_path");
				uploadImageToServer(path);
			}
		}
	}

	/**
	 * 上传图片到服务器
	 * 
	 * @param path
	 */
	private void uploadImageToServer(String path) {
		// An empty result means there was no path or compression failed; in that case no request
		// is sent.
		compressPath = getCompressPath(path);
		if (!TextUtils.isEmpty(compressPath)) {
			doPostUploadPic(compressPath);
		}
	}

	/**
	 * 压缩图片后的路径
	 * 
	 * @param path
	 */
	private String getCompressPath(String path) {
		// Returns "" for an empty path, a null bitmap, a failed save (with a toast) or any
		// exception (with a toast). On success it returns createCachePicDir() +
		// "/carinsure_compress.jpg", so each upload overwrites the same cache file.
		try {
			String compressImagePath = "";
			if (!TextUtils.isEmpty(path)) {
				Bitmap revitionImageBitmap = FileUtils
						.revitionImageSize(path);
				if (revitionImageBitmap != null) {
					// 压缩图片名称
					String compressImageName = "carinsure_compress";
					// The returned path is built from the same directory and name given to
					// saveBitmap, so the two must stay in step.
					if (FileUtils.saveBitmap(revitionImageBitmap,
							compressImageName, "jpg")) {
						compressImagePath = FileUtils.createCachePicDir()
								+ "/" + compressImageName + ".jpg";
					} else {
						MyToast.getInstance(this).show("图片压缩失败!",
								Toast.LENGTH_SHORT);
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
	 * Sends the token and the compressed file as body parameters; the response arrives under tag
	 * 2.
	 */
	private void doPostUploadPic(String path) {
		String url = "https://m.app.example/usercenter/upload";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("files", new File(path));
		sendRequestToImage(url, params);
	}

	/**
	 * Posts the server-side path from the upload as "url". The same path rides along as the
	 * callback value, so handHeadImage can display it without parsing the response again.
	 */
	public void doPostHeadImage(String path) {
		String url = "https://m.app.example/usercenter/member/setAvatar";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("url", path);
		sendRequestAgainToImage(url, params, path);
	}

	private void sendRequestToImage(String url, RequestParams params) {
		sendRequest(url, params, 2, "");
	}

	/**
	 * An unparsable response (null bean) is ignored. A non-zero code shows the server message.
	 * Only a success with a non-empty path deletes the compressed file and starts the avatar
	 * request.
	 */
	private void handUploadImage(String result) {
		UpPicBean bean = StringUtils.getObjFromJsonString(
				result, UpPicBean.class);
		if (bean != null) {
			if (bean.getCode() != 0) {
				UIUtil.ShowMessage(this, bean.getMsg());
			} else {
				UpPicBean.ImageData data = bean.getData();
				if (data != null) {
					String image_path = data.getPath();
					if (!TextUtils.isEmpty(image_path)) {
						FileUtils.deleteFile(compressPath);
						doPostHeadImage(image_path);// 头像接口
					}
				}
			}
		}
	}

	private void sendRequestAgainToImage(String url, RequestParams params,
			String path) {
		sendRequest(url, params, 3, path);
	}

	/**
	 * On success the avatar view shows the new server path, with p_tx as the loading placeholder;
	 * on failure the server msg is toasted.
	 */
	private void handHeadImage(String result, String path) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		} else {
			utils.configDefaultLoadingImage(R.drawable.p_tx);
			utils.display(mymessage_image, path);
		}
	}

	@Override
	public void onClick(View v) {
		// The address and password rows are not handled here; they use the @OnClick methods bound
		// by ViewUtils.
		switch (v.getId()) {
		case R.id.mymessage_touxiang:
			addImage();
			break;
		case R.id.mymessage_nickname_rl:
			UIUtil.checkLogin(this, EditNicknameActivity.class);
			break;
		case R.id.mymessage_version:
			// 打开更新地址
			if (!TextUtils.isEmpty(link_url)) {
				toUpdateVersion();
			}
			break;
		case R.id.mymessage_cache_clean:
			showCleanDialog();
			break;
		}
	}

	/**
	 * Every show reuses the single clearListener; confirming starts the clean and cancelling only
	 * closes the prompt.
	 */
	private void showCleanDialog() {
		cleanDialog.setClicklistener(clearListener);
		cleanDialog.show();
		cleanDialog.setTitleText("是否确认清除本地缓存");
		cleanDialog.setSecondbtnText("确认");
	}

	private UnifiedPromptDialog.ClickListenerInterfaces clearListener = new UnifiedPromptDialog.ClickListenerInterfaces() {

		@Override
		public void doConfirm() {
			cleanDialog.dismiss();
			beginCleanCache();

		}

		@Override
		public void doCancel() {
			cleanDialog.dismiss();
		}
	};

	/**
	 * A new progress dialog is created each time before the background clean starts.
	 */
	private void beginCleanCache() {
		cDialog = new CleanCacheDialog(this, 1);
		cDialog.show();
		cDialog.setCache_icon(1);
		cDialog.setCache_text("正在清除...");
		clearCache();
	}

	private void endCleanCache() {
		dialog = new CleanCacheDialog(this, 2);
		dialog.show();
		dialog.setCache_icon(2);
		dialog.setCache_text("清除完毕");
		// Message 2 closes the completion dialog after 1000 ms.
		handler.sendEmptyMessageDelayed(2, 1000);
	}

	/**
	 * The clean runs off the main thread. Message 1 goes to handler, which was created with the
	 * activity on the main thread, so the dialog and text updates run there.
	 */
	private void clearCache() {
		new Thread() {
			@Override
			public void run() {
				DataCleanManager.cleanInternalCache(MyMessageActivity.this);
				handler.sendEmptyMessage(1);
			}

		}.start();
	}

	/**
	 * Opens link_url with a VIEW intent; the caller has already checked that it is non-empty.
	 */
	private void toUpdateVersion() {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(link_url);
		intent.setData(content_url);
		startActivity(intent);

	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Case 1 recomputes the cache size with the same "0.0Byte" to "0MB" mapping as
				// init, then shows the completion dialog.
				if (cDialog != null) {
					cDialog.dismissDialog();
					String myAppCacheNum = DataCleanManager.getCacheSize(MyMessageActivity.this);
					if(myAppCacheNum.equals("0.0Byte")){
						myAppCacheNum = "0MB" ;
					}
					myapp_cache_num.setText(myAppCacheNum);
					endCleanCache();
				}
				break;
			case 2:
				if (dialog != null) {
					dialog.dismissDialog();
				}
				break;
			}
		}
	};

	protected void onResume() {
		// The nickname is re-read on every resume, so a value saved while another screen was on
		// top appears on return.
		String nickname = StringUtils.getStringText(mPreferencesUtil
				.getString("nick_name"));
		mymessage_nickname.setText(nickname);
		super.onResume();
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};


	private void initH5Click(){
		// The "h5Click" extra chooses an action to start with: 1 opens the photo chooser, 2 opens
		// nickname editing, and 0 or any other value does nothing.
		int type = getIntent().getIntExtra("h5Click", 0);
		if(type==1){
			addImage();
		}else if(type ==2){
			UIUtil.checkLogin(this, EditNicknameActivity.class);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		// Dispatches by the tag given to sendRequest; unknown tags are ignored apart from hiding
		// the loading indicator.
		if (params.type == 1) {
			handAppExit(responseInfo.result);
		} else if (params.type == 2) {
			handUploadImage(responseInfo.result);
		} else if (params.type == 3) {
			handHeadImage(responseInfo.result, params.value);
		} else if (params.type == 4) {
			handleVersionUpdate(responseInfo.result);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failed request only hides the loading indicator; no message is shown and the screen
		// stays unchanged.
		hideLoading();
	}

}
