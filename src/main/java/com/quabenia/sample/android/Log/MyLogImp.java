/*
 * Sends Tinker's log calls to logcat at the matching level; printErrStackTrace also attaches the
 * throwable to an error entry.
 */
package com.quabenia.sample.android.Log;

import android.util.Log;

import com.tencent.tinker.lib.util.TinkerLog;

/**
 * tinker日志输出到logcat
 */
public class MyLogImp implements TinkerLog.TinkerLogImp {

    private static String format(String fmt, Object... values) {
        // With no arguments the message is logged as it is and never passed to String.format, so
        // "50%" stays "50%"; with an argument, "%d%%" and 5 give "5%".
        return (values == null || values.length == 0) ? fmt : String.format(fmt, values);
    }

    @Override
    public void v(String tag, String msg, Object... obj) {
        Log.v(tag, format(msg, obj));
    }

    @Override
    public void i(String tag, String msg, Object... obj) {
        Log.i(tag, format(msg, obj));
    }

    @Override
    public void w(String tag, String msg, Object... obj) {
        Log.w(tag, format(msg, obj));
    }

    @Override
    public void d(String tag, String msg, Object... obj) {
        Log.d(tag, format(msg, obj));
    }

    @Override
    public void e(String tag, String msg, Object... obj) {
        Log.e(tag, format(msg, obj));
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        Log.e(tag, format(format, obj), tr);
    }
}
