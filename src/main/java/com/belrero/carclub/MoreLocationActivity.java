/*
 * Lets the user pick a nearby place for a position that the caller passes in as latitude and
 * longitude string extras. The Baidu GeoCoder reverse-geocodes that position, and the returned
 * points of interest are listed with an extra first row for hiding the location. Geocoder
 * callbacks only store results and post a message, and mHandler then either fills the list or
 * shows a toast and finishes. Tapping a row returns the choice in the result Intent, which a
 * caller can apply with changeLocation.
 */
package com.belrero.carclub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.DialogHelper;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.List;

public class MoreLocationActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	protected static final String TAG = "MoreLocationActivity";
	public static final int REQUEST_MORE_LOCATION = 17895697;
	public static final String PUT_LAT = "lat";
	public static final String PUT_LON = "lon";
	public static final String PUT_ADDRESS = "address";
	public static final String PUT_NO_OPEN_ADDRESS = "noOpen";
	public static final String ON_OPEN="不公开地理位置";
	private ListView mListView;
	GeoCoder mSearch;
	List<PoiInfo> poiList = null;
	final String NO_SEARCH = "没有找到找到更多位置";
	private static final int MSG_SEARCH_SUCCESSS = 2;
	private static final int MSG_SEARCH_ERR = 3;

	/**
	 * Created with the default constructor, so messages are handled on the thread that built the
	 * activity, and the list and toasts are updated there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_SEARCH_SUCCESSS:
				if (poiList != null && poiList.size() > 0) {
					// the first entry lets the user hide the location
					PoiInfo info=new PoiInfo();
					info.address=ON_OPEN;
					// Inserting the placeholder at index 0 shifts the real places down by one, so
					// list positions match poiList indexes in onItemClick and MyAdapter.
					poiList.add(0, info);
					mListView.setAdapter(new MyAdapter());
					mListView.setOnItemClickListener(MoreLocationActivity.this);
				} else {
					DialogHelper.showTost(MoreLocationActivity.this, NO_SEARCH);
					finish();
				}
				break;
			case MSG_SEARCH_ERR:
				DialogHelper.showTost(MoreLocationActivity.this, NO_SEARCH);
				finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_more_location);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("选择位置");
		mListView = (ListView) findViewById(R.id.lv_location);
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
		Intent intent = getIntent();
		String lat = intent.getStringExtra(PUT_LAT);
		String lon = intent.getStringExtra(PUT_LON);
		try {
			// A missing extra makes Float.parseFloat throw, and so does text that is not a number;
			// both cases land in the catch block instead of starting a search.
			LatLng ptCenter = new LatLng(Float.parseFloat(lat),
					Float.parseFloat(lon));
			mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
			// Shown after the request starts; each geocoder callback closes it.
			DialogHelper.showLoading(this, "");
		} catch (Exception e) {
			e.printStackTrace();
			// MSG_SEARCH_ERR: toast and finish.
			mHandler.sendEmptyMessage(MSG_SEARCH_ERR);
		}

	}

	/**
	 * Meant for a caller's result handling: it shows the returned address only when address,
	 * latitude and longitude are all non-empty. A "not public" pick carries none of them, so it
	 * also ends in the failure toast.
	 */
	public static void changeLocation(Intent data, Context context,
			TextView tvlocation, String locaddress, String lat, String lon) {
		String ads = data.getStringExtra(MoreLocationActivity.PUT_ADDRESS);
		String _lat = data.getStringExtra(MoreLocationActivity.PUT_LAT);
		String _lon = data.getStringExtra(MoreLocationActivity.PUT_LON);
		if (TextUtils.isEmpty(ads) || TextUtils.isEmpty(_lat)
				|| TextUtils.isEmpty(_lon)) {
			DialogHelper.showTost(context, "获取位置失败,请重试");
		} else {
			tvlocation.setText(ads);
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the geocoder before the activity's own teardown.
		mSearch.destroy();
		super.onDestroy();
	}

	OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener() {
		@Override
		public void onGetGeoCodeResult(GeoCodeResult result) {
			DialogHelper.closeLoading();
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				return;
			}
			String strInfo = String.format("纬度：%f 经度：%f",
					result.getLocation().latitude,
					result.getLocation().longitude);
		}

		@Override
		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
			// The loading dialog closes on every outcome, before the result is checked.
			DialogHelper.closeLoading();
			if (result == null
					|| result.error != SearchResult.ERRORNO.NO_ERROR) {
				PtrCLog.e(TAG, "抱歉，未能找到结果");
				mHandler.sendEmptyMessage(MSG_SEARCH_ERR);
				return;
			}

			// The POI list is kept in a field, and mHandler decides between showing the list and
			// the error path, including when the list is empty.
			poiList = result.getPoiList();
			mHandler.sendEmptyMessage(MSG_SEARCH_SUCCESSS);
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent data = new Intent();
		// Row 0 is the placeholder, so only the flag is returned for it; other rows send the
		// address, latitude and longitude as strings, with the flag set to false.
		if (position == 0) {
			data.putExtra(PUT_NO_OPEN_ADDRESS,true);
		} else {
			PoiInfo poiInfo = poiList.get(position);
			data.putExtra(PUT_ADDRESS, poiInfo.address);
			data.putExtra(PUT_LAT, poiInfo.location.latitude+"");
			data.putExtra(PUT_LON, poiInfo.location.longitude+"");
			data.putExtra(PUT_NO_OPEN_ADDRESS,false);
		}
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Backed directly by poiList, so its count includes the placeholder row.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return poiList.size();
		}

		@Override
		public Object getItem(int position) {
			return poiList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Reuses a recycled row and its ViewHolder, so inflation and view lookups are not
			// repeated.
			if (convertView == null) {
				convertView = LayoutInflater.from(MoreLocationActivity.this)
						.inflate(R.layout.list_more_location, null);
				TextView tv = (TextView) convertView
						.findViewById(R.id.tv_location);
				holder = new ViewHolder();
				holder.tv = tv;

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv.setText(poiList.get(position).address);
			return convertView;
		}

	}

	class ViewHolder {
		TextView tv;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
