/*
 * Reads a parcelable "data" extra, checks the needed permissions, and then opens either a picture
 * or a video capture fragment in the camera frame. The fragment reports back through the capture
 * callbacks. Those callbacks read base64, size and path from the same fragment instance, build a
 * JavaScript call string, and post it on the main thread to a statically registered LoadUrl
 * receiver before the activity finishes. requestPermission stores the pending permissions, reason
 * and callback in fields that reqPermission and onPermissionsDenied read later.
 */
package cn.com.solrinix.kaihu;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.com.solrinix.kaihu.bean.KhDataBean;
import cn.com.solrinix.kaihu.camera.IOnTakePictureFinish;
import cn.com.solrinix.kaihu.camera.IOnTakeVideoFinish;
import cn.com.solrinix.kaihu.easypro.AfterPermissionGranted;
import cn.com.solrinix.kaihu.easypro.EasyPermissions;
import cn.com.solrinix.kaihu.fragment.WebViewTakePictureFragmet;
import cn.com.solrinix.kaihu.fragment.WebViewTakeVideoFragment;
import cn.com.solrinix.kaihu.log.AppLog;
import cn.com.solrinix.kaihu.permissions.IPermissionsInterface;
import cn.com.solrinix.kaihu.permissions.PermissionsManager;
import cn.com.solrinix.kaihu.utils.JavascriptUtils;
import cn.com.solrinix.sdk.kaihu.R;

import java.util.List;

/**
 * Implements the capture callbacks so the fragments it creates report straight back here, and the
 * permission callbacks so permission results return to it.
 */
public class EssenceKhActivity extends Activity implements IOnTakePictureFinish, IOnTakeVideoFinish, IPermissionsInterface, EasyPermissions.PermissionCallbacks {
    private FragmentManager mFragmentManager;
    private String TAG = getClass().getSimpleName();
    private FrameLayout mFrameLayout;
    private KhDataBean mKhDataBean;
    private boolean isTakePicture = false;
    private boolean isTakeVideo = false;
    private String imageBase64;
    private long imageSize;
    private String imagePath;
    private WebViewTakePictureFragmet webViewTakePictureFragmet;

    private String videoBase64;
    private long videoSize;
    private String videoPath;
    private WebViewTakeVideoFragment webViewTakeVideoFragment;
    /**
     * Static, so one receiver is shared by every instance and must be set through setLoadUrl
     * beforehand; while it is null, capture results are not sent, but the activity still finishes.
     */
    private static LoadUrl mLoadUrl;
    /**
     * Bound to the main looper so that loadUrl runs on the UI thread whichever thread delivers the
     * capture callback.
     */
    final Handler mhandler = new Handler(Looper.getMainLooper());
    //申请权限code
    private static final int RC_PERMISSION = 0x89;

