/* Stand-in for xUtils 2 (not served by any registry): where BitmapUtils got a bitmap from. */
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    MEMORY_CACHE, URI
}
