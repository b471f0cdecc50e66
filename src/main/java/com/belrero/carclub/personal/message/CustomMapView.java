package com.belrero.carclub.personal.message;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CustomMapStyleCallBack;
import com.baidu.mapapi.map.MapCustomStyleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.belrero.carclub.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Frame holding a Baidu map with scroll and zoom gestures turned off. setCenter shows a single
 * marker on it.
 */
public class CustomMapView extends FrameLayout {
	private BaiduMap mBaiduMap;


	public CustomMapView(Context context) {
		this(context, null);
	}

	public CustomMapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context, attrs);
	}

	/**
	 * Any exception during setup is swallowed, so mBaiduMap may stay null. setCenter's own catch
	 * covers that case.
	 */
	private void init(Context context, AttributeSet attrs) {
		if (context == null) {
			return;
		}

		String customId = "";
		String customFileName = ""; 
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs,
					R.styleable.CustomMapView);

			// index 1: custom style id, index 0: style file name in assets
			customId = ta.getString(1);
			customFileName = ta.getString(0);

			// Recycle the TypedArray
			ta.recycle();
		}

		try {
			TextureMapView mapView = new TextureMapView(context);
			mapView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			addView(mapView);
			mBaiduMap = mapView.getMap();
			UiSettings settings = mBaiduMap.getUiSettings();
			settings.setScrollGesturesEnabled(false);
			settings.setZoomGesturesEnabled(false);

			mapView.showScaleControl(false);
			mapView.showZoomControls(false);

			// Hide the map's built-in logo or zoom control child view
			if (mapView.getChildCount() >= 2) {
				View child = mapView.getChildAt(1);
				if (child != null
						&& (child instanceof ImageView || child instanceof ZoomControls)) {
					child.setVisibility(View.INVISIBLE);
				}
			}

			// The asset is copied into the files directory on every construction, because the
			// style options take a file path.
			String customStylePath = getCustomStyleFilePath(context,
					customFileName);
			// An empty id or path skips styling, and the default map style is shown.
			if (!TextUtils.isEmpty(customId)
					&& !TextUtils.isEmpty(customStylePath)) {
				MapCustomStyleOptions mapCustomStyleOptions = new MapCustomStyleOptions();
				mapCustomStyleOptions.localCustomStylePath(customStylePath);
				mapCustomStyleOptions.customStyleId(customId);
				mapView.setMapCustomStyle(mapCustomStyleOptions,
						new CustomMapStyleCallBack() {

							@Override
							public boolean onCustomMapStyleLoadSuccess(
									boolean arg0, String arg1) {
								return false;
							}

							@Override
							public boolean onCustomMapStyleLoadFailed(int arg0,
									String arg1, String arg2) {
								return false;
							}

							@Override
							public boolean onPreLoadLastCustomMapStyle(
									String arg0) {
								return false;
							}

						});
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Copies the custom style file from the assets folder into the app's
	 * files directory.
	 *
	 * @param context
	 *            the context used to read the assets
	 * @param customStyleFileName
	 *            the name of the custom style file in the assets folder
	 * @return the path of the copied file in the files directory, "" when no
	 *         file name is given or the copy fails, or null when closing the streams fails
	 */
	private String getCustomStyleFilePath(Context context,
			String customStyleFileName) {
		if (context == null || TextUtils.isEmpty(customStyleFileName))
			return "";

		String parentPath = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			is = context.getAssets().open(customStyleFileName);
			// available() is taken as the whole asset size, and the asset is read in a single
			// call.
			byte buffer[] = new byte[is.available()];
			is.read(buffer);
			// 获取应用文件目录
			parentPath = context.getFilesDir().getAbsolutePath();
			File file = new File(parentPath + "/" + customStyleFileName);
			// Deleting first makes the copy replace any older file with the same name.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			fos = new FileOutputStream(file);
			fos.write(buffer);
		} catch (IOException e) {
			// a failed copy returns "", so the caller skips styling
			return "";
		} finally {
			try {
				if (is != null)
					is.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				// Returning null here overrides the path. The caller treats null as empty and
				// skips styling.
				return null;
			}
		}
		// This path is returned only when the copy succeeded.
		return parentPath + "/" + customStyleFileName;
	}
	
	/**
	 * Uses the default marker icon with zero offsets.
	 */
	public void setCenter(double lat, double lng){
		setCenter(lat, lng, R.drawable.icon_mark, 0, 0);
	}

	/**
	 * offsetX and offsetY are not read.
	 */
	public void setCenter(double lat,double lng,int location,int offsetX,int offsetY){
		try{			
			// Clearing first removes earlier overlays, so only one marker is ever shown. The map
			// is then centred on it at zoom 18.
			mBaiduMap.clear();
			
			LatLng ll = new LatLng(lat,lng);
			BitmapDescriptor bitmap = BitmapDescriptorFactory
					.fromResource(location);
			MarkerOptions option = new MarkerOptions().position(ll).icon(
					bitmap);
			mBaiduMap.addOverlay(option);
			MapStatus mMapStatus = new MapStatus.Builder()
					.target(ll).zoom(18.0f).build();
			MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
					.newMapStatus(mMapStatus);
			mBaiduMap.setMapStatus(mMapStatusUpdate);
		}catch (Exception e) {
			
		}
	}
}
