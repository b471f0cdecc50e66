/*
 * Builds and submits a car-friend post made of text, one topic tag, up to six photos and an
 * optional location. Photos come from the camera, a multi-image picker or a single gallery pick.
 * Each photo adds a Base64 JPEG string to listimages and a 100x100 thumbnail to llimages, always
 * in that order, so the two stay index-aligned for removal. A location client fills lat, lon and
 * locaddress, which MoreLocationActivity can replace or hide. Posting validates the input, joins
 * the images with commas and hands everything to an AsyncTask that calls TopicService.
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

public class AddCarFriendActivity extends BaseActivity{
	Button btnfabiao;
	EditText etcontent;
	LinearLayout llimages;
	LinearLayout llphoto;
	Button btnphoto;
	Button btnsearchphoto;
	Button btncancel;
	ImageView ivshowphoto;
	String tags = "";
	private static final File PHOTO_DIR = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera");
	protected static final String TAG = "AddCarFriendActivity";
	private LinearLayout llTags;
	TextView tvlocation;
	TextView tvPhotoCount;
	RelativeLayout rl_location;
	private static final int PHOTO_PICKED_WITH_DATA = 3021; // 返回图片数据
	private static final int PHOTO_SELECT_IMAGE = 3020; // 选择相册图片
	private static final int CAMERA_WITH_DATA = 3023; // 调用摄像头照相
	private File mCurrentPhotoFile;// 照相机拍照得到的图片
	private RadioButton []radioButtonArr;
	/**
	 * Base64 JPEG of each attached photo; position i matches child i of llimages.
	 */
	List<String>listimages=new ArrayList<String>();
	/**
	 * Upper limit on attached photos, checked against the number of thumbnails in llimages.
	 */
	int imagecount=6;
	String locaddress="";
	/**
	 * lat and lon stay empty until the first location fix or a pick from MoreLocationActivity; the
	 * location row checks them to decide whether it can open the picker.
	 */
	String lat="";
	String lon="";
	/**
	 * Set when the user chooses not to publish a location; lat and lon are still sent, only the
	 * address is blanked.
	 */
	private boolean isNoAddress = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.addcarshailayout);
		super.onCreate(savedInstanceState);
		init();
		initRadioButtonTags();
	}
	
	private void init(){
		setCenterTitle("车友晒晒");
		btnfabiao=(Button) findViewById(R.id.btnfabiao);
		etcontent=(EditText) findViewById(R.id.etcontent);
		llTags = (LinearLayout) findViewById(R.id.llTags);
		llphoto=(LinearLayout) findViewById(R.id.llphoto);
		llimages=(LinearLayout)findViewById(R.id.llimges);
		btnphoto=(Button)findViewById(R.id.btnphoto);
		btnsearchphoto=(Button)findViewById(R.id.btnsearchphoto);
		btncancel=(Button)findViewById(R.id.btncancel);
		ivshowphoto=(ImageView)findViewById(R.id.ivshowphoto);
		tvlocation=(TextView)findViewById(R.id.tvlocation);
		tvPhotoCount=(TextView)findViewById(R.id.tv_photo_count);
		rl_location = (RelativeLayout)findViewById(R.id.rl_location);
		ivshowphoto.setOnClickListener(clicklistener);
		btnphoto.setOnClickListener(clicklistener);
		btnsearchphoto.setOnClickListener(clicklistener);
		btncancel.setOnClickListener(clicklistener);
		btnfabiao.setOnClickListener(clicklistener);
		rl_location.setOnClickListener(clicklistener);
		// Starts positioning at once; the listener below stops the client after the first result,
		// so only one fix is taken per screen.
		BDLocationHelper.getInstance(this).mLocClient.start();
		BDLocationHelper.getInstance(this).setLocationListener(new BDLocationHelper.Locationlistener() {
			
			@Override
			public void locatoncomplete(String latitude, String longtude, String address) {
				BDLocationHelper.getInstance(AddCarFriendActivity.this).mLocClient.stop();
				// Closes the "locating" dialog that a tap on the location row may have opened
				// before a fix arrived.
				DialogHelper.closeLoading();
				tvlocation.setText(address);
				lat=latitude;lon=longtude;locaddress=address;
			}
		});
	}
	private void initRadioButtonTags(){
		List<TagsMDL> tagsList = TagsUtils.getTag(mContext, "2");
		PtrCLog.e(TAG, "tags:"+tags);
		radioButtonArr = ForumTagsHelper.updateRadioButton(this, tagsList, llTags);
		for(int i=0;i<radioButtonArr.length;i++){
			radioButtonArr[i].setOnClickListener(onRadioButtonListener);
			// Each button's id is set to its index, so the click handler can tell the tapped
			// button apart by comparing ids.
			radioButtonArr[i].setId(i);
		}
	}
	/**
	 * Makes the tag buttons behave as one group: the tapped button keeps its state, every other
	 * button is set to the opposite, and the tapped button's text becomes the chosen tag.
	 */
	View.OnClickListener onRadioButtonListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			RadioButton rb = (RadioButton)v;
			for(int i=0;i<radioButtonArr.length;i++){
				if(rb.getId() != radioButtonArr[i].getId()){
					radioButtonArr[i].setChecked( !rb.isChecked() );
				}else{
					radioButtonArr[i].setChecked( rb.isChecked() );
					tags = rb.getText().toString();
				}
			}
			PtrCLog.e(TAG, "tags:"+tags);
		}
	};

	private View.OnClickListener clicklistener=new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId()==R.id.btnfabiao) {
				String content=etcontent.getText().toString().trim();
				// Checks run in order: content rule, then tag chosen, then text or at least one
				// photo; the first failing check shows its message and stops.
				if (!AddBaoliaoActivity.isOkContent(content)) {
					DialogHelper.showTost(AddCarFriendActivity.this,AddBaoliaoActivity.prompt);
				}else if ("".equals(tags)) {
						DialogHelper.showTost(AddCarFriendActivity.this,"请选择发表类型");
				}
				else if (etcontent.getText().toString().trim().equals("")&&llimages.getChildCount()<=0) {
					DialogHelper.showTost(AddCarFriendActivity.this,"文字和图片至少上报一项");
				}else {
					// Argument order must match the indexes read in doInBackground: tags, member
					// id, longitude, latitude, address, content, category, images.
					new addCarFriendTopic().execute(tags,
							CurrApplication.getInstance_2().getUsermdl().getMemberid(),
							lon,
							lat,
							locaddress,
							etcontent.getText().toString(),
							"2",getimages());
					
				}
			}else if (v.getId()==R.id.ivshowphoto) {
				// 8 is View.GONE, so this reopens the hidden photo source panel.
				if (llphoto.getVisibility()==8) {
					llphoto.setVisibility(View.VISIBLE);
				}
			}else if (v.getId()==R.id.btnphoto) {
				if (llimages.getChildCount()<imagecount) {
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						doTakePhoto();// 用户点击了从照相机获取
					} else {
						DialogHelper.showTost(AddCarFriendActivity.this,"没有SD卡");
					}
				}else {
					DialogHelper.showTost(AddCarFriendActivity.this,"已经达到了最大上传图片数");
				}
			}else if (v.getId()==R.id.btnsearchphoto) {
				if (llimages.getChildCount()<imagecount) {
					Intent intent		= new Intent(AddCarFriendActivity.this, ImageSelectActivity.class);
					// Asks the picker for only the free slots, e.g. 6 allowed with 2 attached
					// gives max_count 4.
					int _max_count	= imagecount-llimages.getChildCount();
					intent.putExtra("max_count", _max_count);
					startActivityForResult(intent, PHOTO_SELECT_IMAGE);
				}else {
					DialogHelper.showTost(AddCarFriendActivity.this,"已经达到了最大上传图片数");
				}
			}else if (v.getId()==R.id.btncancel) {
				llphoto.setVisibility(View.GONE);
			}else if (v.getId() == R.id.rl_location) {
				if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
					Intent intent = new Intent(AddCarFriendActivity.this, MoreLocationActivity.class);
					intent.putExtra("lat", lat);
					intent.putExtra("lon", lon);
					startActivityForResult(intent, MoreLocationActivity.REQUEST_MORE_LOCATION);
				} else {
					// No fix yet; the loading dialog stays until the location listener closes it.
					DialogHelper.showLoading(AddCarFriendActivity.this, "正在定位，请稍后");					
				}
			}
		}
	};	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case PHOTO_PICKED_WITH_DATA://相册单选
			try {
				// Pick from a single-image gallery request; the picked image is clipped via
				// ClipImage with 600 and 400, stored as JPEG quality 60 and shown as a 100x100
				// thumbnail.
				if (llimages.getChildCount()<6) {
					ContentResolver resolver = getContentResolver();
					// 照片的原始资源地址
					Uri originalUri = data.getData();
					byte[] mContent = readStream(resolver.openInputStream(Uri.parse(originalUri.toString())));
					ClipImage clipImage=new ClipImage();
					Bitmap bmreal=clipImage.getImageByByte(mContent, 600,400);
					int WIDTH=100;
					int HEIGHT=100;
					Bitmap myBitmap =ThumbnailUtils.extractThumbnail(bmreal, WIDTH, HEIGHT);
					ByteArrayOutputStream bao = new ByteArrayOutputStream();
					bmreal.compress(Bitmap.CompressFormat.JPEG, 60, bao);
					byte[] ba = bao.toByteArray();

					listimages.add( Base64.encodeBytes(ba));
					showimg(myBitmap);
				}else {
					DialogHelper.showTost(AddCarFriendActivity.this,"超出了最大上传照片数");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case PHOTO_SELECT_IMAGE:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					String[] lstImage = data.getStringArrayExtra("put_img_path");
					if(lstImage != null && lstImage.length>0){
						// The loading dialog is shown only when there are paths, but closed in
						// every case below.
						DialogHelper.showLoading(this, "");
					}
					if (lstImage != null) {
						for(String pImg : lstImage){
							try{
								// Each path is handled alone, so one unreadable file does not stop
								// the rest.
								setImg(pImg);
							} catch (Exception e) {
								e.printStackTrace();
							}						
						}
					}
					DialogHelper.closeLoading();
				}
			}
			break;
		case CAMERA_WITH_DATA:// 照相机程序返回的
			if (resultCode != RESULT_CANCELED && mCurrentPhotoFile != null
					&& mCurrentPhotoFile.getPath() != null) {
				// The camera wrote into the file named in the capture intent, so the photo is read
				// back from that path.
				setImg(mCurrentPhotoFile.getPath());
			}
			break;
		case MoreLocationActivity.REQUEST_MORE_LOCATION:
			if (resultCode == RESULT_OK) {
				boolean noOpen = data.getBooleanExtra("noOpen", false);
				// Hiding the location leaves the earlier coordinates and address in place; the
				// flag alone blanks the address at upload.
				if (noOpen) {
					isNoAddress = true;
					tvlocation.setText("不公开地理位置");
					break;
				} else {
					isNoAddress = false;
				}
				String ads = data.getStringExtra("address"); 
				String _lat = data.getStringExtra("lat");
				String _lon = data.getStringExtra("lon");
				if (!TextUtils.isEmpty(ads) && !TextUtils.isEmpty(_lat) && !TextUtils.isEmpty(_lon)) {
					tvlocation.setText(ads);
					lat = _lat;
					lon = _lon;
					locaddress = ads;
				} else {
					DialogHelper.showTost(this, "获取位置失败,请重试");
				}
			}
			break;
		}
	}
	/**
	 * Joins the Base64 strings with commas, e.g. ["a","b"] becomes "a,b," and then "a,b" after the
	 * trailing comma is cut; an empty list gives "".
	 */
	private String getimages(){
		String image="";
		if (listimages!=null&&listimages.size()>0) {
			for (int i = 0; i < listimages.size(); i++) {
				String singleimages = listimages.get(i);
				image += singleimages+",";
			}
		}		
		if (!"".equals(image)) {
			image=image.substring(0,image.length()-1);
		}
		return image;
	}
	/**
	 * Finds the tapped thumbnail's index among llimages children and removes the Base64 entry at
	 * the same index, which relies on both lists being filled in step.
	 */
	private void removeimage(View v){
		for (int i = 0; i < llimages.getChildCount(); i++) {
			ImageView image=(ImageView)llimages.getChildAt(i);
			if (v==image) {
				llimages.removeView(image);
				listimages.remove(i);
				break;
			}
		}	
		AddBaoliaoActivity.updateImgCount(this, tvPhotoCount, listimages.size(), imagecount);
	}

	/**
	 * Decodes the file, rotates it based on its path, keeps the unrotated bitmap if rotation
	 * throws, stores the full bitmap as JPEG quality 80 and shows a 100x100 thumbnail.
	 */
	private void setImg(String url){
		File flie =new File(url);
		Bitmap bitmap =ImageUtil.decodeFile(flie);
		try {
			bitmap = ImageRotateUtil.rotateBitmap(bitmap, url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Bitmap tempbitmap=ThumbnailUtils.extractThumbnail(bitmap, 100, 100);
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bao);
		byte[] ba = bao.toByteArray();
		// Added before showimg so listimages and llimages grow together and keep the same index.
		listimages.add(Base64.encodeBytes(ba));
		showimg(tempbitmap);
	}
	/**
	 * Hides the source panel and appends a thumbnail that removes itself and its Base64 entry when
	 * tapped, then refreshes the count label.
	 */
	private void showimg(Bitmap bitmap){
		llphoto.setVisibility(View.GONE);
		ImageView imageview=new ImageView(AddCarFriendActivity.this);
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(5, 5, 5, 5);
		imageview.setLayoutParams(lp);
		imageview.setImageBitmap(bitmap);
		imageview.setTag(String.valueOf(System.currentTimeMillis()));
		imageview.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				removeimage(v);
			}
		});
		llimages.addView(imageview);
		AddBaoliaoActivity.updateImgCount(this, tvPhotoCount, listimages.size(), imagecount);
	}
	
	/**
	 * Reads the whole stream into a byte array and closes it.
	 */
	public static byte[] readStream(InputStream in) throws Exception {
		// Reads in 1024-byte chunks and writes only the bytes actually read; an empty stream
		// yields an empty array.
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
	 * Uploads the post off the main thread; the publish button is disabled for the whole run so
	 * another tap cannot start a second upload.
	 */
	private class addCarFriendTopic extends AsyncTask<String, Void, JSONObject>{

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			btnEnable(btnfabiao, true);
			// A null result only closes the dialog and re-enables the button, with no message
			// shown.
			if (result!=null) {
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(AddCarFriendActivity.this, "发表成功!");
					JUtil.showCreditNews(result, AddCarFriendActivity.this, null, 2);
				}else {
					DialogHelper.showTost(AddCarFriendActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(AddCarFriendActivity.this, "");
			btnEnable(btnfabiao, false);
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String tags=params[0];
			String creatememberid=params[1];
			String longitude=params[2];
			String latitude=params[3];
			String address=params[4];
			String content=params[5];
			String category=params[6];
			String topicimg=params[7];
			// The no-address choice holds for every post until a location is chosen again.
			if (isNoAddress) {
				address = "";
			}
			return new TopicService(AddCarFriendActivity.this).addCarFriendTopic(tags, creatememberid, longitude, latitude, address, content, category, topicimg);
		}
		
	}
	
	/**
	 * Creates the target file before launching the camera so it has a fixed path to write into and
	 * read back in onActivityResult.
	 */
	protected void doTakePhoto() {
		try {
			// Launch camera to take photo
			PHOTO_DIR.mkdirs();// 创建照片的存储目录
			mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());// 给新照的照片文件命名
			if(!mCurrentPhotoFile.exists()){
				try {
					mCurrentPhotoFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			Intent intent = getTakePickIntent(mCurrentPhotoFile);
			startActivityForResult(intent, CAMERA_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "找不到相机", Toast.LENGTH_LONG).show();
		}
	}
	public Intent getTakePickIntent(File f) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		// Passes the current photo file as output, so the camera saves the full image there
		// instead of returning data in the intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
		intent.putExtra("return-data", false);
		return intent;
	}
	@SuppressLint("SimpleDateFormat") private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// Names have one-second resolution, so two shots in the same second share a name and the
		// exists check above leaves the file as is.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddHHmmss");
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
	/**
	 * Relabels the button along with its enabled state, so it reads as posting while an upload
	 * runs.
	 */
	public static void btnEnable(Button btn,boolean enable){
		btn.setEnabled(enable);
		if (enable) {
			btn.setText("发表");
		}else {
			btn.setText("发表中");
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
		// The helper comes from getInstance, so the listener set in init would otherwise outlive
		// this activity.
		BDLocationHelper.getInstance(this).mLocClient.stop();
		// A listener that keeps nothing: the helper calls it unchecked on the next fix.
		BDLocationHelper.getInstance(this).setLocationListener((latitude, longtude, address) -> { });
		super.onDestroy();
	}
}
