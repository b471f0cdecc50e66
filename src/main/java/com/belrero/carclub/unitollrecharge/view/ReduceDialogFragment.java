/*
 * Plays a one-shot full-screen animation that reveals a reduction amount, flies the card toward a
 * given offset and then dismisses itself. The caller sets the price and the X and Y offsets
 * through setters before showing. onCreateView sizes the window, binds views and starts the
 * animation right away, so values set later have no effect. The background fades in first, then
 * the card grows in while the number counts up. After a delay the card shrinks, fades and moves,
 * and the set's end callback closes the dialog.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;
import com.belrero.carclub.unitollbill.view.RiseNumberTextView;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.StringUtils;

/**
 * 减免弹窗
 */
public class ReduceDialogFragment extends DialogFragment {
    private LottieAnimationView lottieAnimationView;
    private LinearLayout contentLayout;
    private RiseNumberTextView reducePriceTv;
    private RelativeLayout rlDialogContent;
    /**
     * Kept only as a field, not in arguments, so it is read once by startAnimation when the view
     * is created.
     */
    private String reducePrice;
    private View bgView;
    private AnimatorSet animatorSet;

    /**
     * Final translationX of rlDialogContent in pixels. It is reached when the fly-off ends; zero
     * leaves the card in place.
     */
    private int mReduceDialogTranslationX;//x轴偏移量
    private int mReduceDialogTranslationY;//y轴偏移量

    public static ReduceDialogFragment newInstance() {
        return new ReduceDialogFragment();
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public void setReduceDialogTranslationX(int mReduceDialogTranslationX) {
        this.mReduceDialogTranslationX = mReduceDialogTranslationX;
    }

    public void setReduceDialogTranslationY(int mReduceDialogTranslationY) {
        this.mReduceDialogTranslationY = mReduceDialogTranslationY;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A frameless style lets the transparent, full-size window and the dim background view
        // cover the whole screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reduce, container, false);

        setWidthAndHeight();

        initView(view);

        startAnimation();

        return view;
    }

    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Both dimensions are MATCH_PARENT so bgView can dim the entire screen behind the card.
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    private void initView(View view) {
        bgView = view.findViewById(R.id.bg_view);
        lottieAnimationView = view.findViewById(R.id.lottieAnimationView);
        contentLayout = view.findViewById(R.id.content_layout);
        rlDialogContent = view.findViewById(R.id.rl_dialog_content);
        reducePriceTv = view.findViewById(R.id.tv_reduce_price);

        // The custom font is applied before the count-up starts, so every number it renders uses
        // that font.
        FontUtil.setHomepageNumberFont(getContext(),reducePriceTv);
    }

    private void startAnimation() {
        // The card starts fully transparent so it does not show at full size during the 100 ms
        // background fade, before its own zoom-in begins.
        contentLayout.setAlpha(0);
        // The background fades to 0.7 alpha, not 1, and it is chained with after() so it plays
        // before everything else in the set.
        ObjectAnimator bgAlphaAnimation = ObjectAnimator.ofFloat(bgView, "alpha", 0, 0.7f);
        bgAlphaAnimation.setDuration(100);

        //弹窗缩放动画
        ObjectAnimator scaleXAnimationZoomIn = ObjectAnimator.ofFloat(contentLayout, "scaleX", 0, 1.0f);
        scaleXAnimationZoomIn.setDuration(300);
        ObjectAnimator scaleYAnimationZoomIn = ObjectAnimator.ofFloat(contentLayout, "scaleY", 0, 1.0f);
        scaleYAnimationZoomIn.setDuration(300);
        ObjectAnimator alphaAnimationZoomIn = ObjectAnimator.ofFloat(contentLayout, "alpha", 0, 1.0f);
        // Alpha reaches 1 in 50 ms while scale takes 300 ms, so the card is already opaque while
        // it is still small.
        alphaAnimationZoomIn.setDuration(50);

        // The count-up runs outside the set. Its 100 ms delay lines up with the background fade,
        // and it ends at about 900 ms, well before the shrink starts. The parsed price is the
        // target, and 0 is passed as the fallback.
        reducePriceTv.withNumber("", 0f,StringUtils.stringToFloat(reducePrice, 0))
                .setStartDelay(100)
                .setDuration(800)
                .start();

        //弹窗缩小动画
        ObjectAnimator scaleXAnimationZoomOut = ObjectAnimator.ofFloat(contentLayout, "scaleX", 1.0f, 0);
        scaleXAnimationZoomOut.setDuration(750);
        // The 1900 ms delay counts from the group's start, which is 100 ms after the set starts.
        // So the shrink runs from about 2000 to 2750 ms overall, and the set ends then.
        scaleXAnimationZoomOut.setStartDelay(1900);

        ObjectAnimator scaleYAnimationZoomOut = ObjectAnimator.ofFloat(contentLayout, "scaleY", 1.0f, 0);
        scaleYAnimationZoomOut.setDuration(750);
        scaleYAnimationZoomOut.setStartDelay(1900);

        //弹窗平移动画
        ObjectAnimator translationXAnimation = ObjectAnimator.ofFloat(rlDialogContent, "translationX", 0, mReduceDialogTranslationX);
        // Translation moves rlDialogContent, not the scaled contentLayout. It uses the same delay
        // and duration so movement and shrink stay in step.
        translationXAnimation.setDuration(750);
        translationXAnimation.setStartDelay(1900);
        ObjectAnimator translationYAnimation = ObjectAnimator.ofFloat(rlDialogContent, "translationY", 0, mReduceDialogTranslationY);
        translationYAnimation.setDuration(750);
        translationYAnimation.setStartDelay(1900);

        // The fade stops at 0.1 rather than 0, and the end callback then dismisses the dialog.
        ObjectAnimator alphaAnimationZoomOut = ObjectAnimator.ofFloat(contentLayout, "alpha", 1.0f, 0.1f);
        alphaAnimationZoomOut.setDuration(750);
        alphaAnimationZoomOut.setStartDelay(1900);

        //动画集合
        animatorSet = new AnimatorSet();
        // Every with() animation starts together as one group. after(bgAlphaAnimation) holds that
        // group until the background fade ends.
        animatorSet.play(alphaAnimationZoomIn).with(scaleXAnimationZoomIn).with(scaleYAnimationZoomIn)
                .with(scaleXAnimationZoomOut).with(scaleYAnimationZoomOut).with(translationXAnimation)
                .with(translationYAnimation).with(alphaAnimationZoomOut)
                .after(bgAlphaAnimation);
        animatorSet.start();
        // The end callback comes about 2750 ms after start(), so adding the listener right after
        // starting still catches it.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // dismissAllowingStateLoss is used because the end can arrive after the host has
                // saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });

        // The Lottie animation runs on its own, outside the set, so its length does not change
        // when the dialog closes.
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void onDestroyView() {
        // A rotation or a closing host destroys the view mid-run; this fragment can then no longer
        // dismiss itself, so the animation stops without its end callback. A recreated fragment
        // starts its own in onCreateView.
        animatorSet.removeAllListeners();
        // Listeners are removed before cancel() because cancelling also sends the end callback,
        // which would call dismissAllowingStateLoss.
        animatorSet.cancel();
        super.onDestroyView();
    }
}
