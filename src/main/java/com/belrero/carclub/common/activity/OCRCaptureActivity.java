/*
 * Shows a full-screen camera preview, takes one photo on a button tap, crops the strip under the
 * crop image view and saves it as a JPEG in the cache picture directory. It then uploads that file
 * and sends the path the server returns to a second request that reads vehicle-licence fields,
 * which are returned to the caller. The camera is opened in onCreate and onResume, restarted by
 * the surface callbacks, and released in onPause and surfaceDestroyed. mSvWidth and mSvHeight are
 * set in setupCamera and reused when the photo is scaled, so preview setup must run before a
 * picture is handled. Both request replies come back through onSuccess or onFailure, and each
 * error path calls resetCamera so the user can shoot again.
 */
package com.belrero.carclub.common.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.util.CameraUtil;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 获取车辆识别号
 */
public class OCRCaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
        EasyPermissions.PermissionCallbacks, View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    @BindView(R.id.capture_surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.left_back_layout)
    LinearLayout leftBackLayout;
    @BindView(R.id.capture_container)
    RelativeLayout mContainer;
    @BindView(R.id.capture_crop_iv)
    ImageView mCaptureCropIV;
    @BindView(R.id.camera_btn)
    ImageView cameraBtn;

    /**
     * The request types are carried in CallbackMessage.type, and onSuccess switches on them to
     * tell the upload reply from the OCR reply.
     */
    private final static int REQUEST_UPLOAD_PICTURE = 1;//上传照片
    private final static int REQUEST_CAR_INFO_BY_PICTURE = 2;//根据图片获取车辆信息
    private SurfaceHolder mHolder;
    private UnifiedPromptDialog dialogCamera;
    private Camera mCamera;
    /**
     * Camera index passed to Camera.open and to both CameraUtil orientation helpers; nothing in
     * the class changes it from 0.
     */
    private int mCameraId = 0;
    //图片保存路径
    private String mImageFilePath, mCompressPath;
    //相机拍摄图片
    private Bitmap saveBitmap;
    //surface宽高
    private int mSvWidth, mSvHeight;

    /**
     * Fixed top offset of the crop rectangle, taken from 95 dp through DisplayUtil rather than
     * from the crop view's measured screen y.
     */
    private int mCropIvTop;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_discern);
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        leftBackLayout.setOnClickListener(this);
        cameraBtn.setOnClickListener(this);
        dialogCamera = new UnifiedPromptDialog(this);
        //逆向思维....
        mCropIvTop = DisplayUtil.formatDipToPx(this, 100 - 5);
        // This can be null if the permission is not yet granted or the open fails, because
        // getCamera swallows the exception; onResume and the shutter tap both try again.
        mCamera = getCamera(mCameraId);
        cameraPermission();
        mHolder = mSurfaceView.getHolder();
        mHolder.addCallback(this);
        mHolder.setFormat(ImageFormat.NV21);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCamera == null) {
            initCamera();
        }
    }

    /**
     * 初始化照相机
     */
    private void initCamera() {
        mCamera = getCamera(mCameraId);
        // mHolder is assigned in onCreate, so a reopen on resume restarts the preview at once; on
        // the first start, surfaceCreated starts it instead.
        if (mHolder != null) {
            startPreview(mCamera, mHolder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideLoading();
        releaseCamera();
        // The view is cleared before recycle so it never draws a recycled bitmap.
        if (saveBitmap != null && !saveBitmap.isRecycled()) {
            mCaptureCropIV.setImageBitmap(null);
            saveBitmap.recycle();
        }
    }

    /**
     * 获得相机
     */
    private Camera getCamera(int id) {
        // Returns null on any failure, and every caller checks for null before use.
        Camera camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {
        }
        return camera;
    }

    /**
     * 开始预览相机内容
     */
    private void startPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) return;
        try {
            setupCamera(camera);
            camera.setPreviewDisplay(holder);
            // The display orientation is set before startPreview so the first frames are already
            // rotated for the screen.
            CameraUtil.getInstance().setCameraDisplayOrientation(this, mCameraId, camera);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取到surfaceview宽高后,需要需改layoutParams
     */
    private void setupCamera(Camera camera) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous-picture focus is only requested when the device lists it; otherwise the
        // default focus mode stays.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
        // The preview and picture sizes are each picked by CameraUtil from their own supported
        // lists using 800 as the target height.
        Camera.Size previewSize = CameraUtil.getInstance().getPropSizeForHeight(sizeList, 800);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        List<Camera.Size> sizeList2 = parameters.getSupportedPictureSizes();
        Camera.Size pictureSize = CameraUtil.getInstance().getPropSizeForHeight(sizeList2, 800);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        camera.setParameters(parameters);

        //获取位置坐标;
        int[] location = new int[]{-1, -1};
        mContainer.getLocationOnScreen(location);
        mSvWidth = DisplayUtil.getScreenWidthInPx(this);
        // The surface is sized to the full screen minus the status bar; handlePictureTaken scales
        // the photo to exactly this size so screen coordinates can be used as bitmap pixel
        // coordinates.
        mSvHeight = DisplayUtil.getScreenHeightPx(this) - DisplayUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mSvWidth, mSvHeight);
        mSurfaceView.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIUtil.cancelDialog(dialogCamera);
    }

    /**
     * 重置相机
     */
    private void resetCamera() {
        // The camera is released before reopening because Camera.open fails on a camera that is
        // still held.
        releaseCamera();
        initCamera();
        cameraBtn.setClickable(true);
        mCaptureCropIV.setImageBitmap(null);
    }

    /**
     * 停止并释放相机
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // The preview callback is cleared first so no frame is delivered while the camera is
            // stopping or released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back_layout:
                finish();
                break;
            case R.id.camera_btn:
                // The camera may be null after a failed open or surface destruction, so the tap
                // retries once and silently does nothing if it still fails.
                if (mCamera == null) {
                    mCamera = getCamera(mCameraId);
                }
                if (mCamera == null) return;
                //拍照;
                mCamera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        handlePictureTaken(data);
                    }
                });
                // This blocks a second takePicture while one is in flight; only resetCamera makes
                // the button clickable again, and on success the activity finishes.
                cameraBtn.setClickable(false);
                break;
        }
    }

    /**
     * 拍照完成后的回调
     */
    private void handlePictureTaken(byte[] data) {
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        //拦截相片
        Bitmap bitmap = Bitmap.createScaledBitmap(CameraUtil.getInstance().setTakePictureOrientation(mCameraId, bmp),
                mSvWidth, mSvHeight, true);
        int[] location = new int[]{-1, -1};
        mCaptureCropIV.getLocationOnScreen(location);
        // Crop x comes from the crop view's screen x and y from mCropIvTop; for example, a view at
        // x 40 that is 1000 by 300 px keeps columns 40 to 1039 and 300 rows starting at
        // mCropIvTop.
        saveBitmap = Bitmap.createBitmap(bitmap, location[0], mCropIvTop, mCaptureCropIV.getWidth(), mCaptureCropIV.getHeight());
        mCaptureCropIV.setImageBitmap(saveBitmap);
        // A millisecond timestamp gives each shot its own file name in the camera directory.
        String filename = System.currentTimeMillis() + ".jpg";
        mImageFilePath = getCameraPath() + filename;
        File file = new File(mImageFilePath);
        try {
            FileOutputStream out = new FileOutputStream(file);
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the full decoded photo is recycled here; saveBitmap stays on screen and is recycled
        // in onPause.
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        //拍完照直接调接口;
        doPostUploadPic(mImageFilePath);
    }

    /**
     * 上传照片
     */
    private void doPostUploadPic(String outputPath) {
        // A compressed copy is made first and its path is kept in mCompressPath, so
        // handleUploadImage can delete it; an empty result means compression failed, and the
        // camera is reset without a request.
        if (TextUtils.isEmpty(mCompressPath = getCompressPath(outputPath, "ocr_compress"))) {
            resetCamera();
            return;
        }
        HashMap<String, File> files = new HashMap<>();
        // The multipart form key is "files" and the file sent is the JPEG written at outputPath.
        files.put("files", new File(outputPath));
        // The loading view stays up across both requests; it is hidden only on the OCR reply, on
        // failure, or in onPause.
        showLoading();
        OKHttpUtil.postFiles("https://upload.app.example/m/usercenter/upload", null, files, new CallbackMessage(REQUEST_UPLOAD_PICTURE, this, this));
    }

    /**
     * 根据图片地址获取车辆信息
     */
    private void requestCarInfoByPicture(String imgFullUrl) {
        HashMap<String, String> params = new HashMap<>();
        params.put("imageUrl", imgFullUrl);
        // This type value asks the OCR service to read the front of a vehicle licence from the
        // uploaded image.
        params.put("type", "vehicle-license-front");
        OKHttpUtil.sendRequest("https://ocr.app.example/unitoll/ocr", OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(REQUEST_CAR_INFO_BY_PICTURE, this, this));
    }

    /**
     * 压缩
     *
     * @param inputPath  文件地址
     * @param outputName 输出文件名
     * @return 输出路径
     */
    private String getCompressPath(String inputPath, String outputName) {
        try {
            if (TextUtils.isEmpty(inputPath)) {
                return "";
            }
            // The image is scaled down by FileUtils, rotated by its stored orientation degree and
            // saved under outputName in the cache picture directory; the returned path is rebuilt
            // from that same directory and name.
            Bitmap bitmap = FileUtils.revitionImageSize(inputPath);
            // A null bitmap or empty input returns "" without a message, while a failed save or an
            // exception shows the compression-failed toast.
            if (bitmap == null) return "";
            bitmap = FileUtils.rotaingImageView(FileUtils.readPictureDegree(inputPath), bitmap);
            //压缩并保存
            if (FileUtils.saveBitmap(bitmap, "" + outputName, "jpg")) {
                return FileUtils.createCachePicDir() + "/" + outputName + ".jpg";
            } else {
                UIUtil.showMessage(this, "图片压缩失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            UIUtil.showMessage(this, "图片压缩失败!");
        }
        return "";
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        switch (message.type) {
            case REQUEST_UPLOAD_PICTURE:
                handleUploadImage(response);
                break;
            case REQUEST_CAR_INFO_BY_PICTURE:
                hideLoading();
                handleCarInfoByPicture(response);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Either request failing takes this path, so the user is returned to a live preview with
        // the shutter re-enabled.
        hideLoading();
        resetCamera();
    }

    /**
     * 处理上传图片返回信息
     */
    private void handleUploadImage(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        // A code of 0 means success; any other value resets the camera and shows the server's msg.
        if (code != 0) {
            resetCamera();
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        // data is itself a JSON object string, so path is read from it in a second parse.
        String path = StringUtils.getStringFromJson(data, "path");
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(path)) {
            resetCamera();
            UIUtil.showMessage(this, "请重新拍照上传");
            return;
        }
        //重新请求;
        FileUtils.deleteFile(mCompressPath);
        requestCarInfoByPicture(path);
    }

    /**
     * 处理车辆信息
     */
    private void handleCarInfoByPicture(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            resetCamera();
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        if (TextUtils.isEmpty(data)) {
            resetCamera();
            UIUtil.showMessage(this, "请重新拍照上传");
            return;
        }
        String engineNum = StringUtils.getStringFromJson(data, "engineNum");//发动机号
        String vin = StringUtils.getStringFromJson(data, "vin");//车辆识别号-底盘号
        String registerDate = StringUtils.getStringFromJson(data, "registerDate");//注册日期
        String plateNum = StringUtils.getStringFromJson(data, "plateNum");//车牌号
        Intent intent = new Intent();
        // The caller gets the VIN under "cjCode" and the engine number under "fdjCode", with
        // result code 11.
        intent.putExtra("cjCode", vin);
        intent.putExtra("fdjCode", engineNum);
        intent.putExtra("registerDate", registerDate);
        intent.putExtra("plateNum", plateNum);
        setResult(11, intent);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(mCamera, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped and restarted so a size or format change is applied through
        // setupCamera again.
        if (mCamera != null) {
            mCamera.stopPreview();
            startPreview(mCamera, holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 100 is the same request code used in cameraPermission; denial shows a dialog that points
        // the user to the settings.
        if (requestCode == 100)
            UIUtil.showPermissionTipsDialog(this, dialogCamera,
                    "设置", "申请权限", "需要申请相机权限", true);
    }

    /**
     * EasyPermissions calls this again after the permission is granted; when the permission is
     * already held it does nothing, and the camera open is left to onResume or the shutter tap.
     */
    @AfterPermissionGranted(100)
    public void cameraPermission() {
        boolean hasCameraPerm = PermissionManager.hasCameraPerm(this);
        if (!hasCameraPerm) {
            //申请相机权限
            EasyPermissions.requestPermissions(this, "需要申请相机权限",
                    100, Manifest.permission.CAMERA);
        }
    }

    /**
     * 得到拍照路径
     */
    private static String getCameraPath() {
        // The trailing slash lets callers append a file name directly, and the directory is
        // created on first use.
        String path = FileUtils.createCachePicDir() + "/mCamera/";
        File file = new File(path);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        return path;
    }
}
