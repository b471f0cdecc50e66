/*
 * Shows a Baidu map centred on coordinates passed as string extras, animating to them and then to
 * zoom level 20. openMapActivity packs those extras into the launching intent, and the activity
 * forwards pause, resume and destroy to the MapView.
 */
package com.belrero.carclub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.belrero.carclub.common.BaseActivity;

import in.srain.cube.views.ptr.util.PtrCLog;

public class BaiDuMapActivity extends BaseActivity {
	public static final String EXTRA_LATITUDE = "EXTRA_LATITUDE";
	public static final String EXTRA_LONGITUDE = "EXTRA_LONGITUDE";
	private MapView mMapView;
	private BaiduMap mBaiduMap; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 setBaseContentLayout(R.layout.activity_baidu_map);
		super.onCreate(savedInstanceState);
		init();
	}
	
	public static void openMapActivity(Context ct,String lat,String lon){
		Intent intent=new Intent(ct, BaiDuMapActivity.class);
		intent.putExtra(EXTRA_LATITUDE, lat);
		intent.putExtra(EXTRA_LONGITUDE, lon);
		ct.startActivity(intent);
	}
	
	private void init(){
		setCenterTitle("地图");
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		String mlatitude=getIntent().getStringExtra(EXTRA_LATITUDE);
		String  mlongitude =getIntent().getStringExtra(EXTRA_LONGITUDE);
		PtrCLog.e("TAG", getIntent().getStringExtra(EXTRA_LATITUDE));
		PtrCLog.e("TAG", getIntent().getStringExtra(EXTRA_LONGITUDE));
		// Both extras must be present and non-empty to move the map; otherwise it keeps its
		// default view. A non-numeric string makes parseDouble throw.
		if(mlatitude!=null&&!mlatitude.equals("")&&mlongitude!=null&&!mlongitude.equals("")){
			LatLng ll=new LatLng(Double.parseDouble(mlatitude), Double.parseDouble(mlongitude));
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
			mBaiduMap.animateMapStatus(u);
			// A second update, queued after the move, sets zoom level 20.
			u=MapStatusUpdateFactory.zoomTo(20);
			mBaiduMap.animateMapStatus(u);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each lifecycle override calls the matching MapView method after super, so the map
		// follows the activity's state.
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
	}
}
