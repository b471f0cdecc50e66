package com.belrero.carclub.homepage.manager;

import android.content.Context;
import android.text.TextUtils;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 角标管理类
 */
public class CornerManager implements OKHttpUtil.CustomRequestCallback {

    //请求type常量值定义
    private static final int DO_POST_CORNER_READ = 1;//角标阅读接口

    //角标类型常量定义
    //1是红点 2是角标图片 3是文字一个角标 4是文字两个角标 5是文字三个角标 6是gif一个角标 7是gif两个角标 8是gif三个角标 9文字角标
    public static final int CORNER_TYPE_RED_DOT = 1;
    public static final int CORNER_TYPE_BIG_IMG = 2;
    public static final int CORNER_TYPE_ONE_WORD = 3;
    public static final int CORNER_TYPE_TWO_WORDS = 4;
    public static final int CORNER_TYPE_THREE_WORDS = 5;
    public static final int CORNER_TYPE_ONE_WORD_GIF = 6;
    public static final int CORNER_TYPE_TWO_WORDS_GIF = 7;
    public static final int CORNER_TYPE_THREE_WORDS_GIF = 8;
    public static final int CORNER_TYPE_TEXT = 9;


    /**
     * 单例
     */
    private CornerManager() {
    }

    /**
     * 单例
     */
    private static class InstanceHolder {
        /**
         * The holder class is initialised on first getInstance call, so the instance is created
         * lazily and only once, even across threads.
         */
        static final CornerManager INSTANCE = new CornerManager();
    }

    /**
     * 单例
     *
     * @return 单例对象
     */
    public static CornerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 角标阅读
     * <p>
     * **参数说明**:
     * os             1，安卓
     * section        渠道id
     * id             角标id
     *
     * @param context context对象
     * @param id      角标id
     * @param section 具体见参数说明栏
     * @param index   序号
     * @param object  业务自定义的值
     * @param cb      网络请求成功回调
     */
    public void doPostCornerRead(Context context, String id, String section, int index, Object object, CornerReadCallback cb) {
        // With no context or an empty id no request is sent, and the read callback never fires.
        if (null == context || TextUtils.isEmpty(id)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("os", "1");
        params.put("id", id);
        // section is sent as given, even if null.
        params.put("section", section);
        // The index is sent as a decimal string, e.g. 3 becomes "3".
        params.put("serial_no", "" + index);

        // handleCornerRead reads object from objects[0] and cb from objects[1], so keep this
        // argument order in step with it.
        OKHttpUtil.sendRequest(
                "https://api.example/v1/corner/read",
                OKHttpUtil.HttpMethod.POST,
                params,
                new CallbackMessage(DO_POST_CORNER_READ, context, this, object, cb)
        );
    }

    /**
     * 处理角标阅读网络请求
     *
     * @param response    服务器响应的json结果
     * @param cbm         CallbackMessage
     */
    private void handleCornerRead(String response, CallbackMessage cbm) {
        // The callback fires only when code is 0 and data is the exact string "true"; any other
        // reply is silently dropped.
        int errorCode = StringUtils.getIntFromJson(response, "code");
        if (errorCode != 0) {
            return;
        }

        String feedback = StringUtils.getStringFromJson(response, "data");
        if (!"true".equals(feedback)) {
            return;
        }

        // The instanceof check is also false for a null cb, so callers may pass null when they
        // need no callback.
        if (cbm.objects[1] instanceof CornerReadCallback) {
            CornerReadCallback callback = (CornerReadCallback) cbm.objects[1];
            callback.onCornerRead(cbm.objects[0]);
        }
    }

    /**
     * 网络请求成功回调
     *
     * @param response 服务器响应的json结果
     * @param cbm      CallbackMessage
     */
    @Override
    public void onSuccess(String response, CallbackMessage cbm) {
        // Only the corner read type is handled; any other type is ignored.
        switch (cbm.type) {
            case DO_POST_CORNER_READ:
                handleCornerRead(response, cbm);
                break;

        }
    }

    /**
     * 网络请求失败回调
     *
     * @param call 网络请求对象
     * @param e    错误对象
     * @param cbm  CallbackMessage
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage cbm) {

    }

    /**
     * 角标阅读接口回调接口
     */
    public interface CornerReadCallback {

        /**
         * 角标阅读接口回调
         *
         * @param object 业务自定义的值
         */
        void onCornerRead(Object object);
    }
}
