/*
 * Bottom-anchored dialog with two buttons, one sharing to a WeChat friend and one to WeChat
 * Moments. Each click does four things in order: it records a "Share_Icon_click_433" count, builds
 * a ShareInfoBean from the stored fields with operation type "window", passes it to ShareUtil,
 * dismisses the dialog, and then calls the optional listener. The constructors only store fields,
 * and onCreate inflates the layout before it looks up views and attaches listeners.
 */
package com.belrero.carclub.common.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;

import java.util.HashMap;

public class MyWxShareDialog extends Dialog implements View.OnClickListener {

    /**
     * On click this context is cast to Activity, so the dialog must be created with an Activity or
     * sharing throws ClassCastException.
     */
    private Context context;
    private LinearLayout popupwindowFirstBtn;
    private LinearLayout popupwindowSecondBtn;

    //分享信息
    private int shareMsgType = 0;
    private String shareSource;
    private String jumpUrl;
    private String description;
    private String title;
    private String thumbUrl;
    private String miniProgramId;
    private String miniProgramPath;
    //(0正式版,1开发板,2体验版)
    private int miniProgramType;//小程序的类型


    //带小程序参数的微信分享
    public MyWxShareDialog(Context context, int shareMsgType, String shareSource,
                           String jumpUrl, String description, String title,
                           String thumbUrl, String miniProgramId, String miniProgramPath,
                           int miniProgramType) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.shareMsgType = shareMsgType;
        this.shareSource = shareSource;
        this.jumpUrl = jumpUrl;
        this.description = description;
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.miniProgramId = miniProgramId;
        this.miniProgramPath = miniProgramPath;
        this.miniProgramType = miniProgramType;
    }

    //不带小程序参数的微信分享
    public MyWxShareDialog(Context context, int shareMsgType, String shareSource,
                           String jumpUrl, String description, String title, String thumbUrl) {
        // This constructor leaves the mini-program id and path null and miniProgramType at its int
        // default of 0.
        super(context, R.style.viewDialog);
        this.context = context;
        this.shareMsgType = shareMsgType;
        this.shareSource = shareSource;
        this.jumpUrl = jumpUrl;
        this.description = description;
        this.title = title;
        this.thumbUrl = thumbUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_popupwindow);
        // initView must run before initListener, because the listeners are set on the buttons that
        // initView finds.
        initView();
        initListener();
    }

    private void initView() {
        popupwindowFirstBtn = (LinearLayout) findViewById(R.id.popupwindow_first_btn);
        popupwindowSecondBtn = (LinearLayout) findViewById(R.id.popupwindow_second_btn);

        WindowManager m = getWindow().getWindowManager();
        showBottom(m);
    }

    private void initListener() {
        popupwindowFirstBtn.setOnClickListener(this);
        popupwindowSecondBtn.setOnClickListener(this);
    }

    /**
     * Widens the dialog to the full screen width at the bottom with a slide-up animation. For
     * example, a 1080-pixel-wide display gives a 1080-pixel-wide dialog with wrapped height. It
     * returns early without a window manager or window.
     */
    public void showBottom(WindowManager m) {
        if (m == null)
            return;

        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        int screenWidth = d.widthPixels;
        if (getWindow() == null)
            return;

        getWindow().setWindowAnimations(R.style.AnimationBottom);//设置窗口弹出动画
        getWindow().setGravity(Gravity.BOTTOM);//设置对话框置底部显示
        getWindow().setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popupwindow_first_btn:

                // Both buttons send the same event name and differ only in icon_name, with the
                // shared link attached as "url".
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("icon_name", "微信好友");
                params.put("url", jumpUrl);
                NewDataCountManager.getInstance(context).doPostClickCount("Share_Icon_click_433", params, null);
                // "WeiXin" is the same platform key the share adapter recognises. The trailing
                // null means no poster list, and playUrl is left unset.
                ShareUtil.getInstance(context).shareToPlatforms((Activity) context,
                        new ShareInfoBean("WeiXin", "window", shareMsgType,
                                shareSource, title, description, thumbUrl, jumpUrl,
                                miniProgramId, miniProgramPath, miniProgramType, null));
                // The dialog closes before the listener runs, so a listener that opens new UI does
                // not stack it under this dialog.
                dismiss();
                onShare();
                break;
            case R.id.popupwindow_second_btn:
                HashMap<String, String> params1 = new HashMap<String, String>();
                params1.put("icon_name", "朋友圈");
                params1.put("url", jumpUrl);
                NewDataCountManager.getInstance(context).doPostClickCount("Share_Icon_click_433", params1, null);
                ShareUtil.getInstance(context).shareToPlatforms((Activity) context, new ShareInfoBean("WeiXinCircle", "window", shareMsgType,
                        shareSource, title, description, thumbUrl, jumpUrl,
                        miniProgramId, miniProgramPath, miniProgramType, null));
                dismiss();
                onShare();
                break;
            default:
                break;
        }
    }

    private void onShare() {
        if (mOnShareListener == null)
            return;

        mOnShareListener.onShare();
    }

    /**
     * 分享监听接口
     */
    public interface OnSharedListener {
        void onShare();
    }

    /**
     * The listener is optional, and onShare does nothing while it is unset.
     */
    private OnSharedListener mOnShareListener;

    public void setOnShareListener(OnSharedListener listener) {
        this.mOnShareListener = listener;
    }
}
