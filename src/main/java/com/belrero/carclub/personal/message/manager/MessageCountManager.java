/*
 * Singleton that reports a message click to the server. doPostCountClick builds a single mail_id
 * parameter, and sendRequest issues a GET through OKHttpUtil with a CallbackMessage tagged
 * MESSAGE_TYPE_ONE that routes back to this object. Both callbacks are empty, so the response has
 * no effect here.
 */
package com.belrero.carclub.personal.message.manager;

import android.app.Activity;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 *  消息模块的统计业务操作类
 */
public class MessageCountManager implements OKHttpUtil.CustomRequestCallback {

    public final static int MESSAGE_TYPE_ONE = 1;
    public final static int MESSAGE_TYPE_TWO = 2;
    public final static int MESSAGE_TYPE_THREE = 3;
    public final static int MESSAGE_TYPE_FIVE = 5;
    public final static int MESSAGE_TYPE_EIGHT = 8;


    private static MessageCountManager instance;


    private MessageCountManager(){}


    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static MessageCountManager getInstance() {
        if (instance == null) {
            instance = new MessageCountManager();
        }
        return instance;
    }

    /**
     * 统计消息点击量
     */
    public void doPostCountClick(Activity mActivity, String mailId){
        String url = "https://api-growup.example/v1/member/readClick";
        HashMap<String, String> param = new HashMap<>();
        param.put("mail_id", mailId);
        sendRequest(url, param, MESSAGE_TYPE_ONE, mActivity);

    }






    /**
     * The type and activity travel inside the CallbackMessage that is handed back to onSuccess or
     * onFailure.
     */
    private void sendRequest(final String url, HashMap<String, String> param, int type, Activity activity) {
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, param,
                new CallbackMessage(type, activity, this));

    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
    }


    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {


    }
}
