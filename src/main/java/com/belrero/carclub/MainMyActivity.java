/*
 * Shows the signed-in member's profile screen, with nickname, level, points, coins, post and fan
 * counts, badges and avatar, and sends taps on its rows to other screens. Each time the screen
 * resumes while logged in, it fetches fresh member data in the background, redraws the views and
 * stores the result in the application-wide user model. Changing the avatar goes through a small
 * photo panel: either a camera capture into a timestamped file or a gallery pick. The image is
 * then compressed to JPEG, Base64-encoded and uploaded, and a successful upload chains a second
 * request that saves the new icon to the profile. The pending camera file path survives activity
 * recreation through the saved instance state.
 */
package com.belrero.carclub;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.util.ClipImage;
import com.belrero.util.ImageUtil;
import com.belrero.webservice.UserService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jivesoftware.smack.util.Base64;
import org.json.JSONObject;

public class MainMyActivity extends BaseActivity {
	public final static String TAG = "MainMyActivity";
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	RelativeLayout rlwdzl, rlmsg, rlwzjf, rlcard, rlwdjf, rlwdjb;
	RelativeLayout rluserphoto, rlmycar, rlMyOrder, rlmyunitoll, rltjyj;
	LinearLayout llmyht, llmyhuifu, llmyfans, llfollow, llphoto, llUserInfo;
	Button btnphoto, btnsearchphoto, btncancel;
	TextView tvSign, tvnickname, tvlevelname, tvjifeng, tvugold, tvhtcount,
			tvhfcount, tvfanscount, tvgzcount, tvsetting, tvtips, etcicon;
	ImageView ivmyicon, ivgener, ivcaricon, ivmsgtips, ivfanstips, ivpltips,
			img_etc;
	/**
	 * The most recent profile-refresh task, kept so that one still running can be cancelled before
	 * a newer one starts.
	 */
	UpdateUserInfo updateuinfo;
	/**
	 * Full URL of the last uploaded avatar. uploadphoto writes it and modifyinfo reads it after
	 * the profile save succeeds, so the two tasks share it.
	 */
	String imgUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.main_my_layout, true);
		super.onCreate(savedInstanceState);
		// init() runs after the layout is set and the base class is created, because it looks up
		// every view by id in that layout.
		init();
		// After the camera app returns, the activity may have been recreated. Without restoring
		// the path here, mCurrentPhotoFile would be null and the camera branch of onActivityResult
		// would fail on getPath().
		if (savedInstanceState != null
				&& savedInstanceState.getString("mCurrentPhotoFile") != null) {
			mCurrentPhotoFile = new File(
					savedInstanceState.getString("mCurrentPhotoFile"));
		}
		// Draws the cached user model right away, so the screen is filled before onResume's
		// refresh completes.
		UserMDL userMDL = CurrApplication.getInstance().getUsermdl();
		if (userMDL != null) {
			setuserinfo(userMDL);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The refresh reads getUsermdl().getMemberid() without a null check, so it relies on the
		// user model being set whenever islogin is true.
		if (CurrApplication.getInstance().islogin) {
			// Cancelling a running refresh means only the newest response redraws the views.
			// AsyncTask skips onPostExecute for a cancelled task.
			if (updateuinfo != null
					&& updateuinfo.getStatus() == AsyncTask.Status.RUNNING) {
				updateuinfo.cancel(true);
			}
			updateuinfo = new UpdateUserInfo();
			updateuinfo.execute(CurrApplication.getInstance().getUsermdl()
					.getMemberid());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the camera target path so that onCreate can rebuild the File if the activity is
		// destroyed while the camera is open.
		if (mCurrentPhotoFile != null) {
			outState.putString("mCurrentPhotoFile", mCurrentPhotoFile.getPath());
		}
	}

	/**
	 * Binds every view by id and points each clickable one at the shared clicklistener, which
	 * tells them apart by view id.
	 */
	private void init() {
		rlwdzl = (RelativeLayout) findViewById(R.id.rlwodeziliao);
		rlmsg = (RelativeLayout) findViewById(R.id.rlmsg);
		llmyht = (LinearLayout) findViewById(R.id.llmyht);
		llUserInfo = (LinearLayout) findViewById(R.id.llUserInfo);
		llmyhuifu = (LinearLayout) findViewById(R.id.llmyhuifu);
		llmyfans = (LinearLayout) findViewById(R.id.myfans);
		llfollow = (LinearLayout) findViewById(R.id.llfollow);
		rlwzjf = (RelativeLayout) findViewById(R.id.rlwzjf);
		rlcard = (RelativeLayout) findViewById(R.id.rlcard);
		rlwdjf = (RelativeLayout) findViewById(R.id.rlwdjf);
		rlwdjb = (RelativeLayout) findViewById(R.id.rlwdjb);
		rlMyOrder = (RelativeLayout) findViewById(R.id.rlMyOrder);
		llphoto = (LinearLayout) findViewById(R.id.llphoto);
		rlmycar = (RelativeLayout) findViewById(R.id.rlmycar);
		rlmyunitoll = (RelativeLayout) findViewById(R.id.rlmyunitoll);
		rluserphoto = (RelativeLayout) findViewById(R.id.rluserphoto);
		btnphoto = (Button) findViewById(R.id.btnphoto);
		btnsearchphoto = (Button) findViewById(R.id.btnsearchphoto);
		btncancel = (Button) findViewById(R.id.btncancel);
		ivmyicon = (ImageView) findViewById(R.id.ivmyicon);
		rltjyj = (RelativeLayout) findViewById(R.id.rltjyj);
		ivgener = (ImageView) findViewById(R.id.ivxingbie);
		tvtips = (TextView) findViewById(R.id.tvtips);
		tvSign = (TextView) findViewById(R.id.tvSign);
		tvnickname = (TextView) findViewById(R.id.tvnickname);
		tvlevelname = (TextView) findViewById(R.id.tvlevelname);
		tvjifeng = (TextView) findViewById(R.id.tvjifeng);
		tvugold = (TextView) findViewById(R.id.tvugold);
		tvhtcount = (TextView) findViewById(R.id.tvhtcount);
		tvhfcount = (TextView) findViewById(R.id.tvhfcount);
		tvfanscount = (TextView) findViewById(R.id.tvfanscount);
		tvgzcount = (TextView) findViewById(R.id.tvgzcount);
		ivcaricon = (ImageView) findViewById(R.id.ivcaricon);
		img_etc = (ImageView) findViewById(R.id.img_etc);
		ivmsgtips = (ImageView) findViewById(R.id.icmsgtips);
		ivfanstips = (ImageView) findViewById(R.id.ivfanstips);
		ivpltips = (ImageView) findViewById(R.id.ivpltips);
		tvsetting = (TextView) findViewById(R.id.tvsetting);
		llmyht.setOnClickListener(clicklistener);
		llmyhuifu.setOnClickListener(clicklistener);
		rlwdzl.setOnClickListener(clicklistener);
		llmyfans.setOnClickListener(clicklistener);
		llfollow.setOnClickListener(clicklistener);
		rlmsg.setOnClickListener(clicklistener);
		rlwzjf.setOnClickListener(clicklistener);
		rlcard.setOnClickListener(clicklistener);
		rlwdjf.setOnClickListener(clicklistener);
		rlwdjb.setOnClickListener(clicklistener);
		rluserphoto.setOnClickListener(clicklistener);
		rlmycar.setOnClickListener(clicklistener);
		rlmyunitoll.setOnClickListener(clicklistener);
		btnphoto.setOnClickListener(clicklistener);
		btnsearchphoto.setOnClickListener(clicklistener);
		btncancel.setOnClickListener(clicklistener);
		rlMyOrder.setOnClickListener(clicklistener);
		tvsetting.setOnClickListener(clicklistener);
		rltjyj.setOnClickListener(clicklistener);
		tvtips.setOnClickListener(clicklistener);
		llUserInfo.setOnClickListener(clicklistener);
	}

	private void setuserinfo(UserMDL usermdl) {
		if (usermdl != null) {
			tvnickname
					.setText(usermdl.getNickname() == null ? "无昵称" : usermdl
							.getNickname());
			tvlevelname.setText(usermdl.getApplevel() == null ? "未知"
					: usermdl.getApplevel());
			// Html.fromHtml colours only the number. For example, a gold value of 120 shows as
			// "您有:120个U币" with 120 in #FF9E21.
			Spanned ugold = Html.fromHtml("您有:<font color=\"#FF9E21\">"
					+ usermdl.getGold() + "</font>个U币");
			tvugold.setText(ugold);
			Spanned jifeng = Html.fromHtml("您有:<font color=\"#FF9E21\">"
					+ usermdl.getIntrgral() + "</font>积分");
			tvjifeng.setText(jifeng);
			tvhtcount.setText(usermdl.getTopiccount());
			tvhfcount.setText(usermdl.getPostcount());
			tvfanscount.setText(usermdl.getFanscount());
			tvgzcount.setText(usermdl.getAttentioncount());
			// The avatar is loaded only when the icon string is longer than 36 characters. Shorter
			// values, including empty ones, leave the current image in place.
			if (usermdl.getIcon() != null && usermdl.getIcon().length() > 36) {
				imageLoader.displayImage(usermdl.getIcon(), ivmyicon,
						ImageLoadHelper.getoptions(45, MainMyActivity.this));
			}
			// "0" selects the lady icon and any other non-null value selects the gentleman icon. A
			// null gender leaves the image unchanged.
			if (usermdl.getGender() != null) {
				if (usermdl.getGender().equals("0")) {
					ivgener.setImageResource(R.drawable.ic_lady);
				} else {
					ivgener.setImageResource(R.drawable.ic_gentleman);
				}
			}
			// The badge shows whenever the count string is anything other than exactly "0". For
			// example, "3" shows it and "0" hides it.
			if (!usermdl.getNewmessagecount().equals("0")) {
				ivmsgtips.setVisibility(View.VISIBLE);
			} else {
				ivmsgtips.setVisibility(View.GONE);
			}
			// The car logo appears only when the plate has non-whitespace characters, so a plate
			// of "  " hides it. The image itself comes from getCarlogo, not from the plate.
			if (usermdl.getPlate() != null && usermdl.getPlate().trim().length() > 0) {
				ivcaricon.setVisibility(View.VISIBLE);
				imageLoader.displayImage(usermdl.getCarlogo(),
						ivcaricon,
						ImageLoadHelper.getoptions(15,
								MainMyActivity.this));
			} else {
				ivcaricon.setVisibility(View.GONE);
			}
			tvtips.setText(usermdl.getTaskcontent());
			tvSign.setText(usermdl.getSignature());
			if (!usermdl.getNewpostcount().equals("0")) {
				ivpltips.setVisibility(View.VISIBLE);
			} else {
				ivpltips.setVisibility(View.GONE);
			}
			if (!usermdl.getNewfanscount().equals("0")) {
				ivfanstips.setVisibility(View.VISIBLE);
			} else {
				ivfanstips.setVisibility(View.GONE);
			}
			// TextUtils.isEmpty treats both null and "" as empty, so either one hides img_etc.
			if(!TextUtils.isEmpty(usermdl.getUnitollobu())){
				img_etc.setVisibility(View.VISIBLE);
			}else{
				img_etc.setVisibility(View.GONE);
				
			}

		}
	}

	/**
	 * A single if/else chain on the view id. Each branch either starts another activity, toggles
	 * the llphoto panel, or launches a camera capture or gallery pick.
	 */
	private OnClickListener clicklistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.rlwodeziliao || v.getId() == R.id.llUserInfo) {
				Intent intent = new Intent(MainMyActivity.this,
						MyUserInfoActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.llmyht) {
				Intent intent = new Intent(MainMyActivity.this,
						MySpeakActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.llmyhuifu) {
				Intent intent = new Intent(MainMyActivity.this,
						MyReplayActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.myfans) {
				Intent intent = new Intent(MainMyActivity.this,
						MyFansActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.llfollow) {
				Intent intent = new Intent(MainMyActivity.this,
						MyFollowActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.rlmsg) {
				Intent intent = new Intent(MainMyActivity.this,
						MyMessageActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.rlwzjf) {
				Intent intent = new Intent(MainMyActivity.this,
						CreditActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.rlcard) {
				Intent intent = new Intent(MainMyActivity.this,
						CardPageActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.rlwdjf) {
				Intent intent = new Intent(MainMyActivity.this,
						MyCreditActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.rlwdjb) {
				Intent intent = new Intent(MainMyActivity.this,
						MyGoldActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.rluserphoto) {
				// Opens the photo chooser panel. The camera, gallery and cancel buttons each hide
				// it again.
				if (llphoto.getVisibility() == View.GONE) {
					llphoto.setVisibility(View.VISIBLE);
				}
			} else if (v.getId() == R.id.btnphoto) {
				llphoto.setVisibility(View.GONE);
				// The camera is offered only when external storage is mounted, because the capture
				// is written to a file under PHOTO_DIR on that storage.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					doTakePhoto();
				} else {
					DialogHelper.showTost(MainMyActivity.this, "没有SD卡");
				}
			} else if (v.getId() == R.id.btnsearchphoto) {
				llphoto.setVisibility(View.GONE);
				doPickPhotoFromGallery();
			} else if (v.getId() == R.id.btncancel) {
				llphoto.setVisibility(View.GONE);
			} else if (v.getId() == R.id.rlmycar) {
				Intent intent = null;
				// A null or blank plate sends the user to CarBindActivity, and any other plate
				// opens MyCarActivity. This is the same blank rule that setuserinfo uses for the
				// car logo.
				if (CurrApplication.getInstance().getUsermdl().getPlate() == null
						|| CurrApplication.getInstance().getUsermdl().getPlate()
								.trim().equals("")) {
					intent = new Intent(mContext, CarBindActivity.class);
				} else {
					intent = new Intent(MainMyActivity.this, MyCarActivity.class);
				}
				startActivity(intent);
			} else if (v.getId() == R.id.rlmyunitoll) {
				Intent intent = null;
				// An empty or null unitoll card opens the bind screen. Otherwise the card screen
				// opens.
				if (!TextUtils.isEmpty(CurrApplication.getInstance().getUsermdl()
						.getUnitollcard())) {
					intent = new Intent(MainMyActivity.this,
							MyUnitollActivity.class);
				} else {
					intent = new Intent(MainMyActivity.this,
							UnitollBindActivity.class);
				}
				startActivity(intent);
			} else if (v.getId() == R.id.rlMyOrder) {
				Intent intent = new Intent(MainMyActivity.this,
						HOrderActivitiy.class);
				startActivity(intent);
			} else if (v.getId() == R.id.tvsetting) {
				Intent intent = new Intent(MainMyActivity.this,
						SettingActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.rltjyj) {
				Intent intent = new Intent(MainMyActivity.this,
						InviteFriendActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.tvtips) {
				Intent intent = new Intent(MainMyActivity.this,
						CreditActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.tvnickname) {
				Intent intent = new Intent(MainMyActivity.this,
						MyUserInfoActivity.class);
				startActivity(intent);
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Dispatches on the request code. The result code is checked only for the camera. A
		// cancelled gallery pick usually returns null data, which fails inside the try block and
		// is just printed.
		switch (requestCode) {
		case PHOTO_PICKED_WITH_DATA:
			try {
				ContentResolver resolver = getContentResolver();
				// Reads the whole picked image into memory and turns it into a Bitmap through
				// ClipImage with the arguments 600 and 400. It is then compressed to JPEG at
				// quality 60, Base64-encoded and handed to the upload task.
				Uri originalUri = data.getData();
				byte[] mcontent = readStream(resolver.openInputStream(Uri
						.parse(originalUri.toString())));
				Bitmap myBitmap = new ClipImage().getImageByByte(mcontent, 600,
						400);
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				myBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bao);
				byte[] ba = bao.toByteArray();
				uploadicon(Base64.encodeBytes(ba));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case CAMERA_WITH_DATA:
			// The camera wrote straight to mCurrentPhotoFile through EXTRA_OUTPUT, so the image is
			// read from that path and not from the returned intent.
			if (resultCode != RESULT_CANCELED) {
				setImg(mCurrentPhotoFile.getPath());
			}
			break;
		}
	}

	/**
	 * Starts a new upload task for each call. The string must already be Base64-encoded image
	 * bytes.
	 */
	private void uploadicon(String string) {
		new uploadphoto().execute(string);
	}

	/**
	 * Copies the stream in chunks of up to 1024 bytes until read returns -1. For example, a
	 * 2500-byte stream is read as 1024, 1024 and 452 bytes. Both streams are closed after the loop
	 * finishes.
	 */
	public static byte[] readStream(InputStream in) throws Exception {

		byte[] buffer = new byte[1024];
		int len = -1;

		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = in.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		in.close();
		return data;

	}

	/**
	 * Hides the photo panel, decodes the captured file through ImageUtil, and compresses it to
	 * JPEG at quality 60. The Base64 result then goes to the same upload as a gallery pick.
	 */
	private void setImg(String url) {
		llphoto.setVisibility(View.GONE);
		File flie = new File(url);
		Bitmap bitmap = ImageUtil.decodeFile(flie);
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bao);
		byte[] ba = bao.toByteArray();
		uploadicon(Base64.encodeBytes(ba));
	}

	/**
	 * The loading dialog opened in onPreExecute stays open on success, because the chained
	 * modifyinfo task closes it. Both failure paths close it here.
	 */
	private class uploadphoto extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MainMyActivity.this, "上传头像中...");
		}

		@Override
		protected JSONObject doInBackground(String... arg0) {
			String imagebase64 = arg0[0];
			return new UserService(MainMyActivity.this)
					.uploadImage(imagebase64);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					// The "path" value is sent to the profile update as the icon argument. The
					// "url" value is kept in imgUrl so the avatar can be displayed once the update
					// succeeds.
					String usericon = JUtil.GetString(result, "path");
					String fullusericonurl = JUtil.GetString(result, "url");
					imgUrl = fullusericonurl;
					// Passes the member id and new icon with blank gender and nickname values.
					new modifyinfo().execute(
							CurrApplication.getInstance().getUsermdl()
									.getMemberid(), usericon, "", "", "");
				} else {
					DialogHelper.closeLoading();
					DialogHelper.showTost(MainMyActivity.this, "上传头像失败!");
				}
			} else {
				DialogHelper.closeLoading();
				DialogHelper.showTost(MainMyActivity.this, "上传头像失败!");
			}
		}

	}

	/**
	 * Saves profile fields through UserService.modifyInfo and, on success, applies the new avatar
	 * locally.
	 */
	private class modifyinfo extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(String... arg0) {
			String memberid = arg0[0];
			String icon = arg0[1];
			String gender = arg0[2];
			String nickname = arg0[3];
			// The fifth modifyInfo argument is always a fixed empty string here.
			return new UserService(MainMyActivity.this)
					.modifyInfo(memberid, icon, gender, nickname, "");
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// Closes the dialog opened by uploadphoto, whatever the outcome.
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(MainMyActivity.this, "修改成功!");
					// Updates the cached model, so later calls to setuserinfo with this model keep
					// the new avatar. The image is also displayed at once without waiting for a
					// refresh.
					CurrApplication.getInstance().getUsermdl().setIcon(imgUrl);
					ImageLoader.getInstance().displayImage(imgUrl, ivmyicon,
							ImageLoadHelper.getoptions(45, MainMyActivity.this));
				} else {
					// On a failed status, the toast shows the server's "msg" text through
					// JUtil.GetErrorString.
					DialogHelper.showTost(MainMyActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			} else {
				DialogHelper.showTost(MainMyActivity.this, "更新失败!");
			}
		}

	}

	/**
	 * Fetches the member record by id. On a good status, it replaces both the views and the
	 * application's user model.
	 */
	private class UpdateUserInfo extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... arg0) {
			String memberid = arg0[0];
			return new UserService(MainMyActivity.this)
					.getMemberInfo(memberid);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// Logs the raw response under TAG, including a null result.
			PtrCLog.e(TAG, "result:" + result);
			if (result != null && JUtil.GetJsonStatu(result)) {
				UserMDL usermdl = JUtil.fromJson(result, UserMDL.class);
				if (usermdl != null) {
					// Redraws first, then stores the model application-wide, then calls
					// TabHostActivity.sendBReceiver with this activity.
					setuserinfo(usermdl);
					CurrApplication.getInstance().setUsermdl(usermdl);
					TabHostActivity.sendBReceiver(MainMyActivity.this);
				}
			}
		}
	}

	/**
	 * If no installed app handles the pick intent, startActivityForResult throws
	 * ActivityNotFoundException and a toast is shown instead.
	 */
	protected void doPickPhotoFromGallery() {
		try {
			final Intent intent = getPhotoPickIntent();
			startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
		} catch (final ActivityNotFoundException e) {
			Toast.makeText(MainMyActivity.this, "找不到相册", Toast.LENGTH_LONG)
					.show();
		}
	}

	public Intent getPhotoPickIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("return-data", false);
		return intent;
	}

	/**
	 * Creates the photo directory and names a new file, then starts the camera for
	 * CAMERA_WITH_DATA. An IOException while creating the empty file is only printed, and the
	 * capture still starts.
	 */
	protected void doTakePhoto() {
		try {
			PHOTO_DIR.mkdirs();// 创建照片的存储目录
			mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());// 给新照的照片文件命名
			if (!mCurrentPhotoFile.exists()) {
				try {
					mCurrentPhotoFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			final Intent intent = getTakePickIntent(mCurrentPhotoFile);
			startActivityForResult(intent, CAMERA_WITH_DATA);
		} catch (final ActivityNotFoundException e) {
			Toast.makeText(MainMyActivity.this, "找不到相机", Toast.LENGTH_LONG)
					.show();
		}
	}

	public Intent getTakePickIntent(File f) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		// Reads the mCurrentPhotoFile field rather than the parameter f. doTakePhoto sets that
		// field to the same file just before calling.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
		intent.putExtra("return-data", false);
		return intent;
	}

	@SuppressLint("SimpleDateFormat")
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddHHmmss");
		return dateFormat.format(date) + ".png";
	}

	/**
	 * These request codes must stay distinct so that onActivityResult can tell a camera result
	 * from a gallery result.
	 */
	private static final int CAMERA_WITH_DATA = 3023;

	private static final int PHOTO_PICKED_WITH_DATA = 3021;

	/**
	 * Resolved once when the class loads, as the external storage root plus "/DCIM/Camera".
	 */
	private static final File PHOTO_DIR = new File(Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera");
	/**
	 * Set by doTakePhoto, read when the camera result arrives, and carried across recreation by
	 * onSaveInstanceState and onCreate.
	 */
	private File mCurrentPhotoFile;
}
