/*
 * Hosts one web page in a ProgressWebView under a native header bar. The launch URL's query
 * parameters set the back, close and right buttons, header visibility and hardware-back behaviour,
 * and public methods can change them later. Native results go back into the page by loading
 * javascript: URLs that call page functions: file picks, camera shots, scans, car-type choices,
 * share outcomes and notification state. View changes from the public setters are posted as
 * Messages to a WeakHandler and applied in handleMessage2, in posting order. init must run first
 * from onCreate, because it binds the views and creates the handler that the first page load
 * already posts header messages to.
 */
package com.belrero.carclub.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cmb.pb.util.CMBKeyboardFunc;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.belrero.carclub.R;
import com.belrero.carclub.baidumap.bean.MapBean;
import com.belrero.carclub.baidumap.dialog.MapListDialog;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.common.event.H5CommandEvent;
import com.belrero.carclub.common.listener.ClickBackBtnListener;
import com.belrero.carclub.common.listener.PageLoadStatusListener;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.share.ShareUtil;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.common.widget.DragPlayVideoPopupWindow;
import com.belrero.carclub.common.widget.PermissionDesPopupWindow;
import com.belrero.carclub.common.widget.StayDialogFragment;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.tachograph.utils.H5VideoViewUtil;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.ImageUtils;
import com.belrero.carclub.util.NetworkErrorToast;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.ProgressWebView;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.belrero.fplibrary.FileProviderNougat;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements every listener it registers itself, so this activity is the share, page-load,
 * permission, weak-handler and map-dialog callback.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener, ShareUtil.ShareCallbackListener, PageLoadStatusListener, EasyPermissions.PermissionCallbacks, IWeakHandler, MapListDialog.MapListDialogListener {
    public static final String WEB_URL = "url";
    public static final String SHOW_HEAD_VIEW = "showHeadView";
    public static final String ACTIVITY_TITLE = "title";
    public static final String BACK_TYPE = "type";//后退按钮显示类型，用于不同业务类型的返回键处理
    public static final int BACK_TYPE_ORDER = 1;//订单页面返回到我的订单列表
    public static final String APPEND_PARAMS = "appendParams";
    public static final String APPEND_DISTINCT_ID = "appendDistinctId";
    public static final String AD_CLICK = "adclickurl";
    public static final String ACTION_WEBVIEW_REFRESH = "webview.refresh";
    /**
     * Message.what code for handleMessage2. Its value 4 matches
     * REQUEST_CODE_TO_VERIFY_IDENTITY_BY_PWD, but the two sets never meet, since one goes to the
     * handler and the other to onActivityResult.
     */
    private static final int SET_HEAD_VIEW = 4;
    /**
     * CHOOSE_CAR_TYPE_RESULT_CODE is matched as a request code, while LOGIN_RESULT_CODE is
     * compared against the resultCode another screen returns.
     */
    public static final int CHOOSE_CAR_TYPE_RESULT_CODE = 7;
    public static final int LOGIN_RESULT_CODE = 10;
    /**
     * Request codes matched in onActivityResult; they must stay distinct from one another, though
     * they overlap the handler codes without conflict.
     */
    public static final int FILECHOOSER_RESULT_CODE = 1;
    public static final int CAMERA_RESULT_CODE = 2;
    public static final int CAPTURE_RESULT_CODE = 3;  //二维码扫描
    public static final int REQUEST_CODE_TO_VERIFY_IDENTITY_BY_PWD = 4;//输入密码验证本人结果返回码
    public static final int CAPTURE_BLUETOOTH_OBU_RESULT_CODE = 5;//蓝牙OBU设备配对扫码
    public static final int CAMERA_JS_RESULT_CODE = 6; //拍照
    public static final int TO_LOGIN_REQUEST_CODE = 9;//去登陆界面的请求码
    public static final int CAPTURE_SCAN_OCR_RESULT_CODE = 11;//扫描行驶证OCR提取信息

    private static final int CHANGE_TITLE = 1;
    private static final int CHANGE_RIGHT_TEXT = 2;
    private static final int CHANGE_LEFT_BACK_BTN = 3;
    /**
     * Indexes of the two entries in the selectImage dialog; the click's which value is compared
     * directly against them, so the item array order must match.
     */
    private static final int FILE_TYPE_CAMERA = 0;// 文件类型：相机
    private static final int FILE_TYPE_CHOOSE_PIC = 1;// 文件类型：选择照片

    @BindView(R.id.adv_jump)
    ProgressWebView webView;
    @BindView(R.id.tab_actionbar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.tab_actionbar_close)
    LinearLayout tabActionClose;
    @BindView(R.id.tab_right_text)
    TextView mTabRightTextTV;
    @BindView(R.id.tab_right_image)
    ImageView mTabRightImgIV;
    @BindView(R.id.webview_tab_actionbar_title)
    TextView mActionBarTitleTV;
    @BindView(R.id.head_view_layout)
    RelativeLayout headViewLayout;
    @BindView(R.id.status_view)
    View statusView;
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;
    @BindView(R.id.webview_network_connect_state)
    View webViewNetworkConnectState;
    @BindView(R.id.other_btn_reload)
    TextView reloadBtn;
    @BindView(R.id.tab_actionbar_rightBtn)
    RelativeLayout tabActionRightBtn;

    /**
     * Pending WebView file-chooser callbacks: the single-Uri one comes from the openFileChooser
     * overloads, the array one from onShowFileChooser. Each is nulled once answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private Uri mCameraUri;
    /**
     * Absolute path of that same photo file, read back on CAMERA_JS_RESULT_CODE to build the
     * base64 image.
     */
    private String mImagePath;
    /**
     * mUrl is the URL actually loaded, with appended query parameters. mOriginalUrl keeps the
     * launch URL, so a refresh can rebuild mUrl without appending the parameters twice, and
     * analytics report the bare address.
     */
    private String mUrl;
    private String mOriginalUrl;
    private boolean isCustomBackBtn;//是否需要H5来控制返回操作
    private boolean isCustomCloseBtn;//是否需要H5来控制关闭操作
    private boolean isShowHeadView;
    /**
     * Selects the action of the right header button in handleRightBtnClick: 1 text button, 2
     * share, 3 service, 4 search. Any other value makes a click do nothing.
     */
    private int rightBtnType;
    private WeakHandler handler;
    /**
     * Header visibility to restore when the reload button is pressed after a load error; 1 shows,
     * 0 hides.
     */
    private int initShowHeadView = 1;
    private String mActionBarTitle = "";
    /**
     * Hardware back behaviour from the keyBack parameter. 0 runs the header back logic, 1 only
     * steps back in WebView history, and anything else falls through to the default activity
     * handling.
     */
    private int mCanKeyBack;//是否可以控制手机的后退按钮
    private int mBusinessType;//业务类型，为1时回传通知开关状态
    public H5VideoViewUtil mH5VideoViewUtil;
    private boolean mAppendParams;//是否追加参数
    private boolean mAppendDistinctId;//是否追加distinct_id参数
    private UnifiedPromptDialog mPermSettingTipDialog;
    private MapListDialog mMapDialog;
    private PermissionDesPopupWindow mPermissionDescPopupWindow;
    /**
     * mIsRefresh asks onResume to reload the page. mHasResumed stays false until the first
     * onResume, so the resume right after onCreate, which has just loaded the page, never reloads
     * it.
     */
    private boolean mIsRefresh;
    private boolean mHasResumed;
    /**
     * Only the refresh action sets the flag; the actual reload waits for the next onResume.
     */
    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_WEBVIEW_REFRESH)) {
                mIsRefresh = true;
            }
        }
    };
    private int mBackType;//订单相关的页面返回上一页的逻辑处理方式

    /**
     * Floating video window set by setFloatPopupWindowData; the lifecycle methods forward resume,
     * pause, back and destroy to it when present.
     */
    private DragPlayVideoPopupWindow videoPopupWindow;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Dialog shown in place of a back action. It is cleared after its left button is pressed, so
     * it shows once unless set again.
     */
    private StayDialogFragment stayDialog;

    /**
     * Lets other code request a reload on the next resume, with the same effect as the broadcast.
     */
    public void setIsRefresh(boolean isRefresh) {
        this.mIsRefresh = isRefresh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Resizes the layout for the soft keyboard so page inputs stay visible, and keeps the
        // keyboard hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        StatusUtil.setStatusBar(this);
        init();
        // The permission argument limits delivery to senders holding that permission; the receiver
        // is unregistered in onDestroy.
        registerReceiver(mReceiver, new IntentFilter(ACTION_WEBVIEW_REFRESH), "android.permission.SEND_BROADCAST_TO_CHEBAO", null);
    }

    private void init() {
        // Views must be bound before any code below touches them.
        ButterKnife.bind(this);

        isShowTabActionBar(false);
        webView.setPageLoadStatusListener(this);

        // Pairs with the isRegistered check and unregister in onDestroy; events arrive in
        // handleWebViewEvent.
        EventBus.getDefault().register(this);

        setStatusBarStyle("1");

        tabActionLeft.setVisibility(View.VISIBLE);
        tabActionLeft.setOnClickListener(this);

        tabActionClose.setVisibility(View.VISIBLE);    //关闭按钮
        tabActionClose.setOnClickListener(this);

        tabActionRightBtn.setVisibility(View.GONE);
        tabActionRightBtn.setOnClickListener(this);
        reloadBtn.setOnClickListener(this);

        // Created before loadPageWithUrl because processUrlParam and setHeadView post messages to
        // it during the first load.
        handler = new WeakHandler(this);


        // Assumes the launch intent carries extras with a URL; a missing bundle or url extra
        // throws here or at the contains check below.
        Bundle bundle = getIntent().getExtras();
        mUrl = bundle.getString(WEB_URL);
        mOriginalUrl = mUrl;

        mActionBarTitle = bundle.getString(ACTIVITY_TITLE);
        mBackType = bundle.getInt(BACK_TYPE);
        // Both flags default to true, so parameters are appended unless a caller opts out.
        mAppendParams = bundle.getBoolean(APPEND_PARAMS, true);
        mAppendDistinctId = bundle.getBoolean(APPEND_DISTINCT_ID, true);
        String adClickUrl = StringUtils.getStringFromBundle(AD_CLICK, this);//广告点击链接
        CountClickManager.getInstance().doPostExposureCount(this, adClickUrl);

        // Runs before the default title is applied. processUrlParam can therefore still take the
        // title from the URL's title parameter when no title extra was given; the fixed default
        // applies only when both are empty.
        loadPageWithUrl();
        if (TextUtils.isEmpty(mActionBarTitle)) {
            mActionBarTitle = "车友助手";
        }

        mActionBarTitleTV.setText(mActionBarTitle);
        // The JavaScript bridge is exposed under the name czb only for URLs containing this
        // parameter; other pages get no bridge from this activity.
        if (mUrl.contains("platformType=92634359")) {
            webView.addJavascriptInterface(new JavaScriptHelper(this, webView), "czb");
        }

        webView.setDownloadListener(new MyWebViewDownLoadListener());
        // setView reads the resolved title and the mUrl with appended parameters, so it must
        // follow loadPageWithUrl.
        setView();

        mH5VideoViewUtil = H5VideoViewUtil.getInstance(this, this.webView);
        StatusUtil.setStatusBarHeight(this, statusView);
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // blob: URLs exist only inside the page and cannot be opened by another app, so they
            // are dropped. Every other download goes to whatever activity views that URI.
            if (!TextUtils.isEmpty(url) && url.startsWith("blob")) {
                return;
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    /**
     * Returns the launch URL without the appended client, token and timestamp parameters.
     */
    public String getCurrentWebUrl() {
        return mOriginalUrl;
    }

    /**
     * Builds mUrl from its current value and loads it. Example: with both flags true, a launch URL
     * gains clientVersion, token, platform=app_android, distinct_id and timestamp, in that order.
     * Callers that reload must first reset mUrl to mOriginalUrl, as onResume does.
     */
    private void loadPageWithUrl() {
        if (mAppendParams) {
            mUrl = StringUtils.urlAppendParam(mUrl, "clientVersion", FileUtils.getVersionName(this));
            mUrl = StringUtils.urlAppendParam(mUrl, "token", LoginManager.token);
            mUrl = StringUtils.urlAppendParam(mUrl, "platform", "app_android");
            if (mAppendDistinctId) {
                mUrl = StringUtils.urlAppendParam(mUrl, "distinct_id", AndroidUtil.getUDID(this));
            }
            mUrl = StringUtils.urlAppendParam(mUrl, "timestamp", String.valueOf(System.currentTimeMillis()));
        }
        // Applies the URL's own header and button parameters before the page loads.
        processUrlParam(mUrl);

        // An explicit false extra overrides setHeadView from the URL. Its message is posted after
        // the one from processUrlParam, and the handler applies them in order, so the header ends
        // hidden. initShowHeadView is set too, so the reload button keeps it hidden.
        if (!getIntent().getBooleanExtra(SHOW_HEAD_VIEW, true)) {
            setHeadView(0);
            initShowHeadView = 0;
        }

        webView.loadUrl(mUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only on resumes after the first. Trace with isrefresh=1 in the URL: the flag is
        // cleared here, but loadPageWithUrl calls processUrlParam, which sets it again, so such a
        // page reloads on every return to this screen.
        if (mIsRefresh && mHasResumed) {
            mIsRefresh = false;
            mUrl = mOriginalUrl;
            loadPageWithUrl();
        }
        mHasResumed = true;

        if (webView != null) {
            // Every resume hands the current login token to the page's refreshData function.
            webView.loadUrl("javascript:refreshData('" + LoginManager.token + "')");
        }
        //从微信支付返回时，刷新发票列表
        if (webView != null && mUrl.indexOf("user.carclub.example/invoice") >= 0) {
            webView.loadUrl("javascript:returnFromWX()");
        }
        // Pages opened with notificationBizType=1 get the system notification setting as '1' or
        // '0' on each resume, so a change made in system settings reaches the page on return.
        if (mBusinessType == 1) {
            int isEnabled = AndroidUtil.areNotificationsEnabled(this) ? 1 : 0;
            webView.loadUrl("javascript:areNotificationsEnabled('" + isEnabled + "')");
        }

        if (videoPopupWindow != null) {
            videoPopupWindow.resumePopupWindow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (videoPopupWindow != null) {
            videoPopupWindow.pausePopupWindow();
        }
    }

    @Override
    public void onBackPressed() {
        // onKeyDown consumes the back key while a full-screen video is shown and for keyBack 0 and
        // 1, so this path runs only for other keyBack values. The default handling, which finishes
        // the activity, runs before the video window is told.
        super.onBackPressed();

        if (videoPopupWindow != null) {
            videoPopupWindow.backPressedPopupWindow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is handed first to the share SDK and the pay
        // manager, before the request-code dispatch below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        UnionPayManager.getInstance().handlePayResult(data, this);

        if (requestCode == FILECHOOSER_RESULT_CODE) {
            ActivityCallbacksManager.getInstance().setBackFromBackground(false);
            // Nothing to answer if no chooser is waiting.
            if (mUploadMessage == null && uploadMessageAboveL == null) {
                return;
            }

            // result is used only by the legacy callback; a cancelled or empty pick gives null.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == CAMERA_RESULT_CODE) {
            ActivityCallbacksManager.getInstance().setBackFromBackground(false);
            // Without a photo target or a waiting chooser there is nothing to deliver.
            if (mCameraUri == null || (mUploadMessage == null && uploadMessageAboveL == null)) {
                return;
            }
            // A cancelled capture still answers the chooser through setNullValue; a WebView
            // chooser callback left unanswered keeps later choosers from opening.
            if (resultCode != RESULT_OK) {
                setNullValue();
                return;
            }

            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{mCameraUri});
                uploadMessageAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(mCameraUri);
                mUploadMessage = null;
            }
        } else if (requestCode == CAMERA_JS_RESULT_CODE) {
            ActivityCallbacksManager.getInstance().setBackFromBackground(false);
            // Reads the photo saved at mImagePath, resizes it and encodes it as base64. If reading
            // throws IOException or the encoding comes out empty, the page is not called.
            String imgString = "";
            try {
                Bitmap mBitmap = FileUtils.revitionImageSize(mImagePath);
                imgString = ImageUtils.bitmapToBase64(mBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(imgString)) {
                return;
            }
            // The image goes to setImage as a PNG data URL argument.
            String url = "javascript:setImage('data:image/png;base64," + imgString + "')";
            webView.loadUrl(url);
            // Only after the image is sent does a resultCode equal to LOGIN_RESULT_CODE (10) close
            // this screen.
            if (resultCode == LOGIN_RESULT_CODE) {
                finish();
            }
        } else if (requestCode == CHOOSE_CAR_TYPE_RESULT_CODE) {
            if (data == null) {
                return;
            }
            String brandName = data.getStringExtra("brandName");
            String modelName = data.getStringExtra("modelName");
            String modelId = data.getStringExtra("modelId");
            // The three extras are quoted as string arguments to setCarTypeInfo; a missing extra
            // is concatenated as the text null.
            webView.loadUrl("javascript:setCarTypeInfo(" + "'" + brandName + "', '" + modelName + "', '" + modelId + "')");
        } else if (requestCode == TO_LOGIN_REQUEST_CODE) {
            // Any resultCode other than LOGIN_RESULT_CODE leaves the page as it is.
            if (resultCode == LOGIN_RESULT_CODE) {
                //登录成功
                finish();
            }
        } else if (requestCode == CAPTURE_RESULT_CODE) {
            if (data == null) {
                return;
            }
            // Scan text is escaped before it is placed inside a single-quoted JavaScript string.
            String scanResult = escapeJs(data.getStringExtra("scanResult"));
            webView.loadUrl("javascript:scanningTdBack(" + "'" + scanResult + "'" + ")");
        } else if (requestCode == CAPTURE_SCAN_OCR_RESULT_CODE) {
            //扫描行驶证
            if (data == null) {
                return;
            }
            String cjCode = data.getStringExtra("cjCode");
            String fdjCode = data.getStringExtra("fdjCode");
            String registerDate = data.getStringExtra("registerDate");
            String plateNum = data.getStringExtra("plateNum");
            // plateNum is passed before registerDate in this call, the reverse of the order the
            // extras are read.
            webView.loadUrl("javascript:scanOcrBack('" + cjCode + "','" + fdjCode + "','" + plateNum + "','" + registerDate + "'" + ")");
        } else if (requestCode == CAPTURE_BLUETOOTH_OBU_RESULT_CODE) {
            //扫码配对蓝牙设备返回
            if (data == null) {
                return;
            }
            String scanResult = escapeJs(data.getStringExtra("scanResult"));
            webView.loadUrl("javascript:scanBluetoothObuBack(" + "'" + scanResult + "'" + ")");
        } else if (requestCode == REQUEST_CODE_TO_VERIFY_IDENTITY_BY_PWD) {
            // RESULT_FIRST_USER from the password check closes this screen; other results return
            // to the page unchanged.
            if (resultCode == RESULT_FIRST_USER) {
                finish();
            }
        }
    }

    /**
     * 转义扫码内容，避免其作为脚本被执行
     */
    private String escapeJs(String value) {
        // Null passes through, and concatenation then puts the text null into the call.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again. Example: a'b becomes a\'b, and a line break becomes the two
        // characters \n.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Builds the Uri array for the onShowFileChooser callback, then answers and clears it. It
     * passes null when the pick was cancelled or returned no data.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILECHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            // ClipData carries multiple picks; when the intent also has a data string, the single
            // Uri from it replaces the ClipData array.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }

        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order matters: a full-screen video is closed first, then keyBack decides. Example: with
        // keyBack=1 on the first history entry the key is consumed and nothing happens, so the
        // hardware back cannot leave this screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mH5VideoViewUtil.customView != null) {
                mH5VideoViewUtil.hideCustomView();
                return true;
            } else if (mCanKeyBack == 0) {
                handleClickBack();
                return true;
            } else if (mCanKeyBack == 1) {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Restores the page after a load error: it hides the error view and returns the header
            // to its launch-time visibility before reloading.
            case R.id.other_btn_reload:
                webView.setVisibility(View.VISIBLE);
                webViewNetworkConnectState.setVisibility(View.GONE);
                setHeadView(initShowHeadView);
                webView.reload();
                break;
            case R.id.tab_actionbar_left:
                handleClickBack();
                break;
            case R.id.tab_actionbar_close:
                handleClickClose();
                break;
            case R.id.tab_actionbar_rightBtn:
                handleRightBtnClick();
                break;
        }
    }

    private void handleRightBtnClick() {
        // rightBtnType is set by setRightBtn from the URL and by handleRightText for the text
        // button; unknown values ignore the click.
        switch (rightBtnType) {
            case 1:
                handleRightBtn();
                break;
            case 2:
                handleShareBtn();
                break;
            case 3:
                handleQiYuServiceBtn();
                break;
            case 4:
                handleSearchBtn();
                break;
        }
    }

    private void handleQiYuServiceBtn() {
        if (webView != null) {
            webView.loadUrl("javascript:doQiYuService()");
        }
    }

    private void handleSearchBtn() {
        if (webView != null) {
            webView.loadUrl("javascript:doSearch()");
        }
    }

    private void handleClickBack() {
        // Priority: the fixed payment title always closes directly; then a pending stay dialog;
        // then a page-defined back via backUrl(); then WebView history, closing when history is
        // empty.
        if (mActionBarTitle.equals("招商银行支付")) {
            handleClickClose();
        } else if (stayDialog != null) {
            // After its left button is pressed, the dialog is dropped and the back action is
            // retried, so the retry moves on to the next branch.
            stayDialog.setClickBackBtnListener(new ClickBackBtnListener() {
                @Override
                public void doLeftBtnClick() {
                    stayDialog = null;
                    handleClickBack();
                }
            });
            UIUtil.showDialogFragment(this, stayDialog, "globalDialogTag");
        } else if (isCustomBackBtn) {
            if (webView != null) {
                webView.loadUrl("javascript:backUrl()");
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                handleClickClose();
            }
        }
    }

    private void handleClickClose() {
        //从订单页面进入时，关闭后回到订单列表
        if (mBackType == BACK_TYPE_ORDER) {
            // Starts the main screen on position 4 with the order-list flag. This runs before and
            // regardless of the custom-close check below, so with a page-defined close the main
            // screen opens while this activity stays.
            Intent mainIntent = new Intent(WebViewActivity.this, MainActivity.class);
            mainIntent.putExtra("pos", 4);//跳转到订单列表页面
            mainIntent.putExtra("isPush", "orderList");
            startActivity(mainIntent);
        }
        // With setCloseBtn=2 the page handles closing through closeUrl(). Otherwise the activity
        // finishes and a close event is counted with the launch URL.
        if (isCustomCloseBtn) {
            if (webView != null) {
                webView.loadUrl("javascript:closeUrl()");
            }
        } else {
            finish();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("url", mOriginalUrl);
            NewDataCountManager.getInstance(this).doPostClickCount("Page_close_431", map);
        }
    }

    private void handleShareBtn() {
        // Reports one analytics event for one fixed title and another, carrying the title, for
        // every other page, before asking the page to share.
        if ("商品详情".equals(mActionBarTitle)) {
            MobclickAgent.onEvent(this, "SC04_177");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("title", mActionBarTitle);
            MobclickAgent.onEvent(this, "SC03_177", map);
        }

        if (webView != null) {
            webView.loadUrl("javascript:doShare()");
        }
    }

    private void handleRightBtn() {
        if (webView != null) {
            webView.loadUrl("javascript:handleRightBtn()");
        }
    }

    /**
     * Stores the title at once but updates the TextView only when the handler processes
     * CHANGE_TITLE.
     */
    public void changeTitle(String pageTitle) {
        this.mActionBarTitle = pageTitle;
        Message msg = new Message();
        msg.what = CHANGE_TITLE;
        handler.sendMessage(msg);
    }

    /**
     * 显示文字右侧按钮
     *
     * @param isShow    1:显示文字按钮；其它值隐藏右侧按钮
     * @param textColor 如 #f67f47
     */
    public void showRightText(int isShow, String strText, String textColor) {

        // Packs text and colour into a TextStyle carried in msg.obj; isShow travels in arg1, and
        // only 1 shows the button.
        TextStyle textStyle = new TextStyle();
        textStyle.setText(strText);
        textStyle.setTextColor(textColor);

        Message msg = new Message();
        msg.what = CHANGE_RIGHT_TEXT;
        msg.arg1 = isShow;
        msg.obj = textStyle;
        handler.sendMessage(msg);
    }

    /**
     * The value reaches setBackBtn through the handler: 0 hides, 1 shows, and 2 shows and switches
     * back handling to the page's backUrl().
     */
    public void setLeftBackBtn(int isShow) {
        Message msg = new Message();
        msg.what = CHANGE_LEFT_BACK_BTN;
        msg.arg1 = isShow;
        handler.sendMessage(msg);
    }

    /**
     * Showing text swaps the right button to its text view and sets rightBtnType to 1, so a click
     * calls the page's handleRightBtn(). An empty colour keeps the current one, and a colour
     * Color.parseColor cannot read throws IllegalArgumentException. A null style or empty text
     * hides the button.
     */
    private void handleRightText(TextStyle textStyle) {
        if (textStyle != null && !TextUtils.isEmpty(textStyle.getText())) {
            tabActionRightBtn.setVisibility(View.VISIBLE);
            mTabRightImgIV.setVisibility(View.GONE);
            mTabRightTextTV.setVisibility(View.VISIBLE);

            mTabRightTextTV.setText(StringUtils.getStringText(textStyle.getText()));
            if (!TextUtils.isEmpty(textStyle.getTextColor())) {
                mTabRightTextTV.setTextColor(Color.parseColor(textStyle.getTextColor()));
            }
            rightBtnType = 1;
        } else {
            tabActionRightBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the dialog; it is shown on the next back action.
     */
    public void setStayDialogData(StayDialogFragment dialogData) {
        this.stayDialog = dialogData;
    }

    /**
     * Stores the dialog and shows it at once; with a null dialog this falls through to an ordinary
     * back action.
     */
    public void setOutTimeStayDialogData(StayDialogFragment dialogData) {
        this.stayDialog = dialogData;
        showStayDialog();
    }

    /**
     * Same dialog flow as in handleClickBack; with no dialog set it performs the back action
     * directly.
     */
    public void showStayDialog() {
        if (stayDialog == null) {
            handleClickBack();
        } else {
            stayDialog.setClickBackBtnListener(new ClickBackBtnListener() {
                @Override
                public void doLeftBtnClick() {
                    stayDialog = null;
                    handleClickBack();
                }
            });
            UIUtil.showDialogFragment(this, stayDialog, "globalDialogTag");
        }
    }

    /**
     * Replaces the floating video window: the old one is dismissed first, and passing null just
     * removes it.
     */
    public void setFloatPopupWindowData(DragPlayVideoPopupWindow popupWindow) {
        if (videoPopupWindow != null) {
            videoPopupWindow.dismissPopupWindow();
        }
        this.videoPopupWindow = popupWindow;
        if (videoPopupWindow != null) {
            videoPopupWindow.showPopupWindow();
        }
    }

    public void hideVideoPopupWindow(boolean hide) {
        if (videoPopupWindow != null) {
            videoPopupWindow.hidePopupWindow(hide);
        }
    }

    @Override
    public void handleMessage2(Message msg) {

        // Null is ignored; unknown what codes fall through the switch.
        if (msg == null)
            return;

        switch (msg.what) {
            case CHANGE_TITLE:
                mActionBarTitleTV.setText(mActionBarTitle);
                break;
            case CHANGE_RIGHT_TEXT:
                int isText = msg.arg1;
                if (isText == 1) {
                    TextStyle textStyle = (TextStyle) msg.obj;
                    handleRightText(textStyle);
                } else {
                    tabActionRightBtn.setVisibility(View.GONE);
                }
                break;
            case CHANGE_LEFT_BACK_BTN:
                setBackBtn(msg.arg1);
                break;
            // Any non-zero arg1 shows the header; isShowHeadView mirrors the result.
            case SET_HEAD_VIEW:
                int isShow = msg.arg1;
                headViewLayout.setVisibility(isShow == 0 ? View.GONE : View.VISIBLE);
                isShowHeadView = isShow != 0;
                break;
        }
    }

    /**
     * Reads page-level switches from query parameters and applies them through the setters.
     * Defaults when a parameter is absent: backBtn 1, setShareBtn 0, setCloseBtn 1, setHeadView 1,
     * keyBack 0. Example: ?backBtn=2&setShareBtn=2 shows a back button that calls backUrl() and a
     * share icon.
     */
    public void processUrlParam(String url) {
        // isrefresh is read from mUrl rather than the url argument; only the value 1 turns
        // refreshing on, and nothing here turns it off.
        int isRefresh = StringUtils.stringToInt(StringUtils.getValueFromUrlParam(mUrl, "isrefresh"), 0);
        if (isRefresh == 1) {
            mIsRefresh = true;
        }
        String isBackBtn = StringUtils.getValueFromUrlParam(url, "backBtn");
        String isShareBtn = StringUtils.getValueFromUrlParam(url, "setShareBtn");
        String isCloseBtn = StringUtils.getValueFromUrlParam(url, "setCloseBtn");
        String isHeadView = StringUtils.getValueFromUrlParam(url, "setHeadView");
        initShowHeadView = StringUtils.stringToInt(isHeadView, 1);
        // The URL title is used only when no title came with the launch extras.
        if (TextUtils.isEmpty(mActionBarTitle)) {
            mActionBarTitle = StringUtils.getValueFromUrlParam(url, "title");
        }
        String keyBack = StringUtils.getValueFromUrlParam(url, "keyBack");
        mBusinessType = StringUtils.stringToInt(StringUtils.getValueFromUrlParam(url, "notificationBizType"));

        setBackBtn(StringUtils.stringToInt(isBackBtn, 1));
        setRightBtn(StringUtils.stringToInt(isShareBtn, 0));
        setCloseBtn(StringUtils.stringToInt(isCloseBtn, 1));
        setHeadView(StringUtils.stringToInt(isHeadView, 1));
        mCanKeyBack = StringUtils.stringToInt(keyBack, 0);
    }

    private void setBackBtn(int type) {//0-不显示；1-显示；2-显示且自定义返回按钮逻辑
        // Values other than 0, 1 and 2 leave the button unchanged. The custom flag is only ever
        // set, never cleared, for this activity's lifetime.
        switch (type) {
            case 0:
                tabActionLeft.setVisibility(View.GONE);
                break;
            case 1:
                tabActionLeft.setVisibility(View.VISIBLE);
                break;
            case 2:
                tabActionLeft.setVisibility(View.VISIBLE);
                isCustomBackBtn = true;
                break;
        }
    }

    /**
     * Same scheme as setBackBtn: 0 hides, 1 shows, and 2 shows and routes closing to the page's
     * closeUrl(). The custom flag, once set, stays set.
     */
    private void setCloseBtn(int type) {
        switch (type) {
            case 0:
                tabActionClose.setVisibility(View.GONE);
                break;
            case 1:
                tabActionClose.setVisibility(View.VISIBLE);
                break;
            case 2:
                tabActionClose.setVisibility(View.VISIBLE);
                isCustomCloseBtn = true;
                break;
        }
    }


    public void setRightBtn(int shareBtn) {//2-分享；3-七鱼客服；4-搜索；其它-不显示
        // Each visible type shows the icon view, hides the text view and records rightBtnType for
        // handleRightBtnClick. Any other value hides the whole button but leaves rightBtnType as
        // it was.
        switch (shareBtn) {
            default:
                tabActionRightBtn.setVisibility(View.GONE);
                break;
            case 2:
                tabActionRightBtn.setVisibility(View.VISIBLE);
                mTabRightImgIV.setVisibility(View.VISIBLE);
                mTabRightTextTV.setVisibility(View.GONE);
                mTabRightImgIV.setImageResource(R.drawable.icon_share_black);
                rightBtnType = 2;
                break;
            case 3:
                tabActionRightBtn.setVisibility(View.VISIBLE);
                mTabRightImgIV.setVisibility(View.VISIBLE);
                mTabRightTextTV.setVisibility(View.GONE);
                mTabRightImgIV.setImageResource(R.drawable.customer_service_on);
                rightBtnType = 3;
                break;
            case 4:
                tabActionRightBtn.setVisibility(View.VISIBLE);
                mTabRightImgIV.setVisibility(View.VISIBLE);
                mTabRightTextTV.setVisibility(View.GONE);
                mTabRightImgIV.setImageResource(R.drawable.icon_tab_search_black);
                rightBtnType = 4;
                break;
        }
    }

    /**
     * Mutable holder for the right-button text, colour and size, passed in Message.obj.
     */
    public class TextStyle {
        private String text;
        private String textColor;
        private String textSize;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getTextSize() {
            return textSize;
        }

        public void setTextSize(String textSize) {
            this.textSize = textSize;
        }
    }

    /**
     * Posts a message instead of changing the view, so a call made during processUrlParam and a
     * later call from loadPageWithUrl are applied in order.
     */
    public void setHeadView(int isShow) {
        Message msg = Message.obtain();
        msg.what = SET_HEAD_VIEW;
        msg.arg1 = isShow;
        handler.sendMessage(msg);
    }

    private void setView() {
        // The chrome client sends full-screen video to H5VideoViewUtil, file choosing to
        // selectImage and progress to the ProgressWebView.
        webView.setWebChromeClient(new WebChromeClient() {
            private View xprogressvideo;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                //全屏播放
                mH5VideoViewUtil.showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {

                //退出全屏播放
                mH5VideoViewUtil.hideCustomView();
            }

            @Override
            public View getVideoLoadingProgressView() {//视频加载时进程loading
                // The loading view is inflated once and reused for later videos.
                if (xprogressvideo == null) {
                    LayoutInflater inflater = LayoutInflater.from(WebViewActivity.this);
                    xprogressvideo = inflater.inflate(R.layout.layout_video_progress, null);
                }
                return xprogressvideo;
            }

            // The openFileChooser overloads carry no override annotation. This two-argument form
            // passes 2, which is not FILE_TYPE_CHOOSE_PIC, so choosePic offers any file type
            // instead of only images.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                selectImage(2);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                selectImage(FILE_TYPE_CHOOSE_PIC);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                selectImage(FILE_TYPE_CHOOSE_PIC);
            }

            //Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that this activity will call filePathCallback;
                // the result handlers and setNullValue answer it.
                uploadMessageAboveL = filePathCallback;
                selectImage(FILE_TYPE_CHOOSE_PIC);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Forwards progress to the ProgressWebView's own handler before the default
                // handling runs.
                webView.onProgressChanged(view,newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            //地理位置回调
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin that asks, without retaining the grant (third
                // argument false).
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });


        // Pages with the fixed payment title, or whose URL contains either of two host strings,
        // get JavaScript enabled and the keyboard-handling WebViewClient.
        if (mActionBarTitle.equals("招商银行支付") || mUrl.contains("taobao.com") || mUrl.contains("jd.com")) {
            handleCMBPay();
        }

    }

    protected final void selectImage(final int fileType) {
        String[] items = {"拍照", "从相册中选择"};
        // fileType is passed only to choosePic; the camera branch ignores it. Cancelling the
        // dialog answers any waiting chooser with an empty result.
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(
                    DialogInterface dialog, int which) {
                if (which == FILE_TYPE_CAMERA) {
                    requestCamera();
                } else if (which == FILE_TYPE_CHOOSE_PIC) {
                    choosePic(fileType);
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                setNullValue();
            }
        }).show();
    }

    private void setNullValue() {
        // Answers only one callback per call: the legacy one gets an empty Uri, otherwise the
        // newer one gets null, which the WebView takes as a cancelled pick.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(Uri.parse(""));
            mUploadMessage = null;
        } else if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    /**
     * EasyPermissions calls this method again once code 100 is granted, so a grant after the
     * prompt opens the camera without another tap.
     */
    @AfterPermissionGranted(100)
    private void requestCamera() {
        if (PermissionManager.hasCameraPerm(this)) {
            openCamera(CAMERA_RESULT_CODE);
        } else {
            PermissionManager.requestPermission(this, "需要申请相机权限",
                    100, Manifest.permission.CAMERA);
        }
    }

    /**
     * 拍照功能
     */
    @AfterPermissionGranted(1000)
    private void requestCameraJs() {
        // Same flow under code 1000, but the result goes to CAMERA_JS_RESULT_CODE, which sends
        // base64 to setImage instead of answering a file chooser. A denial under 1000 shows no
        // dialog.
        if (PermissionManager.hasCameraPerm(this)) {
            openCamera(CAMERA_JS_RESULT_CODE);
        } else {
            PermissionManager.requestPermission(this, "需要申请相机权限",
                    1000, Manifest.permission.CAMERA);
        }
    }

    private void openCamera(int result) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Each shot gets a new timestamped path in a camera folder under the cache picture
        // directory. The parent is created if the file does not exist, and an existing file of
        // that name is deleted. mCameraUri and mImagePath both point to it for the result
        // handlers, while the camera app receives a provider Uri.
        mImagePath = FileUtils.createCachePicDir() + "/camera/" + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(mImagePath);
        if (!imageFile.exists()) {
            File dir = imageFile.getParentFile();
            dir.mkdirs();
        } else {
            imageFile.delete();
        }
        mCameraUri = Uri.fromFile(imageFile);
        // Read access is granted on the intent along with the provider Uri placed in EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderNougat.getUriForFile(this, imageFile));
        startActivityForResult(intent, result);
    }

    private void choosePic(final int fileType) {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (fileType == FILE_TYPE_CHOOSE_PIC) {
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        } else {
            i.setType("*/*");
        }
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULT_CODE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void handleCMBPay() {
        // Turns off form and password saving and zoom for these pages. The replacement
        // WebViewClient lets CMBKeyboardFunc claim each URL first, and URLs it does not handle
        // take the default path. Any SSL error cancels that load.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                CMBKeyboardFunc mKeyboard = new CMBKeyboardFunc(WebViewActivity.this);
                if (mKeyboard.HandleUrlCall(webView, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases what setup acquired: the WebView, the receiver, the EventBus registration,
        // queued handler messages, the share callback, dialogs, the video window and the
        // permission popup.
        super.onDestroy();
        webView.destroy();
        unregisterReceiver(mReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (handler != null) {
            // Removes pending messages so none of them touch views after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        ShareUtil.getInstance(this).setShareCallbackListener(null);
        UMShareAPI.get(this).release();
        UIUtil.cancelDialog(mPermSettingTipDialog);
        UIUtil.cancelDialog(mMapDialog);
        if (videoPopupWindow != null) {
            videoPopupWindow.dismissPopupWindow();
            videoPopupWindow = null;
        }
        dismissPermissionDesPopWindow();
    }

    public ProgressWebView getWebView() {
        return webView;
    }

    public void setStatusBarStyle(String style) { //"0" 白色，其它为黑色
        // "0" gives a white bar colour with the flag true; any other value, null included, gives
        // black with false. init passes "1".
        boolean isBlack = false;
        if ("0".equals(style)) {
            isBlack = true;
        }
        int statusBarColor = "0".equals(style) ? Color.WHITE : Color.BLACK;
        StatusUtil.setStatusViewColor(this, statusView, isBlack, statusBarColor, false);
    }

    /**
     * 拍照功能
     */
    public void getPhoto(String params) {
        // params is ignored; this only starts the camera flow under code 1000.
        requestCameraJs();
    }

    @Override
    public void onSuccess() {
        if (webView != null) {
            // Share outcomes reach the page's shareCallBack as '1' for success, '2' for failure
            // and '3' for cancel.
            webView.loadUrl("javascript:shareCallBack('1')");
        }
    }

    @Override
    public void onFailed() {
        if (webView != null) {
            webView.loadUrl("javascript:shareCallBack('2')");
        }
    }

    @Override
    public void onCancel() {
        if (webView != null) {
            webView.loadUrl("javascript:shareCallBack('3')");
        }
    }

    @Override
    public void pageLoadError() {
        // Forces the header visible while the error view replaces the WebView; the reload button
        // later restores initShowHeadView.
        setHeadView(1);
        webView.setVisibility(View.GONE);
        webViewNetworkConnectState.setVisibility(View.VISIBLE);
        NetworkErrorToast.getInstance().showNetworkErrorToast(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Camera codes 100 and 1000 go to EasyPermissions, which calls the annotated request
        // method or onPermissionsDenied; other codes are forwarded to the ProgressWebView. The
        // description popup is dismissed afterwards, except when webView is null.
        if (requestCode == 100 || requestCode == 1000) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } else {
            if (webView == null) {
                return;
            }
            webView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        dismissPermissionDesPopWindow();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial under code 100 shows the settings prompt and answers the waiting file
        // chooser with an empty result; a denial under 1000 does nothing here.
        if (requestCode == 100) {
            if (mPermSettingTipDialog == null) {
                mPermSettingTipDialog = new UnifiedPromptDialog(this);
            }
            UIUtil.showPermissionTipsDialog(this, mPermSettingTipDialog, "设置",
                    "申请权限", "需要申请相机权限", false);
            setNullValue();
        }
    }

    public void showMapDialog(MapBean mapBean) {
        // Any previous map dialog is cancelled before a new one is made, so only one is shown.
        UIUtil.cancelDialog(mMapDialog);
        mMapDialog = new MapListDialog(this, this, mapBean);
        UIUtil.showDialog(this, mMapDialog);
    }

    @Override
    public void onOpenBaiduMapApp(View view, String appParam) {
        // Opens appParam as a URI restricted to one package; startActivity throws
        // ActivityNotFoundException when no activity in that package handles it.
        Intent intent = new Intent();
        intent.setData(Uri.parse(appParam));
        intent.setPackage("com.baidu.BaiduMap");
        startActivity(intent);
    }

    @Override
    public void onOpenAutoNaviMapApp(View view, String appParam) {
        // Same as above, with an explicit VIEW action and DEFAULT category.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(appParam));
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so handleH5Event can call the WebView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWebViewEvent(H5CommandEvent event) {
        if (event == null) {
            return;
        }
        handleH5Event(event);
    }

    private void handleH5Event(H5CommandEvent event) {
        String markStr = event.getMarkStr();
        if (TextUtils.isEmpty(markStr)) {
            return;
        }
        // finishedBack is the only mark acted on; any other mark is ignored.
        if ("finishedBack".equals(markStr)) {
            webView.loadUrl("javascript:finishedBack()");
        }
    }

    public void showPermissionDesPopWindow(final String permissionName, final String permissionDes, final String... perms) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The popup is skipped only when the permissions were requested before and the
                // system says no rationale should be shown. It appears on a first request, or
                // after a denial that still allows asking, and its message is updated even when it
                // is already visible.
                boolean isRequested = PermissionManager.hasPermsRequested(perms) &&
                        !PermissionManager.shouldShowRequestPermissionRationale(WebViewActivity.this, perms);
                boolean needShowDes = !isRequested;
                if (!needShowDes) {
                    return;
                }
                if (mPermissionDescPopupWindow == null) {
                    mPermissionDescPopupWindow = new PermissionDesPopupWindow(WebViewActivity.this);
                }
                if (!mPermissionDescPopupWindow.isShowing()) {
                    mPermissionDescPopupWindow.show(getWindow().getDecorView());
                }
                mPermissionDescPopupWindow.setMessage(permissionName, permissionDes);
            }
        });
    }

    private void dismissPermissionDesPopWindow() {
        // Does nothing if the popup was never created; otherwise it clears the popup's queued
        // messages and hides it if it is showing.
        if (mPermissionDescPopupWindow == null) {
            return;
        }
        mPermissionDescPopupWindow.removeMessages();
        if (mPermissionDescPopupWindow.isShowing()) {
            mPermissionDescPopupWindow.dismiss();
        }
    }
}
