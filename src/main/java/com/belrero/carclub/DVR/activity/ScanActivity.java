/*
 * Scans a QR code with a camera view, sends the decoded text to a remote parse service and opens
 * the returned bind address in an in-app web page. CusScanView reports a decoded string to
 * resultSuccess, which posts it under the type REQUEST_SCAN_CODE_VERIFY. onSuccess hands the reply
 * to handleScanVerifyResult, which either navigates and finishes or shows an error dialog. Network
 * failures, an unreadable code and the error dialog's confirm restart the scanner through onResume
 * and onComResume. A NetWatchdog running between onStart and onStop toggles a no-network label,
 * and a camera-permission dialog sends the user to app settings or closes the screen.
 */
package com.belrero.carclub.DVR.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talriza.core.Utils;
import com.aliyun.apsara.alivclittlevideo.net.NetWatchdog;
import com.google.android.cameraview.AspectRatio;
import com.qiyukf.unicorn.mediaselect.Matisse;
import com.belrero.carclub.DVR.listener.ScanResultListener;
import com.belrero.carclub.DVR.widget.CusScanView;
import com.belrero.carclub.DVR.widget.ScanTipsDialogFragment;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ScanActivity extends BaseActivity implements
        OKHttpUtil.CustomRequestCallback, ScanResultListener,
        View.OnClickListener {
    @BindView(R.id.back_ll)
    LinearLayout backLL;
    @BindView(R.id.zxingview)
    CusScanView mZXingView;
    @BindView(R.id.networkUnavailableTv)
    TextView networkUnavailableTv;
    private UnifiedPromptDialog mDialog;
    private ScanTipsDialogFragment dialogFragment;
    /**
     * Shared by two flows: it is the callback type of the parse request and the request code
     * checked in onActivityResult for a picked image.
     */
    public static final int REQUEST_SCAN_CODE_VERIFY = 1;
    private NetWatchdog netWatchdog;
    /**
     * Set once the user presses either button in the permission dialog; after that a further
     * denial, or a resume without camera permission, finishes the activity.
     */
    private boolean isRequestDialogClicked;
    private UnifiedPromptDialog mRequestPermissionsDialog;
    /**
     * Set when the permission dialog is first shown and not cleared anywhere here, so the dialog
     * appears at most once per activity instance.
     */
    private boolean isRequestDialogShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);

        isShowTabActionBar(false);
        backLL.setOnClickListener(tabActionBarLeftClick);

        // The scan view is tied to this activity's lifecycle and reports decode results back
        // through the ScanResultListener methods below.
        mZXingView.synchLifeStart(this);
        mZXingView.setScanResultListener(this);
        // The tips icon lives inside the scan view's own layout, so it is found through mZXingView
        // rather than bound by ButterKnife.
        mZXingView.findViewById(R.id.ivScanTips).setOnClickListener(this);
        // The listener holds the activity only weakly; see MyNetConnectedListener.
        netWatchdog = new NetWatchdog(this);
        netWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
        dialogFragment = ScanTipsDialogFragment.newInstance();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Watching starts here and stops in onStop, so the label only changes while the screen is
        // visible.
        netWatchdog.startWatch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the user already answered the permission dialog, for example by opening settings, and
        // returns without granting the camera, the screen closes instead of asking again.
        if (!Utils.checkPermissionCamera(this)) {
            if (isRequestDialogClicked) {
                finish();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        netWatchdog.stopWatch();
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    public void resultSuccess(String s) {
        requestScanVerify(s);
    }

    @Override
    public void resultFailure(String s) {
        // Shows a toast and restarts the scanner so another attempt can be made without leaving
        // the screen.
        MyToast.show(this, "未扫描到内容，请重新尝试", Toast.LENGTH_LONG);
        mZXingView.onResume();
        mZXingView.onComResume();
        mZXingView.onResume();
        mZXingView.onComResume();
    }

    @Override
    public void showScanTipsView() {
        // dialogFragment is created in initView; this check covers a call that arrives before
        // that.
        if (dialogFragment == null) {
            return;
        }
        UIUtil.showDialogFragment(this, dialogFragment, "ScanTipsDialog");
    }

    private void requestScanVerify(String qrCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", qrCode);
        // The decoded text goes out as the POST field "content"; the reply is routed back by
        // REQUEST_SCAN_CODE_VERIFY.
        sendRequest("https://api-recorder.example/common/jly/parse-qr-code", OKHttpUtil.HttpMethod.POST, params, REQUEST_SCAN_CODE_VERIFY);
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod POST, HashMap<String, String> params, int type) {
        OKHttpUtil.sendRequest(url, POST, params, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage msg) {
        switch (msg.type) {
            case REQUEST_SCAN_CODE_VERIFY:
                handleScanVerifyResult(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
        // A failed request restarts scanning without showing any message.
        mZXingView.onResume();
        mZXingView.onComResume();
    }

    private void handleScanVerifyResult(String result) {
        // A nonzero code means the service rejected the text, and its msg is shown. On code 0 the
        // bind_url is read from the nested data object and opened, and the scanner screen closes.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            showScanCodeFailDialog(msg);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        String bind_url = StringUtils.getStringFromJson(data, "bind_url");
        UIUtil.gotoJpWeb(this, bind_url, null, null);
        finish();
    }

    private void showScanCodeFailDialog(String content) {
        // An empty message shows no dialog at all.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // One dialog instance is reused; its listener is replaced on every call, and the texts are
        // applied after showDialog.
        if (mDialog == null) {
            mDialog = new UnifiedPromptDialog(this, 3);
        }
        mDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(ScanActivity.this, mDialog);
                // Confirming dismisses the dialog and resumes scanning for a new code.
                mZXingView.onResume();
                mZXingView.onComResume();
            }

            @Override
            public void doCancel() {
            }
        });
        UIUtil.showDialog(this, mDialog);
        mDialog.setTitleText(content);
        mDialog.setTitleTextColor(ContextCompat.getColor(this, R.color.my_666666));
        mDialog.setTitleTextSize(14);
        mDialog.setSecondbtnText("我知道了");

        mDialog.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a picked image: the scan view parses only the first path, and a null or empty
        // list does nothing.
        if (requestCode == REQUEST_SCAN_CODE_VERIFY) {
            if (resultCode == RESULT_OK) {
                List<String> imagePath = Matisse.obtainPathResult(data);

                if (imagePath == null || imagePath.size() <= 0) {
                    return;
                }
                mZXingView.toParse(imagePath.get(0));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIUtil.cancelDialog(mDialog);
    }

    //=====================选择图片==================================================================
    private boolean checkPermissionRW() {
        // Below API 23 storage permission is granted at install, so true is returned without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    private void requestPermissionRW() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PermissionManager.requestPermission(this, "需要申请读写手机存储权限", 101,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    int aspectToggleCount = 0;

    /**
     * Alternates the preview ratio by counter parity: count 0 gives 1:1, count 1 gives 16:9, count
     * 2 gives 1:1 again.
     */
    private void change() {
        if (aspectToggleCount % 2 == 0) {
            mZXingView.setAspectRatio(AspectRatio.of(1, 1));
        } else {
            mZXingView.setAspectRatio(AspectRatio.of(16, 9));
        }
        aspectToggleCount++;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivScanTips:
                showScanTipsView();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 is examined. One denied entry, such as [GRANTED, DENIED], is
        // enough to show the dialog, while an empty result array counts as all granted.
        if (requestCode == 200) {
            boolean isAllGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (!isAllGranted) {
                showRequestPermissionsDialog();
            }
        }
    }

    private void showRequestPermissionsDialog() {
        // A denial after the user already answered the dialog ends the screen.
        if (isRequestDialogClicked) {
            finish();
            return;
        }
        if (isRequestDialogShowing) {
            return;
        }
        if (mRequestPermissionsDialog == null) {
            mRequestPermissionsDialog = new UnifiedPromptDialog(this);
            mRequestPermissionsDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    isRequestDialogClicked = true;
                    UIUtil.dismissDialog(ScanActivity.this, mRequestPermissionsDialog);
                    Intent intent = new Intent();
                    // Opens this app's system details page; the package URI selects which app is
                    // shown.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", ScanActivity.this.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }

                @Override
                public void doCancel() {
                    // Cancel marks the dialog as answered, then closes the screen.
                    isRequestDialogClicked = true;
                    UIUtil.dismissDialog(ScanActivity.this, mRequestPermissionsDialog);
                    finish();
                }
            });
        }
        UIUtil.showDialog(this, mRequestPermissionsDialog);
        mRequestPermissionsDialog.setTitle("权限申请");
        mRequestPermissionsDialog.setTitleText("在设置-应用-示例应用-权限中开启相机权限，以正常使用拍照、扫一扫等功能");
        mRequestPermissionsDialog.setFirstbtnText("取消");
        mRequestPermissionsDialog.setSecondbtnText("去设置");

        mRequestPermissionsDialog.setFirstBtnTextColor(R.color.my_222222);
        mRequestPermissionsDialog.setSecondBtnTextColor(R.color.my_ff5c2a);
        isRequestDialogShowing = true;
    }

    /**
     * Static and holding a WeakReference, so the watchdog's listener does not keep a destroyed
     * activity alive; each callback checks that the activity is still there.
     */
    private static class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        private WeakReference<ScanActivity> weakReference;

        MyNetConnectedListener(ScanActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            // The label is hidden only when the reconnect flag is true.
            if (isReconnect) {
                ScanActivity activity = weakReference.get();
                if (activity != null) {
                    activity.networkUnavailableTv.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onNetUnConnected() {
            ScanActivity activity = weakReference.get();
            if (activity != null) {
                activity.networkUnavailableTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
