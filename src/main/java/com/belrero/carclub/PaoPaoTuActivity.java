/*
 * Shows a map of topics around the device's location and lets the user open, filter and report
 * them. Each resume starts the location client and a GetTopicAll fetch whose JSON result goes to
 * createmaker, which turns each topic into a photo marker. Photos not yet in mapBd are loaded,
 * then reshaped off the UI thread by MarkerBitmapTask, which adds the marker on the UI thread and
 * caches its descriptor. Tapping a marker builds an info view with createinfoview and opens the
 * topic's detail screen on a second tap. The location callback fills mlatitude and mlongitude,
 * which later fetches send; topicid carries a just-reported topic from onActivityResult into the
 * next createmaker pass, which centers on it.
 */
package com.belrero.carclub;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belrero.carclub.common.BDLocationHelper;
import com.belrero.carclub.common.BDLocationHelper.Locationlistener;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.TopicMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.PptImageUtils;
import com.belrero.carclub.util.TimeUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.webservice.TopicService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

public class PaoPaoTuActivity extends BaseActivity {
	protected static final String TAG = "PaoPaoTuActivity";
	
	private PopupWindow popWindowSearch;
	MapView mapview;
	/**
	 * Topic whose id matched topicid in the latest createmaker pass, or null when none matched.
	 */
	TopicMDL topicmdlpp=null;

	private BaiduMap mBaiduMap;
	 Marker currmarker=null;
	private InfoWindow mInfoWindow;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private MapStatusUpdate u;
	/**
	 * Id of a topic to center on after the next fetch; "0" when there is none, and reset to "0"
	 * once that topic has been shown.
	 */
	String topicid="0";

	
	private ImageButton btnZoomUp,btnZoomIn,btnLocation,btnBaoliao;
	private EditText etSearch;
	private CheckBox cbAllType,cbTraffic,cbCarFriend,cbQuick;
	private View viewOutside;
	
