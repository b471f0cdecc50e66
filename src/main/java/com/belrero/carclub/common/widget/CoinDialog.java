/*
 * Shows a full-screen, non-cancelable dialog that reveals a gold-coin count, with a clickable
 * background image and up to two clickable bottom images, all filled from a GlobalDialogBean in
 * its arguments. init() records an exposure event, binds the views and calls preloadImage(), which
 * decides which bottom images are visible. It then calls showCoin() either right away or, when
 * gold is open, once the coin-rain animation ends. showCoin() copies the jump targets into fields
 * by checking that visibility, so preloadImage() has to run first. Clicks jump through UIUtil,
 * dismiss, and post a click event.
 */
package com.belrero.carclub.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 金币弹窗
 */
public class CoinDialog extends DialogFragment implements View.OnClickListener {

    private ConstraintLayout mCoinCl;
    private ImageView mBgIv;
    private TextView mCoinNumTv;
    private LinearLayout mBottomImageLl;
    private ImageView mImageOne;
    private ImageView mImageTwo;

    /**
     * Jump targets filled in by showCoin(); they stay at their defaults and unclickable until it
     * runs.
     */
    private int mJumpType;
    private String mJumpUrl;
    private int mImageOneJumpType;
    private String mImageOneJumpUrl;
    private int mImageTwoJumpType;
    private String mImageTwoJumpUrl;

    /**
     * Without a bean, init() returns before any view is wired, including the close button.
     */
    public static CoinDialog newInstance(GlobalDialogBean bean) {
        CoinDialog dialog = new CoinDialog();
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dialogBean", bean);
            dialog.setArguments(bundle);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_coin, container, false);
        init(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setWidthAndHeight();
    }

    private void setWidthAndHeight() {

        getActivity().getResources().getDisplayMetrics();
        Window dialogWindow = getDialog().getWindow();
        // Zero decor padding together with the MATCH_PARENT size makes the transparent window
        // cover the whole screen.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        //宽度
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //高度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
    }

    public void init(final View view) {
        // Back presses and outside taps are ignored, so the close button or a jump is the way out.
        setCancelable(false);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }


        final GlobalDialogBean bean = bundle.getParcelable("dialogBean");
        if (bean == null) {
            return;
        }

        // The exposure is counted only when a bean is present, before any view is bound.
        exposureCount();

