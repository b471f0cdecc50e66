/*
 * Shows a permission explanation in a popup, near the top of the screen, that does not take focus
 * and has a transparent background. Callers fill the title and description with setMessage and
 * then call show(anchor). show posts to the anchor's queue, which then schedules a
 * SHOW_POPUP_WINDOW message 300 ms later on a WeakHandler. handleMessage2 places the popup just
 * below the status bar. An upward fling on the content dismisses it and cancels any pending show,
 * and callers can cancel a scheduled show themselves through removeMessages.
 */
package com.belrero.carclub.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DisplayUtil;

public class PermissionDesPopupWindow extends PopupWindow implements View.OnTouchListener, IWeakHandler {
    /**
     * The 'what' code of the delayed show message; show, handleMessage2 and removeMessages all
     * match on it.
     */
    private static final int SHOW_POPUP_WINDOW = 111;
    private final Context mContext;
    private GestureDetector mGestureDetector;
    private WeakHandler<PermissionDesPopupWindow> mHandler;

    private TextView mPermissionTitleTV;
    private TextView mPermissionDesTV;

    public PermissionDesPopupWindow(Context context) {
        super();
        this.mContext = context;
        init();
    }

    private void init() {
        View popupView = LayoutInflater.from(mContext).inflate(
                R.layout.popup_window_permission_desc, null);
        setContentView(popupView);

        // The width is the full screen width in pixels minus 15 dp, as converted by DisplayUtil.
        setWidth(DisplayUtil.getScreenWidthInPx(mContext) - DisplayUtil.formatDipToPx(mContext, 15));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Neither focusable nor outside-touchable, so touches outside the popup reach the window
        // beneath it; the popup stays until it is flung away or dismissed in code.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setAnimationStyle(R.style.MessagePopWindowAnim);

        mGestureDetector = new GestureDetector(mContext, new GestureListener());

        LinearLayout wholeLL = (LinearLayout) popupView.findViewById(R.id.whole_ll);
        mPermissionTitleTV = (TextView) popupView.findViewById(R.id.permission_title_tv);
        mPermissionDesTV = (TextView) popupView.findViewById(R.id.permission_desc_tv);
        // Clickable so the layout keeps receiving the whole gesture after the down event; the
        // touch listener passes every event to the gesture detector.
        wholeLL.setClickable(true);
        wholeLL.setOnTouchListener(this);

        mHandler = new WeakHandler<>(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return mGestureDetector.onTouchEvent(motionEvent);
    }

    public void setMessage(String permission, String permissionDesc) {
        mPermissionTitleTV.setText(mContext.getString(R.string.permission_desc, permission));
        mPermissionDesTV.setText(permissionDesc);
    }

    public void show(final View anchor) {
        // Posting to the anchor runs this only when the anchor's queue gets to it; the further 300
        // ms delay goes through mHandler, so removeMessages can still cancel it.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = SHOW_POPUP_WINDOW;
                message.obj = anchor;
                mHandler.sendMessageDelayed(message, 300);
            }
        });
    }

    public void removeMessages() {
        mHandler.removeMessages(SHOW_POPUP_WINDOW);
    }

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case SHOW_POPUP_WINDOW:
                // Drops any other show messages still queued from repeated show() calls, so they
                // do not show the popup again.
                mHandler.removeMessages(SHOW_POPUP_WINDOW);
                if (msg.obj instanceof View) {
                    int statusBarHeight = DisplayUtil.getStatusBarHeight(mContext);
                    // TOP|CENTER with a y offset equal to the status bar height centres the popup
                    // horizontally just below the status bar; the anchor supplies only the window
                    // to attach to.
                    showAtLocation(
                            (View) msg.obj,
                            Gravity.TOP | Gravity.CENTER, 0, statusBarHeight);
                }
                break;
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int FLING_MIN_DISTANCE = 100;
        private static final int FLING_MIN_VELOCITY = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // Fires only on an upward swipe: the finger must end more than 100 px above where it
            // started and move faster than 200 px/s vertically.
            if (e1.getY() - e2.getY() > FLING_MIN_DISTANCE
                    && Math.abs(velocityY) > FLING_MIN_VELOCITY) {
                dismiss();
                // Also cancels a show that is still pending, so a flung-away popup is not shown
                // again by an older message.
                removeMessages();
            }
            // Every fling is reported as consumed, including ones too short or slow to dismiss.
            return true;
        }
    }
}
