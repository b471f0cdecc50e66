/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): no share is ever made. */
package com.umeng.socialize;

public class Config {
    /** Mini program shares would open the release version. */
    public static void setMini() {
    }

    /** Mini program shares would open the test version. */
    public static void setMiniTest() {
    }

    /** Mini program shares would open the preview version. */
    public static void setMiniPreView() {
    }
}