        mCoinCl = view.findViewById(R.id.coin_cl);
        mBgIv = view.findViewById(R.id.bg_iv);
        mCoinNumTv = view.findViewById(R.id.coin_num_tv);
        mBottomImageLl = view.findViewById(R.id.bottom_image_ll);
        mImageOne = view.findViewById(R.id.image_one);
        mImageTwo = view.findViewById(R.id.image_two);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);

        FontUtil.setHomepageNumberFont(getActivity(), mCoinNumTv);
        // This must come before showCoin(), because showCoin() reads the visibility set here to
        // decide which bottom images get jump targets.
        preloadImage(bean);

        boolean isGoldOpen = bean.isGoldOpen();
        if (isGoldOpen) {
            // In this branch the coin panel and all click listeners wait until the coin-rain
            // animation reports its end.
            final LottieAnimationView coinRainAnim = view.findViewById(R.id.coin_rain_anim);
            coinRainAnim.setVisibility(View.VISIBLE);

            coinRainAnim.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    showCoin(bean, true);
                }
            });
        } else {
            showCoin(bean, false);
        }

    }

    /**
     * 预加载图片
     */
    private void preloadImage(GlobalDialogBean bean) {
        // The bottom row appears only when entry 0 has a non-empty URL, and entry 1 is considered
        // only in that case. Without a first image the row is hidden and the background is given a
        // fixed 248.5dp height. The background image loads in every case.
        List<GlobalDialogBean.ImageListBean> imageList = bean.getImageList();
        if (imageList != null && imageList.size() > 0 && imageList.get(0) != null && !TextUtils.isEmpty(imageList.get(0).getImageUrl())) {
            mBottomImageLl.setVisibility(View.VISIBLE);
            mImageOne.setVisibility(View.VISIBLE);

            if (imageList.size() >= 2 && imageList.get(1) != null && !TextUtils.isEmpty(imageList.get(1).getImageUrl())) {
                mImageTwo.setVisibility(View.VISIBLE);
                ImageLoader.load(getContext(), mImageTwo, imageList.get(1).getImageUrl());
            } else {
                mImageTwo.setVisibility(View.GONE);
            }

            ImageLoader.load(getContext(), mImageOne, imageList.get(0).getImageUrl());
        } else {
            mBottomImageLl.setVisibility(View.GONE);
            mImageOne.setVisibility(View.GONE);
            mImageTwo.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBgIv.getLayoutParams();
            layoutParams.height = DisplayUtil.formatDipToPx(getContext(), 248.5f);
        }

        ImageLoader.load(getContext(), mBgIv, bean.getImageUrl());
    }

    /**
     * Reveals the coin panel, optionally with a zoom-in, and only then makes the images clickable,
     * so nothing can be clicked before the panel shows.
     */
    private void showCoin(final GlobalDialogBean bean, boolean isAnimator) {

        if (isAnimator) {
            AnimatorSet animatorSet = new AnimatorSet();//组合动画
            // Both axes scale from 0 to 1 together over 400 ms at a constant rate.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mCoinCl, "scaleX", 0, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(mCoinCl, "scaleY", 0, 1);
            animatorSet.setDuration(400);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.play(scaleX).with(scaleY);//同时一起显示
            animatorSet.start();
        }

        mCoinCl.setVisibility(View.VISIBLE);
        // Appending an empty string turns the gold value into text before it is displayed.
        mCoinNumTv.setText(bean.getGold() + "");

        //处理底部图标点击结果
        if (mImageOne.getVisibility() == View.VISIBLE) {
            // preloadImage() made this image visible only after checking that entry 0 exists and
            // is non-null; the same holds for entry 1 below.
            GlobalDialogBean.ImageListBean imageListBean = bean.getImageList().get(0);
            mImageOneJumpType = imageListBean.getJumpType();
            mImageOneJumpUrl = imageListBean.getJumpUrl();

            mImageOne.setOnClickListener(this);
        }
        if (mImageTwo.getVisibility() == View.VISIBLE) {
            GlobalDialogBean.ImageListBean imageListBean = bean.getImageList().get(1);
            mImageTwoJumpType = imageListBean.getJumpType();
            mImageTwoJumpUrl = imageListBean.getJumpUrl();

            mImageTwo.setOnClickListener(this);
        }

        //处理背景图片点击结果
        mJumpType = bean.getJumpType();
        mJumpUrl = bean.getJumpUrl();

        // The background click uses the bean's own jump target, set just above.
        mBgIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Bottom-image clicks always jump, dismiss and count. The close button only dismisses,
        // without counting.
        switch (v.getId()) {

            //底部
            case R.id.image_one:
                UIUtil.jump(getContext(), mImageOneJumpType, mImageOneJumpUrl);
                dismissAllowingStateLoss();
                clickCount(mImageOneJumpUrl);
                break;
            case R.id.image_two:
                UIUtil.jump(getContext(), mImageTwoJumpType, mImageTwoJumpUrl);
                dismissAllowingStateLoss();
                clickCount(mImageTwoJumpUrl);
                break;


            //关闭
            case R.id.close_btn:
                dismissAllowingStateLoss();
                break;


            //背景
            case R.id.bg_iv:
                // The jump is attempted even with an empty URL, but the dialog only dismisses and
                // counts when the URL is non-empty.
                UIUtil.jump(getContext(), mJumpType, mJumpUrl);
                if (!TextUtils.isEmpty(mJumpUrl)) {
                    dismissAllowingStateLoss();
                    clickCount(mJumpUrl);
                }
                break;
        }
    }

    /**
     * 点击次数统计
     */
    private void clickCount(String url) {
        // Each click event carries the fixed type labels plus the URL that was opened.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "全图");
        map.put("url", url);
        map.put("type2", "金币弹窗");

        count("Whole_Popover_click_505", map);
    }

    /**
     * 曝光次数统计
     */
    private void exposureCount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "金币弹窗");

        count("Whole_Popover_show_506", map);
    }

    private void count(String eventName, HashMap<String, String> map) {
        // Both events go to NewDataCountManager under their event name.
        NewDataCountManager.getInstance(getActivity()).doPostClickCount(eventName, map);
    }
}
