/*
 * Records a camera video against a countdown and hands the file path and recorded length to the
 * record-finish callback. The surface callbacks and onResume open the camera and start the
 * preview. The action button toggles between reorderStart, which wires the camera into a
 * MediaRecorder and starts a Timing thread, and reorderStop, which stops both. Timing counts the
 * remaining milliseconds down, posts AlterTime runnables that redraw the time text and progress
 * bar, and stops the recording itself when time runs out.
 */
package cn.com.solrinix.kaihu.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solrinix.kaihu.camera.IOnRecordVideoFinish;
import cn.com.solrinix.kaihu.log.AppLog;
import cn.com.solrinix.sdk.kaihu.R;

import java.io.File;
import java.util.List;

public class WebViewRecordVideoFragment extends Fragment implements SurfaceHolder.Callback {
    /**
     * Widest preview size accepted when picking a 4:3 size.
     */
    private static final int PREVIEW_SIZE_MAX_WIDTH = 1920;

    private View view;
    private Context mContext;
    private WindowManager wm;
    private int screenWidth;
    private SurfaceView capture_surfaceview;
    private TextView action;
    private TextView second;
    private View progress;
    private MediaRecorder mRecorder;
    private String TAG = "WebViewRecordVideo";
    private boolean isRecording = false;
    /**
     * Set by reorderStop when the recorder could not stop cleanly; callers then report no file.
     */
    private boolean isStopFailed = false;
    private boolean isBackCamera = true;
    /**
     * Full recording length in milliseconds, 10000 by default; the countdown starts from it and
     * the progress bar is scaled against it.
     */
    private long recordTime = 10000;
    private Timing timing;
    private int mCameraID;
    private Camera myCamera;
    private Camera.Parameters myParameters;
    private SurfaceHolder mSurfaceHolder;
    private IOnRecordVideoFinish onRecordVideoFinish;
    private RelativeLayout recordPage;
    private String videoPath = null;
    private String videoName = null;
    private String videoAbsolutePath = null;
    /**
     * Set once camera setup throws; after that, initCamera does nothing and onPause only reports
     * failure.
     */
    private boolean isException = false;
    private static final long VIDEO_MAX_SIZE = 680 * 1000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mAutoFocusCallback = new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean suc, Camera camera) {
                if (suc) {
                    AppLog.e(TAG, "AutoFocus: success...");
                } else {
                    AppLog.e(TAG, "AutoFocus: failure...");
                }
            }
        };
        view = inflater.inflate(R.layout.ax_fragment_recordvideo, null);
        mContext = getActivity();
        recordPage = (RelativeLayout) view.findViewById(R.id.recordPage);
        capture_surfaceview = (SurfaceView) view.findViewById(R.id.capture_surfaceview);
        action = (TextView) view.findViewById(R.id.action);
        second = (TextView) view.findViewById(R.id.second);
        progress = view.findViewById(R.id.progress);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/axiconfont.ttf");
        action.setTypeface(typeface);
        action.setText(R.string.startRecorderVideo);
        initSurfaceView();
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        // Shows the full time and a full-width bar before anything is recorded; it reads
        // recordTime now, so setRecordTime must be called before the view is created for this
        // first display to match.
        AlterTime alterTime = new AlterTime(recordTime);
        second.post(alterTime);
        return view;
    }

    /**
     * 注册SurfaceHolder回调并设置为PUSH_BUFFERS类型
     */
    private void initSurfaceView() {
        SurfaceHolder holder = capture_surfaceview.getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        // The camera can only show its preview once the surface exists, so setup waits for this
        // callback. The click handler is attached here too, so the button does nothing before the
        // surface is ready.
        initCamera();
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == action.getId()) {
                    if (isRecording) {
                        // reorderStop returns the time left on the countdown, so the reported
                        // length is the elapsed time: with 10000 ms in total and 6500 ms left,
                        // 3500 ms is reported.
                        long currentRecordTime = reorderStop();
                        // A failed stop (too short to hold data) reports nothing, so the user
                        // stays on the record page and can start again.
                        if (onRecordVideoFinish != null && !isStopFailed) {
                            onRecordVideoFinish.onRecordVideoFinish(videoAbsolutePath, true, recordTime - currentRecordTime);
                        }
                    } else {
                        reorderStart();
                    }
                }
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        capture_surfaceview = null;
        mSurfaceHolder = null;
        if (mRecorder != null) {
            // The recorder is released whether or not init failed.
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * 初始化Camera
     */
    public void initCamera() {
        // Skips setup entirely after an earlier failure, so the camera is not retried on every
        // resume.
        if (!isException) {
            try {
                if (isBackCamera) {
                    mCameraID = getBackCameraID();
                } else {
                    mCameraID = getFrontCameraID();
                }
                // Opens the camera only when none is held. Both surfaceCreated and onResume call
                // this, and resetCamera nulls the field so the next call reopens it.
                if (myCamera == null) {
                    myCamera = Camera.open(mCameraID);
                    // Rotates the preview to match the current screen rotation, using the mapping
                    // in getPreviewDegree.
                    myCamera.setDisplayOrientation(getPreviewDegree((Activity) mContext));
                    AppLog.e(TAG, "camera.open");
                }
                if (myCamera != null) {
                    myParameters = myCamera.getParameters();
                    Camera.Size bestSize = determineBestPreviewSize(myParameters);
                    myParameters.setPreviewSize(bestSize.width, bestSize.height);
                    List<String> focusModes = myParameters.getSupportedFocusModes();
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        // 连续对焦模式
                        myParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    }
                    myCamera.setParameters(myParameters);//设置Camera的参数
                    myCamera.setPreviewDisplay(mSurfaceHolder);
                    myCamera.startPreview();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in opening or configuring the camera marks the fragment as broken,
                // tells the user and reports a failed result with no path.
                isException = true;
                Toast.makeText(mContext, "初始化相机错误", Toast.LENGTH_SHORT).show();
                if (onRecordVideoFinish != null) {
                    onRecordVideoFinish.onRecordVideoFinish(null, false, 0);
                }
            }
        }
    }

    /**
     * 设置录像的时间
     *
     * @param second 设置录像的时长（单位：秒）
     */
    public void setRecordTime(int second) {
        // Converts seconds to milliseconds as a long; for example, 15 becomes 15000.
        setRecordTime(second * 1000l);
    }

    /**
     * 设置录像的时间
     *
     * @param recordTime 设置录像的时长（单位：豪秒）
     */
    public void setRecordTime(long recordTime) {
        // A running Timing keeps its own copy of its start value, while AlterTime scales the bar
        // by this field as it is at that moment.
        this.recordTime = recordTime;
    }

    /**
     * 自动对焦回调
     */
    private Camera.AutoFocusCallback mAutoFocusCallback = null;


    private Camera.Size determineBestPreviewSize(Camera.Parameters parameters) {
        return determineBestSize(parameters.getSupportedPreviewSizes(), PREVIEW_SIZE_MAX_WIDTH);
    }

    private Camera.Size determineBestSize(List<Camera.Size> sizes,
                                          int widthThreshold) {
        Camera.Size bestSize = null;
        Camera.Size size;
        int numOfSizes = sizes.size();
        for (int i = 0; i < numOfSizes; i++) {
            size = sizes.get(i);

            // The ratio test compares width/4 with height/3 using integer division: 640x480 gives
            // 160 and 160 and passes, while 1280x720 gives 320 and 240 and fails.
            boolean isDesiredRatio = (size.width / 4) == (size.height / 3);
            // A size counts as better only when it is wider than the current best; a wider size
            // over the threshold is skipped and leaves the best unchanged.
            boolean isBetterSize = (bestSize == null)
                    || size.width > bestSize.width;

            if (isDesiredRatio && isBetterSize) {
                if (size.width <= widthThreshold) {
                    bestSize = size;
                }
            }
        }

        // When no 4:3 size fits under the threshold, the last size in the camera's list is used.
        if (bestSize == null) {
            return sizes.get(sizes.size() - 1);
        }

        return bestSize;
    }

    /**
     * 停止录像，返回计时器中剩余的录像时长
     */
    private long reorderStop() {
        // Cleared first so that each stop reports its own outcome.
        isStopFailed = false;
        try {
            // MediaRecorder.stop throws when no valid data was recorded, for example on a stop
            // right after start; the recorder is still reset so it can be configured again.
            mRecorder.stop();
            mRecorder.reset();
        } catch (Exception e) {
            e.printStackTrace();
            isStopFailed = true;
            if (mRecorder != null) {
                mRecorder.reset();
            }
        }
        action.setText(R.string.startRecorderVideo);
        isRecording = false;
        long currentRecordTime = 0;
        // Stops the countdown and reads how many milliseconds it had left; 0 is returned when no
        // timer was running.
        if (timing != null && timing.isRuning()) {
            timing.setRuning(false);
            currentRecordTime = timing.getRecordTime();
            timing = null;
        }
        // After half a second the display resets to the full time and a full bar; the delay lets
        // it land after any ticks the timer thread has already posted.
        AlterTime alterTime = new AlterTime(recordTime);
        action.postDelayed(alterTime, 500);
        return currentRecordTime;
    }

    /**
     * 开始录像：配置MediaRecorder并启动，同时开始计时
     */
    private void reorderStart() {
        // The button and state switch to recording first, and the catch block below switches them
        // back.
        action.setText(R.string.stopRecorderVideo);
        isRecording = true;
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        try {
            // The camera must be unlocked before MediaRecorder can take it over. The sources must
            // be set before the profile, and the output file before prepare.
            myCamera.unlock();
            mRecorder.setCamera(myCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            mRecorder.setProfile(camcorderProfile);
            mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            // The back camera uses the preview rotation as the file's orientation hint; the front
            // camera uses the separate mapping in getRecordDegree.
            if (isBackCamera) {
                mRecorder.setOrientationHint(getPreviewDegree((Activity) mContext));
            } else {
                mRecorder.setOrientationHint(getRecordDegree((Activity) mContext));
            }
            // Each start gets a new timestamped file name, which also becomes the path reported
            // later.
            mRecorder.setOutputFile(getVideoAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            AppLog.e(TAG, "af mRecorder.start()");
        } catch (Exception e) {
            // A failure resets the recorder and state, reports failure, and starts no timer.
            e.printStackTrace();
            mRecorder.reset();
            action.setText(R.string.startRecorderVideo);
            isRecording = false;
            if (onRecordVideoFinish != null) {
                onRecordVideoFinish.onRecordVideoFinish(null, false, 0);
            }
            return;
        }
        // Any leftover running timer is stopped before a fresh countdown from the full recording
        // time begins.
        if (timing != null && timing.isRuning()) {
            timing.setRuning(false);
            timing = null;
        }
        timing = new Timing(recordTime);
        timing.start();
    }

    /**
     * 设置录像保存路径
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }


    /**
     * 是否是后置摄像头
     */
    public void setBackCamera(boolean backCamera) {
        isBackCamera = backCamera;
    }

    /**
     * 后置摄像头ID
     */
    private int getBackCameraID() {
        // Looks up the id of the first back-facing camera; 0 if none is reported.
        return findCameraID(Camera.CameraInfo.CAMERA_FACING_BACK, 0);
    }

    /**
     * Returns the index of the first camera with the given facing, or the fallback when none
     * matches.
     */
    private int findCameraID(int facing, int fallback) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return fallback;
    }

    /**
     * 前置摄像头存在时返回其ID，否则返回后置摄像头ID
     */
    private int getFrontCameraID() {
        // When there is no front camera feature, or no camera found with front facing, the back
        // camera id is used.
        boolean hasFrontCamera = mContext.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FRONT);
        if (hasFrontCamera) {
            return findCameraID(Camera.CameraInfo.CAMERA_FACING_FRONT, getBackCameraID());
        } else {
            return getBackCameraID();
        }
    }

    /**
     * 停止预览并释放相机
     */
    public void resetCamera() {
        // Nulling the field makes the next initCamera open the camera again.
        if (null != myCamera) {
            myCamera.stopPreview();
            myCamera.release();
            myCamera = null;
        }
    }

    /**
     * 更新进度条和时间
     */
    private class AlterTime implements Runnable {
        private long recordTime;

        public AlterTime(long reorderTime) {
            this.recordTime = reorderTime;
        }

        @Override
        public void run() {
            // Formats milliseconds as seconds with two decimals: 6540 gives "6.54 s", and 6005
            // gives 0 hundredths, padded to "6.00 s".
            String appendStr = "" + (recordTime % 1000) / 10;
            if (appendStr.length() == 1) {
                appendStr = "0" + appendStr;
            }
            String time = (recordTime / 1000) + "." + appendStr + " s";
            second.setText(time);

            // The bar width is the remaining share of the screen width: 5000 of 10000 ms on a
            // 1080-pixel screen gives 540.
            int progressWidth = (int) (screenWidth * ((recordTime / (float) WebViewRecordVideoFragment.this.recordTime)));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progress.getLayoutParams();
            layoutParams.width = progressWidth;
            progress.setLayoutParams(layoutParams);
        }
    }

    /**
     * 录像定时器，用来计算当前录像所花费的时间长度。实现进度条和时间文本的动画
     */
    private class Timing extends Thread {
        /**
         * Written by the timer thread and read on the UI thread in reorderStop, hence volatile;
         * the constructor replaces this initial value.
         */
        private volatile long recordTime = WebViewRecordVideoFragment.this.recordTime;
        private volatile boolean isRuning = true;

        public Timing(long recordTime) {
            this.recordTime = recordTime;
        }

        public long getRecordTime() {
            return this.recordTime;
        }

        public void setRecordTime(long reorderTime) {
            this.recordTime = reorderTime;
        }

        public boolean isRuning() {
            return isRuning;
        }

        public void setRuning(boolean runingTime) {
            this.isRuning = runingTime;
        }

        @Override
        public void run() {
            try {
                // Every 10 ms this posts the current remaining time, then subtracts 10. Starting
                // from 10000, it posts 1001 ticks and ends at -10, or ends earlier once isRuning
                // is cleared.
                while (recordTime != -10 && isRuning) {
                    Thread.sleep(10);
                    second.post(new AlterTime(recordTime));
                    recordTime -= 10;
                }

                // Only a countdown that ran out, not one stopped by reorderStop, stops the
                // recording itself on the UI thread and reports the full recording time as the
                // length.
                if (isRuning && recordTime == -10) {
                    action.post(new Runnable() {
                        @Override
                        public void run() {
                            reorderStop();
                            if (onRecordVideoFinish != null) {
                                onRecordVideoFinish.onRecordVideoFinish(isStopFailed ? null : videoAbsolutePath, !isStopFailed,
                                        WebViewRecordVideoFragment.this.recordTime);
                            }
                        }
                    });
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 屏幕显示为竖屏时摄像头正方向旋转角度
     */
    public static int getPreviewDegree(Activity activity) {
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degree = 0;
        // 根据手机的方向计算相机预览画面应该选择的角度
        switch (rotation) {
            // Screen rotations 0, 90, 180 and 270 map to 90, 0, 270 and 180 degrees, so a portrait
            // screen turns the preview by 90.
            case Surface.ROTATION_0:
                degree = 90;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_180:
                degree = 270;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;
        }
        AppLog.e("预览角度", degree + "");
        return degree;
    }

    /**
     * 屏幕显示为竖屏时录像画面正方向旋转角度
     */
    public static int getRecordDegree(Activity activity) {
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degree = 0;
        // 根据手机的方向计算录像画面应该选择的角度
        switch (rotation) {
            // Rotations 0, 90, 180 and 270 map to 270, 0, 90 and 180 for front-camera recording;
            // only the portrait and upside-down cases differ from the preview mapping.
            case Surface.ROTATION_0:
                degree = 270;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_180:
                degree = 90;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;
        }
        AppLog.e("录像角度", degree + "");
        return degree;
    }

    /**
     * 生成新录像文件的完整路径，未设置目录时使用DCIM下的默认目录
     */
    public String getVideoAbsolutePath() {
        // With no directory set, a browser-photos folder under the app's cache directory is
        // created and kept as the directory for later calls.
        if (videoPath == null) {
            File path = mContext.getCacheDir();
            File myFilePath = new File(path.getAbsolutePath() + File.separator + "browser-photos");
            myFilePath.mkdirs();
            videoPath = myFilePath.getAbsolutePath();
        }
        // The file is named after the current time in milliseconds, so each call yields a new file
        // and updates the path that the callbacks report.
        videoName = System.currentTimeMillis() + ".mp4";
        videoAbsolutePath = videoPath + (File.separator + videoName);
        return videoAbsolutePath;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenWidth = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public void onPause() {
        // Leaving while recording stops the recording and reports it with a length of 0; after a
        // camera failure, failure is reported again. In either case the camera is released before
        // the superclass pause.
        if (!isException) {
            if (isRecording && mRecorder != null) {
                reorderStop();
                if (onRecordVideoFinish != null) {
                    onRecordVideoFinish.onRecordVideoFinish(isStopFailed ? null : videoAbsolutePath, !isStopFailed, 0);
                }
            }
        } else {
            if (onRecordVideoFinish != null) {
                onRecordVideoFinish.onRecordVideoFinish(null, false, 0);
            }
        }
        resetCamera();
        super.onPause();
        AppLog.e(TAG, "onPause");
    }

    @Override
    public void onResume() {
        // Reopens the camera released in onPause. Since initCamera opens a camera only when none
        // is held, a second call from surfaceCreated does not open it twice.
        initCamera();
        super.onResume();
        AppLog.e(TAG, "onResume");
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setOnRecordVideoFinish(IOnRecordVideoFinish onRecordVideoFinish) {
        this.onRecordVideoFinish = onRecordVideoFinish;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }
}
