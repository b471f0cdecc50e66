/*
 * WeChat callback screen. Each incoming intent, first or new, goes to the SDK's handleIntent,
 * which calls onReq or onResp back on this activity. Only authorization responses are passed on,
 * to WXLoginManager. Each callback, and any intent the SDK does not accept, ends in finish.
 */
package com.belrero.carclub.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrero.carclub.login.manager.WXLoginManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat's answers to the app's requests (authorization, share, mini program). An
 * authorization goes on to WXLoginManager; the page shows nothing and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXLoginManager.getInstance(this).getWXApi(this);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The type check before the cast guarantees that resp is a SendAuth.Resp.
            WXLoginManager.getInstance(this).handleAuthResp(this, (SendAuth.Resp) resp);
        }
        finish();
    }
}
