/*
 * Shows an image dialog from a GlobalDialogBean plus a fallback drawable id, both passed through
 * the arguments. Tapping the image dismisses and jumps to the bean's link. One of three close
 * buttons, picked by the bean's close style, dismisses without a jump. For a bean marked global,
 * the dialog also reports its first display in onResume and reports image and close taps as click
 * events. For a coupon task with window type 2, it also posts the task id to the server. init
 * fills the fields that the later callbacks read, and server replies come back through the
 * CustomRequestCallback methods, keyed by request type.
 */
package com.belrero.carclub.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

public class SingleImgDialog extends DialogFragment implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    private String mImgUrl;
    private int mJumpType;
    private String mJumpUrl;
    private String mDialogId;
    private int mTaskId;
    private int mWindowType;

    // 是否是全局弹框
    private boolean mIsGlobalDialog;
    /**
     * Stops the display report from repeating when onResume runs again later. A re-created
     * fragment starts at true again.
     */
    private boolean mFirstVisible = true;

    /**
     * Request type checked in onSuccess.
     */
    private static final int REQUEST_COUPON_TASK = 1;

    /**
     * The fallback drawable id is stored as "resId"; init reads 0 when it is absent and passes it
     * to the image loader.
     */
    public static SingleImgDialog newInstance(GlobalDialogBean dialogBean, @DrawableRes int defaultImgResId) {
        SingleImgDialog singleImgDialog = new SingleImgDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialogBean", dialogBean);
        args.putInt("resId", defaultImgResId);
        singleImgDialog.setArguments(args);
        return singleImgDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_single_img, container, false);
        init(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setWidthAndHeight();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 全局弹框仅在首次可见时统计
        if (mIsGlobalDialog && mFirstVisible){
            mFirstVisible = false;
            // 通知后台 前台已展示
            doPostDialogCount();

            NewDataCountManager.getInstance(getActivity()).doPostClickCount("Whole_Popover_show_506");
        }
    }

    private void doPostDialogCount(){
        // Reports the bean id read in init, using the host activity.
        GlobalDialogManager.getInstance().doPostDialogCount(getActivity(), mDialogId);
    }

    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width wraps the image, height fills the screen, and the content is centered vertically.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER_VERTICAL;
        window.setAttributes(params);
    }

    private void init(View view){
        RoundImageView contentIv = view.findViewById(R.id.content_iv);
        ImageView closeBtn1 = view.findViewById(R.id.close_btn_1);
        ImageView closeBtn2 = view.findViewById(R.id.close_btn_2);
        ImageView closeBtn3 = view.findViewById(R.id.close_btn_3);
        // 点击图片跳转
        contentIv.setOnClickListener(this);
        // 关闭按钮
        closeBtn1.setOnClickListener(this);
        closeBtn2.setOnClickListener(this);
        closeBtn3.setOnClickListener(this);

        // Listeners are attached before this check. Without a bean, an image tap still dismisses
        // and calls jump with type 0 and a null URL.
        Bundle bundle = getArguments();
        if (bundle == null){
            return;
        }
        GlobalDialogBean dialogBean = bundle.getParcelable("dialogBean");
        int defaultImgResId = bundle.getInt("resId", 0);
        if (dialogBean == null){
            return;
        }
        mImgUrl = dialogBean.getImageUrl();
        mJumpType = dialogBean.getJumpType();
        mJumpUrl = dialogBean.getJumpUrl();
        mIsGlobalDialog = dialogBean.isGlobalDialog();
        mDialogId = dialogBean.getId();
        mTaskId = dialogBean.getTaskId();
        mWindowType = dialogBean.getWindowType();

        ImageLoader.load(getActivity(), contentIv, mImgUrl, defaultImgResId);
        // 显示关闭按钮
        if (dialogBean.isIsCloseShow()){
            int closeStyle = dialogBean.getCloseStyle();
            switch (closeStyle){
                case 1:
                    closeBtn3.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    closeBtn1.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    closeBtn2.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.content_iv:
                // Allowing state loss lets the tap dismiss even if the host has already saved its
                // state.
                dismissAllowingStateLoss();
                // The jump runs for every bean; the counting and coupon request below run only for
                // global beans.
                UIUtil.jump(getActivity(), mJumpType, mJumpUrl);
                if (mIsGlobalDialog){
                    // 统计链接跳转
                    HashMap<String, String> params = new HashMap<>();
                    params.put("url", mJumpUrl);
                    params.put("type", "全图");
                    // The type value marks a tap on the whole image.
                    NewDataCountManager.getInstance(getActivity()).doPostClickCount("Whole_Popover_click_505", params, null);

                    getLockedCuopon();
                }
                break;
            case R.id.close_btn_1:
            case R.id.close_btn_2:
            case R.id.close_btn_3:
                dismissAllowingStateLoss();
                if (mIsGlobalDialog){
                    NewDataCountManager.getInstance(getActivity()).doPostClickCount("Whole_Popover_close");
                }
                break;

        }
    }

    /**
     * 拉取锁定卡券
     */
    private void getLockedCuopon(){
        // 卡券任务id有效且弹框类型为2
        if (mTaskId > 0 && mWindowType == 2){
            HashMap<String, String> params = new HashMap<>();
            // Sends the task id as its decimal string; for example, 42 becomes "42".
            params.put("taskId", "" + mTaskId);
            String url = "https://g.app.example/carowner/getCouponTask";
            sendRequest(url, params, REQUEST_COUPON_TASK, getContext());
        }
    }

    private void sendRequest(String url, HashMap<String, String> params, int type, Context context) {
        // Passes this dialog as the callback, so onSuccess and onFailure receive the reply along
        // with its type.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type, context, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage msg) {
        // Dispatches on the type given at send time; only the coupon request is sent from here.
        switch (msg.type){
            case REQUEST_COUPON_TASK:
                handleCouponTask(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {

    }

    private void handleCouponTask(String result){
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0){
            return;
        }
    }
}
