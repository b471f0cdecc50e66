/*
 * Runs the compose screen for a quick-help post: the user types text, picks one tag, attaches
 * images from the camera or an image selector, and sets a location, then a background task sends
 * it all through TopicService. Each attached image is JPEG-compressed at quality 60 and
 * Base64-encoded into listimages, while a 100x100 thumbnail is added to llimages in the same
 * order, so a thumbnail's index finds its encoded image. lat, lon and locaddress are first filled
 * by the location listener set up in init, and a result from the location picker can replace them.
 * onDestroy stops the location client and swaps in a listener that keeps nothing.
 */
package com.belrero.carclub;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.common.BDLocationHelper;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.TagsMDL;
import com.belrero.carclub.ui.ForumTagsHelper;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageRotateUtil;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.TagsUtils;
import com.belrero.util.ClipImage;
import com.belrero.util.ImageUtil;
import com.belrero.webservice.TopicService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jivesoftware.smack.util.Base64;
import org.json.JSONObject;

public class AddQuickHelpActivity extends BaseActivity {
	Button btncancel, btnfabiao, btnphoto, btnsearchphoto;

	EditText etcontent;
	ImageView ivshowphoto;
	LinearLayout llphoto, llimages;
	/**
	 * Empty means no tag is chosen; publishing is refused until a radio button click stores its
	 * text here.
	 */
	String tags = "";

	// 照相机的临时文件
	private File mCurrentPhotoFile;
	private LinearLayout llTags;

	/**
	 * Base64 JPEG strings, one per thumbnail in llimages and in the same order; removeimage
	 * depends on that index match.
	 */
	List<String> listimages = new ArrayList<String>();

	/**
	 * Attachment limit: the camera and selector buttons compare llimages' child count with it, and
	 * the selector is told how many slots remain.
	 */
	int imagecount = 6;

