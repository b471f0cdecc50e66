/*
 * Draggable floating badge for one of three pages, chosen by pageFlag, that leads to
 * FollowPublicAccountActivity. The constructor measures the screen and builds the view and
 * bottom-right layout params. The image's touch listener moves the window by raw pointer deltas,
 * clamps it vertically and snaps it to the nearer side on release, while a GestureDetector fed the
 * same events opens the activity on a confirmed single tap. showFloatingWindow adds the view
 * through the activity's WindowManager and reports exposure, dismissFloatingWindow removes it and
 * can store the close time per page, and getEventName picks each analytics event name.
 */
package com.belrero.carclub.personal.message.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.personal.message.activity.FollowPublicAccountActivity;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.SharedPreferencesUtils;

public class FollowWxAccountFloatingWindow implements View.OnClickListener {

    // 充值页面
    public static final int PAGE_UNITOLL_CARD_RECHARGE = 1;
    // 账单页面
    public static final int PAGE_UNITOLL_BILL = 2;
    // 支付结果页面
    public static final int PAGE_PAY_RESULT = 3;
    /**
     * Held as an Activity because it starts activities and supplies the WindowManager that hosts
     * the badge.
     */
    private Activity mContext;
    /**
     * Badge width in pixels, used both for the layout params and for the snap-to-side midpoint
     * test.
     */
    private final int windowWidth;

    /**
     * Pointer position at ACTION_DOWN, kept fixed for the whole gesture to measure total travel.
     */
    private int mStartX;
    private int mStartY;
    /**
     * Pointer position at the previous event, advanced after each move so that every move applies
     * only its own delta.
     */
    private int mTouchStartX;
    private int mTouchStartY;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mFloatParams;

    private View mView;
    private RoundImageView imageView;
    private ImageView closeIV;
    private int screenHeight;
    private int screenWidth;
    /**
     * Set once total travel reaches the threshold; decides whether ACTION_UP snaps the badge to a
     * side.
     */
    private boolean isMove;

    /**
     * Gap from the screen side after snapping; it is 0 dp, so the badge snaps flush to the edge.
     */
    private int mDefaultMarginX;
    /**
     * One of the PAGE_ constants; selects the close-time key and the analytics event names.
     */
    private int mPageFlag;
    private int mStatusBarHeight;

    public FollowWxAccountFloatingWindow(Activity context, int pageFlag) {
        mContext = context;
        mPageFlag = pageFlag;
        // Screen size is read once here, and the drag limits and snap midpoint use these stored
        // values.
        screenWidth = DisplayUtil.getScreenWidthInPx(mContext);
        screenHeight = DisplayUtil.getScreenHeightPx(mContext);
        windowWidth = DisplayUtil.formatDipToPx(mContext, 80.5f);

        mDefaultMarginX = DisplayUtil.formatDipToPx(mContext, 0f);
        mStatusBarHeight = DisplayUtil.getStatusBarHeight(mContext);
        initView();
        initListener();
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.guide_follow_wx_account, null);
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mFloatParams = getParams();