    /**
     * These three fields hold the pending request so that reqPermission can run without arguments
     * and onPermissionsDenied can reach the callback.
     */
    private String[] mReqPermissions;
    private String requestPermissionReason;
    private IPermissionsInterface.OnIMCheckPermission onTIFACheckPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essence_kh);
        // Must run before replaceFragment: without extras, mKhDataBean stays null and getType
        // there throws.
        initData(getIntent().getExtras());
        initView();
        replaceFragment();
    }

    private void replaceFragment() {

        // Only "picture" and "video" are handled; any other type attaches no fragment, requests no
        // permission and leaves the activity open with an empty frame.
        if (mKhDataBean.getType().equals("picture")) {
            isTakePicture = true;
            webViewTakePictureFragmet = new WebViewTakePictureFragmet();
            // "front" selects the front camera and "behind" the back one; any other direction
            // leaves the fragment's own default.
            if (mKhDataBean.getDirection().equals("front")) {
                webViewTakePictureFragmet.setIsBackCamera((false));
            } else if (mKhDataBean.getDirection().equals("behind")) {
                webViewTakePictureFragmet.setIsBackCamera((true));
            }
            webViewTakePictureFragmet.setOnTakePictureFinish(this);

            requestPermission(PermissionsManager.CAMERA_PERMISSION,
                    getString(R.string.rationale_im_camera),
                    new OnIMCheckPermission() {
                        @Override
                        public void onCheckPermission(String[] permission) {
                            // The fragment is attached only once the permissions are held,
                            // replacing whatever is in fl_camera.
                            mFragmentManager.beginTransaction().replace(R.id.fl_camera, webViewTakePictureFragmet).commit();
                            AppLog.e(TAG, "打开拍照");
                        }

                        @Override
                        public void onNoPermission() {
                            finish();
                        }
                    });


        } else if (mKhDataBean.getType().equals("video")) {
            isTakeVideo = true;
            webViewTakeVideoFragment = new WebViewTakeVideoFragment();
            // Video always uses the front camera, with the record limit taken from the bean.
            webViewTakeVideoFragment.setRecordTime(mKhDataBean.getMaxLongTime());
            webViewTakeVideoFragment.setBackCamera(false);
            webViewTakeVideoFragment.setOnTakeVideoFinish(this);
            requestPermission(PermissionsManager.VIDEO_PERMISSION,
                    getString(R.string.rationale_im_video),
                    new OnIMCheckPermission() {
                        @Override
                        public void onCheckPermission(String[] permission) {
                            mFragmentManager.beginTransaction().replace(R.id.fl_camera, webViewTakeVideoFragment).commit();
                        }

                        @Override
                        public void onNoPermission() {
                            finish();
                        }
                    });


        }
    }

    private void initData(Bundle extras) {

        if (extras != null) {
            mKhDataBean = extras.getParcelable("data");
        }

    }

    private void initView() {
        mFragmentManager = getFragmentManager();

        mFrameLayout = (FrameLayout) findViewById(R.id.fl_camera);
    }

    @Override
    public void onTakePictureFinish(Bitmap bitmap, boolean isBlack) {


        // Only a non-null bitmap with a true flag sends a result; null with false shows a toast
        // and removes the fragment; the mixed cases do neither. Every path ends in finish.
        if (bitmap != null && isBlack) {

            imageBase64 = webViewTakePictureFragmet.getImageToBase64();
            imageSize = webViewTakePictureFragmet.getImageSize();
            imagePath = webViewTakePictureFragmet.getPicturePath();

            if (mLoadUrl != null) {
                // The call string is built from the bean's callback name, the status "1", the size
                // as text and the base64 data.
                sendMessage(JavascriptUtils.getFormatJscipt(mKhDataBean.getCallback(), "1", "" + imageSize, imageBase64));
            }

        } else if (bitmap == null && !isBlack) {
            Toast.makeText(this, "请检查是否有开启拍照权限", Toast.LENGTH_LONG).show();
            mFragmentManager.beginTransaction().remove(webViewTakePictureFragmet).commit();
        }

        finish();
    }


    @Override
    public void onTakeVideoFinish(String videopath, boolean isWrite) {
        isTakeVideo = false;

        // An exception before finish() is logged and the activity then finishes.
        try {
            // Same rule as for pictures: send only when written with a path, toast and remove when
            // neither; any exception from the fragment getters or sending is caught below so the
            // activity still closes.
            if (isWrite && videopath != null) {
                videoBase64 = webViewTakeVideoFragment.getVideoToBase64();
                videoSize = webViewTakeVideoFragment.getVideoSize();
                videoPath = webViewTakeVideoFragment.getVideoPath();

                if (mLoadUrl != null) {
                    AppLog.i(TAG, "videoSize==" + videoSize + "  videoPath==" + videopath + "  videoBase64==" + videoBase64);
                    sendMessage(JavascriptUtils.getFormatJscipt(mKhDataBean.getCallback(), "1", "" + videoSize, videoBase64));
                }

            } else if (!isWrite && videopath == null) {
                Toast.makeText(this, "请检查是否有开启拍照权限", Toast.LENGTH_LONG).show();
                mFragmentManager.beginTransaction().remove(webViewTakeVideoFragment).commit();
            }

            finish();

            AppLog.e(TAG, "onTakeVideoFinish");
        } catch (Exception ex) {
            AppLog.i(TAG, "出问题了" + ex.toString());
            finish();
        }
    }


    /**
     * mLoadUrl is read when the runnable runs rather than when it is posted, so it reflects the
     * receiver set at that moment.
     */
    private void sendMessage(final String jscript) {
        mhandler.post(new Runnable() {
            public void run() {
                mLoadUrl.loadUrl(jscript);
            }
        });
    }

    public interface LoadUrl {

        void loadUrl(String url);
    }

    public static void setLoadUrl(LoadUrl loadUrl) {
        mLoadUrl = loadUrl;
    }

    @Override
    public void requestPermission(String[] permission, String requestReason, OnIMCheckPermission onTIFACheckPermission) {
        mReqPermissions = permission;
        requestPermissionReason = requestReason;
        this.onTIFACheckPermission = onTIFACheckPermission;

        reqPermission();
    }


    /**
     * If every stored permission is already held, the stored callback runs at once; otherwise the
     * request is made with the stored reason under RC_PERMISSION.
     */
    @AfterPermissionGranted(RC_PERMISSION) //此处指定一个请求的码requestCode
    private void reqPermission() {
        if (EasyPermissions.hasPermissions(this, mReqPermissions)) {//检查是否已经有权限
            if (onTIFACheckPermission != null) {
                onTIFACheckPermission.onCheckPermission(mReqPermissions);
            }
        } else {
            EasyPermissions.requestPermissions(this, requestPermissionReason,
                    RC_PERMISSION, mReqPermissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
       // In both branches of replaceFragment the stored callback finishes the activity.
       onTIFACheckPermission.onNoPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions with this activity as the receiver, so it can call
        // back onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
