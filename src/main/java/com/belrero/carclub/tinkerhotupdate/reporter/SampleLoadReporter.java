/*
 * Subclasses Tinker's DefaultLoadReporter without any overrides, so every patch-load event gets
 * the default handling with the given context.
 */
package com.belrero.carclub.tinkerhotupdate.reporter;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

/**
 * 补丁加载结果上报，沿用tinker默认处理
 */
public class SampleLoadReporter extends DefaultLoadReporter {

    public SampleLoadReporter(Context context) {
        super(context);
    }
}
