/* Stand-in for the China Merchants Bank secure keyboard SDK (not served by any registry): handles no URL. */
package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

public class CMBKeyboardFunc {

    public CMBKeyboardFunc(Activity activity) {
    }

    /**
     * Would take over the bank page's keyboard URLs. Here no URL is handled, so the WebView
     * loads it as usual.
     */
    public boolean HandleUrlCall(WebView webView, String url) {
        return false;
    }
}
