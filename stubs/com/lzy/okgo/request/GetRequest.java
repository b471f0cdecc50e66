/* Stand-in for OkGo (not served by any registry): a GET request to a URL, T being what it yields. */
package com.lzy.okgo.request;

public class GetRequest<T> {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
