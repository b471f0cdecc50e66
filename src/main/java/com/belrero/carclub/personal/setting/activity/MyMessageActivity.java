/*
 * Runs the account settings screen. It shows the avatar, nickname, masked phone, version and cache
 * size, and lets the user change the avatar, clear the cache, bind or unbind WeChat, open protocol
 * pages and log out. Network calls go through sendRequest or the file upload with a numeric type,
 * and onSuccess switches on that type to route each JSON reply to its handler. Those handlers
 * update views and the shared fields isBind, openId, link_url, isNewVersion and the protocol URLs.
 * Avatar changes pass from a choice dialog through permission checks and onActivityResult, then
 * compression, upload and a set-avatar request. Cache clearing runs on a worker thread and reports
 * back through the handler, which onDestroy clears.
 */
package com.belrero.carclub.personal.setting.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.activity.UseCameraActivity;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.common.widget.PermissionDesPopupWindow;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.login.activity.ResetPwdActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.login.manager.WXLoginManager;
import com.belrero.carclub.peccancy.CarAgeActivity;
import com.belrero.carclub.peccancy.bean.CarAgeThreeBean;
import com.belrero.carclub.personal.setting.event.UpdateBindWXStatusEvent;
import com.belrero.carclub.personal.setting.manager.DataCleanManager;
import com.belrero.carclub.personal.setting.view.CleanCacheDialog;
import com.belrero.carclub.personal.setting.view.MyMessageTakePhotoDialog;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.ImageAbsolutePathUtils;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyMessageActivity extends BaseActivity implements  View.OnClickListener, OKHttpUtil.CustomRequestCallback, EasyPermissions.PermissionCallbacks{

    /**
     * IMAGE_CODE, IMAGE_CAMERA and REQUEST_MY_CAR_TYPE are startActivityForResult codes, read in
     * onActivityResult, and are separate from the HTTP type codes switched on in onSuccess.
     */
    private static final int IMAGE_CODE = 0;
    private static final int IMAGE_CAMERA = 1;
    public static final int REQUEST_MY_CAR_TYPE = 3;
    /**
     * These two values act both as HTTP type codes and as the page choice in
     * handlePrivacyProtocol, so they must stay distinct from the other type codes 1, 2, 3, 4 and 6
     * handled in onSuccess.
     */
    private static final int REQUEST_USER_PROTOCOL = 8;
    private static final int REQUEST_PRIVACY_PROTOCOL = 7;

    @BindView(R.id.mymessage_image)
    RoundedCornerImageView mymessage_image;
    @BindView(R.id.mymessage_touxiang)
    RelativeLayout mymessage_touxiang;
    @BindView(R.id.mymessage_nickname)
    TextView mymessage_nickname;
    @BindView(R.id.mymessage_nickname_rl)
    RelativeLayout mymessage_nickname_rl;
    @BindView(R.id.mymessage_respassword)
    RelativeLayout myRespassword;
    @BindView(R.id.ll_version)
    LinearLayout ll_version;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.mymessage_phone)
    TextView mymessage_phone;
    @BindView(R.id.mymessage_exit)
    TextView mymessage_exit;
    @BindView(R.id.mymessage_version)
    RelativeLayout mymessage_version;
    @BindView(R.id.mymessage_cache_clean)
    RelativeLayout mymessage_cache_clean;
    @BindView(R.id.myapp_cache_num)
    TextView myapp_cache_num;
    @BindView(R.id.now_version)
    TextView now_version;
    @BindView(R.id.new_version_img)
    ImageView new_version_img;
    @BindView(R.id.setting_follow_public_text)
    TextView setting_follow_public_text;
    @BindView(R.id.setting_follow_public)
    RelativeLayout setting_follow_public;
    @BindView(R.id.setting_wechat_bind_text)
    TextView setting_wechat_bind_text;
    @BindView(R.id.setting_wechat_bind)
    RelativeLayout setting_wechat_bind;
    @BindView(R.id.setting_etcchebao_qr_code_img)
    ImageView setting_etcchebao_qr_code_img;
    @BindView(R.id.split_line_wechat)
    View splitLineWechat;
    @BindView(R.id.split_line_account)
    View splitLineAccount;
    @BindView(R.id.user_protocol_rl)
    RelativeLayout userProtocolRL;
    @BindView(R.id.privacy_protocol_rl)
    RelativeLayout privacyProtocolRL;

    private UnifiedPromptDialog myDialogExit;
    private UnifiedPromptDialog cleanDialog;
    private UnifiedPromptDialog dialogCamera;
    private UnifiedPromptDialog dialogAlbum;
    private CleanCacheDialog cDialog;
    /**
     * MIME filter handed to the album picker in readStoragePermission.
     */
    private final String IMAGE_TYPE = "image/*";
    private MyMessageTakePhotoDialog takePhotoDialog;
    /**
     * Holds the last compressed file so handUploadImage can delete it after a successful upload;
     * it is empty when compression failed.
     */
    private String compressPath = "";
    private String myVipCardUrl;
    /**
     * link_url and isNewVersion are set only by handleVersionUpdate, so until that reply arrives
     * the version row reports the app as up to date.
     */
    private String link_url;
    /**
     * Read from the intent in getBundle; when true, init hides the password, version, WeChat, QR
     * code and bottom rows.
     */
    private boolean showless = false;
    private boolean isNewVersion=false;
    private PermissionDesPopupWindow mPermissionDescPopupWindow;

    /**
     * openId and isBind are reloaded by the bind query sent on every onResume; openId is the
     * account passed to the unbind request in showUnbindDialog.
     */
    private String openId;
    private String userUrl;
    /**
     * Both URLs are cached from the first protocol reply, so later taps on either row open the
     * page without another request.
     */
    private String privacyUrl;
    private int isBind;
    private int privilegeCardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init binds the views and reads the intent before initListener attaches click listeners
        // to those views; the version request is sent last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymessage);
        setPageEventName("Whole_EditUserInfo_5");
        init();
        initListener();
        initH5Click();
        doPostVersionUpdate();
    }

    private void init() {
        // Binding must come first because every later step in init reads the bound views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; updateBindStatus is the subscriber method.
        EventBus.getDefault().register(this);
        setTabActionBarTitle("设置");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        myDialogExit = new UnifiedPromptDialog(this);
        dialogCamera = new UnifiedPromptDialog(this);
        dialogAlbum = new UnifiedPromptDialog(this);
        cleanDialog = new UnifiedPromptDialog(this);
        cDialog = new CleanCacheDialog(this);
        String touxiang = StringUtils.getStringText(SharedPreferencesUtils.getInstance().getString("usertouxiang", ""));
        ImageLoader.load(this, mymessage_image, touxiang, R.drawable.personal_login_icon);
        myVipCardUrl = getIntent().getStringExtra("myVipCardUrl");
        String username = StringUtils.getStringText(LoginManager.userName);
        // Only names longer than 7 characters are masked; shorter or empty ones leave the phone
        // view as laid out. An 11-character value such as 12345678901 keeps its first 3 and last 4
        // characters and becomes 123****8901.
        if (!TextUtils.isEmpty(username) && username.length()>7) {
            String str="****";
            // The middle part is swapped by position, so only the one at index 3 is masked.
            username = username.substring(0, 3) + str + username.substring(username.length() - 4);
            mymessage_phone.setText(username);
        }
        String versionName = StringUtils.getStringText(FileUtils.getVersionName(this));
        now_version.setText("V"+versionName);
        String cacheSize = DataCleanManager.getCacheSize(this);
        // Maps the zero reading "0.0Byte" to "0MB"; any other string is shown as returned.
        String cache="0.0Byte".equals(cacheSize)?"0MB":cacheSize;
        myapp_cache_num.setText(cache);
        // Must run before the showless check below, since showless stays false until the intent
        // has been read.
        getBundle();
        if (showless){
            myRespassword.setVisibility(View.GONE);
            ll_version.setVisibility(View.GONE);
            ll_wx.setVisibility(View.GONE);
            setting_etcchebao_qr_code_img.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        mymessage_touxiang.setOnClickListener(this);
        mymessage_nickname_rl.setOnClickListener(this);
        mymessage_version.setOnClickListener(this);
        mymessage_cache_clean.setOnClickListener(this);
        setting_wechat_bind.setOnClickListener(this);
        setting_follow_public.setOnClickListener(this);
        myRespassword.setOnClickListener(this);
        privacyProtocolRL.setOnClickListener(this);
        userProtocolRL.setOnClickListener(this);
    }


    /**
     * 监听系统按键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key logs the same close event as the toolbar back button and then finishes;
        // returning true consumes the key so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickCount("UserInfo_Top_Whole_Other_5_Page_close_32","page_event","Whole_EditUserInfo_5");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.mymessage_exit)
    void appExit(View v) {
        sureExit();
        clickCount("UserInfo_Bottom_Whole_Other_5_Button_click_34","text","退出登录");
    }

    /**
     * 确定退出程序吗
     */
    private void sureExit() {
        // Confirm dismisses the dialog, posts a user track, then starts the logout request; local
        // login info is cleared only later, when handAppExit sees code 0.
        myDialogExit.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(MyMessageActivity.this, myDialogExit);
                CountClickManager.getInstance().doPostUserTrack(MyMessageActivity.this);
                doPostAppExit();
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(MyMessageActivity.this, myDialogExit);
            }
        });
        UIUtil.showDialog(this, myDialogExit);
        myDialogExit.setTitleText("确定退出吗？");
        myDialogExit.setSecondbtnText("确定");
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod method, HashMap<String, String> params, int type, String value) {
        // Every request sent through here shows the loading view, and both onSuccess and onFailure
        // hide it. onSuccess reads back message.type to choose a handler and message.value, which
        // carries the avatar path for type 3.
        showLoading();
        OKHttpUtil.sendRequest(url, method, params, new CallbackMessage(type, MyMessageActivity.this, this, value));
    }

    private void doPostWXBind(){
        String url="https://passport.carclub.example/passport/user/currentBind";
        // Type 6 routes the reply to handleWXBindData; this runs on every onResume.
        sendRequest(url,OKHttpUtil.HttpMethod.POST,null,6,"");
    }

    private void handleWXBindData(String result){
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A non-zero code shows the server message and leaves isBind and openId unchanged.
        if (code!=0){
            UIUtil.showMessage(this,msg);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        isBind = StringUtils.getIntFromJson(data, "is_bind");
        // is_bind equal to 1 shows the bound label; any other value shows the promotion text.
        setting_wechat_bind_text.setText(isBind==1?"已绑定":"获取优惠推送");
        openId = StringUtils.getStringFromJson(data, "current_bind");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindStatus(UpdateBindWXStatusEvent event) {
        // isBind is toggled between 1 and 0, while the label follows the event's bind type; the
        // next onResume query reloads both from the server.
        isBind=isBind==1?0:1;
        setting_wechat_bind_text.setText(event.getBindType() == 1 ? "已绑定" : "获取优惠推送");
    }
    private void doPostAppExit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("client_type","1");
        // Type 1 routes the reply to handAppExit.
        sendRequest("https://passport.carclub.example/passport/user/logout", OKHttpUtil.HttpMethod.GET, params, 1, "");
    }

    private void handAppExit(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // On code 0 the local login is cleared and the screen closes; otherwise the server message
        // is shown and the user stays logged in.
        if (code == 0) {
            UIUtil.showMessage(this, "退出成功");
            LoginManager.cleanLoginInfo();
            finish();
        } else {
            UIUtil.showMessage(this, msg);
        }
    }

    private void doPostVersionUpdate(){
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", "1");
        // Type 4 routes the reply to handleVersionUpdate.
        sendRequest("https://g.carclub.example/m/app/version", OKHttpUtil.HttpMethod.POST, params, 4, "");
    }
    private void handleVersionUpdate(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        // A non-zero code or empty data leaves the rows as laid out and isNewVersion false.
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        if (TextUtils.isEmpty(data)){
            return;
        }
        int need_update = StringUtils.getIntFromJson(data, "need_update");
        int is_show_weChat = StringUtils.getIntFromJson(data, "is_show_weChat");
        int is_show_account = StringUtils.getIntFromJson(data, "is_show_account");
        String copy_content = StringUtils.getStringFromJson(data, "copy_content");
        // The WeChat row and its divider show only when is_show_weChat is 1, and the account row
        // and its divider only when is_show_account is 1. copy_content becomes the text that the
        // follow row copies in onClick.
        splitLineWechat.setVisibility(is_show_weChat==1?View.VISIBLE:View.GONE);
        setting_wechat_bind.setVisibility(is_show_weChat==1?View.VISIBLE:View.GONE);
        splitLineAccount.setVisibility(is_show_account==1?View.VISIBLE:View.GONE);
        setting_follow_public.setVisibility(is_show_account==1?View.VISIBLE:View.GONE);
        setting_follow_public_text.setText(copy_content);
        // need_update equal to 1 stores the download link and swaps the version text for the
        // new-version marker; onClick opens link_url only when it is non-empty.
        if (need_update == 1) {
            link_url = StringUtils.getStringFromJson(data, "link_url");
            now_version.setVisibility(View.GONE);
            new_version_img.setVisibility(View.VISIBLE);
            isNewVersion=true;
        } else {
            now_version.setVisibility(View.VISIBLE);
            new_version_img.setVisibility(View.GONE);
            isNewVersion=false;
        }

    }

    private void handlePrivacyProtocol(String jsonData, int requestType){
        // On a non-zero code nothing opens and both URLs stay empty, so the next tap requests them
        // again.
        if(StringUtils.getIntFromJson(jsonData, "code") != 0) {
            return;
        }

        String data = StringUtils.getStringFromJson(jsonData, "data");
        userUrl = StringUtils.getStringFromJson(data, "user_url");
        privacyUrl = StringUtils.getStringFromJson(data, "privacy_url");

        // Both URLs come from one reply and the request type picks which page opens now; for
        // example, a tap on the privacy row sends type 7, so privacyUrl is opened.
        String url = requestType == REQUEST_PRIVACY_PROTOCOL ? privacyUrl : userUrl;
        UIUtil.gotoJpWeb(this, url, null, null);

    }

    /**
     * 使用完EventBus后一定记得解注册，否则可能会造成内存泄漏
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        UIUtil.cancelDialog(myDialogExit);
        UIUtil.cancelDialog(cleanDialog);
        UIUtil.cancelDialog(cDialog);
        UIUtil.cancelDialog(dialogCamera);
        UIUtil.cancelDialog(dialogAlbum);
        UIUtil.cancelDialog(takePhotoDialog);
        // Removing pending messages cancels the delayed dialog dismiss, and nulling the field lets
        // the clearCache worker skip its post after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Pairs with the UMShareAPI forwarding done in onActivityResult.
        UMShareAPI.get(this).release();
        dismissPermissionDesPopWindow();
    }

    private void dismissPermissionDesPopWindow() {
        // The popup is created lazily in showPermissionDesPopWindow, so it may still be null here.
        if (mPermissionDescPopupWindow == null) {
            return;
        }
        mPermissionDescPopupWindow.removeMessages();
        if (mPermissionDescPopupWindow.isShowing()) {
            mPermissionDescPopupWindow.dismiss();
        }
    }





    /**
     * upload pictures
     */
    private void addImage() {
        // The dialog is built once and reused; each option starts its flow and then dismisses the
        // dialog.
        if (takePhotoDialog == null) {
            takePhotoDialog = new MyMessageTakePhotoDialog(MyMessageActivity.this, new MyMessageTakePhotoDialog.TakePhotoDialogListener() {

                @Override
                public void onTakePhotoClick(View v) {
                    cameraPermission();
                    UIUtil.dismissDialog(MyMessageActivity.this, takePhotoDialog);
                }

                @Override
                public void onAlbumClick(View v) {
                    readStoragePermission();
                    UIUtil.dismissDialog(MyMessageActivity.this, takePhotoDialog);
                }

                @Override
                public void onSetCarModelsClick(View v) {
                    handleSetCarModels();
                    UIUtil.dismissDialog(MyMessageActivity.this, takePhotoDialog);
                }
            });
        }
        UIUtil.showDialog(this,takePhotoDialog);
        takePhotoDialog.setSetCarModelsView(true);
    }

    private void handleSetCarModels(){
        // The car model result comes back to onActivityResult under REQUEST_MY_CAR_TYPE and is
        // read by handleReturnFromCarType.
        Intent intent = new Intent(this, CarAgeActivity.class);
        intent.putExtra("activityName","setHeadImage");
        startActivityForResult(intent, REQUEST_MY_CAR_TYPE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to UMShareAPI first, before this screen's own request codes
        // are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE_CODE:
                // This flag is reset for every album result, whether or not a picture was chosen.
                ActivityCallbacksManager.getInstance().setBackFromBackground(false);
                if (resultCode == RESULT_OK) {
                    handleReturnFromImage(data);
                }
                break;
            case IMAGE_CAMERA:
                // The camera screen returns the saved photo path in the image_path extra, which
                // then takes the same compress-and-upload path as an album pick.
                if (resultCode == RESULT_OK && data != null) {
                    String path = data.getStringExtra("image_path");
                    uploadImageToServer(path);
                }
                break;
            case REQUEST_MY_CAR_TYPE:
                // The resultCode is not checked here; handleReturnFromCarType returns early when
                // the data or the bean is missing.
                handleReturnFromCarType(data);
                break;
        }
    }

    private void handleReturnFromCarType(Intent data){
        if (data==null) {
            return;
        }
        CarAgeThreeBean bean = (CarAgeThreeBean) data.getSerializableExtra("carType");
        if (bean == null) {
            return;
        }
        // The model icon URL becomes the avatar directly, skipping compression and upload. The
        // view is updated at once and then reloaded by handHeadImage when the server accepts it.
        String headImage = StringUtils.getStringText(bean.getModel_icon());
        if (TextUtils.isEmpty(headImage)){
            return;
        }
        ImageLoader.load(this,mymessage_image,headImage);
        doPostHeadImage(headImage);
    }



    private void handleReturnFromImage(Intent data){
        if (data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String path = "";
        // URIs with an authority are queried for the MediaStore DATA column; the rest are resolved
        // by ImageAbsolutePathUtils.
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            // 查询选择图片
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            // 如果获取不到图片，提示并返回
            if (cursor == null) {
                UIUtil.showMessage(this, "图片没有找到");
                return;
            } else {
                // 获取到图片地址
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // An empty cursor or a missing column shows a message and uploads nothing; the
                // cursor is closed on both paths.
                if (!cursor.moveToFirst() || columnIndex == -1) {
                    cursor.close();
                    UIUtil.showMessage(this, "图片没有找到");
                    return;
                }
                path = cursor.getString(columnIndex);
                cursor.close();
            }
        } else {
            path = ImageAbsolutePathUtils.getImageAbsolutePath(this, uri);
        }
        // path may be empty here; getCompressPath then returns an empty string and
        // uploadImageToServer stops.
        uploadImageToServer(path);

    }

    private void uploadImageToServer(String path){
        // Kept in the field so handUploadImage can delete the temporary file after the upload
        // succeeds.
        compressPath = getCompressPath(path);
        if (TextUtils.isEmpty(compressPath))
            return;
        doPostUploadPic(compressPath);
    }

    /**
     * Returns an empty string when the path is empty, the bitmap is null, saving fails or an
     * exception is thrown; the last two show a message. The file name is fixed, so each
     * compression overwrites the previous one, and the returned path is built from
     * createCachePicDir plus the same name and extension given to saveBitmap.
     */
    private String getCompressPath(String path) {
        String filePath = "";
        try {
            if (TextUtils.isEmpty(path))
                return "";
            Bitmap imageSize = FileUtils.revitionImageSize(path);
            Bitmap bitmap = FileUtils.ratingImage(path, imageSize);
            if (bitmap == null) {
                return "";
            }
            boolean rs = FileUtils.saveBitmap(bitmap, "carinsure_compress", "jpg");
            if (rs) {
                filePath = FileUtils.createCachePicDir() + "/carinsure_compress.jpg";
            } else {
                UIUtil.showMessage(this, "图片压缩失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            UIUtil.showMessage(this, "图片压缩失败!");
        }
        return filePath;
    }

    private void doPostUploadPic(String imgPath) {
        String url = "https://g.carclub.example/m/usercenter/upload";
        HashMap<String, File> files = new HashMap<>();
        // The file is sent under the form field files; type 2 routes the reply to handUploadImage.
        files.put("files", new File(imgPath));
        // Shown here because this upload bypasses sendRequest.
        showLoading();
        OKHttpUtil.postFiles(url, null, files, new CallbackMessage(2, MyMessageActivity.this, this, ""));
    }

    private void doPostHeadImage(String imgPath) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", imgPath);
        // The path is also passed as the callback value so handHeadImage loads the same path on
        // success.
        sendRequest("https://g.carclub.example/m/usercenter/member/setAvatar", OKHttpUtil.HttpMethod.POST, params, 3, imgPath);
    }

    private void handUploadImage(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // On success the server's data.path becomes the new avatar. The compressed file is deleted
        // only on this path, so an empty data or path returns early and leaves it in place.
        if (code == 0) {
            String data = StringUtils.getStringFromJson(result, "data");
            if (TextUtils.isEmpty(data))
                return;
            String path = StringUtils.getStringFromJson(data, "path");
            if (TextUtils.isEmpty(path))
                return;
            FileUtils.deleteFile(compressPath);
            doPostHeadImage(path);
        } else {
            UIUtil.showMessage(this, msg);
        }
    }

    private void handHeadImage(String result, String headImage) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code == 0) {
            // The avatar is reloaded with the path the server accepted.
            ImageLoader.load(this, mymessage_image, headImage, R.drawable.personal_not_login_icon);
            MyToast.showWithImage(this,"设置成功",R.drawable.toast_with_img_tick_icon,0,0,Toast.LENGTH_LONG);
        } else {
            UIUtil.showMessage(this, msg);
        }
    }



    @Override
    public void onClick(View v) {
        // Rows that never set eventText, such as the protocol rows, are logged with an empty text.
        String eventText="";
        switch (v.getId()) {
            // 头像
            case R.id.mymessage_touxiang:
                addImage();
                eventText="头像";
                break;
            // 昵称
            case R.id.mymessage_nickname_rl:
                LoginManager.getInstance().checkLogin(this, EditNicknameActivity.class);
                eventText="昵称";
                break;
            // 版本更新
            case R.id.mymessage_version:
                // When isNewVersion is true but link_url is empty, the tap does nothing except log
                // the click.
                if(!isNewVersion){
                    MyToast.show(this,"已是最新版本",Toast.LENGTH_LONG);
                } else if (!TextUtils.isEmpty(link_url)) {//下载更新包
                    toUpdateVersion();
                }
                eventText="当前版本";
                break;
            case R.id.mymessage_cache_clean:
                showCleanDialog();
                eventText="清除本地缓存";
                break;
            case R.id.setting_wechat_bind:
                // A bound account opens the unbind dialog and returns early, so that tap is not
                // logged; an unbound one starts WeChat authorization.
                if (isBind==1){
                    showUnbindDialog();
                    return;
                }
                WXLoginManager.getInstance(this).weChatAuthorizeLogin(this,2);
                eventText="微信绑定";
                break;
            case R.id.setting_follow_public:
                String publicText = setting_follow_public_text.getText().toString();
                // Copies the text set from copy_content in handleVersionUpdate; the toast appears
                // only when copyText reports success.
                if (UIUtil.copyText(publicText,getBaseContext())) {
                    UIUtil.showMessage(this,"公众号已复制");
                }
                eventText="关注公众号";
                break;
            case R.id.mymessage_respassword:
                Bundle bundle = new Bundle();
                bundle.putBoolean("retrievePassword",false);
                UIUtil.skipToNextActivity(this, ResetPwdActivity.class, bundle);
                eventText="设置密码";
                break;
            case R.id.user_protocol_rl:
                // The first tap requests both URLs; later taps open the cached one.
                if(TextUtils.isEmpty(userUrl)) {
                    requestPrivacyProtocol(REQUEST_USER_PROTOCOL);
                } else {
                    UIUtil.gotoJpWeb(this, userUrl, null, null);
                }
                break;
            case R.id.privacy_protocol_rl:
                if(TextUtils.isEmpty(privacyUrl)) {
                    requestPrivacyProtocol(REQUEST_PRIVACY_PROTOCOL);
                } else {
                    UIUtil.gotoJpWeb(this, privacyUrl, null, null);
                }
                break;
        }
        clickCount("UserInfo_Edit_Whole_Other_5_Panel_click_33","text",eventText);
    }

    private void showUnbindDialog(){
        // A new dialog is built for each unbind attempt; the local variable is captured by the
        // listener so confirm and cancel dismiss this instance.
        UnifiedPromptDialog unbindDialog = new UnifiedPromptDialog(MyMessageActivity.this);
        unbindDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(MyMessageActivity.this, unbindDialog);
                // Confirm removes the stored authorization, then posts the unbind with openId from
                // the latest bind query.
                WXLoginManager.getInstance(MyMessageActivity.this).deleteOauthVerify(MyMessageActivity.this);
                WXLoginManager.getInstance(MyMessageActivity.this).doPostBindOrUnbindWX(MyMessageActivity.this, 2, openId, null);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(MyMessageActivity.this, unbindDialog);
            }
        });
        UIUtil.showDialog(MyMessageActivity.this, unbindDialog);
        unbindDialog.setTitleText("确定解除与微信账户的绑定吗？");
        unbindDialog.setFirstbtnText("暂不解除");
        unbindDialog.setSecondbtnText("解除绑定");
    }





    /**
     * A shared listener, attached to cleanDialog again on every showCleanDialog call.
     */
    private UnifiedPromptDialog.ClickListenerInterfaces clearListener = new UnifiedPromptDialog.ClickListenerInterfaces(){
        @Override
        public void doConfirm() {
            UIUtil.dismissDialog(MyMessageActivity.this, cleanDialog);
            beginCleanCache();
        }

        @Override
        public void doCancel() {
            UIUtil.dismissDialog(MyMessageActivity.this, cleanDialog);
        }
    };

    private void showCleanDialog(){
        cleanDialog.setClicklistener(clearListener);
        UIUtil.showDialog(MyMessageActivity.this, cleanDialog);
        cleanDialog.setTitleText("是否确认清除本地缓存");
        cleanDialog.setSecondbtnText("确认");
    }

    private void requestPrivacyProtocol(int type) {
        String url = "https://api-mc.carclub.example/v1/home/privacy";
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "1");
        // The type equals request code 7 or 8, so handlePrivacyProtocol can tell which row asked.
        sendRequest(url, OKHttpUtil.HttpMethod.POST, params, type, "");
    }

    private void beginCleanCache() {
        // Shows the dialog in its progress state, then starts clearing on a worker thread.
        UIUtil.showDialog(MyMessageActivity.this,cDialog);
        cDialog.setCacheIcon(1);
        cDialog.setCacheText("正在清除...");
        clearCache();
    }

    /**
     * Runs from handleCleanFinish after it has dismissed the dialog. It re-shows the same dialog
     * in its done state and posts message 2 one second later to dismiss it, so the sequence is
     * message 1, then this call, then message 2 after 1000 ms.
     */
    private void endCleanCache() {
        UIUtil.showDialog(MyMessageActivity.this, cDialog);
        cDialog.setCacheIcon(2);
        cDialog.setCacheText("清除完毕");
        handler.sendEmptyMessageDelayed(2, 1000);
    }

    private void clearCache() {
        // Clearing runs off the main thread; the UI is touched only through message 1, handled on
        // the handler's thread.
        new Thread() {
            @Override
            public void run() {
                DataCleanManager.cleanInternalCache(MyMessageActivity.this);
                WebStorage.getInstance().deleteAllData();
                // the handler is cleared in onDestroy
                Handler currentHandler = handler;
                if (currentHandler != null) {
                    currentHandler.sendEmptyMessage(1);
                }
            }
        }.start();
    }

    private void toUpdateVersion() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Opened with ACTION_VIEW; onClick calls this only when link_url is non-empty.
        Uri content_url = Uri.parse(link_url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Reread on each resume so a changed nick_name preference shows when the screen returns.
        String nickname = StringUtils.getStringText(SharedPreferencesUtils.getInstance().getString("nick_name", ""));
        mymessage_nickname.setText(nickname);
        super.onResume();
        // The bind status is refreshed on every resume, including the return from WeChat
        // authorization.
        doPostWXBind();
    }

    /**
     * A count of 0 or less hides the view, 1 to 9 uses the small spot, and 10 or more uses the big
     * spot; counts above 99 show as 99. For example, 150 gets the big background and the text 99.
     */
    private void setTextMsg(TextView textView ,int num) {
        if (num<=0) {
            textView.setVisibility(View.GONE);
            return;
        }
        String textNum = num+"";
        if (num>9) {
            textView.setBackgroundResource(R.drawable.red_spot_big);
        } else {
            textView.setBackgroundResource(R.drawable.red_spot);
        }
        if (num>99) {
            textNum = 99+"";
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(textNum);
    }

    private void initH5Click(){
        // An h5Click extra of 1 opens the avatar dialog and 2 opens nickname editing through
        // checkLogin; any other value, including a missing extra, does nothing.
        int h5Click = getIntent().getIntExtra("h5Click", 0);
        switch (h5Click) {
            case 1:
                addImage();
                break;
            case 2:
                LoginManager.getInstance().checkLogin(this, EditNicknameActivity.class);
                break;
        }
    }

    private void getBundle(){
        Intent intent = getIntent();
        if (intent == null)
            return;
        // A missing extra yields false, leaving all rows visible.
        showless = intent.getBooleanExtra("showless",false);
    }

    /**
     * 左侧按钮回退事件
     */
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clickCount("UserInfo_Top_Whole_Other_5_Page_close_32","page_event","Whole_EditUserInfo_5");
            finish();
        }
    };

    /**
     * Builds a single-entry map keyed by type, for example text mapped to the row label.
     */
    private void clickCount(String resId,String type,String text){
        HashMap<String,String> map = new HashMap<>();
        map.put(type,text);
        NewDataCountManager.getInstance(this).doPostClickCount(resId,map,null);
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        // Loading is hidden before dispatch, so a type without a case only hides it.
        hideLoading();
        switch (message.type) {
            case 1:
                handAppExit(result);
                break;
            case 2:
                handUploadImage(result);
                break;
            case 3:
                handHeadImage(result, message.value);
                break;
            case 4:
                handleVersionUpdate(result);
                break;
            case 6:
                handleWXBindData(result);
                break;
            case REQUEST_PRIVACY_PROTOCOL:
            case REQUEST_USER_PROTOCOL:
                handlePrivacyProtocol(result, message.type);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Failures only hide loading and show no message; fields keep their prior values, so a
        // failed protocol request leads to another request on the next tap.
        hideLoading();
    }

    /**
     * Created during field initialization on the thread that builds the activity, so handleMessage
     * runs there. Message 1 comes from the clearCache worker, and message 2 is posted with a delay
     * by endCleanCache.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    handleCleanFinish();
                    break;
                case 2:
                    // Skips the dismiss once the activity is finishing or the dialog is no longer
                    // showing.
                    if (!isFinishing() && cDialog != null && cDialog.isShowing() ){
                        cDialog.dismiss();
                    }
                    break;
            }
        }
    };

    private void handleCleanFinish(){
        if (!isFinishing() && cDialog != null && cDialog.isShowing() ){
            cDialog.dismiss();
        }
        // The size is read again after clearing, with the same "0MB" mapping as init.
        String cacheSize = DataCleanManager.getCacheSize(MyMessageActivity.this);
        String cache="0.0Byte".equals(cacheSize)?"0MB":cacheSize;
        myapp_cache_num.setText(cache);
        endCleanCache();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions reruns the matching @AfterPermissionGranted method to open the camera or
        // picker; this callback only closes the explanation popup.
        dismissPermissionDesPopWindow();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Codes 100 and 101 match the annotations on cameraPermission and readStoragePermission.
        // Each gets its own tip dialog, and the popup is closed in every case.
        switch (requestCode) {
            case 100:
                UIUtil.showPermissionTipsDialog(this, dialogCamera, "设置", "申请权限", "需要申请相机权限", false);
                break;
            case 101:
                UIUtil.showPermissionTipsDialog(this, dialogAlbum, "设置", "申请权限", "需要申请读写手机存储权限", false);
                break;
        }
        dismissPermissionDesPopWindow();
    }

    /**
     * EasyPermissions calls this method again once the permissions for request 100 are granted,
     * and that second pass takes the granted branch and opens the camera.
     */
    @AfterPermissionGranted(100)
    public void cameraPermission() {
        if (PermissionManager.hasCameraPerm(this)) {//有相机权限
            Intent intent = new Intent(MyMessageActivity.this, UseCameraActivity.class);
            startActivityForResult(intent, IMAGE_CAMERA);
        } else {
            // The explanation popup is shown alongside the system permission request.
            showPermissionDesPopWindow(Manifest.permission.CAMERA, "相机",
                    "实现您扫码、拍摄、录视频等功能");
            PermissionManager.requestCameraPerm(MyMessageActivity.this);
        }

    }

    private void showPermissionDesPopWindow(String permission, String title, String message) {
        // Skips the popup when the permission was requested before and the system no longer offers
        // a rationale for it.
        boolean permissionPopShow = PermissionManager.hasPermsRequested(permission)&&!shouldShowRequestPermissionRationale(permission);
        if(permissionPopShow){
            return;
        }
        if (mPermissionDescPopupWindow == null) {
            mPermissionDescPopupWindow = new PermissionDesPopupWindow(this);
        }
        if (!mPermissionDescPopupWindow.isShowing()) {
            // Anchored to the decor view and shown only if not already visible; the message is
            // updated on every call.
            mPermissionDescPopupWindow.show(getWindow().getDecorView());
        }
        mPermissionDescPopupWindow.setMessage(title, message);
    }

    /**
     * Same flow as cameraPermission, for request code 101 and storage access.
     */
    @AfterPermissionGranted(101)
    public void readStoragePermission() {
        if (PermissionManager.hasPhoneStoragePerm(MyMessageActivity.this)) {//有读取手机权限
            // Picks from external images; the result returns under IMAGE_CODE to
            // handleReturnFromImage.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE);
            startActivityForResult(intent, IMAGE_CODE);
        } else {
            showPermissionDesPopWindow(Manifest.permission.READ_EXTERNAL_STORAGE, "存储",
                    "为了帮您实现分享照片、保存照片等功能");
            PermissionManager.requestPhoneStoragePerm(MyMessageActivity.this);
        }

    }
}