	RelativeLayout rl_location;
	TextView tvlocation, tvPhotoCount;
	/**
	 * lat and lon stay empty until the first location fix; the location row click checks them to
	 * decide whether to show a waiting dialog.
	 */
	String locaddress = "", lat = "", lon = "";
	/**
	 * Set when the location picker returns "noOpen"; it makes the background task send an empty
	 * address.
	 */
	private boolean isNoAddress = false;
	private RadioButton[] radioButtonArr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.addquickhelplayout);
		super.onCreate(savedInstanceState);

		init();
		initRadioButtonTags();
	}

	protected static final String TAG = "AddQuickHelpActivity";

	private void init() {
		setCenterTitle("快来帮帮");
		View topView = findViewById(R.id.topLayout);
		topView.setBackgroundColor(getResources().getColor(R.color.quick_color));
		tvleft.setBackgroundResource(R.drawable.btn_quick_top_bg_selector);
		tvright.setBackgroundResource(R.drawable.btn_quick_top_bg_selector);
		btnfabiao = (Button) findViewById(R.id.btnfabiao);

		etcontent = (EditText) findViewById(R.id.etcontent);
		llTags = (LinearLayout) findViewById(R.id.llTags);
		llphoto = (LinearLayout) findViewById(R.id.llphoto);
		llimages = (LinearLayout) findViewById(R.id.llimges);
		btnphoto = (Button) findViewById(R.id.btnphoto);
		btnsearchphoto = (Button) findViewById(R.id.btnsearchphoto);
		btncancel = (Button) findViewById(R.id.btncancel);
		ivshowphoto = (ImageView) findViewById(R.id.ivshowphoto);
		tvlocation = (TextView) findViewById(R.id.tvlocation);
		tvPhotoCount = (TextView) findViewById(R.id.tv_photo_count);
		rl_location = (RelativeLayout) findViewById(R.id.rl_location);
		ivshowphoto.setOnClickListener(clicklistener);
		btnphoto.setOnClickListener(clicklistener);
		btnsearchphoto.setOnClickListener(clicklistener);
		btncancel.setOnClickListener(clicklistener);
		btnfabiao.setOnClickListener(clicklistener);
		rl_location.setOnClickListener(clicklistener);

		// The client starts here, and the listener stops it after the first fix, closes any
		// loading dialog the location row opened, and stores the fix.
		BDLocationHelper.getInstance(this).mLocClient.start();
		BDLocationHelper.getInstance(this).setLocationListener(
				new BDLocationHelper.Locationlistener() {

					@Override
					public void locatoncomplete(String lat, String lon,
							String address) {
						BDLocationHelper.getInstance(AddQuickHelpActivity.this).mLocClient.stop();
						DialogHelper.closeLoading();
						tvlocation.setText(address);
						AddQuickHelpActivity.this.lat = lat;
						AddQuickHelpActivity.this.lon = lon;
						AddQuickHelpActivity.this.locaddress = address;
					}
				});
	}
	/**
	 * Makes the tag buttons act as a single-choice group: clicking a RadioButton checks it, so
	 * every other button is set to the opposite (unchecked). The clicked button's text becomes
	 * tags. Buttons are matched by the ids that initRadioButtonTags assigned.
	 */
	View.OnClickListener onRadioButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			RadioButton rb = (RadioButton)v;
			for(int i=0;i<radioButtonArr.length;i++){
				if(rb.getId() != radioButtonArr[i].getId()){
					radioButtonArr[i].setChecked(!rb.isChecked());
				}else{
					radioButtonArr[i].setChecked(rb.isChecked());
					tags = rb.getText().toString();
				}
			}
			PtrCLog.e(TAG, "tags:"+tags);
		}
	};
	private void initRadioButtonTags() {
		// Loads the tags for category "3", the same category string that is sent when posting.
		List<TagsMDL> tempListTags = TagsUtils.getTag(mContext, "3");
		PtrCLog.e(TAG, "tags:"+tags);

		radioButtonArr = ForumTagsHelper.updateRadioButton(this, tempListTags,llTags);
		for(int i=0;i<radioButtonArr.length;i++){
			radioButtonArr[i].setOnClickListener(onRadioButtonListener);
			// Each button's id becomes its array index (0, 1, 2…), which the radio listener
			// compares against.
			radioButtonArr[i].setId(i);
		}
	}
	private static final int PHOTO_SELECT_IMAGE = 3020;

	// 用来标识从图库返回图片
	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	// 拍照图片的存储目录
	private static final File PHOTO_DIR = new File(Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/DCIM/Camera");
	// 用来标识照相机返回图片
	private static final int CAMERA_WITH_DATA = 3023;

	private View.OnClickListener clicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btnfabiao) {
				String content = etcontent.getText().toString().trim();
				// Checks run in this order: the AddBaoliaoActivity content rule, then that a tag
				// is chosen, then that there is text or at least one image. Only the first failing
				// check shows a message.
				if (!AddBaoliaoActivity.isOkContent(content)) {
					DialogHelper.showTost(AddQuickHelpActivity.this, AddBaoliaoActivity.prompt);
				} else 
					if ("".equals(tags)) {
						DialogHelper.showTost(AddQuickHelpActivity.this, "请选择发表类型");
				} else if (etcontent.getText().toString().trim().equals("")
						&& llimages.getChildCount() <= 0) {
					DialogHelper.showTost(AddQuickHelpActivity.this,
							"文字和图片至少上报一项");
				} else {
					// The argument order must match the params indexes read in doInBackground:
					// tag, member id, longitude, latitude, address, content, category, and the
					// comma-joined images.
					new addCarHelpTopic().execute(tags, CurrApplication
							.getInstance_2().getUsermdl().getMemberid(), lon,
							lat, locaddress, etcontent.getText().toString(),
							"3", getimages());
				}
			} else if (v.getId() == R.id.ivshowphoto) {
				// Tapping the preview shows the photo source panel; btncancel hides it, and
				// showimg hides it again after each image is added.
				if (llphoto.getVisibility() == View.GONE)
					llphoto.setVisibility(View.VISIBLE);
			} else if (v.getId() == R.id.btnphoto) {
				if (llimages.getChildCount() < imagecount) {
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						doTakePhoto();
					} else {
						DialogHelper
								.showTost(AddQuickHelpActivity.this, "没有SD卡");
					}
				} else {
					DialogHelper.showTost(AddQuickHelpActivity.this,
							"已经达到了最大上传图片数");
				}
			} else if (v.getId() == R.id.btnsearchphoto) {
				if (llimages.getChildCount() < imagecount) {
					Intent mIntent = new Intent(
							AddQuickHelpActivity.this,
							ImageSelectActivity.class);
					// Only the remaining slots are offered. For example, with 2 thumbnails and a
					// limit of 6, max_count is 4.
					int count = imagecount - llimages.getChildCount();
					mIntent.putExtra("max_count", count);
					startActivityForResult(mIntent, PHOTO_SELECT_IMAGE);
				} else {
					DialogHelper.showTost(AddQuickHelpActivity.this,
							"已经达到了最大上传图片数");
				}
			} else if (v.getId() == R.id.btncancel) {
				llphoto.setVisibility(View.GONE);
			}else if(v.getId() == R.id.rl_location){
				// Without a fix, this only shows a waiting dialog. The location listener closes
				// that dialog when the fix arrives, and the user can then tap again to open the
				// picker.
				if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
					DialogHelper.showLoading(AddQuickHelpActivity.this, "正在定位，请稍后");
				}else{
					Intent intent = new Intent(AddQuickHelpActivity.this, MoreLocationActivity.class);
					intent.putExtra("lat", lat);
					intent.putExtra("lon", lon);
					startActivityForResult(intent , MoreLocationActivity.REQUEST_MORE_LOCATION);
				}
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case PHOTO_SELECT_IMAGE:

			if (resultCode == RESULT_OK) {
				if (data != null) {
					// The selector returns file paths under "put_img_path". Each path goes through
					// setImg, and a failure on one path is logged while the remaining paths are
					// still added.
					String[] pathArr = data.getStringArrayExtra("put_img_path");
					if (pathArr != null && pathArr.length > 0) {
						for (String str : pathArr) {
							try {
								setImg(str);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
			break;
		// Reached from doPickPhotoFromGallery. The content Uri is read fully into bytes and
		// decoded through ClipImage with 600 and 400. The full bitmap is uploaded and a 100x100
		// thumbnail is shown. The check uses the literal 6, which is the value imagecount holds.
		case PHOTO_PICKED_WITH_DATA:// 当选择图片时候的操作
			try {
				if(llimages.getChildCount() < 6){
					ContentResolver resolver = getContentResolver();
					Uri originalUri = data.getData();
					byte[] mcontent = readStream(resolver.openInputStream(Uri.parse(originalUri.toString())));
					Bitmap original = new ClipImage().getImageByByte(mcontent, 600, 400);
					Bitmap bitmap = ThumbnailUtils.extractThumbnail(original, 100, 100);
					ByteArrayOutputStream bao = new ByteArrayOutputStream();
					original.compress(Bitmap.CompressFormat.JPEG, 60, bao);
					byte[] ba = bao.toByteArray();
					listimages.add(Base64.encodeBytes(ba));
					showimg(bitmap);
				}else{
					DialogHelper.showTost(AddQuickHelpActivity.this, "超出了最大上传照片数");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case CAMERA_WITH_DATA:// 拍摄照片
			// Any result other than cancel is treated as a photo. The camera was told to write
			// into mCurrentPhotoFile through EXTRA_OUTPUT, so the image is read back from that
			// path.
			if (resultCode != RESULT_CANCELED) {
				if (mCurrentPhotoFile != null
						&& mCurrentPhotoFile.getPath() != null)
					setImg(mCurrentPhotoFile.getPath());
			}
			break;
		case MoreLocationActivity.REQUEST_MORE_LOCATION:
			if (resultCode == RESULT_OK) {
				// Choosing not to share the location keeps the earlier lat, lon and locaddress and
				// only sets the flag. Otherwise all three extras are required; if any is empty, a
				// toast is shown and the previous location stays.
				if(data.getBooleanExtra("noOpen", false)){
					isNoAddress = true;
					tvlocation.setText("不公开地理位置");
				}else{
					isNoAddress = false;
					String ads = data.getStringExtra("address");
					String _lat = data.getStringExtra("lat");
					String _lon = data.getStringExtra("lon");
					if (TextUtils.isEmpty(ads) || TextUtils.isEmpty(_lat) || TextUtils.isEmpty(_lon)) {
						DialogHelper.showTost(this, "获取位置失败,请重试");
					}else{
						tvlocation.setText(ads);
						lat = _lat;
						lon = _lon;
						locaddress = ads;
					}
				}
			}

			break;
		}

	}

	/**
	 * onPreExecute shows a loading dialog and disables the publish button so it cannot be pressed
	 * twice while a send is running. onPostExecute closes the dialog and re-enables the button. A
	 * null result shows no message at all.
	 */
	private class addCarHelpTopic extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			AddCarFriendActivity.btnEnable(btnfabiao, true);
			if (result != null) {
				// On success, the response is also passed to JUtil.showCreditNews with 2. On
				// failure, the response's "msg" error text is shown as a toast.
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(AddQuickHelpActivity.this, "发表成功!");
					JUtil.showCreditNews(result, AddQuickHelpActivity.this, null, 2);
				} else {
					DialogHelper.showTost(AddQuickHelpActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(AddQuickHelpActivity.this, "");
			AddCarFriendActivity.btnEnable(btnfabiao, false);
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String tags;// 话题标签
			String creatememberid;// 会员ID
			String longitude;// 经度
			String latitude;// 纬度
			String address;// 地址
			String content;// 话题内容
			String category;// 话题类型
			String topicimg;// 话题图片，逗号隔开
			tags = params[0];
			creatememberid = params[1];
			longitude = params[2];
			latitude = params[3];
			address = params[4];
			content = params[5];
			category = params[6];
			topicimg = params[7];
			// When the user chose not to share a location, only the address is blanked; lat and
			// lon are still sent. The flag stays set until the user picks a location again.
			if(isNoAddress){
				address = "";
			}
			return new TopicService(AddQuickHelpActivity.this)
					.addCarHelpTopic(tags, creatememberid, longitude, latitude,
							address, content, category, topicimg);
		}

	}

	/**
	 * Joins the encoded images with commas and then drops the trailing comma. For example,
	 * ["a","b"] builds "a,b," and returns "a,b". An empty list returns "".
	 */
	private String getimages() {
		String imagealls = "";
		String singleimages = "";
		if (listimages != null && listimages.size() > 0) {
			for (int i = 0; i < listimages.size(); i++) {
				singleimages = listimages.get(i);
				imagealls += singleimages + ",";
			}
		}
		if (!"".equals(imagealls))
			imagealls = imagealls.substring(0, imagealls.length() - 1);
		return imagealls;
	}

	/**
	 * Finds the clicked thumbnail's index among llimages' children and removes the Base64 string
	 * at the same index. Both lists grow together in showimg and setImg, so the two stay aligned.
	 * The photo count label is then refreshed.
	 */
	private void removeimage(View v) {
		for (int i = 0; i < llimages.getChildCount(); i++) {
			ImageView image = (ImageView) llimages.getChildAt(i);
			if (v == image) {
				llimages.removeView(image);
				listimages.remove(i);
				break;
			}
		}
		AddBaoliaoActivity.updateImgCount(this, tvPhotoCount, listimages.size(), imagecount);
	}

	private void setImg(String url) {
		File flie = new File(url);
		// The file is decoded with ImageUtil and rotated through ImageRotateUtil using its path.
		// If rotation throws, the unrotated bitmap is kept. The full bitmap is what gets encoded;
		// only the 100x100 copy is displayed.
		Bitmap bitmap = ImageUtil.decodeFile(flie);
		try {
			bitmap = ImageRotateUtil.rotateBitmap(bitmap, url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Bitmap tempbitmap = ThumbnailUtils.extractThumbnail(bitmap, 100, 100);
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bao);
		byte[] ba = bao.toByteArray();
		listimages.add(Base64.encodeBytes(ba));
		showimg(tempbitmap);
	}

	private void showimg(Bitmap bitmap) {
		// Hides the photo source panel, then adds the thumbnail with a click handler that removes
		// it. The tag is set to the current time in milliseconds as text.
		llphoto.setVisibility(View.GONE);
		ImageView imageview = new ImageView(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(5, 5, 5, 5);
		imageview.setLayoutParams(lp);

		imageview.setImageBitmap(bitmap);
		imageview.setTag(System.currentTimeMillis() + "");
		imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				removeimage(v);
			}
		});
		llimages.addView(imageview);
		// The count label is refreshed from listimages' size, so the encoded string must already
		// be added before this call, as both callers do.
		AddBaoliaoActivity.updateImgCount(this, tvPhotoCount, listimages.size(), imagecount);
	}

	public static byte[] readStream(InputStream inStream) throws Exception {
		// Reads 1024-byte chunks until read returns -1, then closes the output and input streams
		// before returning the collected bytes.
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();
		return data;
	}

	/** 拍照获取图片 **/
	protected void doTakePhoto() {
		// Creates the DCIM/Camera folder and names the file by the current time. The file is
		// created ahead of time, and the camera writes into it. If no camera app handles the
		// intent, a toast is shown instead.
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
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "找不到相机", Toast.LENGTH_LONG).show();
		}
	}

	public Intent getTakePickIntent(File f) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		// The output Uri comes from mCurrentPhotoFile rather than f; doTakePhoto assigns that
		// field just before the call, so the two are the same file there.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
		intent.putExtra("return-data", false);
		return intent;
	}

	@SuppressLint("SimpleDateFormat")
	private String getPhotoFileName() {
		// Names are precise only to the second, so two photos taken within the same second get the
		// same name, and that existing file is reused.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMddHHmmss");
		return dateFormat.format(date) + ".png";
	}

	protected void doPickPhotoFromGallery() {
		try {
			final Intent intent = getPhotoPickIntent();
			startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "找不到相册", Toast.LENGTH_LONG).show();
		}
	}

	public Intent getPhotoPickIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("return-data", false);
		return intent;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		// Stops the client started in init, since the listener only stops it once a fix arrives.
		BDLocationHelper.getInstance(this).mLocClient.stop();
		// A listener that keeps nothing: the helper calls it unchecked on the next fix.
		BDLocationHelper.getInstance(this).setLocationListener((lat, lon, address) -> { });
		super.onDestroy();
	}
}
