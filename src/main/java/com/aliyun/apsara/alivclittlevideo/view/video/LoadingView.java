/*
 * A LinearLayout that builds its own contents in code: a rounded background, a 23dp loading icon,
 * and a white 13sp loading text below it, centred horizontally. start() begins an endless
 * one-second spin of the icon and shows the view. cancle() hides the view and stops the spin.
 */
package com.aliyun.apsara.alivclittlevideo.view.video;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

/**
 * 自定义加载视图
 */
public class LoadingView extends LinearLayout {
    private ImageView mLoadingIv;
    /**
     * Created once in init and reused by every start and cancle call.
     */
    private ObjectAnimator mLoadingAnim;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains into this one, so init runs exactly once per instance.
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.bg_000000_corners10);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        mLoadingIv = new ImageView(getContext());
        // Sizes are given in dp and converted to pixels for the current display density.
        int imageSize = DisplayUtil.formatDipToPx(getContext(), 23);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
        params.topMargin = DisplayUtil.formatDipToPx(getContext(), 24);
        mLoadingIv.setLayoutParams(params);
        mLoadingIv.setImageResource(R.drawable.white_loading_img);

        TextView loadingTv = new TextView(getContext());
        LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The fractional dp value is converted by DisplayUtil.formatDipToPx.
        txtParams.topMargin = DisplayUtil.formatDipToPx(getContext(), 18.5f);
        loadingTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        loadingTv.setTextSize(13);
        loadingTv.setText(R.string.is_loading);
        loadingTv.setLayoutParams(txtParams);

        addView(mLoadingIv);
        addView(loadingTv);

        // Rotates from 0 to 360 degrees; a repeat count of -1 is ValueAnimator.INFINITE. The
        // linear interpolator keeps the speed constant so each turn joins the next smoothly.
        mLoadingAnim = ObjectAnimator.ofFloat(mLoadingIv, "rotation", 0f, 360f);
        mLoadingAnim.setRepeatCount(-1);
        mLoadingAnim.setDuration((long) 1000);
        mLoadingAnim.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        mLoadingAnim.start();
        setVisibility(VISIBLE);
    }

    public void cancle() {
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        setVisibility(INVISIBLE);
        mLoadingAnim.cancel();
    }


}
