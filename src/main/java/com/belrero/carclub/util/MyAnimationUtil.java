/*
 * Static helpers that start animations on views they are given. Most build legacy view animations
 * (AnimationSet with alpha, scale, translate and rotate parts) whose end listeners change
 * visibility or layout and sometimes chain into another helper. closeDeliveryContent and
 * showFuelCard wrap the passed view in a full-screen layout added to the Activity's decor view,
 * play a sequence, hide it, then call shakeMessageCenter on a second view.
 * playMallPushStartAnimator instead uses property Animators on a caller-supplied AnimatorSet. Two
 * static flags block a second slideNavi or showFuelCard call while one is running; each flag is
 * cleared in its animation's end callback.
 */
package com.belrero.carclub.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrero.carclub.R;

/**
 * 动画工具类
 * 
 */
public class MyAnimationUtil {

	/**
	 * True from the start of a slideNavi animation until its onAnimationEnd; while true, further
	 * slideNavi calls return without doing anything.
	 */
	private static boolean isNaviAnimeRunning = false;
	/**
	 * Set by showFuelCard and cleared when the card set ends, so overlapping calls are ignored for
	 * that whole sequence.
	 */
	private static boolean isFuelCardAnimeRunning = false;

	/**
	 * 关闭消息中心卡包动画
	 * 
	 */
	public static void closeDeliveryContent(final Context context,
			final View view, final View seconndView) {
		// seconndView is not checked here, because shakeMessageCenter returns early on a null
		// view.
		if (context == null || view == null) {
			return;
		}
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException.
		ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow()
				.getDecorView();
		LinearLayout mAnimationLayout = new LinearLayout(context);
		LinearLayout.LayoutParams mAnimationLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		mAnimationLayout.setLayoutParams(mAnimationLayoutParams);
		mAnimationLayout.setBackgroundResource(android.R.color.transparent);
		// The view must not already have a parent, since ViewGroup.addView throws
		// IllegalStateException for a view that is already attached.
		mAnimationLayout.addView(view);
		decorView.addView(mAnimationLayout);
		
		// The local variable is not final, so the anonymous listener below reads this final alias
		// instead.
		final LinearLayout mAnimationLayout1 = mAnimationLayout;
		
		AnimationSet animationSet = new AnimationSet(context, null);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		// 绝对坐标的缩放中心点
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 0.0F, 1.0F,
				0.0F, 1.0F, 0.0F);
		// Played together with the fade and the shrink: the view moves right by one of its own
		// widths and up by two of its own heights.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0F, 
				Animation.RELATIVE_TO_SELF, 1.0F,
				Animation.RELATIVE_TO_SELF, 0.0F, 
				Animation.RELATIVE_TO_SELF, -2.0F);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translateAnimation);
		// The duration set on the AnimationSet applies to all three children, so they run together
		// over 1000 ms.
		animationSet.setDuration(1000);
		animationSet.setFillAfter(false);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				view.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The view and its wrapper are hidden with GONE, not detached from the decor view,
				// before the message-center shake starts.
				view.setVisibility(View.GONE);
				mAnimationLayout1.setVisibility(View.GONE);
				shakeMessageCenter(context, seconndView);
			}
		});
		view.startAnimation(animationSet);
	}
	
	/**
	 * 抖动消息中心
	 * 
	 */
	public static void shakeMessageCenter(Context context, View view) {
		if (context == null || view == null) {
			return;
		}
		// The four scales run one after another for 300 ms each, at offsets 0, 300, 600 and 900
		// ms. Filled scales in a set multiply, so the size goes 1.5, then 1.5×0.66≈0.99, then
		// ×1.3≈1.29, then ×0.76≈0.98, which ends close to the original size after 1200 ms.
		AnimationSet animationSet = new AnimationSet(context, null);
		ScaleAnimation sa1 = new ScaleAnimation(1.0F, 1.5F, 1.0F, 1.5F, 
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		sa1.setDuration(300);
		sa1.setFillAfter(true);
		animationSet.addAnimation(sa1);
		ScaleAnimation sa2 = new ScaleAnimation(1.0F, 0.66F, 1.0F, 0.66F, 
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		sa2.setDuration(300);
		sa2.setStartOffset(300);
		sa2.setFillAfter(true);
		animationSet.addAnimation(sa2);
		ScaleAnimation sa3 = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F, 
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		sa3.setDuration(300);
		sa3.setStartOffset(600);
		sa3.setFillAfter(true);
		animationSet.addAnimation(sa3);
		ScaleAnimation sa4 = new ScaleAnimation(1.0F, 0.76F, 1.0F, 0.76F, 
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		sa4.setDuration(300);
		sa4.setStartOffset(900);
		sa4.setFillAfter(false);
		animationSet.addAnimation(sa4);
		view.startAnimation(animationSet);
	}
	
	/**
	 * 滑动Navi
	 * 
	 */
	public static void slideNavi(final boolean isSlideTop, final View view) {
		// Returns at once while another slide runs, so only one slide can be in progress at a
		// time.
		if (isNaviAnimeRunning || view == null) {
			return;
		}
		final int visibility = view.getVisibility();
		// Does nothing if the view is already in the target state: sliding up while VISIBLE, or
		// sliding down while GONE. An INVISIBLE view passes this check in both directions.
		if ((isSlideTop && visibility == View.VISIBLE) 
				|| (!isSlideTop && visibility == View.GONE)) {
			return;
		}
		isNaviAnimeRunning = true;
		// Y values are fractions of the view's own height. Sliding up moves it from one height
		// below into place (1 to 0); sliding down moves it from place to one height below (0 to
		// 1).
		final float fromYValue = isSlideTop ? 1.0F : 0.0F;
		final float toYValue = isSlideTop ? 0.0F : 1.0F;
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0F, Animation.RELATIVE_TO_SELF, 0.0F, 
				Animation.RELATIVE_TO_SELF, fromYValue,
				Animation.RELATIVE_TO_SELF, toYValue);
		animation.setDuration(300);
		animation.setFillAfter(false);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				if (!isSlideTop) {
					// The view is hidden only after a slide down. After a slide up it stays
					// VISIBLE, as set when the animation started.
					view.setVisibility(View.GONE);
				}
				isNaviAnimeRunning = false;
			}
		});
		view.startAnimation(animation);
		// Made visible right after the animation starts, so a view that was GONE is drawn while it
		// slides in.
		view.setVisibility(View.VISIBLE);
	}
	
	public static void spread(final View view, final int item_height) {
		if (view == null) {
			return;
		}
		// Offsets are in pixels: the view moves down by item_height over 200 ms.
		TranslateAnimation translate = new TranslateAnimation(0, 0, 0,
				item_height);
		translate.setDuration(200);
		// fillAfter keeps the view drawn at the offset until onAnimationEnd turns it into a real
		// top margin. Clearing the animation there stops the offset from being applied on top of
		// the new margin.
		translate.setFillAfter(true);
		translate.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// The view's layout params must be FrameLayout.LayoutParams, or this cast throws.
				FrameLayout.LayoutParams valueLayoutParams = (FrameLayout.LayoutParams) view
						.getLayoutParams();
				// 设置上边距，撑开
				valueLayoutParams.setMargins(0, item_height, 0, 0);
				view.setLayoutParams(valueLayoutParams);
				view.clearAnimation();
			}
		});
		view.startAnimation(translate);
	}

	public static void recovery(final View view, final int height) {
		if (view == null) {
			return;
		}
		// The view is drawn shifted by height pixels over 100 ms, then the top margin is reset to
		// 0. The last frame matches the new layout only when height cancels the old margin. For
		// example, after spread(view, 120), recovery(view, -120) ends at 120 − 120 = 0.
		TranslateAnimation translate = new TranslateAnimation(0, 0, 0,
				height);
		translate.setDuration(100);
		translate.setFillAfter(true);
		translate.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				FrameLayout.LayoutParams valueLayoutParams = (FrameLayout.LayoutParams) view
						.getLayoutParams();
				// 还原边距
				valueLayoutParams.setMargins(0, 0, 0, 0);
				view.setLayoutParams(valueLayoutParams);
				view.clearAnimation();
			}
		});
		view.startAnimation(translate);
	}

	public static void showFuelCard(final Context context, final View view,
			final View seconndView) {
		if (isFuelCardAnimeRunning || context == null || view == null) {
			return;
		}
		// Cleared only in the card set's onAnimationEnd.
		isFuelCardAnimeRunning = true;
		ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow()
				.getDecorView();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		final RelativeLayout mAnimationLayout = new RelativeLayout(context);
		mAnimationLayout.setLayoutParams(params);
		// Setting a click listener, even null, makes the overlay clickable, so touches on it are
		// consumed instead of reaching the views underneath.
		mAnimationLayout.setOnClickListener(null);
		// 阴影
		View shadowView = new View(context);
		shadowView.setBackgroundResource(R.color.my_b3000000);
		mAnimationLayout.addView(shadowView);
		// 卡
		mAnimationLayout.addView(view);
		decorView.addView(mAnimationLayout);

		// 动画
		AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0F, 1.0F);
		alphaAnimation1.setDuration(250);
		alphaAnimation1.setFillAfter(true);
		AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0F, 0.0F);
		alphaAnimation2.setDuration(250);
		alphaAnimation2.setStartOffset(1500 + 500 + 50);
		alphaAnimation2.setFillAfter(true);
		AnimationSet mAnimationSet = new AnimationSet(context, null);
		mAnimationSet.addAnimation(alphaAnimation1);
		mAnimationSet.addAnimation(alphaAnimation2);
		mAnimationSet.setFillAfter(true);
		shadowView.startAnimation(mAnimationSet);

		mAnimationSet = new AnimationSet(context, null);
		// Card timeline: it grows from nothing at its center over 0–400 ms. From 1500+400 = 1900
		// ms to 2300 ms it shrinks toward a point at 95% of its width on its top edge while moving
		// up one of its own heights.
		ScaleAnimation scaleAnimation0 = new ScaleAnimation(0.0F, 1.0F, 0.0F,
				1.0F, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		scaleAnimation0.setDuration(400);
		scaleAnimation0.setFillAfter(true);
		scaleAnimation0.setInterpolator(new AccelerateInterpolator());
		ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0F, 0.0F, 1.0F,
				0.0F, Animation.RELATIVE_TO_SELF, 0.95F,
				Animation.RELATIVE_TO_SELF, 0.0F);
		scaleAnimation1.setDuration(400);
		scaleAnimation1.setStartOffset(1500 + 400);
		scaleAnimation1.setFillAfter(true);
		scaleAnimation1.setInterpolator(new AccelerateInterpolator());
		TranslateAnimation translateAnimation1 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0F, 
				Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F, 
				Animation.RELATIVE_TO_SELF, -1.0F);
		translateAnimation1.setDuration(400);
		translateAnimation1.setStartOffset(1500 + 400);
		translateAnimation1.setInterpolator(new AccelerateInterpolator());
		translateAnimation1.setFillAfter(true);
		mAnimationSet.addAnimation(scaleAnimation0);
		mAnimationSet.addAnimation(scaleAnimation1);
		mAnimationSet.addAnimation(translateAnimation1);
		// fillAfter on the set and its children holds the card at its final collapsed state until
		// onAnimationEnd hides it.
		mAnimationSet.setFillAfter(true);
		mAnimationSet.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
				// The card is made visible only when the animation actually starts. This lets a
				// caller pass a view that starts hidden.
				view.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
				mAnimationLayout.setVisibility(View.GONE);
				// Chaining the shake here makes it begin only after the card has vanished, at
				// about 2300 ms.
				shakeMessageCenter(context, seconndView);
				isFuelCardAnimeRunning= false;
			}
		});
		view.startAnimation(mAnimationSet);
	}

	/**
	 * 商城推送动画
	 * 
	 */
	public static void playMallPushStartAnimator(final Context mContext,
			final AnimatorSet mPushAnimatorBefore, final View mPushLayout,
			final ImageView mPushRightArrowView) {
		// mPushAnimatorBefore is the caller's AnimatorSet. The method fills it with both phases
		// and starts it.
		if (mContext == null || mPushAnimatorBefore == null
				|| mPushLayout == null || mPushRightArrowView == null) {
			return;
		}
		// 前段: 上升停顿
		ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mPushLayout,
				"translationY", 0, DisplayUtil.formatDipToPx(mContext, -75),
				DisplayUtil.formatDipToPx(mContext, -60));
		translationAnimator.setDuration(500);
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mPushLayout,
				"alpha", 0.0F, 1.0F);
		translationAnimator.setDuration(500);
		AnimatorSet mainPushAnimatorBefore = new AnimatorSet();
		mainPushAnimatorBefore.setStartDelay(1 * 1000);
		mainPushAnimatorBefore.setInterpolator(new AccelerateInterpolator());
		mainPushAnimatorBefore.play(translationAnimator).with(alphaAnimator);
		// 后段: 跳动上抛下落
		ObjectAnimator translationAnimator2 = ObjectAnimator.ofFloat(mPushLayout,
				"translationY", DisplayUtil.formatDipToPx(mContext, -60),
				DisplayUtil.formatDipToPx(mContext, -80),
				DisplayUtil.formatDipToPx(mContext, -50), 0);
		translationAnimator2.setDuration(200 * 3 + 300);
		ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(mPushLayout,
				"alpha", 1.0F, 0.0F);
		alphaAnimator2.setDuration(200);
		alphaAnimator2.setStartDelay(200 * 2 + 50);
		AnimatorSet mainPushAnimatorAfter = new AnimatorSet();
		// This delay runs after phase one ends, so the layout rests at -60 dp for 8 seconds before
		// it drops.
		mainPushAnimatorAfter.setStartDelay(8 * 1000);
		mainPushAnimatorBefore.setInterpolator(new AccelerateInterpolator());
		mainPushAnimatorAfter.play(translationAnimator2).with(alphaAnimator2);

		
		mPushLayout.setVisibility(View.VISIBLE);
		
		// Phase two is ordered to start only after phase one finishes.
		mPushAnimatorBefore.play(mainPushAnimatorAfter).after(mainPushAnimatorBefore);
		mPushAnimatorBefore.start();
		// Added after start(); the end callback still fires, because the set runs asynchronously
		// and ends later.
		mPushAnimatorBefore.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// When the whole sequence ends, the push layout is hidden again.
				mPushLayout.setVisibility(View.GONE);
				mPushLayout.clearAnimation();
				mPushRightArrowView.clearAnimation();
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		// The drawable resource must be an animation-list, because the next line casts it to
		// AnimationDrawable and starts it.
		mPushRightArrowView.setImageResource(R.drawable.mall_push_right_arrow_animation);
		((AnimationDrawable) mPushRightArrowView.getDrawable()).start();
	}
	
	/**
	 * 基础刷新动画
	 * 
	 */
	public static void showRefreshBaseAction(View view) {
		if (view == null) {
			return;
		}
		// Spins around the view's center from 0 to 359 degrees in 500 ms at constant speed.
		// Because it repeats forever, it keeps going until the caller clears the view's animation.
		RotateAnimation animation = new RotateAnimation(0, 359, 
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		animation.setDuration(500);
		animation.setFillAfter(true);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.RESTART);
		view.startAnimation(animation);
	}
	
	/**
	 * 过渡刷新动画
	 * 
	 */
	public static void showRefreshTransitionalAction(Context context, View view,
			float fromAlphaValue, float toAlphaValue, float fromScaleValue, float toScaleValue) {
		if (view == null) {
			return;
		}
		// The context is not checked, but AnimationSet reads attributes from it, so it must be
		// non-null.
		AnimationSet animationSet = new AnimationSet(context, null);
		AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlphaValue, toAlphaValue);
		alphaAnimation.setDuration(300);
		alphaAnimation.setFillAfter(false);
		animationSet.addAnimation(alphaAnimation);
		// Fade and scale run together for 300 ms around the center. For example, (0, 1, 0.5, 1)
		// fades the view in while it grows from half size to full size.
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromScaleValue, toScaleValue,
				fromScaleValue, toScaleValue, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		scaleAnimation.setDuration(300);
		scaleAnimation.setFillAfter(true);
		animationSet.addAnimation(scaleAnimation);
		view.startAnimation(animationSet);
	}
	
	/**
	 * 切换NavigationBar动画
	 * 
	 */
	public static void showNavigationBarAction(final boolean isShowNext, final View currentView, final View nextView) {
		if (currentView == null || nextView == null) {
			return;
		}
		// The view slides out by one of its own widths: right when isShowNext, left otherwise.
		// Nothing animates nextView; it simply appears when the slide ends.
		float toX = isShowNext ? 1.0F : -1.0F;
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, 
				Animation.RELATIVE_TO_SELF, toX, 
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0);
		translateAnimation.setDuration(300);
		translateAnimation.setFillAfter(false);
		translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// INVISIBLE, unlike GONE, keeps the current view's layout space while it is
				// hidden.
				currentView.setVisibility(View.INVISIBLE);
				nextView.setVisibility(View.VISIBLE);
			}
		});
		currentView.startAnimation(translateAnimation);
	}
	
	/**
	 * 切换NavigationContent动画
	 * 
	 */
	public static void showNavigationContentAction(final boolean isShowNext,
			final boolean isSlideBack, final View contentView) {
		if (contentView == null) {
			return;
		}
		// Not sliding back: the content enters from one width to the left (isShowNext) or the
		// right, ending at 0. Sliding back: it leaves from 0 to one width right (isShowNext) or
		// left. For example, (true, false) gives -1 → 0.
		float fromX = isSlideBack ? 0 : isShowNext ? -1 : 1;
		float toX = !isSlideBack ? 0 : !isShowNext ? -1 : 1;
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, fromX, 
				Animation.RELATIVE_TO_SELF, toX, 
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0);
		translateAnimation.setDuration(300);
		translateAnimation.setFillAfter(false);
		translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		contentView.startAnimation(translateAnimation);
	}
	
	/**
	 * Splash动画1
	 * 
	 */
	public static void showSplashAction1(Context context, final View currentView, 
			final View nextView, final View nextNextView) {
		if (context == null || currentView == null) {
			return;
		}
		AnimationSet animationSet = new AnimationSet(context, null);
		// The view turns from 90 degrees to upright and shrinks from 4× to normal size around its
		// center, both over 800 ms.
		RotateAnimation rotateAnimation = new RotateAnimation(90, 0, 
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		rotateAnimation.setDuration(800);
		rotateAnimation.setFillAfter(false);
		rotateAnimation.setInterpolator(new AccelerateInterpolator());
		animationSet.addAnimation(rotateAnimation);
		ScaleAnimation scaleAnimation = new ScaleAnimation(4.0F, 1.0F, 4.0F, 1.0F, 
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		scaleAnimation.setDuration(800);
		scaleAnimation.setFillAfter(false);
		rotateAnimation.setInterpolator(new AccelerateInterpolator());
		animationSet.addAnimation(scaleAnimation);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Both follow-up views fade in together over 300 ms once the first view settles.
				// Null follow-ups are skipped inside showSplashAction2.
				showSplashAction2(nextView, 300, 0);
				showSplashAction2(nextNextView, 300, 0);
			}
		});
		currentView.startAnimation(animationSet);
		// Set visible after the animation starts, so the first frame drawn is already rotated and
		// enlarged.
		currentView.setVisibility(View.VISIBLE);
	}

	/**
	 * Splash动画2
	 * 
	 */
	public static void showSplashAction2(View view, long duration, long startOffset) {
		if (view == null) {
			return;
		}
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
		alphaAnimation.setDuration(duration);
		// An Animation fills before its start by default, so during startOffset the view is drawn
		// at alpha 0 even though it is already VISIBLE.
		alphaAnimation.setStartOffset(startOffset);
		alphaAnimation.setFillAfter(false);
		view.startAnimation(alphaAnimation);
		view.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 引导动画1
	 * 
	 */
	public static void showGuideAction1(Context context, View view) {
		if (context == null || view == null) {
			return;
		}
		AnimationSet animationSet = new AnimationSet(context, null);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
		alphaAnimation.setDuration(250);
		// Both parts wait 250 ms. The view fades in over 250 ms while rising from 0.4 of its own
		// height below, and it is in place at 750 ms.
		alphaAnimation.setStartOffset(250);
		alphaAnimation.setFillAfter(false);
		alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		animationSet.addAnimation(alphaAnimation);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, 
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0.4F,
				Animation.RELATIVE_TO_SELF, 0);
		translateAnimation.setDuration(500);
		translateAnimation.setStartOffset(250);
		translateAnimation.setFillAfter(false);
		translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		animationSet.addAnimation(translateAnimation);
		view.startAnimation(animationSet);
		view.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 引导动画2
	 * 
	 */
	public static void showGuideAction2(View view) {
		if (view == null) {
			return;
		}
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 
				Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		scaleAnimation.setDuration(300);
		// The 750 ms offset matches the end of showGuideAction1's slide, so a view passed here
		// pops up from its center just as that slide finishes.
		scaleAnimation.setStartOffset(750);
		scaleAnimation.setFillAfter(false);
		scaleAnimation.setInterpolator(new AccelerateInterpolator());
		view.startAnimation(scaleAnimation);
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示子服务
	 * 
	 */
	public static void showSubService(final View view, final View seconndView, 
			final boolean isShow, int distance) {
		if (view == null || seconndView == null) {
			return;
		}
		// distance is in pixels. Showing drops the view from -distance down to 0. Hiding raises it
		// from 0 to -distance and holds it there with fillAfter.
		float fromYValue = isShow ? -distance: 0;
		float toYValue = !isShow ? -distance: 0;
		TranslateAnimation translateAnimation = new TranslateAnimation(
				0, 0, fromYValue, toYValue);
		translateAnimation.setDuration(50);
		translateAnimation.setFillAfter(!isShow);
		translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if (!isShow) {
					// Clearing the held animation puts the view back at its layout position while
					// seconndView is hidden.
					view.clearAnimation();
					seconndView.setVisibility(View.GONE);
				}
			}
		});
		view.startAnimation(translateAnimation);
	}
}
