/*
 * Builds image addresses for stored file records and binds them into ImageViews through the xUtils
 * image loader, and also starts plain xUtils file downloads. getImageUrl prefers a copy already in
 * the local base directory and falls back to the host address; for local records it uses the
 * record's own path. The two builders are static, and each display call sets its placeholder on
 * them before building, so that setting carries over between calls.
 */
package com.belrero.library.ftp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belrero.library.ftp.bean.Constant;
import com.belrero.library.ftp.bean.FileInfo;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class Imageloader {
    /**
     * Shared builder for 100x100 cropped thumbnails in RGB_565, with GIF animation off and memory
     * caching on.
     */
    public static ImageOptions.Builder imageBuilder = new ImageOptions.Builder()
            .setIgnoreGif(true)
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setConfig(Bitmap.Config.RGB_565)
            .setSize(100, 100)
            .setCrop(true)
            .setUseMemCache(true);

    /**
     * Shared builder for whole images fitted inside the view, with no fixed size.
     */
    public static ImageOptions.Builder imageBuilder2 = new ImageOptions.Builder()
            .setIgnoreGif(true)
            .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
            .setUseMemCache(true);

    /**
     * Only mp4, through its thumbnail, and jpg or png, through the file itself, produce an
     * address; other types and a null record give null.
     */
    public static String getImageUrl(Context context, FileInfo localFile, boolean isBg) {
        String file_url = null;
        if(localFile==null)return null;

        if ("mp4".equals(localFile.getFile_type())) {
            // For a remote record, a thumbnail already saved in .hidePic is used as a file URI;
            // otherwise the host is put in front of the remote thumbnail path.
            if (localFile.isLocal == 0) {
                File file = new File(Constant.getInstance().getBaseDir(context) + ".hidePic/" + localFile
                        .getTs_thumbnail_name());
                if (file.exists()) {
                    file_url = file.toURI().toString();
                } else {
                    file_url = NetUtil.HOSTNAME + localFile.getTs_thumbnail_path();
                }
            } else {
                file_url = localFile.getTs_thumbnail_path();
            }
        } else if ("jpg".equals(localFile.getFile_type()) || "png".equals(localFile.getFile_type())) {
            // Images follow the same choice, looking for the downloaded file under the base
            // directory by its name.
            if (localFile.isLocal == 0) {
                File file = new File(Constant.getInstance().getBaseDir(context) + localFile.getFile_name());
                if (file.exists()) {
                    file_url = file.toURI().toString();
                } else {
                    file_url = NetUtil.HOSTNAME + localFile.getFile_path();
                }
            } else {
                file_url = localFile.getFile_path();
            }
        }

        return file_url;
    }

    public static void display(Context context, ImageView imageView, FileInfo localFile, int resId) {
        if (localFile == null) return;
        display(imageView, getImageUrl(context, localFile, true), resId);
    }

    public static void display2(ImageView imageView, String file_url, int resId) {
        ImageOptions options = imageBuilder2.setFailureDrawableId(resId)
                .setLoadingDrawableId(resId)
                .build();
        x.image().bind(imageView, file_url, options);
    }

    public static void display(ImageView imageView, String file_url, int resId) {
        ImageOptions options = imageBuilder.setFailureDrawableId(resId).setLoadingDrawableId(resId).build();
        x.image().bind(imageView, file_url, options);
    }

    /**
     * Rounded corners: radius is given in dp and converted to pixels, and GIFs are allowed to
     * animate here.
     */
    public static void display(ImageView imageView, String file_url, int radius, int resId) {
        ImageOptions options1 = new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setRadius(DensityUtil.dip2px(radius))
                .setIgnoreGif(false)
                .setCrop(true)
                .setFailureDrawableId(resId)
                .setLoadingDrawableId(resId).build();
        x.image().bind(imageView, file_url, options1);
    }

    /**
     * Crops to a circle when circular is true, otherwise gives a plain centre-cropped image.
     */
    public static void display(ImageView imageView, String file_url, boolean
            circular, int resId) {
        ImageOptions options1 = new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(circular)
                .setCrop(true)
                .setLoadingDrawableId(resId)
                .setFailureDrawableId(resId).build();
        x.image().bind(imageView, file_url, options1);
    }


    /**
     * Relative addresses get NetUtil.HOSTNAME in front; the response is saved to fullpath, and the
     * returned handle can cancel the request.
     */
    public static <T> Callback.Cancelable downloadFile(String url, String fullpath, Callback
            .ProgressCallback<T> progressCallback) {

        String new_url = url.startsWith("http") ? url : NetUtil.HOSTNAME + url;
        RequestParams params = new RequestParams(new_url);
        params.setSaveFilePath(fullpath);

        return x.http().get(params, progressCallback);
    }
}
