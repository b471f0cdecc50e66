/*
 * Shows points income and spending as two ViewPager pages kept in step with two radio buttons. A
 * radio change moves the pager without animation, and a swipe checks the matching button in
 * onPageSelected. The income fragment is added to mTabs first and the pay fragment second, which
 * fixes the page indices 0 and 1 that both listeners rely on.
 */
package com.belrero.carclub;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belrero.carclub.common.BaseFragmentActivity;
import com.belrero.carclub.fragments.CreditIncomeFragment;
import com.belrero.carclub.fragments.CreditPayFragment;

import java.util.ArrayList;
import java.util.List;

public class CreditRecordActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener,ViewPager.OnPageChangeListener{
	private RadioGroup radioGroup;
	private ViewPager mViewPager;
	private RadioButton rbincome;
	private RadioButton rbpay;
	
	/**
	 * The list order is the page order: 0 is income and 1 is pay.
	 */
	private List<Fragment>mTabs=new ArrayList<Fragment>();
	private FragmentPagerAdapter mAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setBaseContentLayout(R.layout.activity_credit_record);
		super.onCreate(savedInstanceState);
		init();
		// Must follow init, because the adapter reads the fragments that init adds to mTabs.
		initDatas();
	}
	private void init(){
		this.setCenterTitle("积分日志");
		mViewPager=(ViewPager)findViewById(R.id.id_creditpager);
		radioGroup=(RadioGroup)findViewById(R.id.rg_credit);
		rbincome=(RadioButton)findViewById(R.id.rb_income);
		// The button is checked before the listener is registered, so no page change fires; the
		// pager starts on page 0 anyway.
		rbincome.setChecked(true);
		rbpay=(RadioButton)findViewById(R.id.rb_pay);
		CreditIncomeFragment creditincome=new CreditIncomeFragment();
		CreditPayFragment creditpay=new CreditPayFragment();
		mTabs.add(creditincome);
		mTabs.add(creditpay);
		radioGroup.setOnCheckedChangeListener(this);
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {	
		case R.id.rb_income:
			// Passing false jumps straight to the page without a smooth scroll.
			mViewPager.setCurrentItem(0, false);
			break;
		case R.id.rb_pay:
			mViewPager.setCurrentItem(1, false);
			break;
		default:
			break;
		}
	}
	
	private void initDatas()
	{
		mAdapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
			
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
	public void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	@Override
	public void onPageSelected(int position) {
		// Checking a button here calls onCheckedChanged, which sets the page that is already
		// current.
		if(position==0){
			rbincome.setChecked(true);
		}else if(position==1)
		rbpay.setChecked(true);
	}

}
