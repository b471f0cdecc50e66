/*
 * Shows a fixed list of six car model names. Tapping one returns it to the caller, with result
 * code 1010 and key "car_model_text" inside a "datas" bundle, then finishes. The title-bar button
 * finishes without setting a result. This result shape matches what ParityBrandModelActivity's
 * onActivityResult reads.
 */
package com.belrero.carclub.activity.shopparity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopparity.adapter.ParityGridViewItemAdapter;
import com.belrero.carclub.base.activity.BaseActivity;

public class ParityGridViewItemActivity extends BaseActivity {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.gridview_item_listview)
	private ListView gridview_item_listview;

	private ParityGridViewItemAdapter adapter;

	/**
	 * Shown in this order; the adapter receives the array itself.
	 */
	private String[] texts = { "EOS", "T4", "T5", "VR6", "夏朗", "宝来" };
	
	/**
	 * Used here as the result code; the caller matches it against its request code.
	 */
	private static final int mRequestCode = 1010;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gridview_item);
		ViewUtils.inject(this);
		initView();
		initDatas();
		initListener();
	}

	private void initView() {
		actiobarTitle.setText("品牌型号");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		adapter = new ParityGridViewItemAdapter(this, texts);
		gridview_item_listview.setAdapter(adapter);
	}

	private void initDatas() {
	}

	private void initListener() {
		gridview_item_listview.setOnItemClickListener(mListViewListener);
	}

	private AdapterView.OnItemClickListener mListViewListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The cast relies on the adapter's getItem returning the String for that row.
			String text = (String) parent.getAdapter().getItem(position);
			Intent mIntent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("car_model_text", text);
			mIntent.putExtra("datas", bundle);
			setResult(mRequestCode, mIntent);
			ParityGridViewItemActivity.this.finish();
		}
	};
	
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// No result is set, so the caller gets the default canceled result with no data.
			ParityGridViewItemActivity.this.finish();
		}
	};
}
