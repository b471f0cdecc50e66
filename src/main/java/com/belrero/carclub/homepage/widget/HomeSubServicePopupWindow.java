/*
 * Shows a popup of HomeSubServiceBean items in a horizontal list under an anchor, with a small
 * rotated marker view placed over one of four slots across the screen width. setData must run
 * before show: it sizes the list container from the item count and creates or refreshes the
 * adapter, while show returns early as long as the data is empty. show then tints the container
 * and the marker with the given colour and positions both from the position index.
 */
package com.belrero.carclub.homepage.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.adapter.HomeSubServicePopWindowAdapter;
import com.belrero.carclub.homepage.bean.HomeSubServiceBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.HorizontalListView;

import java.util.List;

public class HomeSubServicePopupWindow extends PopupWindow {

    private Activity mContext;

    private FrameLayout flSubService;

    private HorizontalListView gvSubService;

    private LinearLayout llTopTriangle;

    private View viewTopTriangle;

    private RotateAnimation mAnimation;

    private List<HomeSubServiceBean> mData;

    private HomeSubServicePopWindowAdapter homeSubServiceAdapter;

    public HomeSubServicePopupWindow(Activity context) {
        this.mContext = context;
        init();
    }

    private void init() {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_main_subservice_related, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimationTop);

        llTopTriangle = (LinearLayout) contentView.findViewById(R.id.ll_top_triangle);
        flSubService = (FrameLayout) contentView.findViewById(R.id.fl_sub_service);
        gvSubService = (HorizontalListView) contentView.findViewById(R.id.gv_sub_service);
        viewTopTriangle = contentView.findViewById(R.id.view_top_triangle);

        // Rotates the marker 45 degrees around its top-left point in 10ms, and setFillAfter keeps
        // the end state; show restarts the same animation each time.
        mAnimation = new RotateAnimation(0.0f, 45.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimation.setInterpolator(lin);
        mAnimation.setDuration(10);
        mAnimation.setFillAfter(true);
        viewTopTriangle.startAnimation(mAnimation);
    }

    private void setWidthAndHeight() {
        if (mData == null || mData.size() <= 0) return;
        int padding = DisplayUtil.formatDipToPx(mContext, 10);
        int mWidth = -1;
        int height = DisplayUtil.formatDipToPx(mContext, 81);
        // Width -1 is WindowManager.LayoutParams.MATCH_PARENT, so the popup spans the window;
        // height is fixed at 81dp.
        setWidth(mWidth);
        setHeight(height);
    }

    public void setData(List<HomeSubServiceBean> data) {
        this.mData = data;
        if (mData != null && mData.size() > 0) {
            int singleWidth = DisplayUtil.formatDipToPx(mContext, 74);
            LinearLayout.LayoutParams gvLp = (LinearLayout.LayoutParams) flSubService.getLayoutParams();
            // Container width is 74dp per item plus 10dp; for three items that is 3 * 74 + 10 =
            // 232dp, in pixels. An empty or null list leaves the width and the adapter untouched.
            gvLp.width = (singleWidth * mData.size()) + DisplayUtil.formatDipToPx(mContext, 10);

            setWidthAndHeight();
            if (homeSubServiceAdapter == null) {
                homeSubServiceAdapter = new HomeSubServicePopWindowAdapter(mContext, this, mData);
                gvSubService.setAdapter(homeSubServiceAdapter);
            } else {
                homeSubServiceAdapter.changeStatue(mData);
            }
        }
    }

    public void show(View anchor, String bgColor, int position) {
        if (mContext == null || mData == null || mData.size() <= 0) return;

        String color = "#f2222222";
        // A 7-character "#RRGGBB" colour gets the alpha byte f2 in front, so "#ff6600" becomes
        // "#f2ff6600"; any other length keeps the default "#f2222222".
        if (!TextUtils.isEmpty(bgColor) && bgColor.length() == 7) {
            color = "#f2" + bgColor.substring(1);
        }

        // The container's background must be a GradientDrawable for this cast to succeed.
        GradientDrawable drawable = (GradientDrawable) flSubService.getBackground();
        drawable.setColor(Color.parseColor(color));
        UIUtil.setBackground(mContext, viewTopTriangle, 1, color, 0);
        viewTopTriangle.startAnimation(mAnimation);

        int mScreenWidth = DisplayUtil.getScreenWidthInPx(mContext);
        int leftPadding = DisplayUtil.formatDipToPx(mContext, 5);
        float area = mScreenWidth / 8f;
        // The screen is split into four equal slots, and left is the centre of the slot at
        // position; with a 1080px screen, area is 135 and position 1 gives left = 3 * 135 = 405.
        float left = (position * 2 + 1) * area;

        int leftMargin = (int) left;
        // The marker row starts 10dp left of the slot centre.
        leftMargin = leftMargin - DisplayUtil.formatDipToPx(mContext, 10);

        LinearLayout.LayoutParams trLP = (LinearLayout.LayoutParams) llTopTriangle.getLayoutParams();
        trLP.leftMargin = leftMargin;

        LinearLayout.LayoutParams fsLp = (LinearLayout.LayoutParams) flSubService.getLayoutParams();
        // Slots 0 and 1 align the container to the left with its centre at left, and slots 2 and 3
        // align it to the right; either margin is at least 5dp. For example, a 1080px screen at
        // position 1 with a 300px container gives a left margin of 405 - 150 = 255. Other position
        // values leave the gravity and margins as they were.
        if (position == 0 || position == 1) {
            fsLp.gravity = Gravity.LEFT;
            int margin = (int) (left - fsLp.width / 2);
            fsLp.leftMargin = margin >= leftPadding ? margin : leftPadding;
        } else if (position == 2 || position == 3) {
            fsLp.gravity = Gravity.RIGHT;
            int margin = mScreenWidth - (int) (left + fsLp.width / 2);
            fsLp.rightMargin = margin >= leftPadding ? margin : leftPadding;
        }

        // The negative y offset pulls the popup 13dp up over the anchor's bottom edge.
        showAsDropDown(anchor, 0, -DisplayUtil.formatDipToPx(mContext, 13));
    }
}
