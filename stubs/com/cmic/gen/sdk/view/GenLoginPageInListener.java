/* Stand-in for the China Mobile one-click auth SDK (com.cmic.gen, not served by any registry): no number is ever read, no token ever granted. */
package com.cmic.gen.sdk.view;

import org.json.JSONObject;

public interface GenLoginPageInListener {
    void onLoginPageInComplete(String resultCode, JSONObject result);
}
