/*
 * Shows a full-width dialog anchored to the bottom with two options, and forwards the chosen
 * option to a ClickListenerInterfaces callback. onCreate sets the layout, routes both option views
 * to this dialog's onClick and sizes the window. onClick dismisses first and then dispatches by
 * view id. The callback is read on each click, so it may be set before or after show.
 */
package com.belrero.carclub.tachograph.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.belrero.carclub.R;

/**
 * Bottom dialog choosing where a video is shared: the video square or WeChat. The dialog closes
 * after either choice.
 */
public class AlbumDetailShareStyleDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null; a click then only dismisses the dialog.
     */
    private ClickListenerInterfaces clickListenerInterfaces;

    public AlbumDetailShareStyleDialog(Context context) {
        super(context, R.style.viewDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_detail_share_style_dialog);
        findViewById(R.id.album_detail_share_video_plaza).setOnClickListener(this);
        findViewById(R.id.album_detail_share_weixin).setOnClickListener(this);
        // Configured after setContentView, so the window spans the screen width and its height
        // follows the content.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.AnimationBottom);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setClickListenerInterfaces(ClickListenerInterfaces clickListenerInterfaces) {
        this.clickListenerInterfaces = clickListenerInterfaces;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the null check, so either option closes the dialog even when no
        // callback is set.
        dismiss();
        if (clickListenerInterfaces == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.album_detail_share_video_plaza:
                clickListenerInterfaces.toVideoSqu();
                break;
            case R.id.album_detail_share_weixin:
                clickListenerInterfaces.toWechat();
                break;
            default:
                break;
        }
    }

    public interface ClickListenerInterfaces {
        void toVideoSqu();

        void toWechat();
    }
}
