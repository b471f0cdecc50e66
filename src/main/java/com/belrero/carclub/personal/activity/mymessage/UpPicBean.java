/*
 * Maps the upload response: code and msg give the outcome, and data.path gives the uploaded image.
 * data is null when the response carries none, so check it before calling getPath.
 */
package com.belrero.carclub.personal.activity.mymessage;

/**
 * 上传图片的返回结果
 */
public class UpPicBean {
    private int code;
    private String msg;
    private ImageData data;

    public int getCode() {
        return code;
    }

    public ImageData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class ImageData {
        private String path;//图片地址

        public String getPath() {
            return path;
        }
    }
}
