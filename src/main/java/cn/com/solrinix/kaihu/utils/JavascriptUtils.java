/*
 * Turns a callback name and string arguments into a javascript: URL a WebView can load.
 */
package cn.com.solrinix.kaihu.utils;

public class JavascriptUtils {

    /**
     * Builds "javascript:callback('a','b')" from the callback name and its string arguments.
     */
    public static String getFormatJscipt(String callback, String... params) {
        StringBuilder sb = new StringBuilder("javascript:");
        sb.append(callback).append("(");
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            // Backslashes are doubled before quotes are escaped, so the added escapes aren't
            // doubled again; null becomes ''. Example: cb with it's gives javascript:cb('it\'s').
            sb.append("'").append(params[i] == null ? "" : params[i].replace("\\", "\\\\").replace("'", "\\'")).append("'");
        }
        sb.append(")");
        return sb.toString();
    }
}
