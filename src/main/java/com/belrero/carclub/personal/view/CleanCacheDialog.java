/*
 * Shows a borderless dialog with an icon and a line of text for the cache-clearing flow. The
 * layout is inflated in onCreate, so setCache_icon and setCache_text work only once the dialog has
 * been created, for example after show(). The constructor's type decides whether dismissDialog
 * clears an animation, while the type passed to setCache_icon picks the picture and is kept apart
 * from it.
 */
package com.belrero.carclub.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;

/**
 * 清除缓存时弹出的自定义对话框
 */
public class CleanCacheDialog extends Dialog {
    private Context context;
    private ImageView cache_icon;
    private TextView cache_text;
    private RotateAnimation rotateAn;
    private int type;//1表示清除缓存中，2表示清除缓存成功


    public CleanCacheDialog(Context context, int type) {
        super(context, R.style.versionDialogTheme);// 对话框样式
        this.context = context;
        this.type = type;
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {

        // 填充对话框的布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.clean_cache_dialog, null);
        this.setContentView(view);
        cache_icon = (ImageView) view.findViewById(R.id.clean_cache_icon);
        cache_text = (TextView) view.findViewById(R.id.clean_cache_text);

    }

    public void setCache_icon(int type) {
        if (type == 1) {
            cache_icon.setImageResource(R.drawable.clearing_cache);
            // The pivot is at 0.5 of the icon's own width and height, so it turns about its
            // centre, one full turn per 1000 ms at constant speed; a repeat count of -1 repeats
            // without end.
            rotateAn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAn.setDuration(1000);
            rotateAn.setInterpolator(new LinearInterpolator());
            rotateAn.setFillAfter(true);
            rotateAn.setRepeatCount(-1);
            cache_icon.setAnimation(rotateAn);
        } else if (type == 2) {
            cache_icon.setImageResource(R.drawable.success_clear_cache);
        }
    }

    public void setCache_text(String text) {
        cache_text.setText(text);
    }

    public void dismissDialog() {
        // This checks the type given to the constructor, not the one last passed to setCache_icon.
        if (type == 1) {
            cache_icon.clearAnimation();
        }
        dismiss();
    }
}
