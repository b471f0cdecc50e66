/*
 * Lists the recorders bound to the account and lets the user pick a default one or start binding a
 * new one. The list is fetched from the server on every onResume, parsed into dataList, and handed
 * to the adapter, which shares that list. When the adapter reports a tapped row through
 * defaultDeviceSetting, a confirmation dialog opens. Confirming posts the set-default request, and
 * a success reply triggers another list fetch so the new default shows. The action-bar scan button
 * and the list footer both open ScanActivity.
 */
package com.belrero.carclub.DVR.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.DVR.adapter.DeviceAssociationListAdapter;
import com.belrero.carclub.DVR.bean.DeviceAssociationBean;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DeviceAssociationListActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, DeviceAssociationListAdapter.DefaultDeviceSettingListener {

    /**
     * Request codes tell onSuccess which reply it is handling; they are distinct within this
     * activity.
     */
    public static final int REQUEST_DEVICE_ASSOCIATION_LIST = 0x01;
    public static final int REQUEST_DEFAULT_DEVICE_SETTING = 0x02;

    @BindView(R.id.device_list)
    ListView listView;
    /**
     * Owned here and shared with the adapter; each list reply clears and refills it in place.
     */
    private List<DeviceAssociationBean> dataList = new ArrayList<>();
    private DeviceAssociationListAdapter mAdapter;

    /**
     * Created on first use and reused after that; each show replaces its click listener.
     */
    private UnifiedPromptDialog mDialog;

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent deviceBindIntent = new Intent(DeviceAssociationListActivity.this, ScanActivity.class);
            startActivity(deviceBindIntent);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_association);
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("设备关联");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightOneBtn(rightOneBtnClick, R.drawable.icon_scan_222222, true);

        initFooterView();
        // Built before the first reply so the list exists from the start; later replies update it
        // through setData.
        if (mAdapter == null) {
            mAdapter = new DeviceAssociationListAdapter(this,dataList);
            mAdapter.setDefaultDeviceSettingListener(this);
            listView.setAdapter(mAdapter);
        }
    }

    private void initFooterView() {
        View bottomView = LayoutInflater.from(this).inflate(R.layout.list_bottom_view_add_recorder,null,false);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent deviceBindIntent = new Intent(DeviceAssociationListActivity.this, ScanActivity.class);
                startActivity(deviceBindIntent);
            }
        });
        // The footer row sits below the device rows and opens the scanner too.
        listView.addFooterView(bottomView);
    }

    private void initData() {}

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to this screen, so changes made in screens opened from here
        // appear without a manual refresh.
        requestDeviceAssociationList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the indicator if a request is still pending when the screen leaves the
        // foreground.
        hideLoading();
    }

    @Override
    public void defaultDeviceSetting(DeviceAssociationBean deviceAssociationBean) {
        // A null row is ignored and no dialog opens.
        if (deviceAssociationBean == null) {
            return;
        }
        showPromptDialog(deviceAssociationBean);
    }

    private void showPromptDialog(DeviceAssociationBean deviceAssociationBean) {

        if (null == mDialog)
            mDialog = new UnifiedPromptDialog(this);
        // The listener is replaced on every show so that confirming acts on the row just tapped,
        // not on an earlier one.
        mDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(DeviceAssociationListActivity.this,mDialog);
                requestSetDefaultDevice(deviceAssociationBean);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(DeviceAssociationListActivity.this,mDialog);
            }
        });
        // The texts and colors are set after showing, on the dialog that is already visible.
        UIUtil.showDialog(this,mDialog);
        mDialog.setTitle("温馨提示");
        mDialog.setTitleText("更改默认设置后，ETCBOX中主要服务功能会根据新设定的默认值切换");
        mDialog.setSecondbtnText("确定更改");
        mDialog.setFirstBtnTextColor(R.color.my_222222);
        mDialog.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    private void requestDeviceAssociationList() {

        String url = "https://recorder-api.example/common/jly/bind-list";
        sendRequest(url, null, OKHttpUtil.HttpMethod.GET,REQUEST_DEVICE_ASSOCIATION_LIST);

    }

    private void requestSetDefaultDevice(DeviceAssociationBean deviceAssociationBean) {
        // Without a recorder number no request is sent, and since the dialog has already closed
        // the tap has no visible effect.
        if (TextUtils.isEmpty(deviceAssociationBean.getJly_no())) {
            return;
        }
        String url = "https://recorder-api.example/common/jly/set-default";
        HashMap<String, String> params = new HashMap<>();
        params.put("jly_no",deviceAssociationBean.getJly_no());
        params.put("jly_sn", deviceAssociationBean.getJly_sn());

        sendRequest(url, params, OKHttpUtil.HttpMethod.POST, REQUEST_DEFAULT_DEVICE_SETTING);
    }

    private void sendRequest(String url, HashMap<String, String> params, OKHttpUtil.HttpMethod httpMethod, int requestCode) {
        showLoading();
        OKHttpUtil.sendRequest(url,httpMethod,params,new CallbackMessage(requestCode,this, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {

        // Hidden up front so that either branch, or an unknown code, leaves no indicator showing.
        hideLoading();
        switch (callbackMessage.type) {
            case REQUEST_DEVICE_ASSOCIATION_LIST://已关联列表
                setListData(result);
                break;
            case REQUEST_DEFAULT_DEVICE_SETTING://设置默认设备
                handleSetDefaultDevice(result);
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {

        // Failures only clear the indicator; the list keeps its previous rows and no message is
        // shown.
        hideLoading();

    }

    private void setListData(String result) {
        // Clearing first means a reply with no usable data leaves the list empty rather than
        // stale; for example, a "data" of [] shows only the footer.
        if (dataList != null) {
            dataList.clear();
        }
        List<DeviceAssociationBean> list = StringUtils.getArrayFromJson(result, "data",DeviceAssociationBean.class);
        if (null != list && list.size() > 0) {
            dataList.addAll(list);
        }
        if (mAdapter == null) {
            mAdapter = new DeviceAssociationListAdapter(this,dataList);
            listView.setAdapter(mAdapter);
        } else {
            // setData receives the same list object the adapter was built with.
            mAdapter.setData(dataList);
        }
    }

    private void handleSetDefaultDevice(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A non-zero code shows the server's msg in a long toast and keeps the current list; code
        // 0 falls through to a refetch so the new default appears.
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        requestDeviceAssociationList();
    }
}
