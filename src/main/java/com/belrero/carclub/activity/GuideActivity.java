/*
 * Shows a three-page swipe guide and opens the main screen when the hot zone on the third page is
 * tapped. onCreate inflates the three page roots into views. The inner adapter reads that list for
 * its count and for the page it attaches at each position. The same list goes to a
 * ViewPagerChangeListener registered on the pager, which onCreate also calls once directly for
 * page 0.
 */
package com.belrero.carclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.adapter.ViewPagerChangeListener;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.databinding.GuideOneBinding;
import com.belrero.carclub.databinding.GuideThreeBinding;
import com.belrero.carclub.databinding.GuideTwoBinding;
import com.belrero.carclub.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一次启动的导航页: three guide pages; the hot zone of the last page enters the main screen.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Page roots in swipe order, filled once in onCreate before the adapter is set; the adapter
	 * and the change listener both index into it.
	 */
	private List<View> views;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isShowTabActionBar(false);
		setContentView(R.layout.guide);
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);

		views = new ArrayList<View>();
		views.add(GuideOneBinding.inflate(getLayoutInflater()).getRoot());
		views.add(GuideTwoBinding.inflate(getLayoutInflater()).getRoot());
		GuideThreeBinding guideThree = GuideThreeBinding.inflate(getLayoutInflater());
		// Only the third page gets this listener, so no tap on the first two pages can leave the
		// guide.
		guideThree.guideHotzone.setOnClickListener(this);
		views.add(guideThree.getRoot());

		ViewPagerChangeListener changeListener = new ViewPagerChangeListener(views, this);
		viewPager.setAdapter(new GuidePagerAdapter());
		viewPager.addOnPageChangeListener(changeListener);
		changeListener.showView(views.get(0), 0);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.guide_hotzone) {
			startActivity(new Intent(GuideActivity.this, MainActivity.class));
			// Finishing removes the guide from the back stack, so Back on the main screen does not
			// return here.
			finish();
		}
	}

	private class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = views.get(position);
			// The stored instance is re-added after destroyItem removed it, so pages are reused
			// and never inflated twice.
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
