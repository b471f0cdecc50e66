package com.elrevia.mobads.plugin.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The surface the reward video plays on; once told the video size it measures itself to that
 * size, within what its parent allows.
 */
public class SimpleTextureRenderView extends TextureView {
    private int videoWidth;
    private int videoHeight;

    public SimpleTextureRenderView(Context context) {
        super(context);
    }

    public SimpleTextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(videoWidth, widthMeasureSpec), resolveSize(videoHeight, heightMeasureSpec));
    }
}
