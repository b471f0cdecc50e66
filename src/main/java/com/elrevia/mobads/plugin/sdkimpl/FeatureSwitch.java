package com.elrevia.mobads.plugin.sdkimpl;

/**
 * Whether init also runs the per-process set-up. No switch setting reaches this build, so it
 * stays off.
 */
public class FeatureSwitch {
    public static boolean isEnabled() {
        return false;
    }
}
