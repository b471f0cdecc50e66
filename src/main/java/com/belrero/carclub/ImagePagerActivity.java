/*
 * Builds a ViewPager in code with one zoomable image view per address. Pages are created and
 * removed by the inner adapter as the user swipes, and images load asynchronously through the
 * shared image loader.
 */
package com.belrero.carclub;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.widget.image.ImageViewTouchBase;

/**
 * The full-size pictures of a post, one per page on a black screen, opened at the tapped one:
 * addresses in "image_urls", the tapped index in "image_index".
 */
public class ImagePagerActivity extends Activity {

	private String[] urls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, which the window requires for feature requests.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		urls = getIntent().getStringArrayExtra("image_urls");
		// A missing extra becomes an empty array, so the pager shows no pages instead of failing.
		if (urls == null) {
			urls = new String[0];
		}
		ViewPager pager = new ViewPager(this);
		// Gives the pager an id, which view state saving keys on.
		pager.setId(View.generateViewId());
		pager.setBackgroundColor(Color.BLACK);
		pager.setAdapter(new ImagePagerAdapter());
		setContentView(pager);
		// This runs after the adapter is set. ViewPager clamps the index, so index 7 with 3
		// addresses opens the last page.
		pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
	}

	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return urls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its view itself.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A new view is made for every page and nothing is recycled; destroyItem removes it
			// again.
			ImageViewTouchBase imageView = new ImageViewTouchBase(ImagePagerActivity.this);
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			ImageLoader.getInstance().displayImage(urls[position], imageView,
					ImageLoadHelper.getoptions(ImagePagerActivity.this));
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
