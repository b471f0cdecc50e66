/* Stand-in for the China Mobile one-click auth SDK (com.cmic.gen, not served by any registry): no number is ever read, no token ever granted. */
package com.cmic.gen.sdk.view;

import android.content.Context;

import org.json.JSONObject;

public interface GenLoginClickListener {
    void onLoginClickStart(Context context, JSONObject result);

    void onLoginClickComplete(Context context, JSONObject result);
}
