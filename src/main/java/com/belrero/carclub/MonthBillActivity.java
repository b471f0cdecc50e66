/*
 * Shows the monthly bill screen for the current user's card. It reads the card number from the
 * application's user model and shows it masked with a card-type label. It also hosts two fragment
 * tabs in a ViewPager that stays in step with a two-button RadioGroup. init builds the views and
 * the tab list, and initDatas must run after it because the adapter reads mTabs and is attached to
 * mViewPager.
 */
package com.belrero.carclub;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrero.carclub.common.BaseFragmentActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.fragments.CheckFragment;
import com.belrero.carclub.fragments.ScoreFragment;

import java.util.ArrayList;
import java.util.List;

public class MonthBillActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
		RadioGroup.OnCheckedChangeListener {
	private List<Fragment> mTabs = new ArrayList<Fragment>();
	private RadioGroup radioGroup;
	private RadioButton rbCheck, rbScore;
	private TextView tvCarNum;
	private FragmentPagerAdapter mAdapter;
	private ViewPager mViewPager;
	/**
	 * Static copy of the current card number, set by init; it stays "0" until an instance of this
	 * activity has been created.
	 */
	public static String card_no = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_month_bill);
		super.onCreate(savedInstanceState);
		init();
		initDatas();
	}

	/**
	 * Looks only at the character at index 5, so the string needs at least 6 characters; a "2"
	 * there gives the stored-value label, and anything else gives the other label.
	 */
	public static String getCardName(String unitollcard) {
		// 5-6为卡类型
		if (unitollcard.substring(5, 6).equals("2")) {
			return "储值卡：";
		} else {
			return "记帐卡：";
		}
	}

	public static boolean isCzCard(String unitollcard) {
		// 5-6为卡类型 2 储值卡
		if (unitollcard.substring(5, 6).equals("2")) {
			return true;
		} else {
			return false;
		}
	}

	private void init() {
		setCenterTitle("月结账单");
		tvCarNum = (TextView) findViewById(R.id.tv_car_num);
		String unitollcard = CurrApplication.getInstance_2().getUsermdl()
				.getUnitollcard();
		card_no = unitollcard;
		String cardName = getCardName(unitollcard);
		StringBuilder unionStr = new StringBuilder();
		// Keeps the first 8 characters, puts four asterisks in place of indexes 8 to 11 and
		// appends the rest, so a 16-character number becomes 8 + 4 + 4 characters; a number
		// shorter than 12 characters throws here.
		unionStr.append(unitollcard.substring(0, 8)).append("****")
				.append(unitollcard.substring(12));
		tvCarNum.setText(cardName + unionStr.toString());
		mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
		radioGroup = (RadioGroup) findViewById(R.id.rg_select);
		rbCheck = (RadioButton) findViewById(R.id.rb_check);
		// Checked before the listener is attached at the end of init, so it does not call
		// onCheckedChanged while the pager still has no adapter.
		rbCheck.setChecked(true);
		rbScore = (RadioButton) findViewById(R.id.rb_score);
		CheckFragment cFragment = new CheckFragment();
		Bundle b = new Bundle();
		b.putString("cardNo", unitollcard);
		cFragment.setArguments(b);
		ScoreFragment sFragment = new ScoreFragment();
		mTabs.add(cFragment);
		mTabs.add(sFragment);
		radioGroup.setOnCheckedChangeListener(this);
	}

	private void initDatas() {
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return mTabs.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mTabs.get(position);
			}
		};

		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_check:
			mViewPager.setCurrentItem(0, false);
			break;
		case R.id.rb_score:
			mViewPager.setCurrentItem(1, false);
			break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Checking a button that is already checked, as after onCheckedChanged has moved the page,
		// raises no new change event, so the two listeners do not call each other in a loop.
		if (position == 0) {
			rbCheck.setChecked(true);
		} else if (position == 1) {
			rbScore.setChecked(true);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
