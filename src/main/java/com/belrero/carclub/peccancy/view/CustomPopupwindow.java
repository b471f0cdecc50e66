/*
 * Full-width popup anchored at the bottom of the screen with two share buttons. The constructor
 * inflates the layout, sets up ShareUtil with the share URL and a message built around the given
 * address, and only then wires the buttons. initView must run before initListener because it is
 * what finds the buttons. show toggles visibility, and each button forwards its own channel number
 * to ShareUtil.clickShareImg.
 */
package com.belrero.carclub.peccancy.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belrero.carclub.R;
import com.belrero.carclub.util.ShareUtil;

public class CustomPopupwindow extends PopupWindow implements OnClickListener {
    private LinearLayout popupwindowFirstBtn;
    private LinearLayout popupwindowSecondBtn;
    private Context context;
    private View mView;
    private String address = "";
    private String shareUrl = "";

    public CustomPopupwindow(Context context, String address, String shareUrl) {
        super();
        this.context = context;
        this.address = address;
        this.shareUrl = shareUrl;
        initView();
        initListener();
    }

    private void initView() {
        mView = LayoutInflater.from(context).inflate(R.layout.custom_popupwindow, null);
        //设置弹出窗体的View
        this.setContentView(mView);
        //设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // Used together with the background drawable set below: on older Android versions a
        // PopupWindow dismisses on outside touches and the back key only when it has a background.
        this.setOutsideTouchable(true);
        //颜色透明度 - > #30000000
        ColorDrawable dw = new ColorDrawable(0x30000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreview);
        popupwindowFirstBtn = (LinearLayout) mView.findViewById(R.id.popupwindow_first_btn);
        popupwindowSecondBtn = (LinearLayout) mView.findViewById(R.id.popupwindow_second_btn);
        // The context is cast to Activity here, so the popup must be built with an Activity and
        // not an application context, or the cast throws.
        ShareUtil.getInstance().shareAllInit((Activity) context, null, shareUrl,
                "亲们,我在" + address + "路段被偷拍了,大家路过的时候千万小心", "因为太清凉，光天化日被偷拍？！", "", 2);
    }

    private void initListener() {
        popupwindowFirstBtn.setOnClickListener(this);
        popupwindowSecondBtn.setOnClickListener(this);
    }

    /**
     * Calling show a second time while the popup is visible dismisses it, so one button can both
     * open and close it.
     */
    public void show(View view) {
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Each button passes its fixed number, 1 or 2, to clickShareImg; clicks from other views
        // do nothing.
        switch (v.getId()) {
            case R.id.popupwindow_first_btn: {
                ShareUtil.getInstance().clickShareImg(1);
                break;
            }
            case R.id.popupwindow_second_btn: {
                ShareUtil.getInstance().clickShareImg(2);
                break;
            }
        }
    }
}
