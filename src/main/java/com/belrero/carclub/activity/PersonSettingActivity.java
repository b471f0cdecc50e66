/*
 * Settings screen with a back button, a receive-address row, an about-us row and the app version
 * label. The address row goes through UIUtil.checkLogin with AddressListActivity as the target and
 * records an analytics event. The about-us row opens WebViewActivity with a url and a title passed
 * as extras. The version label shows the installed version name prefixed with "v".
 */
package com.belrero.carclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.AddressListActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

public class PersonSettingActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.person_setting_addresst)
	private RelativeLayout m_recvAddress;
	@ViewInject(R.id.person_about_us)
	private RelativeLayout m_aoutUs;
	@ViewInject(R.id.person_score)
	private RelativeLayout m_score;
	@ViewInject(R.id.person_settint_v)
	private TextView m_version;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_setting);
		// Views are injected here, before initView, which uses the annotated fields straight away.
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		actiobarTitle.setText("设置");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		m_recvAddress.setOnClickListener(this);
		m_aoutUs.setOnClickListener(this);

		String version = StringUtils.getStringText(FileUtils
				.getVersionName(this));
		// For example, a version name of "2.1" shows as "v2.1".
		m_version.setText("v" + version);
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.person_setting_addresst:
			// checkLogin receives the target class, and the event "MineClick_20" is recorded on
			// every tap after it returns.
			UIUtil.checkLogin(this, AddressListActivity.class);
			MobclickAgent.onEvent(this, "MineClick_20");
			break;
		case R.id.person_about_us:
			// The extras are named "url" and "title".
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("url", "www.baidu.com");
			intent.putExtra("title", "关于我们");
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
