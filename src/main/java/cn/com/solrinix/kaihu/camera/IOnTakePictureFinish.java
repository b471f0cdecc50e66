/*
 * Callback that receives the captured picture and its success flag.
 */
package cn.com.solrinix.kaihu.camera;

import android.graphics.Bitmap;

public interface IOnTakePictureFinish {
    void onTakePictureFinish(Bitmap bitmap, boolean defaultImageFail);
}
