/*
 * Builds parameter maps for a cloud HTTP API covering favorites, video tags, video sharing, and
 * cloud album listing and deletion. Each map goes with the caller's XCallBack to HttpUtil.get or
 * HttpUtil.post, which sign it and report the result. Every request carries token, version and a
 * millisecond timestamp ts beside its own fields. Album deletion also reads and edits the shared
 * Downloader state. encodeUrl is a separate helper that re-escapes a URL string.
 */
package com.belrero.library.cloud;

import android.util.Log;

import com.belrero.library.cloud.util.HttpUtil;
import com.belrero.library.ftp.bean.FileInfo;
import com.belrero.library.ftp.util.DownLoadInfo;
import com.belrero.library.ftp.util.Downloader;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CloudUtil {
    public static void queryFavoriteList(int mp_id, String token, String version, XCallBack<String> xCallBack) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("mp_id", mp_id + "");
        parameters.put("token", token);
        parameters.put("version", version);
        // ts is the current time in milliseconds, so the signature HttpUtil derives from this map
        // differs on every call.
        parameters.put("ts", System.currentTimeMillis() + "");
        String url = "http://api.cloud.example/favorite/my-list";
        HttpUtil.get(url, parameters, xCallBack);
    }

    public static void delFavoriteItem(int favorite_id, String token, String version, XCallBack<String> xCallBack) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("id", favorite_id + "");
        parameters.put("token", token);
        parameters.put("version", version);
        parameters.put("ts", System.currentTimeMillis() + "");
        String url = "http://api.cloud.example/favorite/delete";
        HttpUtil.get(url, parameters, xCallBack);
    }

    public static void getLabelList(String token, String version, XCallBack<String> xCallBack) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("version", version);
        parameters.put("ts", System.currentTimeMillis() + "");
        String url = "http://api.cloud.example/video/tag-list";
        HttpUtil.post(url, parameters, xCallBack);
    }

    /**
     * video_name is sent as url, duration as length and label as tag_id. lat, lng and label are
     * added only when non-empty, while the other values are always put, even when null.
     */
    public static void shareToVideoSqu(String content, String video_name, String duration, String size, String address, String lat, String lng, String label, String token, String version, XCallBack<String> xCallBack) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("version", version);
        parameters.put("ts", System.currentTimeMillis() + "");
        parameters.put("content", content);
        parameters.put("url", video_name);
        parameters.put("length", duration);
        parameters.put("size", size);
        parameters.put("address", address);
        if (lat != null && lat.length() > 0)
            parameters.put("lat", lat);
        if (lng != null && lng.length() > 0)
            parameters.put("lng", lng);
        if (label != null && label.length() > 0)
            parameters.put("tag_id", label);
        String url = "http://api.cloud.example/video/share";
        HttpUtil.post(url, parameters, xCallBack);
    }

    public static void getCloudAlbums(String token, String version, String device_id, String type, String file_type, int page, int pagesize, XCallBack<String> xCallBack) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("version", version);
        parameters.put("device_id", device_id);
        parameters.put("ts", System.currentTimeMillis() + "");
        // type and file_type are optional filters, sent only when non-empty; page and pagesize are
        // always sent as decimal strings.
        if (type != null && type.length() > 0) {
            parameters.put("type", type);
        }
        if (file_type != null && file_type.length() > 0) {
            parameters.put("file_type", file_type);
        }
        parameters.put("page", page + "");
        parameters.put("pagesize", pagesize + "");
        String url = "http://api.cloud.example/albums/cloud-file-list";
        HttpUtil.post(url, parameters, xCallBack);
    }

    /**
     * Edits the caller's list: an mp4 entry that isDelable rejects is removed from files, so it is
     * neither sent nor left in the list.
     */
    public static void delAlbums(String token, String version, String device_id, List<FileInfo> files, XCallBack<String> xCallBack) {
        String image_ids = "";
        String video_ids = "";
        Iterator<FileInfo> it = files.iterator();
        while (it.hasNext()) {
            try {
                FileInfo fileInfo = it.next();
                // Only file type mp4 counts as a video; every other type is sent as an image id.
                // An entry whose type is null throws here and is left out of both id lists.
                if (fileInfo.getFile_type().equals("mp4")) {
                    // a video that is currently downloading is kept
                    if (isDelable(fileInfo.getId())) {
                        video_ids += fileInfo.getId() + ",";
                        delFromDownloadList(fileInfo.getId());
                    } else {
                        it.remove();
                    }
                } else {
                    image_ids += fileInfo.getId() + ",";
                }
            } catch (Exception e) {

            }
        }
        // Each id was appended with a trailing comma and this cuts the last one, so ids 3 and 7
        // become "3,7".
        if (image_ids.length() > 0) {
            image_ids = image_ids.substring(0, image_ids.lastIndexOf(","));
        }
        if (video_ids.length() > 0) {
            video_ids = video_ids.substring(0, video_ids.lastIndexOf(","));
        }
        // When nothing is left to delete, such as an empty list or only the video now downloading,
        // onError is called with isOnCallback false and no request is sent.
        if (image_ids.length() == 0 && video_ids.length() == 0) {
            xCallBack.onError(new Exception("删除失败"), false);
            return;
        }

        Map<String, String> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("version", version);
        parameters.put("ts", System.currentTimeMillis() + "");
        if (image_ids != null && image_ids.length() > 0) {
            parameters.put("image_id", image_ids);
        }
        if (video_ids != null && video_ids.length() > 0) {
            parameters.put("video_id", video_ids);
        }
        parameters.put("device_id", device_id);
        String url = "http://api.cloud.example/albums/cloud-file-delete";
        HttpUtil.post(url, parameters, xCallBack);
    }

    /**
     * Returns false only when a download is active and its file has this id; with no active
     * download every id is deletable.
     */
    public static boolean isDelable(int id) {
        DownLoadInfo info = Downloader.getDownloadingInfo();
        if (info == null || info.fileInfo == null || info.fileInfo.getId() != id) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes queued entries with this id, except the entry that is the active download, compared
     * by reference. An exception, such as one from an entry without fileInfo, is logged and stops
     * the removal at that point.
     */
    public static void delFromDownloadList(int id) {
        try {
            List<DownLoadInfo> list = Downloader.getDownloadList();
            DownLoadInfo downloadingInfo = Downloader.getDownloadingInfo();
            if (list != null && list.size() > 0) {
                Iterator<DownLoadInfo> it = list.iterator();
                while (it.hasNext()) {
                    DownLoadInfo item = it.next();
                    if (downloadingInfo != item && item.fileInfo.getId() == id) {
                        it.remove();
                    }
                }
            }
        } catch (Exception e) {
            Log.d("%s", "delete error:" + e.getMessage());
        }
    }


    public static String encodeUrl(String url) {
        URL u = null;
        URI uri = null;
        try {
            u = new URL(url);
            uri = new URI(u.getProtocol(), u.getAuthority(), u.getPath(),
                    u.getQuery(), null);
        } catch (MalformedURLException | URISyntaxException e) {
        }
        return uri == null ? "" : uri.toString();
    }
}
