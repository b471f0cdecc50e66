/*
 * Small anchored popup whose whole body forwards clicks to a listener given at construction. init
 * sets a fixed size of 131.5 by 59.5 dp, focus, outside-touch dismissal and the AnimationTop
 * style. show then drops it below an anchor view.
 */
package com.belrero.carclub.personal.message.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

public class BindWXPopupWindow extends PopupWindow {

    private Context mContext;
    private View.OnClickListener mOnClickListener;

    public BindWXPopupWindow(Context context, View.OnClickListener onClickListener) {
        this.mContext = context;
        mOnClickListener = onClickListener;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_bind_wx, null);
        setContentView(contentView);
        setWidth(DisplayUtil.formatDipToPx(mContext, 131.5f));
        setHeight(DisplayUtil.formatDipToPx(mContext, 59.5f));
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable, even a fully transparent one, is needed for outside touches to
        // dismiss the popup on older Android releases.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.AnimationTop);

        LinearLayout linearLayout = contentView.findViewById(R.id.whole_ll);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, clicks do nothing.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });
    }

    public void show(View view) {
        if (mContext == null) {
            return;
        }

        // The offsets move the popup 103 dp left and 1 dp up from its default spot under the
        // anchor's bottom-left corner.
        showAsDropDown(view, DisplayUtil.formatDipToPx(mContext, -103), DisplayUtil.formatDipToPx(mContext, -1));
    }
}
