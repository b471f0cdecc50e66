/* Stand-in for the Xuanwu JiYan one-click login SDK (not served by any registry): knows no carrier, grants no login. */
package com.xuanwu.jiyansdk.ui;

import android.content.Context;
import android.view.View;

public interface CustomViewCallback {
    View handler(Context context);
}
