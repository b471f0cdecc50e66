package com.belrero.carclub;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.adapter.ViewPageAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run welcome: the guide pages, swiped through; the hot zone of the last page records the
 * welcome as seen (so the splash goes straight to the tabs next time) and opens the tabs.
 */
public class WelcomeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.guide, true);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(this);
		List<View> pages = new ArrayList<View>();
		pages.add(inflater.inflate(R.layout.guide_one, null));
		pages.add(inflater.inflate(R.layout.guide_two, null));
		View last = inflater.inflate(R.layout.guide_three, null);
		pages.add(last);
		last.findViewById(R.id.guide_hotzone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoMain();
			}
		});
		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(new ViewPageAdapter(this, pages));
	}

	private void gotoMain() {
		SpUtil.saveAlreadyWelcome(this);
		startActivity(new Intent(WelcomeActivity.this, TabHostActivity.class));
		finish();
	}
}
