/*
 * Keeps one lazily created helper. openLocation builds a Baidu LocationClient asking for GPS, full
 * address and bd09ll coordinates, and registers an inner listener on it. Each non-null fix is
 * stored on the CurrApplication instance and then passed on, as latitude and longitude strings
 * plus the address, to the Locationlistener given to setLocationListener.
 */
package com.belrero.carclub.common;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BDLocationHelper {
	private static BDLocationHelper bdlocationhelper;

	private BDLocationHelper(Context c) {
		this.ct = c;

	}

	/**
	 * Only the first call's context is kept; contexts passed to later calls are ignored.
	 */
	public static BDLocationHelper getInstance(Context c) {
		if (bdlocationhelper == null) {
			bdlocationhelper = new BDLocationHelper(c);
			// The first version's application opens the client in its setup; this makes sure it ran.
			CurrApplication.getInstance_2();
		}
		return bdlocationhelper;
	}

	protected boolean enableLocation = false;

	public LocationClient mLocClient = null;

	@SuppressWarnings("unused")
	private Context ct;

	public void closeLocation() {
		if (mLocClient != null && mLocClient.isStarted()) {
			Log.i("BD1", "close");
			mLocClient.stop();
		}
	}

	public void openLocation() {

		// Each call makes a new client and replaces the reference, so closeLocation can reach only
		// the latest one.
		mLocClient = new LocationClient(ct);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setAddrType("all");// 返回的定位结果包含地址信息

		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(10000);
		mLocClient.setLocOption(option);

		mLocClient.registerLocationListener(locationlistener); // 注册监听函数
	}

	Locationlistener llistener;

	public void setLocationListener(Locationlistener lolistener) {

		this.llistener = lolistener;
	}

	public interface Locationlistener {
		public void locatoncomplete(String lat, String lng, String addrstr);
	}

	private BDLocationListener locationlistener = new BDLocationListener() {

		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				CurrApplication.getInstance_2().location = location;
				// llistener is called with no null check, so setLocationListener must run before
				// any fix arrives.
				llistener.locatoncomplete(location.getLatitude() + "",
						location.getLongitude() + "", location.getAddrStr());

			}
		}

	};
}
