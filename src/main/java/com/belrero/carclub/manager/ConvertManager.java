/*
 * Converts a latitude/longitude pair through a POST endpoint and then offers a dialog that opens
 * the Baidu or AutoNavi map app for navigation. If the reply has code 0, it parses separate baidu
 * and gaode coordinate objects and points the dialog buttons at them. If the code is not 0, or the
 * request fails, it falls back to the raw coordinates saved by doPostGetLonLat. A single instance
 * and a single dialog are cached, and cleanDialog drops both.
 */
package com.belrero.carclub.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.belrero.carclub.bean.BaiduBean;
import com.belrero.carclub.bean.GaodeBean;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MapListDialog;

public class ConvertManager implements HttpUtil.CustomRequestCallback {
    /**
     * Holds the Context from the first getInstance call; later calls with another context return
     * this same object until cleanDialog resets it.
     */
    private static ConvertManager instance;
    private static final int REQUEST_GET_BAIDU = 1;
    private com.belrero.carclub.widget.MapListDialog msDialog;
    private Context mContext;
    private String lng;
    private String lat;
    private BaiduBean baiduBean;
    private GaodeBean gaodeBean;

    private ConvertManager(Context mContext) {
        this.mContext = mContext;
    }

    public static ConvertManager getInstance(Context mContext) {
        if (null == instance) {
            instance = new ConvertManager(mContext);
        }
        return instance;
    }


    /**
     * 请求转换经纬度坐标
     */
    public void doPostGetLonLat(String lat, String lng) {
        // The raw coordinates are kept so the fallback dialog can still navigate when conversion
        // fails.
        this.lat = lat;
        this.lng = lng;
        String url = "https://m.carservice.example/home/baiduConvert";
        RequestParams params = new RequestParams();
        params.addBodyParameter("lng", lng);
        params.addBodyParameter("lat", lat);
        // The millisecond clock is cut to its first ten digits to get whole seconds, for example
        // 1234567890123 becomes 1234567890; this holds only while the value has 13 digits.
        long time = Long.parseLong(String.valueOf(System.currentTimeMillis()).toString().substring(0, 10));
        // The sign is built from the same lat, lng and ts values that are sent in the body.
        String sign = AndroidUtil.getAddSign(mContext, lat, lng, time + "");
        params.addBodyParameter("ts", "" + time);
        params.addBodyParameter("version", FileUtils.getVersionName(mContext));
        params.addBodyParameter("sign", sign);
        // REQUEST_GET_BAIDU travels in CallbackParams so that onSuccess can tell which request
        // replied.
        sendRequest(url, params, REQUEST_GET_BAIDU, mContext);
    }

    private void sendRequest(String url, RequestParams params, int type, Context context) {
        HttpUtil.sendRequest(url, params, new CallbackParams(
                type), HttpRequest.HttpMethod.POST, this, context);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        // Only REQUEST_GET_BAIDU is handled; a reply of any other type is ignored.
        switch (params.type) {
            case REQUEST_GET_BAIDU:
                handleMapApp(responseInfo.result);
                break;
        }
    }

    private void handleMapApp(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        // Any non-zero code falls back to the raw, unconverted coordinates.
        if (code != 0) {
            showMapListDefautl();
        } else {
            // The "data" object nests one JSON object per map provider, and each is parsed into
            // its own bean.
            String data = StringUtils.getStringFromJson(result, "data");
            String gaodeStr = StringUtils.getStringFromJson(data, "gaode");
            String baiduStr = StringUtils.getStringFromJson(data, "baidu");
            baiduBean = StringUtils.getObjFromJsonString(baiduStr, BaiduBean.class);
            gaodeBean = StringUtils.getObjFromJsonString(gaodeStr, GaodeBean.class);
            showMapList();
        }
    }

    private void showMapList() {
        // The dialog is built only when none exists, so the listener chosen on the first show
        // stays in use until cleanDialog runs.
        if (msDialog == null) {
            msDialog = new com.belrero.carclub.widget.MapListDialog(mContext, new com.belrero.carclub.widget.MapListDialog.MapListDialogListener() {
                @Override
                public void onOpenBaiduMapApp(View view) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/navi?location=" + baiduBean.getLat() + "," + baiduBean.getLng()));
                    // Setting the package limits the intent to the Baidu Map app.
                    intent.setPackage("com.baidu.BaiduMap");
                    mContext.startActivity(intent);
                }

                @Override
                public void onOpenAutoNaviMapApp(View view) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    // The converted gaode coordinates go out with dev=0, while the fallback below
                    // sends the raw ones with dev=1.
                    String str = "androidamap://navi?sourceApplication==DemoApp&lat=" + gaodeBean.getLat() + "&lon=" + gaodeBean.getLng() + "&dev=0&style=2";
                    Uri uri1 = Uri.parse(str);
                    intent.setData(uri1);
                    mContext.startActivity(intent);
                }

                // The Tencent option does nothing when chosen.
                @Override
                public void onOpenTencentMapApp(View view) {

                }

            });
        }
        msDialog.show();
    }

    private void showMapListDefautl() {
        if (msDialog == null) {
            msDialog = new com.belrero.carclub.widget.MapListDialog(mContext, new com.belrero.carclub.widget.MapListDialog.MapListDialogListener() {
                @Override
                public void onOpenBaiduMapApp(View view) {
                    Intent intent = new Intent();
                    // These are the unconverted values stored by doPostGetLonLat.
                    intent.setData(Uri.parse("baidumap://map/navi?location=" + lat + "," + lng));
                    intent.setPackage("com.baidu.BaiduMap");
                    mContext.startActivity(intent);
                }

                @Override
                public void onOpenAutoNaviMapApp(View view) {
                    Intent intent = new Intent();
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setAction("android.intent.action.VIEW");
                    String str = "androidamap://navi?sourceApplication==DemoApp&lat=" + lat + "&lon=" + lng + "&dev=1&style=2";
                    Uri uri = Uri.parse(str);
                    intent.setData(uri);
                    mContext.startActivity(intent);
                }

                @Override
                public void onOpenTencentMapApp(View view) {

                }

            });
        }
        msDialog.show();
    }

    public void cleanDialog() {
        if (msDialog != null) {
            msDialog.cancel();
            msDialog = null;
        }
        // Clearing the singleton makes the next getInstance create a new manager with the context
        // passed at that point.
        instance = null;
    }


    @Override
    public void onFailure(HttpException error, String msg) {
        // A network failure leads to the same fallback dialog as a non-zero reply code.
        showMapListDefautl();

    }
}
