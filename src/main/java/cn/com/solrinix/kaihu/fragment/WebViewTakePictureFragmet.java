/*
 * Shows a live camera preview for taking one photo and lets the host read the result. onCreateView
 * places a CameraView in the frame and picks a background by camera side. The first shutter press
 * calls takePicture, which gives CameraView a fresh file path; CameraView then calls
 * dispalyPicture with the bitmap, which is shown while the button is relabelled. A second press
 * hands that bitmap to the IOnTakePictureFinish listener, and toBack either leaves the page or
 * returns to capture mode. The size and Base64 getters work from the stored bitmap and the saved
 * file.
 */
package cn.com.solrinix.kaihu.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.solrinix.kaihu.camera.IOnTakePictureFinish;
import cn.com.solrinix.kaihu.utils.BitmapUtils;
import cn.com.solrinix.kaihu.view.CameraView;
import cn.com.solrinix.sdk.kaihu.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class WebViewTakePictureFragmet extends Fragment implements CameraView.DisplayPicture, View.OnClickListener {

    /**
     * Read in onCreateView and toBack to pick the background drawable, and copied into CameraView,
     * so setIsBackCamera must run before the view is created.
     */
    private boolean isBackCamera = true;// 默认是后置摄像头

    private Context mContext;
    private FrameLayout flDispaly;
    private ImageView ivBackground;
    private Button btn_cancel, btn_picture;

    /**
     * True in capture mode. onClick clears it right after the shutter press, before the bitmap
     * arrives, and toBack sets it back.
     */
    private boolean isTakePicture = true;
    private View view;
    private String mCameraFilePath;

    private Bitmap chooseBitmap;
    private IOnTakePictureFinish finish;
    private CameraView cameraView;
    /**
     * Size bound handed to BitmapUtils.compressImage. getImageToBase64(int) overwrites it, so
     * later calls without an argument reuse the last value.
     */
    private int maxSize = 1024;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ax_fragment_webview_takepicture, null);
        mContext = getActivity();
        flDispaly = (FrameLayout) view.findViewById(R.id.flDispaly);
        ivBackground = (ImageView) view.findViewById(R.id.ivBackground);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_picture = (Button) view.findViewById(R.id.btn_picture);
        btn_picture.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        //设置拍照页面背景
        if (isBackCamera) {
            ivBackground.setBackgroundResource(R.drawable.picture_background);
        } else {
            ivBackground.setBackgroundResource(R.drawable.facebg);
        }

        // The camera side reaches CameraView through a static field, which is shared by every
        // instance, and it is set before the view is built.
        CameraView.isBackCamera = isBackCamera;

        cameraView = new CameraView(getActivity());
        cameraView.setDisplayPicture(this);
        flDispaly.addView(cameraView);

        return view;
    }


    @Override
    public void onClick(View v) {
        // In capture mode the shutter button takes a picture. In confirm mode it reports only once
        // a bitmap exists, so a press while the capture is still pending does nothing.
        if (isTakePicture) {
            int id = v.getId();
            if (id == R.id.btn_cancel) {
                toBack();
            } else if (id == R.id.btn_picture) {
                takePicture();
                isTakePicture = false;
            }
        } else {
            int id = v.getId();
            if (id == R.id.btn_cancel) {
                toBack();
            } else if (id == R.id.btn_picture && null != chooseBitmap) {
                // The page stays in confirm mode, so each further press reports the same bitmap
                // again.
                finish.onTakePictureFinish(chooseBitmap, true);
                Toast.makeText(mContext, "已选择照片", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 返回上一页
     */
    public boolean toBack() {
        // In capture mode, back clears the path and bitmap, sends the listener a null bitmap and
        // returns true so the caller can close the page.
        if (isTakePicture) {
            clear();
            if (null != finish)
                finish.onTakePictureFinish(null, true);

            return true;
        }

        // In confirm mode, back restores the background, clears the preview image and label, and
        // returns false for a retake; chooseBitmap and the path keep their values until the next
        // capture.
        if (isBackCamera) {
            ivBackground.setBackgroundResource(R.drawable.picture_background);
        } else {
            ivBackground.setBackgroundResource(R.drawable.facebg);
        }


        isTakePicture = true;
        btn_picture.setText("拍照");
        ivBackground.setImageBitmap(null);

        return false;
    }


    private void clear() {
        mCameraFilePath = "";
        chooseBitmap = null;
    }

    /**
     * 设置是否是后置照片
     *
     * @param isBackCamera true是后置照片
     */
    public void setIsBackCamera(boolean isBackCamera) {
        this.isBackCamera = isBackCamera;
    }


    /**
     * 照相
     */
    private void takePicture() {
        //存放照片的文件夹
        File fileImageRoot = mContext.getCacheDir();
        // Photos go under a browser-photos folder in the app cache dir. The mkdirs result is
        // ignored, so an existing folder is fine.
        File fileImage = new File(fileImageRoot.getAbsolutePath() + File.separator + "browser-photos");
        fileImage.mkdirs();
        //照片的命名，目标文件夹下，以当前时间数字串为名称，即可确保每张照片名称不相同。
        mCameraFilePath = fileImage.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        // The picture comes back through dispalyPicture, registered in onCreateView.
        cameraView.takePicture(mCameraFilePath);
    }

    @Override
    public void dispalyPicture(Bitmap bitmap, boolean isFinish) {
        // A non-null bitmap with isFinish true is shown; a null bitmap with isFinish false is
        // passed on as a failure; other combinations are ignored.
        if (null != bitmap && isFinish) {
            chooseBitmap = bitmap;
            ivBackground.setVisibility(android.view.View.VISIBLE);
            ivBackground.setBackgroundColor(Color.BLACK);
            ivBackground.setImageBitmap(chooseBitmap);

            btn_picture.setText("确定");
        } else if (null == bitmap && !isFinish) {
            finish.onTakePictureFinish(null, false);
        }

    }


    public String getPicturePath() {
        return mCameraFilePath;
    }


    /**
     * Returns the decoded bitmap's memory size, not the file size; at 4 bytes per pixel a
     * 1920x1080 bitmap gives 8294400. Returns -1 when no bitmap is held.
     */
    public long getImageSize() {
        if (null != chooseBitmap)
            return chooseBitmap.getByteCount();
        else
            return -1;
    }


    public String getImageToBase64(int size) {
        maxSize = size;
        return getImageToBase64();
    }

    public String getImageToBase64() {

        String res = "";
        // Decodes the saved file again instead of using chooseBitmap, then writes it as JPEG at
        // quality 90. NO_WRAP keeps line breaks out of the Base64. If there is no path or decoding
        // fails, the result is an empty string.
        Bitmap bitmap = mCameraFilePath != null ? getCompressImage(mCameraFilePath, maxSize) : null;
        if (mCameraFilePath != null && bitmap != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                byte[] imageBytes = out.toByteArray();
                res = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return res;
    }

    public Bitmap getCompressImage(String path, int size) {
        File file = new File(path);
        Bitmap bitmap = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(in);
            // decodeStream gives null for data it cannot decode. Throwing sends that case to the
            // catch, so the method returns null.
            if (null == bitmap) {
                throw new IOException("Unexpected file not found! " + file.getPath());
            }
            // Sizes of zero or below fall back to 1024.
            if (size <= 0) {
                size = 1024;
            }
            return BitmapUtils.compressImage(bitmap, size);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only after an exception. It is null when decoding failed, or the uncompressed
        // bitmap when compressImage threw.
        return bitmap;
    }


    public void setOnTakePictureFinish(IOnTakePictureFinish finish) {
        this.finish = finish;
    }

}