	/**
	 * Pixel size used for image loading, for the crop width in MarkerBitmapTask and for
	 * INFO_WINDOW_OFFSET.
	 */
	int imgSize=120;
	/**
	 * Overlaid by MarkerBitmapTask on markers whose topic belongs to the logged-in member.
	 */
	private Bitmap bitmapMe;
	private MarkerBitmapTask markerTask;
	// Runs the delayed fetch and info windows; onDestroy removes what is still pending.
	private Handler handler = new Handler();
	List<Bitmap> bitmapList = new ArrayList<Bitmap>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.paopaotulayout);
		super.onCreate(savedInstanceState);
		init();
		initPopupWindow();
	}

	private void initPopupWindow(){
		LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = layoutInflater.inflate(R.layout.ppt_screen,null);
		// The last argument makes the popup focusable, so etSearch inside it can take keyboard
		// input.
		popWindowSearch = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,true);
		popWindowSearch.setBackgroundDrawable(new BitmapDrawable());
		 etSearch=(EditText) contentView.findViewById(R.id.etSearch);
		 cbAllType=(CheckBox) contentView.findViewById(R.id.cbAllType);
		 cbTraffic=(CheckBox) contentView.findViewById(R.id.cbTraffic);
		 cbCarFriend=(CheckBox) contentView.findViewById(R.id.cbCarFriend);
		 cbQuick=(CheckBox) contentView.findViewById(R.id.cbQuick);
		 viewOutside=contentView.findViewById(R.id.viewOutside);

		// Checking or unchecking the all-types box sets the three type boxes to the same state;
		// changing a single type box leaves the all-types box as it is.
		cbAllType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				cbTraffic.setChecked(isChecked);
				cbCarFriend.setChecked(isChecked);
				cbQuick.setChecked(isChecked);
			}
		});
		
		// Tapping the area outside the filter panel closes it and shows the typed search text in a
		// toast.
		viewOutside.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(popWindowSearch!=null&&popWindowSearch.isShowing()){
					popWindowSearch.dismiss();
					DialogHelper.showTost(PaoPaoTuActivity.this, "筛选:"+etSearch.getText().toString());
				}
			}
		});
		
		popWindowSearch.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				
			}
		});
	}
	
	
	private void init(){
		setCenterTitle("泡泡图");
		setrightstyle("筛选", 0);
		
		bitmapMe=BitmapFactory.decodeResource(getResources(), R.drawable.ppt_me);

		
		goneback();
		goneRight();
		// Set before myLocation runs, because the location callback reads it to configure the
		// location layer.
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		 mapview=(MapView) findViewById(R.id.mapview);
		 btnZoomUp=(ImageButton) findViewById(R.id.btnZoomUp);
		 btnZoomIn=(ImageButton) findViewById(R.id.btnZoomIn);
		 btnLocation=(ImageButton) findViewById(R.id.btnLocation);
		 btnBaoliao=(ImageButton)findViewById(R.id.btnBaoliao);

		btnLocation.setOnClickListener(clickListener);
		btnZoomIn.setOnClickListener(clickListener);
		btnZoomUp.setOnClickListener(clickListener);
		btnBaoliao.setOnClickListener(clickListener);
		
		 mBaiduMap = mapview.getMap();
		 UiSettings mUiSettings=mBaiduMap.getUiSettings();
		 // Rotation and tilt gestures are off, so the map stays flat and north-up.
		 mUiSettings.setRotateGesturesEnabled(false);
		 mUiSettings.setOverlookingGesturesEnabled(false);
		 // The built-in zoom controls are hidden; btnZoomUp and btnZoomIn drive zoom through
		 // clickListener instead.
		 mapview.showZoomControls(false);
		//初始缩放级别
		 MapStatusUpdate msu= MapStatusUpdateFactory.zoomTo(14.0f);
		 mBaiduMap.setMapStatus(msu);
		 
		mBaiduMap.setOnMarkerClickListener(new OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(final Marker marker) {
				// The topic comes from the extra-info bundle that createmaker and MarkerBitmapTask
				// attach under the key "topicmdl".
				final TopicMDL topicmdl=(TopicMDL) marker.getExtraInfo().getSerializable("topicmdl");
				final View view=createinfoview(topicmdl);
				LatLng latlon=new LatLng(Double.parseDouble(topicmdl.getLatitude()),Double.parseDouble(topicmdl.getLongitude()));
				MapStatusUpdate u=MapStatusUpdateFactory.newLatLng(latlon);
				mBaiduMap.animateMapStatus(u);
				// The map starts panning to the topic first; the info window is posted 450 ms
				// later through handler, which onDestroy clears.
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						LatLng ll = marker.getPosition();
						mInfoWindow=new InfoWindow(BitmapDescriptorFactory.fromView(view),ll,INFO_WINDOW_OFFSET,new OnInfoWindowClickListener() {
							
							@Override
							public void onInfoWindowClick() {
								Intent intent=new Intent(PaoPaoTuActivity.this, HtDetailActivity.class);
								intent.putExtra("topicmdl", topicmdl);
								startActivity(intent);
							}
						});
						mBaiduMap.showInfoWindow(mInfoWindow);
					}
				}, 450);
				return false;
			}
		});
		
		
		mBaiduMap.setOnMapClickListener(new OnMapClickListener() {

			@Override
			public boolean onMapPoiClick(MapPoi arg0) {
				return false;
			}

			@Override
			public void onMapClick(LatLng arg0) {
				// Any tap on bare map closes the open info window.
				mBaiduMap.hideInfoWindow();
			}
		});
		
		myLocation();
	}

	@Override
	public void rightclicklistener() {
		super.rightclicklistener();
		// Opens the filter panel anchored below the base layout's right title text.
		popWindowSearch.showAsDropDown(tvright, 0, 0);
	}
	 
	 View.OnClickListener clickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.btnLocation){
				// Does nothing until the location callback has stored a fix; the pan to it and the
				// zoom back to level 14 are issued as two animations one after the other.
				if(mlatitude!=null&&!mlatitude.equals("")&&mlongitude!=null&&!mlongitude.equals("")){
					LatLng ll = new LatLng(Double.parseDouble(mlatitude),Double.parseDouble(mlongitude));
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
					mBaiduMap.animateMapStatus(u);
					MapStatusUpdate zoomUpdate=MapStatusUpdateFactory.zoomTo(14.0f);
					mBaiduMap.animateMapStatus(zoomUpdate);
				}
			}else if(v.getId()==R.id.btnZoomUp){
				// btnZoomUp zooms in and btnZoomIn zooms out.
				u = MapStatusUpdateFactory.zoomIn();
				mBaiduMap.animateMapStatus(u);
			}else if(v.getId()==R.id.btnZoomIn){
				u = MapStatusUpdateFactory.zoomOut();
				mBaiduMap.animateMapStatus(u);
			}else if(v.getId()==R.id.btnBaoliao){
				// A logged-out user is sent to login instead; request code 1 is not checked again
				// in onActivityResult.
				if (islogin()) {
					Intent intent=new Intent(PaoPaoTuActivity.this, AddBaoliaoActivity.class);
					intent.putExtra("from", "paopao");
					startActivityForResult(intent, 1);
				}
			}
		}
	};
	
	private boolean islogin() {
		// Returns true when the application reports a login; otherwise starts the login flow and
		// returns false.
		if (CurrApplication.getInstance_2().islogin) {
			return true;
		}
		UIUtil.LoginNormal(this);
		return false;
	}
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 with a "topicid" extra triggers a refetch. onResume runs after this
		// and calls getTopicAll again, which cancels this fetch; topicid is still set, so the
		// second fetch can still find the reported topic.
		if(resultCode==2){
			if(data!=null){
				topicid=data.getStringExtra("topicid");
				if(topicid!=null){
					getTopicAll();
				}
			}
		}
	};

	private GetTopicAll getTopicAllTask=null;
	
	BitmapDescriptor mCurrentMarker;
	private MyLocationConfiguration.LocationMode mCurrentMode;

	/**
	 * Instance fields start in text order, so imgSize is already 120 here and the offset is
	 * (120+30)*-1 = -150.
	 */
	private final int INFO_WINDOW_OFFSET = (imgSize+30)*-1;
	/**
	 * Lets only the first fix after each onResume pan the map; later fixes just move the location
	 * dot.
	 */
	private boolean firstUpdate = true;
	
	/**
	 * Latitude and longitude of the last fix, kept as strings; they stay null until the first
	 * location callback runs.
	 */
	private String mlatitude,mlongitude;
	private void myLocation(){
		
		// Each fix stores the coordinates, shows the location icon and, on the first fix, centers
		// the map on it.
		BDLocationHelper.getInstance(this).mLocClient.start();
		BDLocationHelper.getInstance(this).setLocationListener(new Locationlistener() {
			
			@Override
			public void locatoncomplete(String latitude, String longtude, String address) {
				mBaiduMap.setMyLocationEnabled(true);
				MyLocationData locData = new MyLocationData.Builder()
				// 此处设置开发者获取到的方向信息，顺时针0-360
				.direction(0).latitude(Double.parseDouble(latitude))
				.longitude(Double.parseDouble(longtude)).build();
				mBaiduMap.setMyLocationData(locData);
				mlatitude=latitude;
				mlongitude=longtude;
				
				mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.locationicon);
				mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
						mCurrentMode, true, mCurrentMarker));
				if (firstUpdate) {
					LatLng ll = new LatLng(Double.parseDouble(latitude),Double.parseDouble(longtude));
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
					mBaiduMap.animateMapStatus(u);
					firstUpdate = false;
				}
			}
		});
		
		// A second fetch 3 seconds later, so that a location fix arriving in that time is used in
		// the query.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				getTopicAll();
			}
		}, 3 * 1000);
		
	}
	 
	 
	@Override
