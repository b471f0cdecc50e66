/*
 * Wraps four delivery requests: fetching a position's content, removing content (reported either
 * to a listener or by hiding a view), and marking content. Each public request builds a parameter
 * map and passes it to sendRequest. sendRequest tags the call with a request-type constant and one
 * payload object, then onSuccess switches on that tag to pick a handler. The singleton also holds
 * closeTemplatePosition, which callers set before a listener-based remove. The listener reads it
 * back on success, and it is then reset to -1.
 */
package com.belrero.carclub.delivery.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.delivery.listener.DeliveryContentListener;
import com.belrero.carclub.delivery.listener.DeliveryMarkContentListener;
import com.belrero.carclub.delivery.listener.DeliveryRemoveContentListener;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 投放接口封装
 */
public class DeliveryManager implements OKHttpUtil.CustomRequestCallback {

    /**
     * Lazily created in getInstance and shared by every caller, so closeTemplatePosition is shared
     * state too.
     */
    private static DeliveryManager instance;

    public static final String DELIVERY_IDENTIFY_TYPE_P1001 = "P1001";
    public static final String DELIVERY_IDENTIFY_TYPE_P1002 = "P1002";
    public static final String DELIVERY_IDENTIFY_TYPE_P1003 = "P1003";
    public static final String DELIVERY_IDENTIFY_TYPE_P1004 = "P1004";
    public static final String DELIVERY_IDENTIFY_TYPE_P1005 = "P1005";
    public static final String DELIVERY_IDENTIFY_TYPE_P1009 = "P1009";
    public static final String DELIVERY_IDENTIFY_TYPE_P1010 = "P1010";
    public static final String DELIVERY_IDENTIFY_TYPE_P1011 = "P1011";
    public static final String DELIVERY_IDENTIFY_TYPE_P1013 = "";
    public static final String DELIVERY_IDENTIFY_TYPE_P1012 = "P1012";


    /**
     * Request-type tags carried in CallbackMessage.type; onSuccess routes on them, so each value
     * must stay distinct.
     */
    private final static int REQUEST_DELIVERY_CONTENT = 1;

    private final static int REQUEST_REMOVE_DELIVERY_CONTENT = 2;

    private final static int REQUEST_REMOVE_DELIVERY_CONTENT_VIEW = 3;

    private final static int REQUEST_MARK_DELIVERY_CONTENT = 4;

    /**
     * Index of the template the user is closing. It is passed to DeliveryRemoveContentListener
     * after a successful listener-based remove, then reset to -1.
     */
    private int closeTemplatePosition;

    public int getCloseTemplatePosition() {
        return closeTemplatePosition;
    }

    public void setCloseTemplatePosition(int closeTemplatePosition) {
        this.closeTemplatePosition = closeTemplatePosition;
    }

    /**
     * Clears the per-position lastId values kept in shared preferences under the position keys, in
     * one editor committed at the end. doPostDeliveryContent reads these values with a default of
     * 0, so afterwards it sends lastId "0".
     */
    public void removeLastDeliveryMaxId(){
        SharedPreferencesUtils instance = SharedPreferencesUtils.getInstance();
        SharedPreferences.Editor edit = instance.edit();
        instance.remove(edit,DeliveryManager.DELIVERY_IDENTIFY_TYPE_P1001);
        instance.remove(edit,DeliveryManager.DELIVERY_IDENTIFY_TYPE_P1002);
        instance.remove(edit,DeliveryManager.DELIVERY_IDENTIFY_TYPE_P1003);
        instance.remove(edit,DeliveryManager.DELIVERY_IDENTIFY_TYPE_P1004);
        instance.remove(edit,DeliveryManager.DELIVERY_IDENTIFY_TYPE_P1005);
        instance.remove(edit,DeliveryManager.DELIVERY_IDENTIFY_TYPE_P1009);
        instance.remove(edit,DeliveryManager.DELIVERY_IDENTIFY_TYPE_P1010);
        instance.remove(edit,DeliveryManager.DELIVERY_IDENTIFY_TYPE_P1011);
        instance.remove(edit,DeliveryManager.DELIVERY_IDENTIFY_TYPE_P1012);
        edit.commit();
    }

    private DeliveryManager() {
    }

    public static DeliveryManager getInstance() {
        if (instance == null) {
            instance = new DeliveryManager();
        }
        return instance;
    }

    /**
     * The saved id for this position is read with default 0 and sent as lastId. For example, a
     * stored 37 for "P1002" sends posId=P1002 and lastId=37.
     */
    public void doPostDeliveryContent(final Context context, final String deliveryType, DeliveryContentListener deliveryContentListener) {
        int currentDeliveryMaxId = SharedPreferencesUtils.getInstance().getInt(deliveryType, 0);

        HashMap<String, String> params = new HashMap<>();
        params.put("posId", deliveryType);
        params.put("lastId", currentDeliveryMaxId + "");
        sendRequest(context, "https://api-dsp.delivery.example/v1/positionContent", params, REQUEST_DELIVERY_CONTENT, deliveryContentListener);
    }

