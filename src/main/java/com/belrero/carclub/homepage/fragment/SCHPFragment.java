/*
 * Hosts a web page inside a home-page tab and keeps it in step with the tab and the login token.
 * The first load waits until the activity is created and the tab is visible, then builds the URL
 * with client parameters. Later visibility changes, resumes and EventBus tab events go through
 * refreshData, which requests the mall dialog and calls page scripts, and reloads only when the
 * token changed or the URL asked for refreshing. File inputs on the page are answered through a
 * chooser dialog, the camera or the gallery, and the result goes back to whichever upload callback
 * the WebView supplied. Touches let the page stop parent views from intercepting swipes.
 */
package com.belrero.carclub.homepage.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.event.H5CommandEvent;
import com.belrero.carclub.common.listener.PageLoadStatusListener;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.homepage.event.FifthHPFragmentHiddenChangedEvent;
import com.belrero.carclub.homepage.event.HPFragmentHiddenChangedEvent;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.NetworkErrorToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.ProgressWebView;
import com.belrero.fplibrary.FileProviderNougat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives clicks on the search, cart and reload views, page load errors from the web view,
 * touches on the web view and camera permission results.
 */
public class SCHPFragment extends BaseFragment implements View.OnClickListener, PageLoadStatusListener, View.OnTouchListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.other_btn_reload)
    TextView reloadBtn;
    @BindView(R.id.shopping_network_connect_state)
    View shoppingNetworkConnectState;

    /**
     * Activity request codes: the picker result returns under FILECHOOSER_RESULT_CODE and the
     * camera under CAMERA_RESULT_CODE, and onActivityResult dispatches on them.
     */
    public static final int FILECHOOSER_RESULT_CODE = 100;
    public static final int CAMERA_RESULT_CODE = 99;
    private static final int FILE_TYPE_CAMERA = 0;
    private static final int FILE_TYPE_CHOOSE_PIC = 1;
    /**
     * Pending upload callbacks from the WebView: the single-Uri form comes from the
     * openFileChooser methods, the array form from onShowFileChooser; each is answered once and
     * then set to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private String mImagePath;
    /**
     * File Uri of the photo the camera writes, handed to the page after a successful capture.
     */
    private Uri mCameraUri;
    @BindView(R.id.shopping_mall_search)
    LinearLayout shopping_mall_search;
    private Unbinder unbinder;
    @BindView(R.id.shopping_mall_shopcar)
    LinearLayout shopping_mall_shopcar;
    @BindView(R.id.tab_actionbar_sc)
    LinearLayout tabActionBar;
    private View view;
    private boolean isVisible;
    /**
     * pageLoadUrl gains query parameters in initData and refreshData; lastToken is the token the
     * page was last loaded with, compared in refreshData to decide on a reload.
     */
    private String pageLoadUrl, lastToken;
    private boolean isFirstLoad = true, isRefresh, isHPFragmentVisible;
    /**
     * isPrepared, isVisible and isFirstLoad gate initData, so the first load happens on whichever
     * of onActivityCreated or the visible hint comes last; isIntercept is passed to
     * requestDisallowInterceptTouchEvent on each touch.
     */
    private boolean isPrepared, isMainActivityResume, isIntercept;

    @BindView(R.id.shopping_mall_jump)
    ProgressWebView webview;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sc_hp, container, false);
        initView();
        initListener();
        return view;
    }

    private void initView() {
        // Binding must come first because every later step here uses bound views; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        webview.setPageLoadStatusListener(this);
        if (getArguments() != null) {
            pageLoadUrl = getArguments().getString("pageLoadUrl");
        }
        tabActionBar.setVisibility(View.GONE);
        // Registered on each view creation and unregistered in onDestroyView, so events are
        // handled only while the views exist.
        EventBus.getDefault().register(this);
        setView();
    }

    private void initListener() {
        shopping_mall_search.setOnClickListener(this);
        shopping_mall_shopcar.setOnClickListener(this);
        reloadBtn.setOnClickListener(this);

        webview.setOnTouchListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHPFragmentHiddenChanged(HPFragmentHiddenChangedEvent event) {
        // Reacts only when shown and when nested in an HPFragment; the parent's own visibility is
        // checked again inside refreshData.
        if (!event.isHidden() && getParentFragment() instanceof HPFragment) {
            //首页FragmentTab切换
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFifthHPFragmentHiddenChanged(FifthHPFragmentHiddenChangedEvent event) {
        // Compares the exact parent instance, so one FifthHPFragment's event does not refresh
        // pages hosted by another.
        if (!event.isHidden() && (getParentFragment() == event.getFragment())) {
            //首页FragmentTab切换(第五套)
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSCEvent(H5CommandEvent event) {
        // H5 commands are handled only under an HPFragment parent; under FifthHPFragment they are
        // ignored.
        if (!(getParentFragment() instanceof HPFragment) || event == null) {
            return;
        }
        handleH5Event(event);
    }

    private void handleH5Event(H5CommandEvent event) {
        String markStr = event.getMarkStr();
        if (TextUtils.isEmpty(markStr)) return;
        // The param is cast to int: 1 makes each following touch stop parent views from
        // intercepting, and any other number lets them intercept again.
        if ("handleSlidingEventConflict".equals(markStr)) {
            //是否拦截滑动事件，防止下拉刷新和webview上下滑动冲突
            isIntercept = ((int) event.getParamValue()) == 1;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Runs on every touch before the web view handles it; returning false leaves the event to
        // the web view itself.
        webview.requestDisallowInterceptTouchEvent(isIntercept);
        return false;
    }

    private void initData() {
        //判断设置完界面才加载URL
        if (isPrepared && isVisible && isFirstLoad) {
            // Saved before the token is appended, so refreshData can tell later whether the login
            // token changed; a null or empty token is stored as an empty string.
            lastToken = (TextUtils.isEmpty(LoginManager.token)) ? "" : LoginManager.token;

            pageLoadUrl = StringUtils.urlAppendParam(pageLoadUrl, "platform", "app_android");
            pageLoadUrl = StringUtils.urlAppendParam(pageLoadUrl, "clientVersion", FileUtils.getVersionName(getActivity()));
            pageLoadUrl = StringUtils.urlAppendParam(pageLoadUrl, "token", LoginManager.token);
            pageLoadUrl = StringUtils.urlAppendParam(pageLoadUrl, "distinct_id", AndroidUtil.getUDID(getActivity()));
            pageLoadUrl = StringUtils.urlAppendParam(pageLoadUrl, "timestamp", System.currentTimeMillis() + "");

            // Takes the first ten digits of the millisecond clock, which are whole seconds while
            // the clock value has thirteen digits.
            String timestamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
            pageLoadUrl = StringUtils.urlAppendParam(pageLoadUrl, "etc_store_times", timestamp);
            // Flags are read back from the finished URL, so they can come from the URL the parent
            // passed in: isrefresh=1 makes every later refresh reload the page, with 0 given to
            // stringToInt as the fallback, and needIntercept=1 turns touch interception on from
            // the start.
            int isRefreshInt = StringUtils.stringToInt(StringUtils.getValueFromUrlParam(pageLoadUrl, "isrefresh"), 0);
            isRefresh = (isRefreshInt == 1);
            isIntercept = "1".equals(StringUtils.getValueFromUrlParam(pageLoadUrl, "needIntercept"));
            webview.loadUrl(pageLoadUrl);
            // Cleared after loading, so initData loads once per fragment instance and refreshData
            // can act from then on.
            isFirstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // The old web view may still be loading, and its callbacks must not reach the fields
            // that unbind clears.
            webview.setWebChromeClient(null);
            webview.setPageLoadStatusListener(null);
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //界面设置完
        isPrepared = true;
        initData();
    }

    /**
     * 用户是否可见
     * 懒加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initData runs first, so on the first visible hint the page loads and isFirstLoad turns
        // false, letting the following refreshData act in the same call when its other conditions
        // hold; with isrefresh=1 that refresh loads the URL again.
        if (isVisibleToUser) {
            isVisible = true;
            initData();
            refreshData();
        } else {
            isVisible = false;
        }
    }

    public boolean isCanGoBack() {
        // Goes back one history entry and returns true when the page has history, so the caller
        // can treat the back press as handled; otherwise it returns false.
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.other_btn_reload:
                //重新加载
                webview.setVisibility(View.VISIBLE);
                shoppingNetworkConnectState.setVisibility(View.GONE);
                webview.reload();
                break;
            case R.id.shopping_mall_search:
                //跳转至搜索页面
                String url = "https://store.shop.example/#/search?setHeadView=0&" + "nowtime=" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                UIUtil.gotoJpWeb(getActivity(), url, "", null);
                MobclickAgent.onEvent(getActivity(), "SC01_171");
                break;
            case R.id.shopping_mall_shopcar:
                //跳转至购物车
                MobclickAgent.onEvent(getActivity(), "SC02_177");
                LoginManager manager = LoginManager.getInstance();
                if (!manager.isLogin(getActivity())) return;

                String urlShop = DataManager.getInstance().getApp_shopping_cart_url();
                if (TextUtils.isEmpty(urlShop)) return;
                UIUtil.gotoJpWeb(getActivity(), urlShop, "购物车", null);
                break;
        }
    }

    @Override
    public void pageLoadError() {
        // Swaps the web view for the error panel, whose reload button restores it in onClick.
        webview.setVisibility(View.GONE);
        shoppingNetworkConnectState.setVisibility(View.VISIBLE);
        NetworkErrorToast.getInstance().showNetworkErrorToast(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        isMainActivityResume = true;
        // Resuming also reruns refreshData, so returning to the activity calls the page scripts
        // and may reload for a new token.
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        isMainActivityResume = false;
    }

    private void requestDialog() {
        if (!isShoppingMall()) {
            //请求的不是商城页面
            return;
        }
        int comeFromStr = CountClickManager.FROM_OTHER;
        // Reads the parent's origin value and resets it to FROM_OTHER at once, so a specific
        // origin is sent with only one dialog request; parents of any other type leave FROM_OTHER.
        if (getParentFragment() instanceof HPFragment) {
            HPFragment fragment = (HPFragment) getParentFragment();
            comeFromStr = fragment.getComeFrom();
            fragment.setComeFrom(CountClickManager.FROM_OTHER);
        } else if (getParentFragment() instanceof FifthHPFragment) {
            FifthHPFragment fragment = (FifthHPFragment) getParentFragment();
            comeFromStr = fragment.getComeFrom();
            fragment.setComeFrom(CountClickManager.FROM_OTHER);
        }

        GlobalDialogManager.getInstance().requestDialog(getActivity(), "shoppingMall", false, comeFromStr);
    }

    private void executeJS() {
        if (getParentFragment() == null) return;

        if (getParentFragment() instanceof HPFragment ||
                getParentFragment() instanceof FifthHPFragment) {
            // The token is placed inside single quotes in the script call on every refresh;
            // onMallVisible is called only for mall pages.
            webview.loadUrl("javascript:homePageTabCallBack('" + LoginManager.token + "')");

            if (isShoppingMall()) {
                webview.loadUrl("javascript:onMallVisible()");
            }
        }
    }

    private boolean isShoppingMall() {
        String shoppingMall_url = DataManager.getInstance().getShoppingMall_url();
        String store_url = DataManager.getInstance().getStore_url();

        // A page counts as the mall when its URL contains the configured mall URL, if one is set,
        // or the store URL.
        return (!TextUtils.isEmpty(shoppingMall_url) && pageLoadUrl.contains(shoppingMall_url)) ||
                pageLoadUrl.contains(store_url);
    }

    private void refreshData() {
        if (getParentFragment() == null) return;

        // Reset before the lookup so that a parent of any other type counts as not visible.
        isHPFragmentVisible = false;
        if (getParentFragment() instanceof HPFragment) {
            isHPFragmentVisible = ((HPFragment) getParentFragment()).isHPFragmentVisible();
        } else if (getParentFragment() instanceof FifthHPFragment) {
            isHPFragmentVisible = ((FifthHPFragment) getParentFragment()).isFifthHPFragmentVisible();
        }

        // Requires the activity resumed, the parent showing, this tab visible and the first load
        // done; before the first load, initData does the loading.
        if (isMainActivityResume && isHPFragmentVisible &&
                isVisible && !isFirstLoad) {
            requestDialog();
            executeJS();

            // Example: the page first loads with token A; after a login with token B, lastToken
            // differs, so B is appended through urlAppendParam and the page reloads. With A
            // unchanged and no isrefresh flag, only the dialog request and scripts run.
            if (!isRefresh && lastToken.equals(LoginManager.token)) {
                //token更新或需要刷新时才进行重新加载
                return;
            }

            pageLoadUrl = StringUtils.urlAppendParam(pageLoadUrl, "token", LoginManager.token);
            webview.loadUrl(pageLoadUrl);
            lastToken = (TextUtils.isEmpty(LoginManager.token)) ? "" : LoginManager.token;

        }
    }

    private void setView() {
        // The three openFileChooser methods carry no @Override because older platform WebViews
        // call them by name; each stores the single-Uri callback before showing the chooser.
        webview.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                selectImage(FILE_TYPE_CHOOSE_PIC);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                // Passing 2 makes choosePic accept any MIME type instead of only images.
                selectImage(2);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                selectImage(FILE_TYPE_CHOOSE_PIC);
            }

            // Returning true tells the WebView that this code will answer the array callback,
            // which happens through onActivityResult or setNullValue.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = valueCallback;
                selectImage(FILE_TYPE_CHOOSE_PIC);
                return true;
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Forwards the progress to ProgressWebView before the default handling.
                webview.onProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                Activity activity = getActivity();
                // With no usable activity no dialog can be shown, so the request is refused at
                // once.
                if (activity == null || activity.isFinishing()) {
                    callback.invoke(origin, false, false);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(origin + " 请求获取您的位置信息");
                builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each answer passes false as the retain flag, so the WebView does not
                        // remember the choice and asks again next time.
                        callback.invoke(origin, true, false);
                    }
                });
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                });
                builder.show();
            }

        });
    }

    protected final void selectImage(final int type) {
        // Index 0 goes to the camera and index 1 to the picker, and type only affects the picker's
        // MIME filter; cancelling the dialog answers the pending callback with no file.
        String[] options = new String[]{"拍照", "从相册中选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        requestCamera();
                        break;
                    case 1:
                        choosePic(type);
                        break;
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                setNullValue();
            }
        });
        builder.show();
    }

    @AfterPermissionGranted(100)
    private void requestCamera() {
        if (PermissionManager.hasCameraPerm(getActivity())) {
            openCamera(CAMERA_RESULT_CODE);
        } else {
            PermissionManager.requestPermission(this, "需要申请相机权限", 100, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * A refused camera answers the pending callback with no file, as cancelling the choice does.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 100) {
            setNullValue();
        }
    }

    private void setNullValue() {
        // Answers whichever callback is pending and clears it, checking the single-Uri one first;
        // with neither pending, nothing happens.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(Uri.parse(""));
            mUploadMessage = null;
        } else if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    private void openCamera(int type) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each capture gets a new file named from the millisecond clock in a camera folder under
        // the cache picture directory; the folder is created for a new file, and a file of the
        // same name is deleted.
        mImagePath = FileUtils.createCachePicDir() + "/camera/" + System.currentTimeMillis() + ".jpg";
        File file = new File(mImagePath);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else {
            file.delete();
        }
        // The page receives this file Uri, while the camera app gets a FileProviderNougat Uri for
        // the same file with read permission granted.
        mCameraUri = Uri.fromFile(file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderNougat.getUriForFile(getActivity(), file));
        // type is used as the request code, which requestCamera sets to CAMERA_RESULT_CODE.
        startActivityForResult(intent, type);
    }

    private void choosePic(int type) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (type == FILE_TYPE_CHOOSE_PIC) {
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        } else {
            intent.setType("*/*");
        }
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULT_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CAMERA_RESULT_CODE:
                // The manager flag is cleared before any early return, in both cases.
                ActivityCallbacksManager.getInstance().setBackFromBackground(false);
                // Returns without answering when no capture file was prepared or no callback is
                // pending.
                if (mCameraUri == null) return;
                if (mUploadMessage == null && uploadMessageAboveL == null) {
                    return;
                }
                // A cancelled or failed capture answers with no file.
                if (resultCode != Activity.RESULT_OK) {
                    setNullValue();
                    break;
                }
                // Only the photo's Uri is sent, and the array form wins when both callbacks exist.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{mCameraUri});
                    uploadMessageAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(mCameraUri);
                    mUploadMessage = null;
                }
                break;
            case FILECHOOSER_RESULT_CODE:
                ActivityCallbacksManager.getInstance().setBackFromBackground(false);
                if (mUploadMessage == null && uploadMessageAboveL == null) return;
                // result is null for a cancelled pick or a missing intent, and only the single-Uri
                // callback uses it; the array path goes through onActivityResultAboveL, which
                // reads the intent itself.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data);
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                break;
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        // Stays null unless the result is RESULT_OK with an intent, so the page then receives
        // null.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData holds several picks, so three items give a three-element array; a
                // non-null data string then replaces that array with its single Uri.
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
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }
}