protected void onStop() {
	super.onStop();
	PtrCLog.i(TAG, "ppt onStop");
}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PtrCLog.i(TAG, "ppt onDestroy");
		handler.removeCallbacksAndMessages(null);
		// A cancelled fetch never reaches onPostExecute, so its loading dialog is closed here.
		if(getTopicAllTask!=null&&getTopicAllTask.getStatus()==Status.RUNNING){
			getTopicAllTask.cancel(true);
			DialogHelper.closeLoading();
		}
		mapview.onDestroy();
		
		// Every descriptor cached by MarkerBitmapTask is released here, after the map view is
		// destroyed.
		Iterator<Entry<String, BitmapDescriptor>> iter = mapBd.entrySet().iterator();
		while (iter.hasNext()) {
			Entry<String, BitmapDescriptor> bd = iter.next();
			
			PtrCLog.e(TAG, "释放 ："+bd.getKey());
			
			bd.getValue().recycle();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapview.onResume();
		BDLocationHelper.getInstance(this).mLocClient.start();
		// Reset so the next fix after returning to this screen re-centers the map.
		firstUpdate = true;
		getTopicAll();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Location updates and map rendering stop while paused; onResume starts both again.
		BDLocationHelper.getInstance(this).mLocClient.stop();
		mapview.onPause();
	}
	
	private void getTopicAll(){
		// Member id "0" is sent when no one is logged in or the user has no member id.
		String mId = "0";
		if (CurrApplication.getInstance_2().islogin) {
			if(CurrApplication.getInstance_2().getUsermdl().getMemberid()!=null){
				mId = CurrApplication.getInstance_2().getUsermdl().getMemberid();
			}
		}
		// Only the newest fetch may draw markers: a cancelled AsyncTask gets onCancelled instead
		// of onPostExecute.
		if(getTopicAllTask!=null&&getTopicAllTask.getStatus()==Status.RUNNING){
			getTopicAllTask.cancel(true);
			getTopicAllTask=null;
		}
		getTopicAllTask=new GetTopicAll();
		getTopicAllTask.execute(mId);
	}
	private class GetTopicAll extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// A null result only closes the loading dialog; a failed status shows the server's
			// "msg" text.
			DialogHelper.closeLoading();
			if (result != null) {
				PtrCLog.e("MainActivity", "result:" + result);
				if (JUtil.GetJsonStatu(result)) {
					List<TopicMDL> datas = (List<TopicMDL>) JUtil.fromJson(result, new TypeToken<List<TopicMDL>>() {
					}.getType());
					if ((datas == null) || (datas.size() <= 0))
						return;
					PtrCLog.e("MainActivity", "datas 1:" + datas.toString());
					List<TopicMDL> tmpLists = new ArrayList<TopicMDL>();
					// Reverses the list, so [A, B, C] from the server is handed on as [C, B, A].
					for (int i = datas.size() - 1; i >= 0; i--) {
						tmpLists.add(datas.get(i));
					}
					datas = tmpLists;
					
					// A parse error, such as a bad coordinate, stops the loop; markers added
					// before it stay on the map.
					try {
						createmaker(datas);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					DialogHelper.showTost(PaoPaoTuActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(PaoPaoTuActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// Sends the stored coordinates and the member id from getTopicAll; the other arguments
			// are fixed.
			return new TopicService(PaoPaoTuActivity.this).getTopic("", "50", "1", mlongitude,
					mlatitude, "6", params[0], "", "", "");
		}
	}

	private View createinfoview(TopicMDL topicmdl){
		 View infoview=LayoutInflater.from(PaoPaoTuActivity.this).inflate(R.layout.mapviewinfolayout, null);
		 if(topicmdl!=null){
			 // Half the screen width gives a square photo; on a 1080 px wide screen the photo is
			 // 540 by 540.
			 int width=this.getWindowManager().getDefaultDisplay().getWidth()/2;
			 LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
			 TextView tvcontent=(TextView) infoview.findViewById(R.id.tvcontent);
			 LinearLayout llimage1=(LinearLayout) infoview.findViewById(R.id.llimages1);
			 ImageView ivtxiang=(ImageView) infoview.findViewById(R.id.ivtxiang);
			 TextView tvnickname=(TextView) infoview.findViewById(R.id.tvnickname);
			 TextView tvaddress=(TextView) infoview.findViewById(R.id.tvaddress);
			 TextView tvtimes=(TextView) infoview.findViewById(R.id.tv_times);

			 // Each known tag text selects its own tag drawable; an unknown or null tag keeps the
			 // tagqita default.
			 int resid=R.drawable.tagqita;
			 if("查车".equals(topicmdl.getTags())){
				 resid=R.drawable.tagcc;
			 }else if("车生活".equals(topicmdl.getTags())){
				 resid=R.drawable.tagcheshenghuo;
			 }else if("大事件".equals(topicmdl.getTags())){
				 resid=R.drawable.tagdashijian;
			 }else if("管制".equals(topicmdl.getTags())){
				 resid=R.drawable.tagguanzhi;
			 }else if("旅游".equals(topicmdl.getTags())){
				 resid=R.drawable.tagliyou;
			 }else if("奇葩".equals(topicmdl.getTags())){
				 resid=R.drawable.tagqipai;
			 }else if("其他".equals(topicmdl.getTags())){
				 resid=R.drawable.tagqita;
			 }else if("求助".equals(topicmdl.getTags())){
				 resid=R.drawable.tagqiuzhu;
			 }else if("施工".equals(topicmdl.getTags())){
				 resid=R.drawable.tagsg;
			 }else if("晒脸".equals(topicmdl.getTags())){
				 resid=R.drawable.tagshailian;
			 }else if("事故".equals(topicmdl.getTags())){
				 resid=R.drawable.tagshigu;
			 }else if("顺畅".equals(topicmdl.getTags())){
				 resid=R.drawable.tagshunchan;
			 }else if("问路".equals(topicmdl.getTags())){
				 resid=R.drawable.tagwenlu;
			 }else if("用车".equals(topicmdl.getTags())){
				 resid=R.drawable.tagyongche;
			 }else if("拥堵".equals(topicmdl.getTags())){
				 resid=R.drawable.tagyongdu;
			 }
			 
			 UIUtil.setImageToText(this, tvcontent, resid, topicmdl.getContent());
			 tvnickname.setText(topicmdl.getNickname());
			 tvaddress.setText(topicmdl.getAddress());
			 
			 String time=TimeUtil.timeAgo(topicmdl.getReleasetime());
			 tvtimes.setText(time);
			 
			// Uses the topic's icon URL as the avatar, or a bundled drawable when it is null or
			// empty.
			if(topicmdl.getIcon()!=null&&!topicmdl.getIcon().equals("")){
				imageLoader.displayImage(topicmdl.getIcon(), ivtxiang, ImageLoadHelper.getoptions(20f,PaoPaoTuActivity.this));
			 	}else{
				ivtxiang.setImageResource(R.drawable.test111);
			 }
				
			 String imgUrl = topicmdl.getSmall_jpg();
				if(!TextUtils.isEmpty(imgUrl)){
					// Only the first of the comma-separated small images is shown.
					String imgurl=imgUrl.split(",")[0];
					 ImageView	imageview=new ImageView(this);
					 imageview.setScaleType(ScaleType.CENTER_CROP);
					 lp.setMargins(5, 5, 5, 5);
					 imageview.setLayoutParams(lp);
					 
					 imageLoader.displayImage(imgurl,imageview, ImageLoadHelper.getOptions(PaoPaoTuActivity.this));
					  llimage1.addView(imageview);
				}
		 }
		
		 return infoview;
	}
	
	/**
	 * Marker descriptors keyed by image URL. Because it outlives mBaiduMap.clear(), a later fetch
	 * reuses a descriptor without reloading, and onDestroy recycles them all.
	 */
	Map<String, BitmapDescriptor> mapBd = new HashMap<String, BitmapDescriptor>();
	
	private void createmaker(List<TopicMDL> datas){
		if(mBaiduMap==null)
		mBaiduMap=mapview.getMap();
	    // Removes every marker from the previous fetch before the new list is drawn.
	    mBaiduMap.clear();
		final UserMDL userMDL=CurrApplication.getInstance_2().getUsermdl();
		
		
		final ImageSize imageSize = new ImageSize(imgSize, imgSize);
		// The reported topic is looked for only until it has been shown once.
		topicmdlpp=null;
		for(final TopicMDL topicMDL:datas){
			if(topicid!=null&&topicid.equals(topicMDL.getId())) topicmdlpp=topicMDL;
			// Topics without a latitude get no marker; the longitude must then parse as well.
			if(topicMDL.getLatitude()!=null){
				
				final LatLng latlon=new LatLng(Double.parseDouble(topicMDL.getLatitude()),Double.parseDouble(topicMDL.getLongitude()));
				
				// The marker image is the first small photo or, if there is none, the icon; with
				// neither, the topic gets no marker.
				String imgUrl=null;
				String picImgs = topicMDL.getSmall_jpg();
				if(!TextUtils.isEmpty(picImgs)){
					imgUrl = picImgs.split(",")[0];
				} else {
					imgUrl = topicMDL.getIcon();
				}
				if(!TextUtils.isEmpty(imgUrl)){
					
					final String url=imgUrl;
							
					// A cached descriptor adds the marker right away, while uncached ones come
					// later as each image loads, so markers do not appear in list order.
					final BitmapDescriptor bd = mapBd.get(url);
					if(bd!=null){
						PtrCLog.i(TAG, "存在bd");

						OverlayOptions overlayOptions=new MarkerOptions().position(latlon).icon(bd).zIndex(9).draggable(true);
						
						Marker marker=(Marker)mBaiduMap.addOverlay(overlayOptions);
						Bundle bundle=new Bundle();  
		                bundle.putSerializable("topicmdl", topicMDL);
		                marker.setExtraInfo(bundle);
					} else {
						PtrCLog.i(TAG, "不存在bd");
						// The image is loaded at 120 by 120; only a completed load calls back, so
						// a failed load adds no marker.
						imageLoader.loadImage(imgUrl,imageSize,ImageLoadHelper.getoptions(PaoPaoTuActivity.this), new SimpleImageLoadingListener() {
							 @Override
							 public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
								boolean isMe = false;
								if(userMDL!=null&&userMDL.getMemberid()!=null&&userMDL.getMemberid().equals(topicMDL.getMemberid())){
									isMe=true;
								}
								// Arguments go in the order MarkerBitmapTask reads them: bitmap,
								// isMe, url, position, topic.
								new MarkerBitmapTask().execute(loadedImage,isMe,url,latlon,topicMDL);

							 }
						 });
					}
					
				}
				
			}
		}
		
		// Centers on the reported topic and opens its info window 600 ms later.
		if(topicmdlpp!=null){
			final	LatLng latlon=new LatLng(Double.parseDouble(topicmdlpp.getLatitude()),Double.parseDouble(topicmdlpp.getLongitude()));
			MapStatusUpdate u=MapStatusUpdateFactory.newLatLng(latlon);
			mBaiduMap.animateMapStatus(u);
			final View view=createinfoview(topicmdlpp);
			final TopicMDL shownTopic=topicmdlpp;
			// Cleared so that later fetches, such as the one in onResume, do not reopen this
			// topic; shownTopic keeps a copy for the click handler.
			topicid="0";
			handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						mInfoWindow=new InfoWindow(BitmapDescriptorFactory.fromView(view),latlon,INFO_WINDOW_OFFSET,new OnInfoWindowClickListener() {
							
							@Override
							public void onInfoWindowClick() {
								Intent intent=new Intent(PaoPaoTuActivity.this, HtDetailActivity.class);
								intent.putExtra("topicmdl", shownTopic);
								startActivity(intent);
							}
						});
						mBaiduMap.showInfoWindow(mInfoWindow);
					}
			}, 600);
		}
	}
	
	/**
	 * Turns a loaded photo into a marker icon off the UI thread, then adds the marker through
	 * onProgressUpdate, which runs on the UI thread.
	 */
	class MarkerBitmapTask extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
			Bitmap loadedImage = (Bitmap)values[0]; 
			String url = (String)values[1];
			LatLng latLng = (LatLng)values[2];
			TopicMDL topicMDL = (TopicMDL)values[3];
			
			// The descriptor is cached under its URL; the next createmaker pass reuses it instead
			// of loading the image again.
			BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(loadedImage);
			mapBd.put(url, bd);
			
			OverlayOptions overlayOptions=new MarkerOptions().position(latLng).icon(bd).zIndex(9).draggable(true);
			
			Marker marker=(Marker)mBaiduMap.addOverlay(overlayOptions);
			Bundle bundle=new Bundle();  
            bundle.putSerializable("topicmdl", topicMDL);
            marker.setExtraInfo(bundle);
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			Bitmap loadedImage = (Bitmap)params[0]; 
			boolean isMe = (Boolean)params[1];
			
			// Crops to 120 by 120*139/110, which integer division makes 120 by 151.
			loadedImage = PptImageUtils.cropCenter(loadedImage, imgSize, (imgSize*139/110));
			loadedImage=PptImageUtils.alphaLayer(PaoPaoTuActivity.this, loadedImage);
			if(isMe) {
				loadedImage = PptImageUtils.addWatermark(loadedImage,bitmapMe);
			}
			// Hands bitmap, url, position, topic to onProgressUpdate, which adds the marker on the
			// UI thread and reads them in this order. isMe is used above and not passed on.
			publishProgress(loadedImage,params[2],params[3],params[4]);
			return null;
		}
		
	}
	
	/**
	 * 边框
	 * @param bm
	 * @param res 8块边框图片资源。 左上角开始，逆时针
	 */
	private Bitmap combinateFrame(Bitmap bm,int[] res) {
		// Every piece is taken to be the size of res[0], so the layout uses one width and height.
		// Pieces go top-left corner, left edge, bottom-left, bottom edge, bottom-right, right
		// edge, top-right, top edge.
		Bitmap bmp = decodeBitmap(res[0]);	// 边框宽度，高度
		int smallW = bmp.getWidth();
		int smallH = bmp.getHeight();
		
		int bigW = bm.getWidth(); // 图片宽度，高度
		int bigH = bm.getHeight();
		
		// For a 100x60 image and 16x16 pieces, wCount = ceil(6.25) = 7 and hCount = ceil(3.75) =
		// 4, so newW = (7+2)*16 = 144 and newH = (4+2)*16 = 96.
		int wCount = (int)Math.ceil(bigW*1.0/smallW);	// 横向边框数量，上下各需要一倍
		int hCount = (int)Math.ceil(bigH*1.0/smallH);	// 纵向边框数量，左右各需要一倍

		int newW = (wCount + 2)*smallW;	// 新图总宽度
		int newH = (hCount + 2)*smallH;	// 新图总高度

		Bitmap newBitmap = Bitmap.createBitmap(newW, newH,
				Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(newBitmap);
		Paint p = new Paint();
		p.setColor(Color.TRANSPARENT);
		canvas.drawRect(new Rect(0, 0, newW, newH), p);
		
		// 白色背景
		Rect rect = new Rect(smallW, smallH, newW-smallW, newH-smallH);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(rect, paint);
		
        // Centers the image inside the border; in the 144x96 example it is drawn at x =
        // (144-100-32)/2+16 = 22 and y = (96-60-32)/2+16 = 18.
        canvas.drawBitmap(bm, (newW-bigW-smallW*2)/2+smallW, (newH-bigH-smallH*2)/2+smallH, null);
        
		// 四个角
        int startW = newW-smallW;
        int startH = newH-smallH;
		Bitmap leftTopBm = decodeBitmap(res[0]);
		Bitmap leftBottomBm = decodeBitmap(res[2]);
		Bitmap rightBottomBm = decodeBitmap(res[4]);
		Bitmap rightTopBm = decodeBitmap(res[6]);
		
		
    	canvas.drawBitmap(leftTopBm, 0, 0, null);
    	canvas.drawBitmap(leftBottomBm, 0, startH, null);
    	canvas.drawBitmap(rightBottomBm, startW, startH, null);
    	canvas.drawBitmap(rightTopBm, startW, 0, null);
    	
    	leftTopBm.recycle();
    	leftBottomBm.recycle();
    	rightBottomBm.recycle();
    	rightTopBm.recycle();

        // 左边 右边
        Bitmap leftBm = decodeBitmap(res[1]);
		Bitmap rightBm = decodeBitmap(res[5]);
    	// Edge pieces run from one piece in to count pieces in; in the example the top and bottom
    	// pieces sit at x = 16 to 112, and the last one ends at 128.
    	for(int i=hCount;i>0;i--) {
    		int h = i*smallH;
    		canvas.drawBitmap(leftBm, 0, h, null);
    		canvas.drawBitmap(rightBm, startW, h, null);
    	}
    	leftBm.recycle();
    	rightBm.recycle();

		// 上面 下面
    	Bitmap bottomBm = decodeBitmap(res[3]);
    	Bitmap topBm = decodeBitmap(res[7]);
    	for(int i=wCount;i >0;i--) {
    		int w = i*smallW;
    		canvas.drawBitmap(bottomBm, w, startH, null);
    		canvas.drawBitmap(topBm, w, 0, null);
    	}
    	
    	bottomBm.recycle();
    	topBm.recycle();
    	
		canvas.save(Canvas.ALL_SAVE_FLAG);  
		canvas.restore();
		
		return newBitmap;
	}
	/**
	 * 解码图片
	 * @param res 资源
	 */
	private Bitmap decodeBitmap(int res) {
		// BitmapFactory.decodeResource scales the image to the screen density of these resources.
		return BitmapFactory.decodeResource(getResources(), res);
	}
}
