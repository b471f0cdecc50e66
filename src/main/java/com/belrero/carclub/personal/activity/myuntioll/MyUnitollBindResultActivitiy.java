/*
 * Shows the outcome of a batch card binding. A serialized result list and an entrance type arrive
 * in an Intent bundle. The list is reordered with successful bindings before failed ones and given
 * to a list adapter, and the buttons shown depend on whether any binding failed. The entrance type
 * also decides where the back arrow and the check buttons lead: with "unitollbill" they open the
 * bill list or the bind screen, otherwise they finish the activity.
 */
package com.belrero.carclub.personal.activity.myuntioll;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitollbill.UnitollBillManager;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.personal.activity.myuntioll.adapter.MyUnitollBindResultAdatper;
import com.belrero.carclub.personal.activity.myuntioll.bean.MyUnitollBindResultBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MyUnitollBindResultActivitiy extends BaseActivity implements View.OnClickListener {
	/**
	 * 标题处理
	 */
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.myunitoll_bindresult_lv)
	private ListView myunitoll_bindresult_lv;
	@ViewInject(R.id.myunitoll_bottom_ll)
	private LinearLayout myunitoll_bottom_ll;
	@ViewInject(R.id.myunitoll_check_unitoll_btn1)
	private Button myunitoll_check_unitoll_btn1;
	@ViewInject(R.id.myunitoll_check_unitoll_btn2)
	private Button myunitoll_check_unitoll_btn2;
	@ViewInject(R.id.myunitoll_continue_btn)
	private Button myunitoll_continue_btn;

	/**
	 * Replaced by the list read from the bundle, so it is null when the bundle has no such entry;
	 * divisionSuccessAndFaid then reorders it in place.
	 */
	private List<MyUnitollBindResultBean.MyUnitollBindResultInfo> mDatas;
	/**
	 * Defaults to empty so the string checks below fall through to finish() when no bundle
	 * arrives; bundle.getString may still set it to null, which TextUtils.isEmpty also treats as
	 * not matching.
	 */
	private String entranceType = "";
	private String m_station;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myunitoll_bindresult);
		isShowTabActionBar(false);
		// Order matters: initView injects the views that initDatas toggles, and initDatas sets
		// entranceType, which the check below reads.
		initView();
		initDatas();
		initListener();
		// For the bill entrance both buttons are relabelled to open the bill list, and btn1 is
		// hidden whatever the binding result.
		if (!TextUtils.isEmpty(entranceType) && entranceType.equals("unitollbill")){
			myunitoll_check_unitoll_btn1.setText("查看粤通卡账单");
			myunitoll_check_unitoll_btn1.setVisibility(View.GONE);
			myunitoll_check_unitoll_btn2.setText("查看粤通卡账单");
		}
	}

	private void initView(){
		ViewUtils.inject(this);
		actiobarTitle.setText("绑定粤通卡");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabLeftListener);
	}
	private void initDatas(){
		mDatas = new ArrayList<>();
		getBundleDatas();
		divisionSuccessAndFaid(mDatas);
		myunitoll_bindresult_lv.setAdapter(new MyUnitollBindResultAdatper(this, mDatas));
	}

	private void getBundleDatas(){
		Bundle bundle = getIntent().getBundleExtra("batch_bindunitoll_bundle");
		if (bundle != null){
			mDatas = (List<MyUnitollBindResultBean.MyUnitollBindResultInfo>) bundle.getSerializable("batch_bindunitoll_data");
			entranceType = bundle.getString("entranceType");
			m_station = StringUtils.getStringText(bundle.getString("station"));
			// If any result failed, the bottom layout is shown and btn2 hidden; if none failed,
			// including an empty or null list, the layout is hidden and btn2 shown. With no bundle
			// at all neither view is touched.
			if (isHaveFail(mDatas)){
				myunitoll_bottom_ll.setVisibility(View.VISIBLE);
				myunitoll_check_unitoll_btn2.setVisibility(View.GONE);
			}else{
				myunitoll_bottom_ll.setVisibility(View.GONE);
				myunitoll_check_unitoll_btn2.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initListener(){
		myunitoll_check_unitoll_btn1.setOnClickListener(this);
		myunitoll_continue_btn.setOnClickListener(this);
		myunitoll_check_unitoll_btn2.setOnClickListener(this);
	}

	/**
	 * Rebuilds mDatas with type "2" (success) entries first and type "1" (failure) entries after,
	 * each group keeping its original order; null entries and any other type are dropped. Both
	 * lists are filled before mDatas is cleared, which matters because datas is the same list as
	 * mDatas here. Example: types 1,2,3,2 become 2,2,1.
	 */
	private void divisionSuccessAndFaid(List<MyUnitollBindResultBean.MyUnitollBindResultInfo> datas){
		if (datas != null){
			List<MyUnitollBindResultBean.MyUnitollBindResultInfo> successLists = new ArrayList<>();
			List<MyUnitollBindResultBean.MyUnitollBindResultInfo> faidLists = new ArrayList<>();
			for (MyUnitollBindResultBean.MyUnitollBindResultInfo data : datas){
				if (data != null){
					String type = data.getType();
					if("1".equals(type)){//绑定失败
						faidLists.add(data);
					}else if ("2".equals(type)){//绑定成功
						successLists.add(data);
					}
				}
			}
			if (mDatas != null){
				mDatas.clear();
				mDatas.addAll(successLists);
				mDatas.addAll(faidLists);
			}
		}
	}

	/**
	 * Returns true at the first entry whose type is "1"; returns false for a null or empty list,
	 * or when every entry is null or of another type.
	 */
	private boolean isHaveFail(List<MyUnitollBindResultBean.MyUnitollBindResultInfo> datas){
		boolean have = false;
		if (datas != null){
			for (int i = 0;i<datas.size();i++){
				MyUnitollBindResultBean.MyUnitollBindResultInfo data = datas.get(i);
				if (data != null){
					String type = data.getType();
					if (!TextUtils.isEmpty(type) && type.equals("1")){
						have = true;
						break;
					}
				}
			}
		}
		return have;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.myunitoll_check_unitoll_btn1:
				checkUnitoll();
				break;
			case R.id.myunitoll_continue_btn:
				// Continue opens MyBindUnitollActivity through UIUtil with the flag true, for
				// either entrance type.
				UIUtil.skipToNextActivity(this, MyBindUnitollActivity.class, true);
				break;
			case R.id.myunitoll_check_unitoll_btn2:
				checkUnitoll();
				break;
			default:
				break;
		}
	}

	private void checkUnitoll(){//查看粤通卡账单或返回
		// With the bill entrance, asks the bill manager for the list using the station read from
		// the bundle; otherwise it just closes this screen.
		if (!TextUtils.isEmpty(entranceType) && entranceType.equals("unitollbill")){
			UnitollBillManager.getInstance().getUnitollBillListMessage(this, 2, m_station);
		} else {
			finish();
		}
	}

	/**
	 * Back arrow: from the bill entrance it opens MyBindUnitollActivity instead of returning,
	 * otherwise it finishes.
	 */
	private View.OnClickListener tabLeftListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!TextUtils.isEmpty(entranceType) && entranceType.equals("unitollbill")){
				UIUtil.skipToNextActivity(MyUnitollBindResultActivitiy.this, MyBindUnitollActivity.class, true);
			}else{
				finish();
			}
		}
	};


}
