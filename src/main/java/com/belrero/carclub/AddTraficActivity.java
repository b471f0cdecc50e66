/*
 * Lets the user compose a traffic report with text, one chosen tag, one to six photos and a
 * location, then posts it in the background. A location client started in init fills lat, lon and
 * locaddress on its first fix, and the location screen can later replace or hide them. Each photo
 * from the camera or gallery is kept twice: as a Base64 JPEG string in listimages and as a
 * thumbnail child of llimages. The two stay in the same order, so a thumbnail's index finds its
 * string. Submitting checks content, tag, photo count and location in that order before starting
 * addtraffictopic.
 */
package com.belrero.carclub;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class AddTraficActivity extends BaseActivity {

	Button btnfabiao;
	EditText etcontent;
	LinearLayout llphoto, llimages;
	Button btnphoto, btnsearchphoto, btncancel;
	ImageView ivshowphoto;
	TextView tvlocation;

	TextView tvPhotoCount;
	/**
	 * Text of the selected tag radio button; it stays empty until one is clicked, and submitting
	 * is refused while it is empty.
	 */
	String tags = "";
	/**
	 * Base64 JPEG strings in the same order as the thumbnails in llimages; removeimage removes an
	 * entry by the shared index.
	 */
	List<String> listimages = new ArrayList<String>();
	/**
	 * Photo limit checked before opening the camera or gallery and passed to updateImgCount; the
	 * gallery result handler checks a literal 6 instead.
	 */
	int imagecount = 6;

	/**
	 * Filled by the first location fix or by the location screen; an empty lon blocks submitting,
	 * and an empty lat or lon blocks opening the location screen.
	 */
	String locaddress = "";
	String lat = "", lon = "";
	/**
	 * Set when the location screen returns noOpen; the report's address is then sent blank.
	 */
	private boolean isNoAddress = false;
	private RelativeLayout rl_location;

	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.addtraficclayout);
		super.onCreate(savedInstanceState);
		init();
		initRadioButtonTags();
	}

	private static final String TAG = "AddTraficActivity";
	private LinearLayout llTags;
	private RadioButton[] radioButtonArr;
	/**
	 * File the camera writes to; doTakePhoto sets it and the CAMERA_WITH_DATA result reads it
	 * back.
	 */
	private File mCurrentPhotoFile;

	private void init() {
		setCenterTitle("路况报报");
		View topView = findViewById(R.id.topLayout);
		topView.setBackgroundColor(getResources().getColor(R.color.traffic_color));
		tvleft.setBackgroundResource(R.drawable.btn_traffic_top_bg_selector);
		tvright.setBackgroundResource(R.drawable.btn_traffic_top_bg_selector);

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

		// The listener below stops the client inside its first callback, so only one fix is taken
		// automatically.
		BDLocationHelper.getInstance(AddTraficActivity.this).mLocClient.start();
		BDLocationHelper.getInstance(AddTraficActivity.this).setLocationListener(new BDLocationHelper.Locationlistener() {
			@Override
			public void locatoncomplete(String latitude, String longtude, String address) {
				BDLocationHelper.getInstance(AddTraficActivity.this).mLocClient.stop();
				tvlocation.setText(address);
				lat = latitude;
				lon = longtude;
				locaddress = address;
			}
		});
	}

	private void initRadioButtonTags() {
		List<TagsMDL> tagsList = TagsUtils.getTag(mContext, "1");
		PtrCLog.e(TAG, "tags:" + tags);
		radioButtonArr = ForumTagsHelper.updateRadioButton(this, tagsList, llTags);
		for (int i = 0; i < radioButtonArr.length; i++) {
			radioButtonArr[i].setOnClickListener(onRadioButtonListener);
			// Ids are overwritten with the array indexes 0..n-1 so onRadioButtonListener can match
			// the clicked button by id.
			radioButtonArr[i].setId(i);
		}
	}

	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	private static final int CAMERA_WITH_DATA = 3023;
	/**
	 * Built once when the class loads, from the external storage root.
	 */
	private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera");

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case PHOTO_PICKED_WITH_DATA:
				try {
					// Any failure here, including a cancelled pick whose data is null, lands in
					// the catch below and adds nothing.
					if (llimages.getChildCount() < 6) {
						ContentResolver resolver = getContentResolver();
						Uri originalUri = data.getData();
						byte[] mcontent = readStream(resolver.openInputStream(Uri.parse(originalUri.toString())));
						/**
						 * 等比例压缩
						 */
						Bitmap myBitmap = new ClipImage().getImageByByte(mcontent, 600.0f, 400.0f);
						// The 100x100 thumbnail is only for display; the upload uses the larger
						// bitmap compressed to JPEG quality 60.
						Bitmap bitmap = ThumbnailUtils.extractThumbnail(myBitmap, 100, 100);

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
				// The camera result carries no image data; the photo is read from the file whose
				// path was handed to the camera.
				if (resultCode != RESULT_CANCELED && mCurrentPhotoFile != null) {
					if (mCurrentPhotoFile.getPath() != null) {
						setImg(mCurrentPhotoFile.getPath());
					}
				}
				break;
			case MoreLocationActivity.REQUEST_MORE_LOCATION:
				if (resultCode == Activity.RESULT_OK) {
					boolean noAddress = data.getBooleanExtra("noOpen", false);
					if (noAddress) {
						isNoAddress = true;
						tvlocation.setText("不公开地理位置");
					} else {
						isNoAddress = false;

						String ads = data.getStringExtra("address");
						String _lat = data.getStringExtra("lat");
						String _lon = data.getStringExtra("lon");
						// If any of the three is empty, the previous location stays, though
						// isNoAddress has already been cleared.
						if (TextUtils.isEmpty(ads) || TextUtils.isEmpty(_lat) || TextUtils.isEmpty(_lon)) {
							DialogHelper.showTost(AddTraficActivity.this, "获取位置失败,请重试");
							break;
						}
						tvlocation.setText(ads);
						lat = _lat;
						lon = _lon;
						locaddress = ads;
					}
				}
				break;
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
		BDLocationHelper.getInstance(AddTraficActivity.this).mLocClient.stop();
		// A listener that keeps nothing: the helper calls it unchecked on the next fix.
		BDLocationHelper.getInstance(AddTraficActivity.this).setLocationListener((lat, lon, address) -> { });
		super.onDestroy();
	}

	private class addtraffictopic extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// The button is re-enabled on every result, including null; a null result shows no
			// message.
			AddCarFriendActivity.btnEnable(btnfabiao, true);
			PtrCLog.e(TAG, "result---" + ":" + result);

			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(AddTraficActivity.this, "发表成功!");
					JUtil.showCreditNews(result, AddTraficActivity.this, null, 2);
				} else {
					DialogHelper.showTost(AddTraficActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(AddTraficActivity.this, "");
			AddCarFriendActivity.btnEnable(btnfabiao, false);
		}

		@Override
		protected JSONObject doInBackground(String... params) {

			// Positions follow the execute call in clicklistener: tags, member id, longitude,
			// latitude, address, content, category, images.
			String tags = params[0];
			String creatememberid = params[1];
			String longitude = params[2];
			String latitude = params[3];
			String address = params[4];
			String content = params[5];
			String category = params[6];
			String topicimg = params[7];
			// Only the address is blanked; coordinates are still sent. The flag stays set until
			// the user picks a location again.
			if (isNoAddress) {
				address = "";
			}
			return new TopicService(AddTraficActivity.this).addTrafficTopic(tags, creatememberid, longitude, latitude, address, content, category, topicimg);
		}
	}

	/**
	 * Joins the Base64 strings with commas; for example, A and B build A,B, and the trailing comma
	 * is cut to give A,B. An empty list returns an empty string.
	 */
	private String getimages() {
		String image = "";
		if (listimages != null && listimages.size() > 0) {
			for (int i = 0; i < listimages.size(); i++) {
				String singleimages = listimages.get(i);
				image += singleimages + ",";
			}
		}
		if (!"".equals(image)) {
			image = image.substring(0, image.length() - 1);
		}
		return image;
	}

	private View.OnClickListener clicklistener = new View.OnClickListener() {
		public void onClick(View v) {

			if (v.getId() == R.id.btnfabiao) {
				String content = etcontent.getText().toString().trim();
				// The checks run in this order, and only the first failing one is shown.
				if (!AddBaoliaoActivity.isOkContent(content)) {
					DialogHelper.showTost(AddTraficActivity.this, AddBaoliaoActivity.prompt);
				} else if ("".equals(tags)) {
					DialogHelper.showTost(AddTraficActivity.this, "请选择发表类型");
				} else if (llimages.getChildCount() <= 0) {
					DialogHelper.showTost(AddTraficActivity.this, "请至少上传一张图片");
				} else if (lon.equals("")) {
					DialogHelper.showTost(AddTraficActivity.this, "请等待定位成功再提交。");
				} else {
					// Content is validated trimmed but sent as typed; the category is always 1.
					new addtraffictopic().execute(tags, CurrApplication.getInstance_2().getUsermdl().getMemberid(), lon, lat, locaddress, etcontent.getText().toString(), "1", getimages());
				}
			} else if (v.getId() == R.id.ivshowphoto) {
				if (llphoto.getVisibility() == View.GONE) {
					llphoto.setVisibility(View.VISIBLE);
				}
			} else if (v.getId() == R.id.btnphoto) {
				if (llimages.getChildCount() < imagecount) {
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						doTakePhoto();
					} else {
						DialogHelper.showTost(AddTraficActivity.this, "没有SD卡");
					}
				} else {
					DialogHelper.showTost(AddTraficActivity.this, "已经达到了最大上传图片数");
				}

			} else if (v.getId() == R.id.btnsearchphoto) {
				if (llimages.getChildCount() < imagecount) {
					doPickPhotoFromGallery();
				} else {
					DialogHelper.showTost(AddTraficActivity.this, "已经达到了最大上传图片数");
				}
			} else if (v.getId() == R.id.btncancel) {
				llphoto.setVisibility(View.GONE);
			} else if (v.getId() == R.id.rl_location) {
				if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
					Intent intent = new Intent(AddTraficActivity.this, MoreLocationActivity.class);
					intent.putExtra("lat", lat);
					intent.putExtra("lon", lon);
					startActivityForResult(intent, MoreLocationActivity.REQUEST_MORE_LOCATION);
				} else {
					DialogHelper.showTost(AddTraficActivity.this, "正在定位，请稍后");
				}
			}
		}
	};
	View.OnClickListener onRadioButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			RadioButton rb = (RadioButton) v;
			// A RadioButton stays checked when clicked, so rb.isChecked() is true and every other
			// button gets unchecked, while tags takes the clicked button's text.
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
	 * Copies the stream in 1024-byte reads until read returns -1; for example, 2500 bytes take
	 * reads of 1024, 1024 and 452. Both streams are closed only when reading completes without an
	 * exception.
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

	private void removeimage(View v) {
		// Relies on thumbnails and listimages sharing indexes: the i-th child's string is the i-th
		// list entry.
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
		Bitmap bitmap = ImageUtil.decodeFile(new File(url));
		try {
			// If rotation throws, the decoded bitmap is kept unrotated.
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
		// Hides the camera and gallery chooser panel after each added photo.
		llphoto.setVisibility(View.GONE);

		ImageView imageview = new ImageView(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(5, 5, 5, 5);
		imageview.setLayoutParams(lp);
		imageview.setImageBitmap(bitmap);
		imageview.setTag(System.currentTimeMillis() + "");

		// tapping a thumbnail removes it from the upload list
		imageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeimage(v);
			}
		});

		llimages.addView(imageview);
		// Runs after listimages was appended, so the count includes this photo.
		AddBaoliaoActivity.updateImgCount(this, tvPhotoCount, listimages.size(), imagecount);

	}

	protected void doTakePhoto() {
		try {
			PHOTO_DIR.mkdirs();
			mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());
			// Names have one-second resolution, so two shots in the same second share a file name
			// and the existing file is reused.
			if (!mCurrentPhotoFile.exists()) {
				try {
					mCurrentPhotoFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			Intent intent = getTakePickIntent(mCurrentPhotoFile);
			startActivityForResult(intent, CAMERA_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(AddTraficActivity.this, "找不到相机", Toast.LENGTH_LONG).show();
		}
	}

	public Intent getTakePickIntent(File f) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		// Uses the mCurrentPhotoFile field, which doTakePhoto sets just before calling.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
		intent.putExtra("return-data", false);
		return intent;
	}

	@SuppressLint("SimpleDateFormat")
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// The quoted IMG is literal, so names look like IMG_ followed by yyyyMMddHHmmss and then
		// .png.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddHHmmss");
		return dateFormat.format(date) + ".png";
	}

	protected void doPickPhotoFromGallery() {
		try {
			Intent intent = getPhotoPickIntent();
			startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(AddTraficActivity.this, "找不到相册", Toast.LENGTH_LONG).show();
		}
	}

	public Intent getPhotoPickIntent() {
		// ACTION_GET_CONTENT lets any app offering image content answer, and the choice comes back
		// as a URI in the result data.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("return-data", false);
		return intent;
	}
}
