/*
 * Runs as a screen with no layout of its own: it launches the system camera, then finishes with
 * either the photo path or a cancel result. The target file path is made before the camera starts
 * and is kept in saved state. If the activity is recreated while the camera is open, it still
 * knows where the photo went.
 */
package com.belrero.carclub.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.util.FileUtils;
import com.belrero.fplibrary.FileProviderNougat;

import java.io.File;

/**
 * 拍照：打开系统相机，照片保存后以"image_path"返回给调用页面
 */
public class UseCameraActivity extends Activity {

    private static final int REQUEST_TAKE_PHOTO = 1;
    private String mImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the camera was already launched, so only the path is restored; the result
        // still arrives in onActivityResult.
        if (savedInstanceState != null) {
            mImagePath = savedInstanceState.getString("image_path");
            return;
        }
        openCamera();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Named by the current time in millis, so each shot gets its own file under the camera
        // subfolder.
        mImagePath = FileUtils.createCachePicDir() + "/camera/" + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(mImagePath);
        File dir = imageFile.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderNougat.getUriForFile(this, imageFile));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("image_path", mImagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        //从相机返回不算从后台返回
        ActivityCallbacksManager.getInstance().setBackFromBackground(false);
        // The file check catches an OK result with nothing written; every other case returns
        // RESULT_CANCELED.
        if (resultCode == RESULT_OK && mImagePath != null && new File(mImagePath).exists()) {
            Intent result = new Intent();
            result.putExtra("image_path", mImagePath);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
