/* Stand-in for ShareSDK (cn.sharesdk.framework, not served by any registry): no share is ever made. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * A share target (QQ, WeChat, Weibo ...), named as ShareSDK names them. share() fails: the
 * listener's onError runs on the main thread. Nothing is sent anywhere.
 */
public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, ACTION_SHARE, new UnsupportedOperationException("ShareSDK not available"));
            }
        });
    }

    /**
     * What to share: title, its link, text, an image (by URL or file path) and a page URL.
     */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
