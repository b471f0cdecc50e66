/*
 * Shows a screen with a fixed heading and a grid of brand names taken from the hard-coded text
 * array, through ParityOtherGridViewAdapter. onCreate sets the layout, injects the annotated
 * views, then fills and wires them. Tapping the left action-bar area closes the screen.
 */
package com.belrero.carclub.activity.shopparity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopparity.adapter.ParityOtherGridViewAdapter;
import com.belrero.carclub.base.activity.BaseActivity;

/**
 * Description: 比价界面中其他品牌型号的界面
 */
public class ParityOtherModelActivity extends BaseActivity implements View.OnClickListener{
	
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	
	@ViewInject(R.id.parity_other_model_gview)
	private GridView parity_other_model_gview;
	
	private ParityOtherGridViewAdapter adapter;
	
	/**
	 * Grid content, handed to the adapter as this array reference; grid positions follow the
	 * array's order, so reordering or editing it changes what each cell shows.
	 */
	private String text[]={"马自达","长城","昌河","凯迪拉克","燕冀","峨嵋","汇众","飞燕","金陵","航天","金燕","神剑","通工","塞帕","三达","东风风神","赛风","北方奔驰","中威","通田",
			"悍马","路虎","东方","飞驼","大通","东方","燕京","望海","龙帝","福达"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ViewUtils.inject, which finds the @ViewInject fields by id
		// inside it; initView then relies on those fields being non-null.
		setContentView(R.layout.activity_parity_other_model);
		ViewUtils.inject(this);
		initView();
		initDatas();
		initListener();
	}
	
	private void initView(){
		actiobarTitle.setText("品牌型号");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		adapter=new ParityOtherGridViewAdapter(this, text);
		parity_other_model_gview.setAdapter(adapter);
	}
	
	private void initDatas(){
	}

	private void initListener(){
	}
	
	/**
	 * Back handler for the left action-bar area: finish() closes this screen and returns to the
	 * one beneath it.
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	public void onClick(View v) {
		
		
	}
	
}
