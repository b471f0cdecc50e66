/*
 * Shows one plate's violation summary and its violation list. onCreateView inflates the layout
 * once and reuses it, then init injects the views. initSetDate fills five summary texts from the
 * activity's extras and saves the plate number to shared preferences. init then reads the
 * QueryCarBean extra "vilinfo": an empty violation list shows the no-violation panel, and a
 * non-empty one goes to showData, which creates or refreshes the PeccancyNumAdapter.
 */
package com.belrero.carclub.fragment.mypeccancy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.adapter.PeccancyNumAdapter;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.bean.QueryCarBean;
import com.belrero.carclub.bean.QueryCarListBean;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *违章信息
 */
public class PeccancyNumFragment extends BaseFragment{
	/**
	 * Cached across onCreateView calls, so the inflated layout and the adapter already set on its
	 * list view survive when the fragment's view is recreated.
	 */
	private View view;
	@ViewInject(R.id.peccancy_num_plate)
	private TextView peccancy_num_plate;                     //号牌
	@ViewInject(R.id.peccancy_num_time)
	private TextView peccancy_num_time;                      //时间
	@ViewInject(R.id.peccancy_num_weizhang)
	private TextView peccancy_num_weizhang;                  //违章
	@ViewInject(R.id.peccancy_num_koufen)
	private TextView peccancy_num_koufen;                    //扣分
	@ViewInject(R.id.peccancy_num_fakuan)
	private TextView peccancy_num_fakuan;                    //罚款
	@ViewInject(R.id.peccancy_num_listview)
	private ListView peccancy_num_listview;
	@ViewInject(R.id.peccancy_num_nopeccancy)
	private LinearLayout peccancy_num_nopeccancy;
     
	private String plate_num;
	private String create_time;
	private String viloation_num;
	private String record_point_sum;
	private String fee_sum;
	private QueryCarBean queryCarBean;
	private PeccancyNumAdapter mPeccancyNumAdapter;
	private List<QueryCarListBean> mQueryCarListBeans;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(view == null){
			view = inflater.inflate(R.layout.peccancy_num,container,false);
		}else{
			// A view can have only one parent, so the cached view is detached from its old
			// container before it is returned. Adding it again while still attached throws
			// IllegalStateException.
			ViewGroup parent = (ViewGroup) view.getParent();
			if(parent != null){
				parent.removeView(view);
			}
		}
		// Runs on every onCreateView, so the views are re-injected and all extras are reread each
		// time.
		init();
		return view;
	}
	private void init(){
		ViewUtils.inject(this,view);
		mQueryCarListBeans = new ArrayList<QueryCarListBean>();
		initSetDate();
		
		queryCarBean = (QueryCarBean) getActivity().getIntent().getSerializableExtra("vilinfo");   //QueryCar 查询实体类

		if(queryCarBean != null){
			mQueryCarListBeans = queryCarBean.getViolationlist();
			// When the bean or its list is null, the no-violation panel keeps whatever visibility
			// the layout or an earlier call gave it.
			if(mQueryCarListBeans != null){
				if(mQueryCarListBeans.size() == 0){
					peccancy_num_nopeccancy.setVisibility(View.VISIBLE);
				}else{
					peccancy_num_nopeccancy.setVisibility(View.GONE);
					showData();
				}
			}
		}
	}
		
	private void initSetDate(){
		plate_num = StringUtils.getStringFromBundle("plate_num", getActivity());
		create_time = StringUtils.getStringFromBundle("create_time", getActivity());
		viloation_num = StringUtils.getStringFromBundle("viloation_num", getActivity());
		record_point_sum = StringUtils.getStringFromBundle("record_point_sum", getActivity());
		fee_sum = StringUtils.getStringFromBundle("fee_sum", getActivity());
		
		peccancy_num_plate.setText(plate_num);
		peccancy_num_time.setText(create_time);
		peccancy_num_weizhang.setText(viloation_num);
		peccancy_num_koufen.setText(record_point_sum);
		peccancy_num_fakuan.setText(fee_sum);

		// Preferences are initialized with the activity before the plate number is stored under
		// "plate_num_wz".
		SharedPreferenceUtils.initSharedPreference(getActivity());
		SharedPreferenceUtils.putString("plate_num_wz", plate_num);
	}
           
	/**
	 * The first call creates the adapter and attaches it. Later calls pass the current list and
	 * bean to changeStatue, so the list view keeps a single adapter.
	 */
	public void showData(){
		if(mPeccancyNumAdapter == null){
			mPeccancyNumAdapter = new PeccancyNumAdapter(getActivity(), mQueryCarListBeans,queryCarBean);
			peccancy_num_listview.setAdapter(mPeccancyNumAdapter);
		}else{
			mPeccancyNumAdapter.changeStatue(mQueryCarListBeans,queryCarBean);
		}
	}
}
