/*
 * Reuses all of CmAuthHelper's SDK handling under its own singleton, reporting the HB_CM channel,
 * so its tokens are wrapped with that channel value.
 */
package com.drarano.authcmic.auth;

import login.sdk.internal.core.auth.Channel;

public class HbCmAuthHelper extends CmAuthHelper {
    public static class HbInstanceHolder{
        public static HbCmAuthHelper instance = new HbCmAuthHelper();
    }

    public static HbCmAuthHelper getInstance() {
        return HbInstanceHolder.instance;
    }

    @Override
    public int getChannel() {
        return Channel.CHANNEL_HB_CM.value;
    }
}
