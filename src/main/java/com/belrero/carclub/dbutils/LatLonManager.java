/*
 * Tracks a car's position for an order and reports it to the server. timeStart clears stored
 * points, starts location updates and, every five minutes, asks the server for a true or false
 * result on the order (type 2 request). While the answer is false, each tick restarts location
 * and, three seconds later, saves Constant's current longitude and latitude to latlon. Once it is
 * true, the timer and location stop and all saved points are uploaded as JSON (type 1 request),
 * and the rows are deleted after the server confirms the upload. Both requests send the orderId
 * set through setOrderId.
 */
package com.belrero.carclub.dbutils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.LocationUtils;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class LatLonManager implements OKHttpUtil.CustomRequestCallback {

    private static final int POINT_BAIDU_MAP = 100;
    private static LatLonManager instance;
    private Context mContext;
    private String orderId;
    private int intBaidu = 0;
    /**
     * Counts failed uploads in a row; handleLoadLonLat and onFailure share it for the retry limit.
     */
    private int intIsUp = 0;
    private Timer timer;
    /**
     * Created with the Looper of the thread that first builds the instance, so that thread needs
     * one. A POINT_BAIDU_MAP message stops location at once. Any other message adds to intBaidu,
     * and the second such message stops location and resets the count to 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == POINT_BAIDU_MAP) {
                stopBaiduMap();
            } else {
                intBaidu++;
                if (intBaidu >= 2) {
                    stopBaiduMap();
                    intBaidu = 0;
                }
            }
        }
    };

    private LatLonManager(Context context) {
        mContext = context;
    }

    public static LatLonManager getInstance(Context context) {
        if (instance == null) {
            instance = new LatLonManager(context);
        }
        return instance;
    }

    public void startdisbaiduMap() {
        // Passes mHandler, whose message handling above decides when location stops.
        LocationUtils.getInstance().initBaiduMapLanlat(mContext, mHandler, false);
    }

    public void stopBaiduMap() {
        LocationUtils.getInstance().stopBaiduMap();
    }

    /**
     * 上传数据给服务器
     */
    public void uploadLonLat() {
        List<LatLonBean> list = DBLatlonManager.getIntance(mContext).getLatLon();
        Gson gson = new Gson();
        // All stored points go up together in one request as a single JSON array.
        String address = gson.toJson(list);

        HashMap<String, String> param = new HashMap<>();
        param.put("orderId", LatLonManager.getInstance(mContext).getOrderId());
        param.put("pathInfo", StringUtils.getStringText(address));
        String url = "https://api.app-service.example/userbtc/upWay";
        sendRequest(url, param, 1, mContext);
    }

    /**
     * 上传轨迹的回调，失败时最多重试
     */
    private void handleLoadLonLat(String result) {
        String data = StringUtils.getStringFromJson(result, "data");
        // A response without data ends here: the rows stay, and no retry is made.
        if (data == null) {
            return;
        }
        boolean tempResult = StringUtils.getBooleanFromJson(data, "result");
        if (tempResult) {
            DBLatlonManager.getIntance(mContext).deleteTable();
        } else {
            // Starting from 0, the first two failures raise intIsUp to 1 and then 2 and retry each
            // time; the third resets it to 0 without retrying, so at most three attempts are made.
            intIsUp++;
            if (intIsUp >= 3) {
                intIsUp = 0;
            } else {
                uploadLonLat();
            }
        }
    }

    /**
     * 判断是否在预约区域
     */
    private void doCarNotBaiduMap() {
        HashMap<String, String> param = new HashMap<>();
        param.put("orderId", LatLonManager.getInstance(mContext).getOrderId());
        String url = "https://api.app-service.example/userbtc/isOutBtc";
        sendRequest(url, param, 2, mContext);
    }

    /**
     * 判断是否在预约区域 回调
     */
    private void handleCarNotBaiduMapResult(String result) {
        String data = StringUtils.getStringFromJson(result, "data");
        if (data == null) {
            return;
        }
        boolean tempResult = StringUtils.getBooleanFromJson(data, "result");
        // stopTimer runs first so that no further tick fires; uploadLonLat then reopens the
        // database that stopTimer closed.
        if (tempResult) {
            stopTimer();
            LatLonManager.getInstance(mContext).uploadLonLat();
        } else {
            LatLonManager.getInstance(mContext).startdisbaiduMap();
            // new Handler() takes the Looper of the thread that delivers this callback. The point
            // is saved three seconds after location restarts, using whatever Constant holds at
            // that moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DBLatlonManager.getIntance(mContext).insert(Constant.currentLongitude, Constant.currentLatitude);
                }
            }, 3 * 1000);
        }
    }


    //开始计时
    public void timeStart() {
        List<LatLonBean> list = DBLatlonManager.getIntance(mContext).getLatLon();
        if (list != null && list.size() > 0) {
            DBLatlonManager.getIntance(mContext).deleteTable();
        }

        startdisbaiduMap();
        // Daemon timer, so it does not keep the process alive; the first tick runs at once, then
        // one every 300000 ms (1000*60*5).
        timer = new Timer(true);
        new MyTask().cancel();
        timer.schedule(new MyTask(), 0, 1000 * 60 * 5);
    }

    //定时的任务
    private class MyTask extends TimerTask {
        @Override
        public void run() {
            doCarNotBaiduMap();
        }
    }

    //停止任务 百度地图获取定位
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            // Set to null so a later timeStart builds a new Timer, since a cancelled Timer accepts
            // no new tasks.
            timer = null;
        }
        LatLonManager.getInstance(mContext).stopBaiduMap();
        DBLatlonManager.getIntance(mContext).closeDB();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * okhttp网络请求
     */
    private void sendRequest(String url, HashMap<String, String> param, int type, Context context) {
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, param,
                new CallbackMessage(type, context, this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage callbackMessage) {
        // type matches the value given to sendRequest: 1 for uploads and 2 for the five-minute
        // check.
        switch (callbackMessage.type) {
            case 1:
                handleLoadLonLat(json);
                break;
            case 2:
                handleCarNotBaiduMapResult(json);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // Only upload failures are retried; a failed check is dropped, and the next timer tick
        // asks again.
        if (callbackMessage.type == 1) {
            intIsUp++;
            if (intIsUp >= 3) {
                intIsUp = 0;
            } else {
                uploadLonLat();
            }
        }
    }
}
