/* Stand-in for xUtils 2 (not served by any registry): the result HttpUtils hands to RequestCallBack.onSuccess. */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    /** The response body as a String for send, the written file for download. */
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
