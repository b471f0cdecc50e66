/*
 * Runs the Baidu location client through one shared instance and copies each fix that has an
 * address into static fields of Constant and into SharedPreferences. The init methods record the
 * mode (type), the handler and the one-shot flag, then register MyBDListener and start the client.
 * initBaiduMap and initBaiduMapOnlyOnce with a Handler also post MyTimer with a 15-second delay.
 * Whichever comes first decides the outcome: a fix sets isLocationSuccess and sends
 * HANDLE_MESSAGE_CODE_SUCCESS, while the timer, finding no success, writes fixed default values
 * and sends HANDLE_MESSAGE_CODE_FAIL. stopBaiduMap stops the client, unregisters the listener and
 * cancels the pending timer.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Handler;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belrero.carclub.application.ETCApplicationLike;
import com.belrero.carclub.baidumap.util.BaiduMapUtils;
import com.belrero.carclub.config.Constant;

public class LocationUtils {
    private LocationClient mLocationClient = null;
    private BDAbstractLocationListener myListener;
    private static LocationUtils instance;
    /**
     * When true, the first usable fix calls stopBaiduMap, which also cancels the timeout.
     */
    private boolean isOnlyOnceLocation = true;//是否只进行一次定位，然后停止定位
    private TextView locationTv;
    /**
     * Chooses what handle() does on a fix. 2 sends a success message to mHandler and 1 writes the
     * city into locationTv. Any other value, such as the 0 set by initBaiduMap(Context, boolean),
     * only stores the location.
     */
    private int type = -1;
    /**
     * 处理消息码：定位成功
     */
    public static final int HANDLE_MESSAGE_CODE_SUCCESS = 100;
    /**
     * 处理消息码：定位失败或超时
     */
    public static final int HANDLE_MESSAGE_CODE_FAIL = 101;
    private Handler mHandler;
    private MyTimer myTimer;
    //定位是否成功
    private boolean isLocationSuccess = false;
    /**
     * 15 * 1000 = 15000 ms, the wait before MyTimer may report failure.
     */
    private final int delayMillis = 15 * 1000;

    /**
     * Created lazily on the first call and then reused, so every caller shares one client,
     * listener, handler and timer.
     */
    public static LocationUtils getInstance() {
        if (null == instance) {
            instance = new LocationUtils();
        }
        return instance;
    }

    private LocationUtils() {
        mLocationClient = new LocationClient(ETCApplicationLike.getInstance());
        myListener = new MyBDListener();
    }

    /**
     * 初始化baidu定位，定位后加值到boolean
     */
    public void initBaiduMap(Context context, boolean isOnlyOnceLocation) {
        // Neither stops an earlier run nor starts a timeout. With type 0, a fix only updates the
        // stored location.
        this.type = 0;
        this.isOnlyOnceLocation = isOnlyOnceLocation;
        init();
    }

    /**
     * 初始化baidu定位，定位后发送数据给handler
     */
    public void initBaiduMapLanlat(Context context, Handler mHandler, boolean isOnlyOnceLocation) {
        // Stops any earlier run but posts no timeout and does not reset isLocationSuccess.
        stopBaiduMap();
        this.type = 2;
        this.mHandler = mHandler;
        this.isOnlyOnceLocation = isOnlyOnceLocation;
        init();
    }

    public void initBaiduMap(Context context, Handler mHandler, boolean isOnlyOnceLocation) {
        isLocationSuccess = false;
        // Stopped before the new handler is stored, so the earlier timeout is removed from the
        // handler it was posted to.
        stopBaiduMap();
        this.type = 2;
        this.mHandler = mHandler;
        this.isOnlyOnceLocation = isOnlyOnceLocation;
        init();
        // With a null handler the client still runs, but neither a success message nor a timeout
        // can be delivered.
        if (null == mHandler) {
            return;
        }
        stopTimer();
        startTimer(mHandler);
    }
    public void initBaiduMapOnlyOnce(Context context, Handler mHandler, boolean isOnlyOnceLocation) {
        isLocationSuccess = false;
        stopBaiduMap();
        this.type = 2;
        this.mHandler = mHandler;
        this.isOnlyOnceLocation = isOnlyOnceLocation;
        // Same flow as initBaiduMap with a Handler, except the client options come from
        // getOnlyOnceLocationConfigure instead of getLocationClientOption(1).
        initOnlyOnceLocation();
        if (null == mHandler) {
            return;
        }
        stopTimer();
        startTimer(mHandler);
    }
    private void init() {
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = BaiduMapUtils.getLocationClientOption(1);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    private void initOnlyOnceLocation() {
        mLocationClient.registerLocationListener(myListener);//注册监听函数！
        LocationClientOption option = BaiduMapUtils.getOnlyOnceLocationConfigure();
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    private void startTimer(Handler mHandler) {
        myTimer = new MyTimer();
        // myTimer is kept so that stopTimer can remove this exact Runnable before it fires.
        mHandler.postDelayed(myTimer, delayMillis);
    }

    private void handle() {
        if (type == 1) {
            StringUtils.setStringText(locationTv, Constant.currentCity);
        } else if (type == 2) {
            if (null == mHandler) {
                return;
            }
            mHandler.sendEmptyMessage(HANDLE_MESSAGE_CODE_SUCCESS);
        }
    }

    public void stopBaiduMap() {
        if (null != mLocationClient) {
            mLocationClient.stop();
        }
        if (null != myListener && null != mLocationClient) {
            mLocationClient.unRegisterLocationListener(myListener);
        }
        stopTimer();
    }

    private void stopTimer() {
        if (null == myTimer) {
            return;
        }
        // removeCallbacks uses the current mHandler field, so it only cancels the timer while that
        // field still holds the handler the timer was posted to.
        if (null == mHandler) {
            return;
        }
        mHandler.removeCallbacks(myTimer);
    }

    private class MyBDListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // A fix without an address string is ignored: nothing is stored, isLocationSuccess
            // stays false and the timer can still report failure.
            if (location != null && location.getAddrStr() != null) {
                Constant.currentAddress = location.getAddrStr();
                Constant.currentLongitude = String.valueOf(location.getLongitude());
                Constant.currentLatitude = String.valueOf(location.getLatitude());
                Constant.currentCity = location.getCity();
                Constant.currentProvince = location.getProvince();
                Constant.currentQuYU = location.getDistrict();

                SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance();
                SharedPreferences.Editor editor = sp.edit();
                sp.putData(editor, "currentLongitude", Constant.currentLongitude);
                sp.putData(editor, "currentLatitude", Constant.currentLatitude);
                sp.putData(editor, "currentaddress", Constant.currentAddress);
                sp.putData(editor,"currentCity",Constant.currentCity);
                sp.putData(editor,"currentProvince",Constant.currentProvince);
                sp.putData(editor,"currentQuYU",Constant.currentQuYU);
                // commit() writes the six keys synchronously before handle() sends the success
                // message, so the receiver can read them back.
                editor.commit();
                isLocationSuccess = true;
                handle();
                // In continuous mode the client keeps running and the timer stays posted, but when
                // it runs it sees isLocationSuccess as true and does nothing.
                if (isOnlyOnceLocation) {
                    stopBaiduMap();
                }
            }
        }
    }

    private class MyTimer implements Runnable {

        @Override
        public void run() {
            // Runs 15000 ms after the timer was posted. By then any fix that had an address would
            // have set the flag.
            if (!isLocationSuccess) {
                handleLocationFailed(mHandler);
            }
        }
    }

    /**
     * 定位失败，加载默认值
     */
    public void handleLocationFailed(Handler mHandler) {
        // Fixed fallback values go into the same Constant fields and preference keys as a real
        // fix, so later reads always find a complete location; only the FAIL message tells the two
        // cases apart.
        Constant.currentAddress = "示例路1号";
        Constant.currentLongitude = "113.389287";
        Constant.currentLatitude = "23.101494";
        Constant.currentCity = "广州市";
        Constant.currentProvince = "广东省";
        Constant.currentQuYU = "海珠区";
        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance();
        SharedPreferences.Editor editor = sp.edit();
        sp.putData(editor, "currentLongitude", Constant.currentLongitude);
        sp.putData(editor, "currentLatitude", Constant.currentLatitude);
        sp.putData(editor, "currentaddress", Constant.currentAddress);
        sp.putData(editor,"currentCity",Constant.currentCity);
        sp.putData(editor,"currentProvince",Constant.currentProvince);
        sp.putData(editor,"currentQuYU",Constant.currentQuYU);
        editor.commit();
        // The Handler argument must be non-null. The failure message is sent before stopBaiduMap
        // stops any further fixes.
        mHandler.sendEmptyMessage(HANDLE_MESSAGE_CODE_FAIL);
        stopBaiduMap();
    }

    /**
     * 判断GPS是否开启
     *
     * @param context
     * @return true 表示开启
     */
    public static final boolean gPSIsOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so having network location enabled does not make this
        // return true.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gps) {

            return true;

        }

        return false;
    }
}