    /**
     * Listener variant. On success the listener receives the current closeTemplatePosition, so set
     * it before calling.
     */
    public void doPostRemoveDeliveryContent(final Context context, String postId, String code, DeliveryRemoveContentListener deliveryRemoveContentListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("posId", postId);
        params.put("os", "1");
        sendRequest(context, "https://api-dsp.delivery.example/v1/removeContent", params, REQUEST_REMOVE_DELIVERY_CONTENT, deliveryRemoveContentListener);
    }

    /**
     * View variant. The same remove request, but on success the given view is set to GONE instead
     * of notifying a listener.
     */
    public void doPostRemoveDeliveryContent(final Context context, String postId, String code, View currentView) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("posId", postId);
        params.put("os", "1");
        sendRequest(context, "https://api-dsp.delivery.example/v1/removeContent", params, REQUEST_REMOVE_DELIVERY_CONTENT_VIEW, currentView);
    }


    public void doPostMarkDeliveryContent(final Context context, String postId, String code, DeliveryRemoveContentListener deliveryRemoveContentListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("posId", postId);
        params.put("os", "1");
        sendRequest(context, "https://api-dsp.delivery.example/v1/markContent", params, REQUEST_MARK_DELIVERY_CONTENT, deliveryRemoveContentListener);
    }


    /**
     * The single payload is wrapped in an Object[] so onSuccess can read it back as objects[0] and
     * cast it according to requestType.
     */
    private void sendRequest(Context context, String url, HashMap<String, String> params, int requestType, Object param) {
        OKHttpUtil.get(url, params, new CallbackMessage(requestType, context, this, new Object[]{param}));
    }


    @Override
    public void onSuccess(String response, CallbackMessage message) {
        // Both remove tags share one handler, which branches again on the type to decide how to
        // cast the payload.
        switch (message.type) {
            case REQUEST_DELIVERY_CONTENT:
                handleDeliveryContent(response, message.context, (DeliveryContentListener) message.objects[0]);
                break;
            case REQUEST_REMOVE_DELIVERY_CONTENT:
            case REQUEST_REMOVE_DELIVERY_CONTENT_VIEW:
                handleRemoveDeliveryContent(response, message.type, message.context, message.objects[0]);
                break;
            case REQUEST_MARK_DELIVERY_CONTENT:
                // The payload is handed over only if it implements DeliveryMarkContentListener.
                // Otherwise null is passed and the handler skips the callback.
                handleMarkDeliveryContent(response, message.context, message.objects[0] instanceof DeliveryMarkContentListener ? (DeliveryMarkContentListener) message.objects[0] : null);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }

    /**
     * Any non-zero code shows the server's msg and stops. With code 0, the listener is called only
     * when "data" parses into a non-empty list, so an empty result produces no callback at all.
     */
    private void handleDeliveryContent(String response, Context context, DeliveryContentListener deliveryContentListener) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");

        if (code != 0) {
            UIUtil.showMessage(context, msg);
            return;
        }
        ArrayList deliveryTemplateBeans = StringUtils.getArrayFromJson(response, "data", DeliveryTemplateBean.class);

        if (deliveryTemplateBeans != null && deliveryTemplateBeans.size() > 0 && deliveryContentListener != null) {
            deliveryContentListener.getDeliveryContentListener(deliveryTemplateBeans);
        }
    }

    private void handleRemoveDeliveryContent(String response, int type, Context context, Object param) {

        int code = StringUtils.getIntFromJson(response, "code");
        boolean data = StringUtils.getBooleanFromJson(response, "data");

        // Success needs both code 0 and data true. Anything else returns silently, leaving
        // closeTemplatePosition unchanged.
        if (!data || code != 0) {
            return;
        }
        if (param == null) {
            return;
        }

        switch (type) {
            case REQUEST_REMOVE_DELIVERY_CONTENT:
                ((DeliveryRemoveContentListener) param).removeDeliveryContentListener(getCloseTemplatePosition());
                // Reset after notifying, so a later remove without a fresh
                // setCloseTemplatePosition reports -1 rather than a stale index.
                setCloseTemplatePosition(-1);
                break;
            case REQUEST_REMOVE_DELIVERY_CONTENT_VIEW:
                ((View) param).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same success rule as removal: code 0 and data true. Only then is the optional listener
     * notified.
     */
    private void handleMarkDeliveryContent(String response, Context context, DeliveryMarkContentListener deliveryMarkContentListener) {
        int code = StringUtils.getIntFromJson(response, "code");
        boolean data = StringUtils.getBooleanFromJson(response, "data");

        if (!data || code != 0) {
            return;
        }

        if (deliveryMarkContentListener != null) {
            deliveryMarkContentListener.markDeliveryContentListener();
        }
    }

}
