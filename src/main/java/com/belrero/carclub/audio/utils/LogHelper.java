/*
 * Builds short log tags with an audio prefix and writes debug or error lines to the Android log.
 * The message parts and any stack trace are joined only after Log.isLoggable allows the tag and
 * level, so a disabled level costs no string building.
 */
package com.belrero.carclub.audio.utils;

import android.util.Log;

/**
 * 音频模块日志：消息由多个对象拼接，只在对应级别可输出时才拼接
 */
public class LogHelper {

    private static final String LOG_PREFIX = "audio_";
    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static String makeLogTag(Class cls) {
        String tag = LOG_PREFIX + cls.getSimpleName();
        // Android log tags are limited to 23 characters, so longer tags are cut: "audio_" plus a
        // 20-letter class name is 26 characters, and only the first 23 are kept.
        if (tag.length() > MAX_LOG_TAG_LENGTH) {
            return tag.substring(0, MAX_LOG_TAG_LENGTH);
        }
        return tag;
    }

    public static void d(String tag, Object... messages) {
        log(tag, Log.DEBUG, null, messages);
    }

    public static void e(String tag, Object... messages) {
        log(tag, Log.ERROR, null, messages);
    }

    public static void e(String tag, Throwable t, Object... messages) {
        log(tag, Log.ERROR, t, messages);
    }

    private static void log(String tag, int level, Throwable t, Object... messages) {
        if (!Log.isLoggable(tag, level)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Each part is appended with no separator, and a null part shows as "null".
        for (Object m : messages) {
            sb.append(m);
        }
        if (t != null) {
            sb.append("\n").append(Log.getStackTraceString(t));
        }
        Log.println(level, tag, sb.toString());
    }
}
