/*
 * Shows a province/city/district picker built from three wheels filled from the city database,
 * where each level is reloaded whenever the wheel above it changes. init loads the provinces and
 * cascades to setCityWheelItem(0), which loads the cities and then calls setAreaWheelItem, which
 * loads the districts. The wheel listener repeats this cascade from the level that moved. Only the
 * first two wheels report changes. On OK, the chosen names are copied into the public province,
 * city and area fields before the dialog dismisses, so callers read them after it closes.
 */
package com.belrero.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.model.CityMDL;
import com.belrero.carclue.sqlserver.CityDAL;
import com.belrero.util.DensityHelper;
import com.belrero.carclub.wheel.adapter.ArrayWheelAdapter;
import com.belrero.widget.androidwheel.OnWheelChangedListener;
import com.belrero.carclub.wheel.WheelView;

import java.util.List;

public class AreaSelectDialog extends Dialog implements OnWheelChangedListener,View.OnClickListener {

	WheelView wheelView1;
	WheelView wheelView2;
	WheelView wheelView3;
	LinearLayout llWheel;
	Button btncancel;
	Button btnOK;
	
	/**
	 * Model lists for the current selection at each level; cities and areas are replaced every
	 * time the level above changes.
	 */
	List<CityMDL> provinces;
	List<CityMDL> cities;
	List<CityMDL> areas;
	public String province,city,area;
	
	ArrayWheelAdapter<String> provinceAdapter;
	ArrayWheelAdapter<String> cityAdapter;
	ArrayWheelAdapter<String> areaAdapter;
	Context mContext;
	/**
	 * Display names that run parallel to the model lists, index for index; onClick reads the
	 * result from these by wheel position.
	 */
	String[] provinceName;
	String[] cityName;
	String[] areaName;
	/**
	 * When false, the district wheel is hidden and the cancel button becomes a fixed label that
	 * cancelling also writes into province.
	 */
	boolean isShowArea=true;

	public AreaSelectDialog(Context context, int theme) {
		super(context, theme);
		this.mContext=context;
	}
	
	public AreaSelectDialog(Context context, int theme,boolean isShowArea) {
		super(context, theme);
		this.mContext=context;
		this.isShowArea=isShowArea;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_area_wheelselect);
		init();
	}
	
	private void init(){
		wheelView1 =(WheelView)findViewById(R.id.wheelView1);
		wheelView2 =(WheelView)findViewById(R.id.wheelView2);
		wheelView3 =(WheelView)findViewById(R.id.wheelView3);
		llWheel=(LinearLayout)findViewById(R.id.llWheel);
		btncancel=(Button)findViewById(R.id.btncancel);
		if(!this.isShowArea){
			btncancel.setText("不限");
		}
		btnOK=(Button)findViewById(R.id.btnOK);
		 // Changes the existing layout params in place, so the wheel row spans the full screen
		 // width and a quarter of the screen height.
		 ViewGroup.LayoutParams params = llWheel.getLayoutParams();
         params.width=DensityHelper.getScreenWidth(mContext);
         params.height=DensityHelper.getScreenHeight(mContext)/4;
		
		wheelView1.setCyclic(false);
		wheelView2.setCyclic(false);
		wheelView3.setCyclic(false);
		// The district wheel gets no listener, because no level depends on it.
		wheelView1.addChangingListener(this);
		wheelView2.addChangingListener(this);
		this.setCanceledOnTouchOutside(false);
		btnOK.setOnClickListener(this);
		btncancel.setOnClickListener(this);
		if(!this.isShowArea){
			wheelView3.setVisibility(View.GONE);
		}
		CityDAL dal=new CityDAL(mContext);
		provinces=dal.SelectProvince();
		// With no provinces, no adapters are set and the later wheels stay empty.
		if(provinces.size()>0){
			provinceName=getNames(provinces);
			provinceAdapter=new ArrayWheelAdapter<String>(mContext, provinceName);
			provinceAdapter.setTextSize(16);
			provinceAdapter.setGravity(Gravity.LEFT);
			wheelView1.setViewAdapter(provinceAdapter);
			setCityWheelItem(0);
		}
	}
	
	private void setCityWheelItem(int pos){
		// Province positions above 30 skip the query and reuse the current city list, reduced to
		// one blank entry whose code "no" tells setAreaWheelItem to skip its query too.
		if(pos<=30){
			cities=new CityDAL(mContext).SelectByPcode(provinces.get(pos).getCode());
		}else{
			cities.clear();
			CityMDL model=new CityMDL();
			model.setCode("no");
			model.setName("");
			cities.add(model);
		}
		if(cities.size()>0){
			cityName=getNames(cities);
			cityAdapter=new ArrayWheelAdapter<String>(mContext, cityName);
			cityAdapter.setTextSize(16);
			cityAdapter.setGravity(Gravity.CENTER);
			// The province index is reused as the starting city position and clamped into range;
			// for example, province 5 with 3 cities starts the city wheel at 2.
			if(pos>cityName.length-1){
				pos=cityName.length-1;
			}
			if(pos<0){
				pos=0;
			}
			wheelView2.setCurrentItem(pos);
			wheelView2.setViewAdapter(cityAdapter);
			// The areas follow the city the wheel shows (setCurrentItem clamps against the old list).
			setAreaWheelItem(wheelView2.getCurrentItem());
		}
	}
	
	private void setAreaWheelItem(int pos){
		// Entries with the code "no" yield a single blank district with code "0" in place of a
		// database lookup.
		if(!"no".equals(cities.get(pos).getCode())){
			areas=new CityDAL(mContext).SelectByPcode(cities.get(pos).getCode());
		}else{
			areas.clear();
			CityMDL model=new CityMDL();
			model.setCode("0");
			model.setName("");
			areas.add(model);
		}
		if(areas.size()>0){
			areaName=getNames(areas);
			areaAdapter=new ArrayWheelAdapter<String>(mContext, areaName);
			areaAdapter.setTextSize(16);
			areaAdapter.setGravity(Gravity.CENTER);
			// The city index becomes the district position, clamped the same way; for example,
			// city 4 with 2 districts gives 1.
			if(pos>areaName.length-1){
				pos=areaName.length-1;
			}
			if(pos<0){
				pos=0;
			}
			wheelView3.setCurrentItem(pos);
			wheelView3.setViewAdapter(areaAdapter);
		}
	}

	/**
	 * Returns null for an empty list; callers only pass lists they have already checked to be
	 * non-empty.
	 */
	private String[] getNames(List<CityMDL> datas){
		String[] names=null;
		if(datas.size()>0){
			names=new String[datas.size()];
			for(int i=0;i<datas.size();i++){
				names[i]=datas.get(i).getName();
			}
		}
		return names;
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.btnOK){
			// Indexes the name arrays with the wheel positions, so it depends on the arrays
			// matching the adapters that are currently set.
			province=provinceName[wheelView1.getCurrentItem()];
			city=cityName[wheelView2.getCurrentItem()];
			area=areaName[wheelView3.getCurrentItem()];
		}
		if(v.getId()==R.id.btncancel){
			if(!this.isShowArea){
				province="不限";
			}
		}
		this.dismiss();
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Tells the wheels apart by view id because one listener serves both of them.
		if(wheel.getId()==R.id.wheelView1){
			setCityWheelItem(newValue);
		}else if(wheel.getId()==R.id.wheelView2){
			setAreaWheelItem(newValue);
		}
	}
}
