/* Stand-in for OkGo (not served by any registry): the state of one download, as OkServer reports it. */
package com.lzy.okgo.model;

public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public volatile int status = NONE;
    public volatile long currentSize;
    /** -1 while the server has not said the length. */
    public volatile long totalSize = -1;
}
