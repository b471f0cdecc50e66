package com.elrevia.mobads.plugin.pi.util.executor;

/**
 * The outcome of a background request: its data, or the message of what went wrong.
 */
public class Result<T> {
    private final T data;
    private final String msg;

    public Result(T data, String msg) {
        this.data = data;
        this.msg = msg;
    }

    public boolean hasError() {
        return msg != null;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
