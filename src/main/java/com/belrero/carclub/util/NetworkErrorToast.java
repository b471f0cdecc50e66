/*
 * Shows the network-error toast at most once per four seconds. showNetworkErrorToast sets a flag
 * and posts a delayed RESET_STATUS message through a WeakHandler, which calls back into
 * handleMessage2 to clear the flag; calls made while the flag is set are ignored.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.belrero.carclub.DVR.manager.DVRManager;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;

/**
 * 网络错误提示管理,防止短时间重复弹出
 */

public class NetworkErrorToast implements IWeakHandler{
    private static class InstanceHolder {
        private static final NetworkErrorToast INSTANCE = new NetworkErrorToast();
    }
    private boolean isShowing = false;

    private static final int RESET_STATUS = 0;
    private WeakHandler mHandler = new WeakHandler(this);

    private NetworkErrorToast(){
    }

    public static NetworkErrorToast getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void handleMessage2(Message msg) {
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            case RESET_STATUS:
                resetStatus();
                break;
        }
    }

    private void resetStatus(){
        this.isShowing = false;
        mHandler.removeMessages(RESET_STATUS);
    }


    public void showNetworkErrorToast(Context context){
        if (context != null && !isShowing){
            // Nothing is shown while DVRManager reports isJlyWifiConnected, and the flag stays
            // clear, so a later call can still show the toast.
            if (DVRManager.getInstance().isJlyWifiConnected(context)) return;
            isShowing = true;
            MyToast.showNetworkErrorToast(context,"连接似乎有问题，请检查网络",Toast.LENGTH_LONG);
            // Any pending reset is removed first, so only one timer runs at a time.
            mHandler.removeMessages(RESET_STATUS);
            mHandler.sendEmptyMessageDelayed(RESET_STATUS,4000);
        }

    }


}
