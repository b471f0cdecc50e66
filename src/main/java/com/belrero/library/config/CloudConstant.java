/*
 * Compile-time constants for the cloud service: a base address, an API key placeholder, a result
 * code and full endpoint addresses that callers read directly.
 */
package com.belrero.library.config;

public class CloudConstant {
    //服务接口地址
    public static final String BASE_SERVER = "";

    public static final String KEY = "YOUR_API_KEY";

    public static final int REQ_OK = 1000;

    /**
     * Each endpoint is an absolute address starting with "http", so HttpUtil's post and get leave
     * it unchanged instead of prefixing it with the device host.
     */
    public static final String QINIU_TOKEN = "http://api.service.example/upload/token";

    public static final String LABEL_LIST = "http://api.service.example/video/tag-list";

    public static final String SHARA_SQUARE = "http://api.service.example/video/share";

    public static final String FAVORITE_LIST = "http://api.service.example/favorite/my-list";

    public static final String FAVORITE_DELETE = "http://api.service.example/favorite/delete";

    public static final String ALBUMS_LIST = "http://api.service.example/albums/cloud-file-list";

    public static final String ALBUMS_DEL = "http://api.service.example/albums/cloud-file-delete";
}