        imageView = mView.findViewById(R.id.guide_follow_wx_account_iv);
        closeIV = mView.findViewById(R.id.guide_follow_wx_account_close_iv);
    }

    private void initListener() {
        closeIV.setOnClickListener(this);

        // onSingleTapConfirmed fires only after the double-tap timeout passes without a second
        // tap.
        final GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mContext.startActivity(new Intent(mContext, FollowPublicAccountActivity.class));
                clickCount(getEventName(2));
                return true;
            }
        });

        imageView.setClickable(true);
        imageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float dx, dy;
                final int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        mTouchStartX = (int) event.getRawX();
                        mTouchStartY = (int) event.getRawY();
                        mStartX = mTouchStartX;
                        mStartY = mTouchStartY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int curX = (int) event.getRawX();
                        int curY = (int) event.getRawY();
                        // With RIGHT gravity, x is the distance from the right edge, so moving the
                        // finger 30 px to the right lowers x by 30.
                        mFloatParams.x -= curX - mTouchStartX;
                        // With TOP gravity, y grows downward. Under the BOTTOM gravity set in
                        // getParams, y is the distance from the bottom, so dragging down by 20 px
                        // lowers y by 20.
                        if (mFloatParams.gravity == (Gravity.TOP | Gravity.RIGHT)) {
                            mFloatParams.y += curY - mTouchStartY;
                        } else {
                            mFloatParams.y -= curY - mTouchStartY;
                        }
                        // Keeps the badge on screen: y may range from 0 up to the screen height
                        // minus the badge height and the status bar.
                        if (mFloatParams.y < 0) {
                            mFloatParams.y = 0;
                        }

                        if (mFloatParams.y > (screenHeight - mFloatParams.height - mStatusBarHeight)) {
                            mFloatParams.y = screenHeight - mFloatParams.height - mStatusBarHeight;
                        }
                        mWindowManager.updateViewLayout(mView, mFloatParams);
                        mTouchStartX = curX;
                        mTouchStartY = curY;
                        // Measured in raw screen coordinates. A shift of 5px or more on either
                        // axis marks the gesture as a drag.
                        dx = curX - mStartX;
                        dy = curY - mStartY;

                        if (Math.abs(dx) >= 5 || Math.abs(dy) >= 5) {
                            isMove = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:

                        // A plain tap leaves the position as it is; only a drag snaps.
                        if (isMove) {
                            // x counts from the right edge, so the badge's center lies in the
                            // right half when x plus half its width is at most half the screen.
                            // With a 1080 px screen and a 240 px badge, x = 400 gives 520 ≤ 540
                            // and snaps right to x = 0, while x = 500 gives 620 and snaps left to
                            // x = 840.
                            if ((mFloatParams.x + (windowWidth / 2)) <= screenWidth / 2) {
                                mFloatParams.x = mDefaultMarginX;
                            } else {
                                mFloatParams.x = screenWidth - windowWidth - mDefaultMarginX;
                            }
                            mWindowManager.updateViewLayout(mView, mFloatParams);
                        }
                        break;
                }

                // Every event, including moves and the release, also reaches the GestureDetector,
                // which alone sets the return value and decides whether a single tap fires.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Not focusable and not touch-modal, so key input stays with the activity and touches
        // outside the badge reach the windows beneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = windowWidth;
        params.height = DisplayUtil.formatDipToPx(mContext, 82f);
        // Bottom-right gravity makes x and y offsets from the right and bottom edges; the badge
        // starts flush right, 182 dp above the bottom.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.y = DisplayUtil.formatDipToPx(mContext, 182f);
        params.x = mDefaultMarginX;
        return params;
    }

    public void showFloatingWindow(String imageUrl, boolean isShowCloseIV) {
        // Adding only when detached keeps a repeat call from adding the view twice and logs
        // exposure once per attach. The image and close-button state are still refreshed on every
        // call.
        if (mWindowManager != null && mView != null && !mView.isAttachedToWindow()) {
            mWindowManager.addView(mView, mFloatParams);
            clickCount(getEventName(1));
        }
        ImageLoader.load(mContext, imageView, imageUrl);

        if (isShowCloseIV) {
            closeIV.setVisibility(View.VISIBLE);
        } else {
            closeIV.setVisibility(View.GONE);
        }
    }

    public void dismissFloatingWindow(boolean isSaveTime) {
        if (mWindowManager != null && mView != null && mView.isAttachedToWindow()) {
            mWindowManager.removeView(mView);

            // The current time is stored under a page-specific key; an unknown page flag leaves
            // the key null, and nothing is saved.
            if (isSaveTime) {
                String key = null;
                switch (mPageFlag) {
                    case PAGE_UNITOLL_CARD_RECHARGE:
                        key = "rechargeFollowWxCloseTime";
                        break;
                    case PAGE_UNITOLL_BILL:
                        key = "billFollowWxCloseTime";
                        break;
                    case PAGE_PAY_RESULT:
                        key = "payResultFollowWxCloseTime";
                        break;
                }

                if (!TextUtils.isEmpty(key)) {
                    SharedPreferencesUtils.getInstance().saveData(key, System.currentTimeMillis());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The close button removes the badge with the close time recorded, then reports the close
        // event.
        switch (v.getId()) {
            case R.id.guide_follow_wx_account_close_iv:
                dismissFloatingWindow(true);
                clickCount(getEventName(3));
                break;
        }
    }

    /**
     * An unknown page flag or action code returns null, which is then passed on as the event name.
     */
    private String getEventName(int type) {
        String eventName = null;
        switch (mPageFlag) {
            case PAGE_UNITOLL_CARD_RECHARGE:
                // 1曝光时 2点击悬浮框 3点击关闭按钮
                switch (type) {
                    case 1:
                        eventName = "MyCard_List_YTK_Other_109_Icon_show";
                        break;
                    case 2:
                        eventName = "MyCard_List_YTK_Other_109_Icon_click";
                        break;
                    case 3:
                        eventName = "MyCard_List_YTK_Other_109_Icon_close";
                        break;
                }
                break;
            case PAGE_UNITOLL_BILL:
                // 1曝光时 2点击悬浮框 3点击关闭按钮
                switch (type) {
                    case 1:
                        eventName = "YTKBill_List_YTK_Other_174_Icon_show";
                        break;
                    case 2:
                        eventName = "YTKBill_List_YTK_Other_174_Icon_click";
                        break;
                    case 3:
                        eventName = "YTKBill_List_YTK_Other_174_Icon_close";
                        break;
                }
                break;
            case PAGE_PAY_RESULT:
                // 1曝光时 2点击悬浮框 3点击关闭按钮
                switch (type) {
                    case 1:
                        eventName = "PayResult_icon_Whole_Other_11_Icon_show";
                        break;
                    case 2:
                        eventName = "PayResult_icon_Whole_Other_11_Icon_click";
                        break;
                    case 3:
                        eventName = "PayResult_icon_Whole_Other_11_Icon_close";
                        break;
                }
                break;
        }
        return eventName;
    }

    private void clickCount(String eventName) {
        // Each report goes through the NewDataCountManager obtained for this activity.
        NewDataCountManager.getInstance(mContext).doPostClickCount(eventName);
    }
}
