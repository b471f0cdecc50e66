/*
 * Shows a looping banner: a ViewPager whose adapter holds one extra wrap page at each end, a row
 * of indicator dots, and a title plus video badge for the current page. setBannerAdapter builds
 * the dots and installs BannerChangeListener. That listener turns each selected pager position
 * into a real page index, moves the focused dot and jumps without animation off the wrap pages.
 * startAutoScroll queues a delayed message on PollingHandler, which advances the pager and queues
 * the next message until stopAutoScroll removes it. Titles come from the banner list passed with
 * the adapter, indexed by real page.
 */
package com.belrero.carclub.FM.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.FM.bean.FMBannerBean;
import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class FMBannerView extends RelativeLayout {
   
	/**
	 * Message code for the auto-scroll tick; every send first removes pending ones, so at most one
	 * tick is queued.
	 */
	public static final int SCROLL_WHAT = 0;
	public static final int DEFAULT_INTERVAL = 5000;
	
	
    
    
    
	private ViewPager mViewPager;
	private LinearLayout mIndicateLayout;
	private View mVideoBgView;//banner视频背景
	private ImageView mBannerVideoIV;//banner视频icon
	private List<View> mIndicater;//滚轴图片指示点集合
	private TextView mbannerTitle;
	
	private Context mContext;
	/**
	 * Delay between ticks after the first; startAutoScroll(int) sets only the first delay, and
	 * later ticks use this value.
	 */
	private long mInterval = DEFAULT_INTERVAL;//自动轮询时间
	private Handler mHandler;
	
	public FMBannerView(Context context) {
		super(context);
		mContext = context;
		initView(context);
	}
	
	public FMBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView(context);
	}
	
	public FMBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView(context);
	}
	private List<FMBannerBean> bannerList;
	private ScrollListener listener = null;
	
	public void setScrollListener(ScrollListener listener){
		this.listener = listener;
	}
	
	/**
	 * Called after each automatic advance with the pager position just requested, which counts the
	 * wrap pages, not the real page index.
	 */
	public static interface ScrollListener{
		public void onScroll(int currentItem);
	}
	
    /**
     * When true, the auto-scroll jump from the last pager item back to item 0 is animated;
     * otherwise it is instant.
     */
    private boolean mIsBorderAnimation = false;
    public void setBorderAnimation(Boolean animation){
        this.mIsBorderAnimation = animation;
    }
    
	public void startAutoScroll(){
		startAutoScroll(DEFAULT_INTERVAL);
	}
	
	public void startAutoScroll(int interval){
		sendScrollMessage(interval);
	}
	
	public void stopAutoScroll(){
		mHandler.removeMessages(SCROLL_WHAT);
	}

	/**
	 * Removing first keeps repeated calls from stacking ticks, so calling startAutoScroll twice
	 * restarts the delay rather than doubling the speed.
	 */
	private void sendScrollMessage(long delayTimeInMills) {
		
		mHandler.removeMessages(SCROLL_WHAT);
		mHandler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills);
	}
	
	private void initView(Context context) {
		
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_banner_fm, this);
		
		mViewPager = (ViewPager) view.findViewById(R.id.viewPage);
		mIndicateLayout = (LinearLayout) view.findViewById(R.id.indicateLayout);
		mbannerTitle = (TextView) view.findViewById(R.id.fm_viewBanner_title);
		mVideoBgView = view.findViewById(R.id.video_bg_view);
		mBannerVideoIV = (ImageView) view.findViewById(R.id.banner_video_iv);
		mHandler = new PollingHandler();
		
	}



	/**
	 * The adapter has to put a copy of the last real page at position 0 and of the first at the
	 * end; bannerList is indexed by real page, so its item i belongs to pager position i+1.
	 */
	public void setBannerAdapter(PagerAdapter adapter,List<FMBannerBean> bannerList){
		mViewPager.setAdapter(adapter);
		
		// Real pages exclude the two wrap pages, e.g. 7 adapter items give 5 dots. With fewer than
		// 3 items no dots, banner list or page listener are set up.
		int count = adapter.getCount() - 2;
		if (count <= 0) {
			return;
		}
		this.bannerList = bannerList;
		mIndicater = new ArrayList<View>();
		mIndicateLayout.removeAllViews();
		for(int i=0; i<count; i++){
			
			View indictorView = new View(mContext);
			// Each dot is 7dp square with 4dp on both sides, so neighbouring dots sit 8dp apart.
			int dip_7 = DisplayUtil.formatDipToPx(mContext, 7);
			int dip_4 = DisplayUtil.formatDipToPx(mContext, 4);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dip_7, dip_7);
			layoutParams.leftMargin = dip_4;
			layoutParams.rightMargin = dip_4;
			indictorView.setLayoutParams(layoutParams);
			
			indictorView.setBackgroundResource(R.drawable.page_indicator_unfocused_main);
			mIndicater.add(indictorView);
			mIndicateLayout.addView(indictorView);
		}
		mIndicateLayout.getChildAt(0).setBackgroundResource(R.drawable.page_indicator_focused_main);
		
		// Clearing first keeps repeated setBannerAdapter calls from leaving several listeners that
		// would each move the dots.
		mViewPager.clearOnPageChangeListeners();
		mViewPager.addOnPageChangeListener(new BannerChangeListener());
		// Position 1 is the first real page; the listener is already attached, so this selection
		// can set the dot and title for index 0.
		mViewPager.setCurrentItem(1);
	}

	class BannerChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		/**
		 * Real index of the focused dot; each new listener starts at 0 because setBannerAdapter
		 * has just rebuilt the dots with the first one focused.
		 */
		private int mIndicaterOldPositon = 0;
		
		@Override
		public void onPageSelected(int position) {
			
			// With 7 adapter items, landing on wrap page 0 means real page 4, and the pager then
			// jumps without animation to item 5, the real copy of that page.
			if (position == 0) {
				position = mViewPager.getAdapter().getCount() - 2 - 1;//当前图片索引
				updateIndicater(mIndicaterOldPositon, position);
				mIndicaterOldPositon = position;
				
				mViewPager.setCurrentItem(mViewPager.getAdapter().getCount() - 2, false);
				
			} else if (position == mViewPager.getAdapter().getCount() - 1) {
				// Landing on the last wrap page, item 6 of 7, means real page 0, and the pager
				// jumps without animation to item 1.
				position =  0;//当前图片索引
				updateIndicater(mIndicaterOldPositon, position);
				mIndicaterOldPositon = position;
				mViewPager.setCurrentItem(1, false);
				
			} else {
				// Inner items map one lower, e.g. item 3 is real page 2.
				position = position - 1;//当前图片索引
				updateIndicater(mIndicaterOldPositon, position);
				mIndicaterOldPositon = position;
			}
			// The jumps above re-enter this method for the real item, whose else branch yields the
			// same index.
			showBannerView(mIndicaterOldPositon);
		}
		
		
	}
	 /** 显示当前页的标题及视频标识*/
	private void showBannerView(int nextPosition){
	    if(bannerList==null||nextPosition>=bannerList.size())return;
        FMBannerBean bean= bannerList.get(nextPosition);
        if (bean == null ) return;
        mbannerTitle.setText(bean.getTitle());  
        // The background and icon show only when the content type is exactly "video"; any other
        // type, or null, hides them.
        mVideoBgView.setVisibility("video".equals(bean.getContentType())? View.VISIBLE:View.GONE);
        mBannerVideoIV.setVisibility("video".equals(bean.getContentType())? View.VISIBLE:View.GONE);
       
	}
	/** 当页面切换时  改变指示器*/
	private void updateIndicater(int oldPositon, int newPosition){
		
		// An index at or beyond the dot count makes this a no-op, so no dot changes.
		if (mIndicater == null || mIndicater.size() <= 0 || oldPositon >= mIndicater.size() || newPosition >= mIndicater.size()) {
			return;
		}
		mIndicater.get(oldPositon).setBackgroundResource(R.drawable.page_indicator_unfocused_main);
		mIndicater.get(newPosition).setBackgroundResource(R.drawable.page_indicator_focused_main);
	}
	

	
	
	/**
	 * Advances one pager position per tick, counting wrap pages; the page listener then turns a
	 * landing on a wrap page into the jump to its real copy.
	 */
	private void scroll() {
		
		PagerAdapter adapter = mViewPager.getAdapter();
		int currentItem =  mViewPager.getCurrentItem();
		if (adapter != null) {
			int size = adapter.getCount();
			if (size > 1) {
				if (currentItem == (size - 1)) {
					currentItem = 0;
					mViewPager.setCurrentItem(0, mIsBorderAnimation);
				} else {
					currentItem++;
					mViewPager.setCurrentItem(currentItem, true);
				}
				if(listener != null){
					listener.onScroll(currentItem);
				}
			}
		}
	}

	/**
	 * Runs on the looper of the thread that created it; each tick scrolls, then schedules the next
	 * one.
	 */
	class PollingHandler extends Handler {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == SCROLL_WHAT) {
				FMBannerView.this.scroll();
				FMBannerView.this.sendScrollMessage(FMBannerView.this.mInterval);
			}
		}
	}
}
