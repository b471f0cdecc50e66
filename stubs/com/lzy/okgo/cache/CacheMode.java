/* Stand-in for OkGo (not served by any registry): the cache policy setting; NO_CACHE never caches. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
