/*
 * Shows the signed-in user's cards as a paged pull-to-refresh list and, on request, a
 * continue-payment dialog built from a site-distance reply. List pages come from a POST with
 * userid, page and page_size. The distance request needs a location fix, which is obtained after a
 * permission check and delivered through mHandler. Both requests go through sendRequest, and
 * onSuccess and onFailure route each reply by its CallbackMessage type: 1 for the list, 2 for
 * distance. page, loadedPage, page_total and dataList are shared by the list request, the reply
 * handlers and the scroll listener.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.unitollbill.bean.CardInfoListBean;
import com.belrero.carclub.unitollrecharge.adapter.DepositQcListAdapter;
import com.belrero.carclub.unitollrecharge.bean.ContinuePayBean;
import com.belrero.carclub.unitollrecharge.view.ContinuePayDialog;
import com.belrero.carclub.unitollrecharge.view.DepositQcDialog;
import com.belrero.carclub.util.LocationUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class DepositQcActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.deposit_layout_pulltorefresh)
    MabangPullToRefresh pulltorefresh;
    /**
     * page is 1-based and holds the page last requested, not the last one received. It is reset to
     * 1 on refresh and advanced by one before each load-more request. A failed list request puts it
     * back to loadedPage, the last page received.
     */
    private int page = 1;
    /**
     * Last page whose reply was accepted; the failure paths copy it back into page so the next
     * load-more asks for the same page again. Example: loadedPage 2, load-more sets page 3, the
     * request fails, page returns to 2, and the next scroll requests page 3 again.
     */
    private int loadedPage = 1;
    /**
     * Rows asked for per page, sent as page_size on every list request.
     */
    private int page_size = 5;
    /**
     * Page count from the last good list reply, 0 until one arrives; the load-more listener stops
     * once page reaches it.
     */
    private int page_total = 0;
    /**
     * Rows the adapter shows: a refresh reply replaces them and a load-more reply appends to them.
     */
    private List<CardInfoBean> dataList = new ArrayList<>();
    private DepositQcListAdapter adapter;
    /**
     * Parsed from the launch bundle; with no bundle entranceType keeps its default 0.
     */
    public int entranceType, isNeedBind;
    private boolean isFirstUse;//是否第一次使用页面
    private DepositQcDialog depositQcDialog;
    private ContinuePayDialog continuePayDialog;
    private UnifiedPromptDialog dialogLocation;
    public String myDeviceTypeIdStr = "";//入口不同传递不同参数

    // 100: 定位完成，请求网点距离  101: 直接弹出续费弹框
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A location fix starts the distance request with the coordinates held in Constant,
            // and the loading indicator stays up until that reply arrives.
            if (msg.what == LocationUtils.HANDLE_MESSAGE_CODE_SUCCESS) {
                doPostUnitollDistance(Constant.currentLongitude, Constant.currentLatitude);
            } else if (msg.what == LocationUtils.HANDLE_MESSAGE_CODE_FAIL) {
                // When location fails, the dialog opens with a null bean instead of distance data,
                // so the user can still retry or continue.
                hideLoading();
                continuePayDialog = new ContinuePayDialog(DepositQcActivity.this, null, listener);
                continuePayDialog.show();
            }
        }
    };

    /**
     * Shared by every ContinuePayDialog this screen builds: reload repeats the location and
     * distance lookup, continuePay opens the payment screen, and cancel only closes the dialog.
     */
    private ContinuePayDialog.OnDialogClickListener listener = new ContinuePayDialog.OnDialogClickListener() {
        @Override
        public void reload() {
            showDialog();
        }

        @Override
        public void continuePay() {
            dimissContinuePayDialog();
            clickOneListItem();
        }

        @Override
        public void cancel() {
            dimissContinuePayDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_layout);
        // initView binds the views and reads the launch bundle before initDatas checks
        // entranceType; the first list request goes out before the refresh listeners are attached.
        initView();
        initDatas();
        initRefreshList();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("选择粤通卡");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        dialogLocation = new UnifiedPromptDialog(this);
        getMessageFromIntent();
    }

    private void getMessageFromIntent() {
        Bundle bundle = getIntent().getBundleExtra("depositQcBundle");
        if (bundle == null) {
            return;
        }
        entranceType = StringUtils.stringToInt(bundle.getString("entranceType"));
        // Entrance type 0 also reads the device type and the bind flag; other types leave both at
        // their defaults.
        if (entranceType == 0) {
            myDeviceTypeIdStr = StringUtils.getStringText(bundle.getString("myDeviceTypeID"));
            isNeedBind = StringUtils.stringToInt(bundle.getString("bindInUnitoll"));// 是否需要跳到绑定OBU页 0：不需要       1：需要
        }
    }


    private void initDatas() {
        // The first page loads for every entrance type; only non-zero types go on to the intro
        // dialog.
        getUnitollBillListMessage(true);
        if (entranceType == 0) {
            return;
        }
        depositQcDialog = new DepositQcDialog(this, R.layout.deposit_qcxk_one, R.layout.deposit_qcxk_two, R.layout.deposit_qcxk_three);
        setVisableAd();

    }

    //弹框
    private void setVisableAd() {
        // The flag defaults to true, so the three-layout intro dialog shows only until false is
        // stored right after; commit writes that value synchronously.
        SharedPreferences sp = getSharedPreferences("isFirstqc", MODE_PRIVATE);
        isFirstUse = sp.getBoolean("isFirstqc", true);
        if (isFirstUse) {
            // 广告
            depositQcDialog.show();
        } else {
            // 广告
            depositQcDialog.dismiss();
        }
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isFirstqc", false);
        edit.commit();
    }

    private void clickOneListItem() {
        // Opens the payment screen with no extras and logs an analytics click event.
        startActivity(new Intent(this, DepositPayMoneyActivity.class));
        MobclickAgent.onEvent(this, "YuetongRecharge2Click");
    }

    private void initRefreshList() {
        pulltorefresh.init(this);
        // Pulling works from the top only; further pages load when the last row becomes visible,
        // not by pulling up.
        pulltorefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pulltorefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getUnitollBillListMessage(true);
            }
        });
        pulltorefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Sends no request once the requested page has reached page_total, e.g. page 3
                // with page_total 3.
                if (page >= page_total) return;
                getUnitollBillListMessage(false);
            }
        });
    }


    private void getUnitollBillListMessage(boolean isRefresh) {
        if (isRefresh) {
            // page changes before the request is sent, so the reply handlers know which page came
            // back.
            page = 1;
        } else {
            page += 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", LoginManager.userID);
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(page_size));
        String url = "https://g.roadcard.example/m/unitoll/card/getCardListLoad";
        // Type 1 routes the reply to handleResult, and isRefresh travels with it in the
        // CallbackMessage.
        sendRequest(url, params, 1, isRefresh);
    }

    private void sendRequest(String url, HashMap<String, String> params, int type, boolean isRefresh) {
        // Each request shows the loading indicator, and both onSuccess and onFailure hide it.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type, this, this, isRefresh));
    }

    /**
     * A non-zero code puts page back to loadedPage and toasts msg, and a null bean is ignored. Old
     * rows are cleared only after a good refresh response, so a failed refresh keeps them.
     */
    private void handleResult(String result, boolean isRefresh) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            page = loadedPage;
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        CardInfoListBean cardInfoListBean = StringUtils.getObjFromJsonString(data, CardInfoListBean.class);
        if (cardInfoListBean == null) return;
        List<CardInfoBean> cardInfoBeanList = cardInfoListBean.getInfo();
        page_total = cardInfoListBean.getPage_total();
        // This is the only place where the requested page becomes the received page.
        loadedPage = page;
        if (isRefresh) dataList.clear();
        dataList.addAll(cardInfoBeanList);
        showDatas();
        // Example with page_total 3: after page 2 the widget is told more data remains; after page
        // 3 it is told none is left.
        if (page >= page_total) pulltorefresh.setHasMoreData(false);
        else pulltorefresh.setHasMoreData(true);
    }

    private void showDatas() {
        // The adapter is built once over dataList; later replies pass the same list to
        // changeStatue.
        if (adapter == null) {
            adapter = new DepositQcListAdapter(this, dataList);
            pulltorefresh.setAdapter(adapter);
        } else {
            adapter.changeStatue(dataList);
        }
    }

    /**
     * Entry point for the distance dialog, also called by reload. Any open dialog is closed first,
     * and loading stays visible until location and the distance reply finish.
     */
    public void showDialog() {
        dimissContinuePayDialog();
        showLoading();
        locationPermission();
    }

    private void doPostUnitollDistance(String setlon, String setlat) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lng1", setlon);
        params.put("lat1", setlat);
        String url = "https://g.roadcard.example/m/unitoll/site/distance";
        sendRequest(url, params, 2, false);
    }

    private void handleDistance(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A non-zero code shows msg and opens no dialog; onSuccess has already hidden the loading
        // indicator.
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        ContinuePayBean continuePayBean = StringUtils.getObjFromJsonString(data,
                ContinuePayBean.class);
        // Replaces continuePayDialog, which showDialog dismissed before the lookup started.
        continuePayDialog = new ContinuePayDialog(this, continuePayBean, listener);
        continuePayDialog.show();
    }

    private void dimissContinuePayDialog() {
        if (continuePayDialog != null) {
            continuePayDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location service started by locationPermission or by the permission-denied
        // path.
        LocationUtils.getInstance().stopBaiduMap();
    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        hideLoading();
        // Only list replies end the pull-to-refresh animation; distance replies leave it alone.
        if (callbackMessage.type == 1) {
            pulltorefresh.onRefreshComplete();
            handleResult(result, callbackMessage.isRefresh);
        } else if (callbackMessage.type == 2) {
            handleDistance(result);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // Failures show nothing to the user; the list stays as it was and page goes back to loadedPage.
        if (callbackMessage.type == 1) page = loadedPage;
        pulltorefresh.onRefreshComplete();
        hideLoading();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial of request 102 starts the same location lookup as a grant, so the dialog flow
        // goes on either way and its result still arrives through mHandler.
        if (requestCode == 102) {//百度地图
            LocationUtils.getInstance().initBaiduMapOnlyOnce(this, mHandler, true);
        }
    }

    /**
     * The annotation reruns this method after the user grants request 102; the rerun then finds
     * the permission and starts location.
     */
    @AfterPermissionGranted(102)
    public void locationPermission() {
        if (PermissionManager.hasLocationPerm(this)) {
            LocationUtils.getInstance().initBaiduMapOnlyOnce(this, mHandler, true);
        } else {
            PermissionManager.requestLocationPerm(this);
        }
    }


    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

}
