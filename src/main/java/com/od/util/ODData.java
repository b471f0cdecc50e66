package com.od.util;

/**
 * The ad server's answer: code 1 means success, with the ad in data.
 */
public class ODData {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * One ad impression: its id and its image.
     */
    public static class Data {
        private String impId;
        private Image image;

        public String getImpId() {
            return impId;
        }

        public Image getImage() {
            return image;
        }
    }

    public static class Image {
        private String url;
        private int w;
        private int h;

        public String getUrl() {
            return url;
        }

        public int getW() {
            return w;
        }

        public int getH() {
            return h;
        }
    }
}
