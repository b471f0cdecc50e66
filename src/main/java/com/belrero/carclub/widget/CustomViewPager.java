/*
 * A ViewPager that decides, on each touch event, whether its parent may intercept. A horizontal
 * drag past the first or last page goes to the outer container, while other drags stay in the
 * pager. A tap that ends near where it started is reported to an optional listener. When paging is
 * switched off, touches are consumed without paging and children are never intercepted.
 */
package com.belrero.carclub.widget;

import android.content.Context;
import android.graphics.PointF;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
	OnSingleTouchListener onSingleTouchListener;
	PointF curP = new PointF();
	PointF downP = new PointF();
	private boolean enabled;
	 
	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		enabled = true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// curP is updated before any check, so the gesture tests compare this event's position
		// with the one saved on ACTION_DOWN.
		curP.x = ev.getX();
		curP.y = ev.getY();
		
		// Without an adapter there are no page bounds to test, so the parent is always kept from
		// intercepting and only tap detection runs.
		if(getAdapter() == null){
			Log.e("customviewpager", "getAdapter == null");
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				downP.x = ev.getX();
				downP.y = ev.getY();
				// 设置父控件不要拦截子控件的事件
				getParent().requestDisallowInterceptTouchEvent(true);
			}

			if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}

			if (ev.getAction() == MotionEvent.ACTION_UP) {
				getParent().requestDisallowInterceptTouchEvent(true);
				if (contains(downP, curP)) {
					onSingleTouch(ev);
				}
			}
		}else{
			 
			try{
				// Down -> Move->Up
				if (ev.getAction() == MotionEvent.ACTION_DOWN) {
					downP.x = ev.getX();
					downP.y = ev.getY();
					// On ACTION_DOWN curP equals downP, so both gesture tests are false and the
					// parent is blocked; releasing it at an edge happens only on later MOVE or UP
					// events. With a single page, both edges match and the left test is checked
					// first.
					if (getCurrentItem() == 0 && leftGesture()) {
						// 左滑开始,让父控件拦截,仍然让父控件显示左边的界面
						// 设置父控件可以拦截子控件的事件
						getParent().requestDisallowInterceptTouchEvent(false);
					} else if (getCurrentItem() == getAdapter().getCount() - 1 && rightGesture()) {
						// 右滑开始,让父控件拦截,仍然让父控件显示右边的界面
						// 设置父控件可以拦截子控件的事件
						getParent().requestDisallowInterceptTouchEvent(false);
					} else {
						// 设置父控件不要拦截子控件的事件
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				}
	
				if (ev.getAction() == MotionEvent.ACTION_MOVE) {
					if (getCurrentItem() == 0 && leftGesture()) {
						// 左滑开始,让父控件拦截,仍然让父控件显示左边的界面
						// 设置父控件可以拦截子控件的事件
						getParent().requestDisallowInterceptTouchEvent(false);
					} else if (getCurrentItem() == getAdapter().getCount() - 1 && rightGesture()) {
						// 右滑开始,让父控件拦截,仍然让父控件显示右边的界面
						// 设置父控件可以拦截子控件的事件
						getParent().requestDisallowInterceptTouchEvent(false);
					} else {
	
						// 设置父控件不要拦截子控件的事件
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				}
				// 当我们抬起手指的时候, 我们又可以继续拦截了
				if (ev.getAction() == MotionEvent.ACTION_UP) {
					if (getCurrentItem() == 0 && leftGesture()) {
						// 左滑开始,让父控件拦截,仍然让父控件显示左边的界面
						// 设置父控件可以拦截子控件的事件
						getParent().requestDisallowInterceptTouchEvent(false);
	
					} else if (getCurrentItem() == getAdapter().getCount() - 1 && rightGesture()) {
						// 右滑开始,让父控件拦截,仍然让父控件显示右边的界面
						// 设置父控件可以拦截子控件的事件
						getParent().requestDisallowInterceptTouchEvent(false);
					} else {
						// 设置为true和false对子控件上下滑动有影响
						// 设置父控件不要拦截子控件的事件
						getParent().requestDisallowInterceptTouchEvent(true);
					}
	
					if (contains(downP, curP)) {
						onSingleTouch(ev);
					}
				}
			}catch(RuntimeException e){
				// The failure is logged and rethrown so event dispatch still sees it.
				Log.e("customviewpager", "touch handling failed", e);
				throw e;
			}
		
		}
		// Passes the event on when paging is enabled, so paging runs after the intercept decision.
		return enabled ? super.onTouchEvent(ev) : true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return enabled && super.onInterceptTouchEvent(ev);
	}

	/**
	 * True when the finger is right of the down point, that is, dragging toward a page before the
	 * current one.
	 */
	private boolean leftGesture() {
		if (curP.x > downP.x) {
			return true;
		} else {
			return false;
		}
	}

	private boolean rightGesture() {
		if (curP.x < downP.x) {
			return true;
		} else {
			return false;
		}
	}

	public void setPagingEnabled(boolean b) {
		 
		this.enabled = b;
	}

	public void onSingleTouch(MotionEvent ev) {
		if (onSingleTouchListener != null) {
			onSingleTouchListener.onSingleTouch(ev);
		}
	}

	/**
	 * Treats two points as the same spot when the square roots of the x and y distances sum below
	 * 4. A 9 px horizontal move gives 3 and counts as a tap, while 4 px on each axis gives 2 + 2 =
	 * 4 and doesn't.
	 */
	public boolean contains(PointF a, PointF b) {
		if (Math.sqrt(Math.abs(b.x - a.x)) + Math.sqrt(Math.abs(b.y - a.y)) < 4) {
			return true;
		}
		return false;
	}

	public void setOnSingleTouchListener(
			OnSingleTouchListener onSingleTouchListener) {
		this.onSingleTouchListener = onSingleTouchListener;
	}

	public interface OnSingleTouchListener {
		public void onSingleTouch(MotionEvent ev);
	}

}
