/*
 * Lets a member write a quick post with text, one tag, up to six photos and a location, then
 * submits it on a background task. Each camera or gallery photo is shrunk, compressed to JPEG and
 * Base64-encoded into listimages, and its 100x100 thumbnail is added to llimages. The two lists
 * grow in the same order, so tapping a thumbnail removes the string at the same index. A fix from
 * BDLocationHelper, or a choice returned by MoreLocationActivity, fills lat, lon and locaddress.
 * On publish, whether the tag appears in lubbtxt picks the traffic or car-friend service and the
 * screen shown after success.
 */
package com.belrero.carclub;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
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

/**
 * 发表帖子
 */

public class AddBaoliaoActivity extends BaseActivity {

	private static final String TAG = "AddBaoliaoActivity";

	Button btnfabiao;
	EditText etcontent;
	LinearLayout llphoto;
	LinearLayout llimages;
	Button btnphoto, btnsearchphoto, btncancel;
	ImageView ivshowphoto;
	TextView tvlocation;
	RelativeLayout rlLocation;
	/**
	 * Starts as a tag listed in lubbtxt, so a post made without touching a tag button goes to the
	 * traffic service; the radio listener replaces it.
	 */
	String tags = "顺畅";
	List<String> listimages = new ArrayList<String>();
	/**
	 * Photo limit checked before the camera or gallery opens and shown as the second number of the
	 * counter; the gallery result branch compares against the literal 6.
	 */
	int imagecount = 6;
	String locaddress = "";
	String lat = "";
	String lon = "";
	String lubbtxt = "顺畅,拥堵,管制,事故,施工,查车";
	String cysstxt = "旅游,车生活,晒脸,大事件,奇葩";
	String from = "";
	/**
	 * Set by commitdata to "1" or "2" and read in onPostExecute to choose the screen opened after
	 * a successful post.
	 */
	String which = "1";
	/**
	 * Set when MoreLocationActivity returns "noOpen"; doInBackground then sends an empty address
	 * while still sending lat and lon.
	 */
	private boolean isNoAddress = false;
	private LinearLayout llTags;
	private RadioButton[] radioButtonArr;
	TextView tvPhotoCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.addbaoliaolayout);
		super.onCreate(savedInstanceState);
		init();
		initRadioButtonTags();
	}

	private void init() {
		setCenterTitle("快速报料");
		from = getIntent().getStringExtra("from");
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
		tvPhotoCount = (TextView)findViewById(R.id.tv_photo_count);
		rlLocation = (RelativeLayout) findViewById(R.id.rl_location);
		ivshowphoto.setOnClickListener(clicklistener);
		btnphoto.setOnClickListener(clicklistener);
		btnsearchphoto.setOnClickListener(clicklistener);
		btncancel.setOnClickListener(clicklistener);
		btnfabiao.setOnClickListener(clicklistener);
		rlLocation.setOnClickListener(clicklistener);
		// Starts locating as the screen opens; the listener stops the client on its first fix, so
		// lat and lon are set once unless MoreLocationActivity later replaces them.
		BDLocationHelper.getInstance(AddBaoliaoActivity.this).mLocClient
				.start();
		BDLocationHelper.getInstance(AddBaoliaoActivity.this)
				.setLocationListener(new BDLocationHelper.Locationlistener() {
					@Override
					public void locatoncomplete(String lats, String longtude,
							String address) {
						BDLocationHelper.getInstance(AddBaoliaoActivity.this).mLocClient
								.stop();
						tvlocation.setText(address);
						lat = lats;
						lon = longtude;
						locaddress = address;
					}
				});
		// Opens the camera at once, under the same photo-limit and storage checks as a user tap.
		btnphoto.performClick();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case PHOTO_PICKED_WITH_DATA:
			// A cancelled pick leaves data null; the exception that follows is caught and logged
			// here, so nothing is added to either list.
			try {
				if (llimages.getChildCount() < 6) {
					ContentResolver resolver = getContentResolver();
					Uri selectedImage = data.getData();
					byte[] mcontent = readStream(resolver
							.openInputStream(Uri.parse(selectedImage
									.toString())));
					ClipImage ci = new ClipImage();
					// The 600x400-bounded bitmap is what gets uploaded; the 100x100 thumbnail only
					// goes into the on-screen strip.
					Bitmap myBitmap = ci.getImageByByte(mcontent, 600F, 400F);
					Bitmap bitmap = ThumbnailUtils.extractThumbnail(myBitmap,
							100, 100);

					ByteArrayOutputStream bao = new ByteArrayOutputStream();
					myBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bao);
					byte[] ba = bao.toByteArray();
					listimages.add(Base64.encodeBytes(ba));
					showimg(bitmap);
				} else {
					DialogHelper.showTost(this, "超出了最大上传照片数");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case CAMERA_WITH_DATA:
			// The camera writes straight into mCurrentPhotoFile, which doTakePhoto set before
			// launching it, so only a non-cancelled result is decoded from that path.
			if (resultCode != RESULT_CANCELED && mCurrentPhotoFile != null && 
					mCurrentPhotoFile.getPath()!= null) {
				setImg(mCurrentPhotoFile.getPath());
			}
			break;
		case MoreLocationActivity.REQUEST_MORE_LOCATION:
			if (resultCode == RESULT_OK) {
				// A location result carries either the "noOpen" flag or an address with
				// coordinates; all three strings must be non-empty, otherwise the old location is
				// kept and a retry prompt is shown.
				if (data.getBooleanExtra("noOpen", false) == true) {
					isNoAddress = true;
					tvlocation.setText("不公开地理位置");
				} else {
					isNoAddress = false;
					String ads = data.getStringExtra("address");
					String _lat = data.getStringExtra("lat");
					String _lon = data.getStringExtra("lon");
					if (!TextUtils.isEmpty(ads) && !TextUtils.isEmpty(_lat)
							&& !TextUtils.isEmpty(_lon)) {
						tvlocation.setText(ads);
						lat = _lat;
						lon = _lon;
						locaddress = ads;
					} else {
						DialogHelper.showTost(this, "获取位置失败,请重试");
					}
				}
			}
			break;
		}
	}

	private void initRadioButtonTags() {
		List<TagsMDL> tagsList = TagsUtils.getTag(mContext, "4");
		PtrCLog.e(TAG, "tags:" + tags);
		radioButtonArr = ForumTagsHelper.updateRadioButton(this, tagsList,
				llTags);
		// Each button's id is set to its index, so the listener can tell the buttons apart by id.
		for (int i = 0; i < radioButtonArr.length; i++) {
			radioButtonArr[i].setOnClickListener(onRadioButtonListener);
			radioButtonArr[i].setId(i);
		}
	}

	View.OnClickListener onRadioButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			RadioButton rb = (RadioButton) v;
			// After a tap the tapped button is already checked, so every other button is set to
			// unchecked and tags takes the tapped label, giving single choice across the buttons.
			for (int i = 0; i < radioButtonArr.length; i++) {
				if (rb.getId() != radioButtonArr[i].getId()) {
					radioButtonArr[i].setChecked(!rb.isChecked());
				} else {
					radioButtonArr[i].setChecked(rb.isChecked());
					tags = rb.getText().toString();
				}
			}
			PtrCLog.e(TAG, "tags:" + tags);
		}
	};

	/**
	 * Joins the Base64 strings with commas and drops the trailing one: entries "A" and "B" build
	 * "A,B," and return "A,B"; an empty list returns "".
	 */
	private String getimages() {
		String image = "";
		if (listimages != null && listimages.size() > 0) {
			for (int i = 0; i < listimages.size(); i++) {
				String singleimages = listimages.get(i);
				image += singleimages + ",";
			}
		}
		if (!image.equals("")) {
			image = image.substring(0, image.length() - 1);
		}
		return image;
	}
	
	/**
	 * Formats R.string.photo_indicator with index and count; callers pass the current photo total
	 * and imagecount, e.g. 2 and 6.
	 */
	public static void updateImgCount(Context context, TextView tvPhotoCount, int index, int count){
		CharSequence text = context.getString(R.string.photo_indicator, index, count);
		tvPhotoCount.setText(text);
	}

	private void removeimage(View v) {
		// The child index doubles as the listimages index, which holds only while both lists are
		// appended together in showimg and the two capture paths.
		for (int i = 0; i < llimages.getChildCount(); i++) {
			ImageView image = (ImageView) llimages.getChildAt(i);
			if (v.getTag().equals(image.getTag())) {
				llimages.removeView(image);
				listimages.remove(i);
				break;
			}
		}
		// Runs even when no tag matched, so the counter is redrawn regardless.
		updateImgCount(this, tvPhotoCount, listimages.size(), imagecount);
	}

	private void setImg(String url) {
		File flie = new File(url);
		// A rotation failure is logged and the decoded bitmap is used as it is.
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
		// Hides the camera/gallery chooser once a photo has been added.
		llphoto.setVisibility(View.GONE);
		ImageView imageview = new ImageView(this);
		imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(5, 5, 5, 5);
		imageview.setLayoutParams(lp);
		imageview.setImageBitmap(bitmap);
		// The creation time in milliseconds serves as the key removeimage matches a tapped view
		// against.
		imageview.setTag(System.currentTimeMillis() + "");
		imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				removeimage(v);
			}
		});
		llimages.addView(imageview);
		updateImgCount(this, tvPhotoCount, listimages.size(), imagecount);
	}

	// 从字节读取
	public static byte[] readStream(InputStream inStream) throws Exception {
		// Copies the stream in 1024-byte chunks until read returns -1, then closes both the output
		// and the caller's input stream.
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

	private View.OnClickListener clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Checks run in order: content, tag, then at least one thumbnail; only when all pass
			// is the post sent.
			if (v.getId() == R.id.btnfabiao) {
				String content = etcontent.getText().toString().trim();
				if (!isOkContent(content)) {
					DialogHelper.showTost(AddBaoliaoActivity.this, prompt);
				} else if ("".equals(tags)) {
					DialogHelper.showTost(AddBaoliaoActivity.this, "请选择发表类型");
				} else if (llimages.getChildCount() <= 0) {
					DialogHelper.showTost(AddBaoliaoActivity.this, "请至少上传一张相片");
				} else {
					commitdata();
				}

			} else if (v.getId() == R.id.ivshowphoto) {
				// The preview image re-opens the chooser panel that showimg hides.
				if (llphoto.getVisibility() == View.GONE) {
					llphoto.setVisibility(View.VISIBLE);
				}
			} else if (v.getId() == R.id.btnphoto) {
				if (llimages.getChildCount() < imagecount) {
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						doTakePhoto();
					} else {
						DialogHelper.showTost(AddBaoliaoActivity.this, "没有SD卡");
					}
				} else {
					DialogHelper.showTost(AddBaoliaoActivity.this, "已经达到了最大上传图片数");
				}
			} else if (v.getId() == R.id.btnsearchphoto) {
				if (llimages.getChildCount() < imagecount) {
					doPickPhotoFromGallery();
				} else {
					DialogHelper.showTost(AddBaoliaoActivity.this, "已经达到了最大上传图片数");
				}
			} else if (v.getId() == R.id.btncancel) {
				llphoto.setVisibility(View.GONE);
			} else if (v.getId() == R.id.rl_location) {
				// MoreLocationActivity needs a starting point, so it opens only after a fix has
				// filled lat and lon; before that only a loading dialog is shown.
				if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
					Intent intent = new Intent(AddBaoliaoActivity.this,
							MoreLocationActivity.class);
					intent.putExtra("lat", lat);
					intent.putExtra("lon", lon);
					startActivityForResult(intent, MoreLocationActivity.REQUEST_MORE_LOCATION);
				} else {
					DialogHelper.showLoading(AddBaoliaoActivity.this,
							"正在定位，请稍后");
				}
			}

		}

	};

	/**
	 * Returns true for every input, so the content branch of the publish checks always passes and
	 * prompt is not shown from there.
	 */
	public static boolean isOkContent(String con) {
		return true;
	}

	private static final int CAMERA_WITH_DATA = 3023;
	private static final int PHOTO_PICKED_WITH_DATA = 3021;

	/**
	 * Resolved once when the class loads, under external storage's DCIM/Camera folder.
	 */
	private static final File PHOTO_DIR = new File(
			Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/DCIM/Camera");
	public static String prompt = "内容不能超过144个字符";

	private File mCurrentPhotoFile;// 照相机拍照得到的图片

	protected void doTakePhoto() {
		try {
			PHOTO_DIR.mkdirs();// 创建照片的存储目录
			// Each shot gets a timestamped name; the file is created empty first so the camera app
			// has a target to write into.
			mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());// 给新照的照片文件命名
			if (!mCurrentPhotoFile.exists()) {
				try {
					mCurrentPhotoFile.createNewFile();
				} catch (IOException e1) {
					e1.printStackTrace();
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
		// The output URI comes from the mCurrentPhotoFile field, which doTakePhoto sets just
		// before calling, rather than from the parameter.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
		intent.putExtra("return-data", false);
		return intent;
	}

	@SuppressLint("SimpleDateFormat")
	private String getPhotoFileName() {

		Date date = new Date(System.currentTimeMillis());
		// The quoted 'IMG' is literal text, so names look like IMG_ followed by 14 date-time
		// digits, then ".png".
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

		// Any image type may be picked; the result arrives as a content URI in onActivityResult.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("return-data", false);
		return intent;

	}

	private void commitdata() {
		// A substring test on the comma-joined list: "拥堵" is found in lubbtxt, so category "1" and
		// the traffic service are used, while "旅游" is not and goes to category "2".
		if (lubbtxt.contains(tags)) {
			which = "1";
			new addtraffictopic()
					.execute(tags,
							CurrApplication.getInstance_2().getUsermdl()
									.getMemberid(), lon, lat, locaddress,
							etcontent.getText().toString(), "1", getimages());
		} else {
			which = "2";
			new addtraffictopic()
					.execute(tags,
							CurrApplication.getInstance_2().getUsermdl()
									.getMemberid(), lon, lat, locaddress,
							etcontent.getText().toString(), "2", getimages());
		}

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
		BDLocationHelper.getInstance(AddBaoliaoActivity.this).mLocClient
				.stop();
		// A listener that keeps nothing: the helper calls it unchecked on the next fix.
		BDLocationHelper.getInstance(AddBaoliaoActivity.this)
				.setLocationListener((lats, longtude, address) -> { });
		super.onDestroy();
	}

	private class addtraffictopic extends AsyncTask<String, Void, JSONObject> {
		@Override  
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null result, such as a failed request, only closes the loading dialog with no
			// message.
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					isNoAddress = false;
					DialogHelper.showTost(AddBaoliaoActivity.this, "发表成功!");
					// When another screen opened this one with a "from" extra, the new topicid is
					// handed to JUtil.showCreditNews; otherwise the traffic or car-friend list is
					// opened according to which.
					if(from!=null){
						String topicid = JUtil.GetString(result, "topicid");
						Intent intent = new Intent();
						intent.putExtra("topicid", topicid);
						JUtil.showCreditNews(result,
								AddBaoliaoActivity.this, intent, 2);
					}else{
						Intent intent = new Intent();
						if(which.equals("1")){
							intent.setClass(AddBaoliaoActivity.this, TrafficAboutActivity.class);
						}else{
							intent.setClass(AddBaoliaoActivity.this, CarFrendActivity.class);
						}
						JUtil.showCreditNews(result,
								AddBaoliaoActivity.this, true, intent);
					}
				} else {
					DialogHelper.showTost(AddBaoliaoActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(AddBaoliaoActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject result = null;
			String tags = params[0];
			String creatememberid = params[1];
			String longitude = params[2];
			String latitude = params[3];
			String address = params[4];
			String content = params[5];
			String category = params[6];
			String topicimg = params[7];
			// Kept until a post succeeds, so a retry after a failure still omits the address.
			if (isNoAddress) {
				address = "";
			}
			// Category "1" is the traffic post; any other value is sent as a car-friend post.
			if (category.equals("1")) {
				result = new TopicService(AddBaoliaoActivity.this)
						.addTrafficTopic(tags, creatememberid, longitude,
								latitude, address, content, category, topicimg);
			} else {
				result = new TopicService(AddBaoliaoActivity.this)
						.addCarFriendTopic(tags, creatememberid, longitude,
								latitude, address, content, category, topicimg);
			}
			return result;
		}
	}
}
