/*
 * Share dialog pinned to the bottom of the screen with two buttons. The constructor sets the share
 * mode. The three-argument form fixes share_type to 1 and builds a canned message around the
 * address. The seven-argument form passes caller-supplied content, title, icon and type through.
 * onCreate inflates the layout, stretches the window to full screen width at the bottom, hands the
 * content to the ShareUtil singleton, and only then wires the buttons. A click passes 1 or 2 to
 * ShareUtil.clickShareImg and closes the dialog.
 */
package com.belrero.carclub.peccancy.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.util.ShareUtil;

/*
 * 分享弹出对话框
 */
public class MyWxShareDialog extends Dialog implements View.OnClickListener {

    private LinearLayout popupwindowFirstBtn;
    private LinearLayout popupwindowSecondBtn;
    private Context context;
    private Window window;
    private int type;

    private String address = "";
    private String shareUrl = "";
    private String share_content;
    private String share_title;
    private String share_icon;
    /**
     * Starts at -1. The seven-argument constructor stores whatever the caller gives, and any value
     * other than 1 or 2 makes initDatas skip the ShareUtil setup entirely.
     */
    private int share_type = -1;

    public MyWxShareDialog(Context context, String address, String shareUrl) {
        super(context, R.style.viewDialog);
        this.address = address;
        this.shareUrl = shareUrl;
        this.context = context;
        this.share_type = 1;
        // The window is captured once at construction and reused in onCreate for the animation and
        // in showBottom for the layout.
        window = this.getWindow();
    }

    public MyWxShareDialog(Context context, String shareUrl, String share_content, String share_title, String share_icon, int share_type, int type) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.shareUrl = shareUrl;
        this.share_content = share_content;
        this.share_title = share_title;
        this.share_icon = share_icon;
        this.type = type;
        this.share_type = share_type;
        window = this.getWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById returns null until the
        // content view exists.
        setContentView(R.layout.custom_popupwindow);
        window.setWindowAnimations(R.style.AnimBottom);// 动画效果
        initView();
        // initDatas hands the share content to ShareUtil before initListener attaches the click
        // handlers, so any click comes after that setup.
        initDatas();
        initListener();
    }

    private void initView() {
        popupwindowFirstBtn = (LinearLayout) findViewById(R.id.popupwindow_first_btn);
        popupwindowSecondBtn = (LinearLayout) findViewById(R.id.popupwindow_second_btn);
        WindowManager wm = this.getWindow().getWindowManager();
        showBottom(wm);
    }

    private void initDatas() {
        if (share_type == 1) {
            // Context is cast to Activity, so this dialog must be built with an Activity context.
            // This branch ignores the type field and always passes 2, along with the fixed title
            // and text built from address.
            ShareUtil.getInstance().shareAllInit((Activity) context, null, shareUrl,
                    "亲们,我在" + address + "路段被偷拍了,大家路过的时候千万小心", "因为太清凉，光天化日被偷拍？！", "", 2);
        } else if (share_type == 2) {
            ShareUtil.getInstance().shareAllInit((Activity) context, null, shareUrl,
                    share_content, share_title, share_icon, type);
        }
    }

    private void initListener() {
        popupwindowFirstBtn.setOnClickListener(this);
        popupwindowSecondBtn.setOnClickListener(this);
    }

    /**
     * 显示在屏幕的下方
     *
     * @param wm
     */
    public void showBottom(WindowManager wm) {
        if (wm != null) {
            DisplayMetrics metric = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metric);
            // For example, a display 1080 pixels wide gives a window 1080 pixels wide whose height
            // wraps its content.
            int width = metric.widthPixels; // 屏幕宽度

            // If either the window manager or the window is null, the dialog keeps its style's
            // default size and position.
            if (window != null) {
                window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
                window.setLayout(width, LayoutParams.WRAP_CONTENT);
            }
        }

    }

    public interface MyShareDialogListener {
        void theFirstClick();

        void theSecondClick();
    }

    @Override
    public void onClick(View v) {
        // Each known button triggers its share and then dismisses; clicks from any other view id
        // are ignored.
        switch (v.getId()) {
            case R.id.popupwindow_first_btn:
                ShareUtil.getInstance().clickShareImg(1);
                dismiss();
                break;
            case R.id.popupwindow_second_btn:
                ShareUtil.getInstance().clickShareImg(2);
                dismiss();
                break;

            default:
                break;
        }

    }

}
