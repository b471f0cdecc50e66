/* Stand-in for the Tencent QQ open SDK (not served by any registry): no QQ login or share is ever granted. */
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    /**
     * Records that the user accepted the privacy terms; nothing here reads it.
     */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
