/*
 * Shows a titled list of choices in a dialog and reports the tapped entry and its position to
 * MyOnCallBackListener. With the three-argument constructor, type stays 0 and flag picks one of
 * five string-array resources and its title. With the five-argument constructor, the caller's list
 * is shown and other_flag picks the title. onCreate sets the layout, finds the title and list
 * views, fills them and then attaches the click listener.
 */
package com.belrero.carclub.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.adapter.CarinsureAreaListviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarinsureInsuranceTypeDialog extends AlertDialog {
	private Context context;
	private List<String> datas= new ArrayList<String>();
	private List<String> myDatas= new ArrayList<String>();
	private ListView dialog_listview;
	private CarinsureInsuranceTypeDialog.MyOnCallBackListener mListener;
	private CarinsureAreaListviewAdapter adapter;
	private TextView text;
	/**
	 * A value of 0 means entries come from a resource array chosen by flag. Any other value means
	 * the caller's list is used.
	 */
	private int type=0;
	private int other_flag=0;
	private int flag;

	/**
	 * 
	 * @param context
	 * @param mListener接口回调
	 * @param flag险种类型
	 */
	public CarinsureInsuranceTypeDialog(Context context, CarinsureInsuranceTypeDialog.MyOnCallBackListener mListener,int flag) {
		super(context);
		this.context=context;
		this.mListener = mListener;
		this.flag=flag;
	}
	public CarinsureInsuranceTypeDialog(Context context, CarinsureInsuranceTypeDialog.MyOnCallBackListener mListener,int type,int other_flag,List<String> myDatas) {
		
		super(context);
		this.context=context;
		this.mListener = mListener;
		this.type=type;
		this.myDatas=myDatas;
		this.other_flag=other_flag;
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carinsure_list_dialog);
		initView();
		initDatas();
		initListener();
	}
	private AdapterView.OnItemClickListener listener=new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// The tapped entry is read back from the adapter, so it matches whichever list
			// showDatas last gave it.
			String text = (String)(parent.getAdapter().getItem(position));
			mListener.onClick(text, position);  
		}
	};
	private void initListener() {
		dialog_listview.setOnItemClickListener(listener);
	}
	private void initView() {
		dialog_listview=(ListView)findViewById(R.id.dialog_listview);
		text=(TextView)findViewById(R.id.dialog_title);
	}
	/**
	 * 数据展示
	 */
	private void initDatas() {

		
		// The adapter is bound first to the empty list, so the later showDatas call only resets
		// its data.
		adapter=new CarinsureAreaListviewAdapter(context, datas);
		dialog_listview.setAdapter(adapter);
		if(type==0)getDatas(flag);
		else{
			// An other_flag outside 0 to 4 keeps the layout's default title but still shows the
			// list.
			datas=myDatas;
				switch(other_flag){
				case 0:
					text.setText("投保地区");
					break;
				case 1:
					text.setText("原承包公司");
					break;
				case 2:
					text.setText("上年出险次数");
					break;
				case 3:
					text.setText("行驶区域");
					break;
				case 4:
					text.setText("报价公司");
					break;
				default:
					break;
				}
				showDatas();
		}
	}
	/**
	 * 获取carinsure_xianzhong arrays数组的数据
	 * @param riskFlag
	 */
private void getDatas(int riskFlag) {
	// For example, flag 4 loads the glass breakage array and sets its title. Any flag other than 1
	// to 5 leaves the list empty and the title unchanged.
	switch(riskFlag){
	case 1:
		String[] third_party_risks=context.getResources().getStringArray(R.array.carinsure_xianzhong_third_party_risks);
		text.setText("商业第三者险");
		showContent(third_party_risks);
		break;
	case 2:
		String[] driver_liability=context.getResources().getStringArray(R.array.carinsure_xianzhong_seat_driver_liability);
		text.setText("司机座位责任险");
		showContent(driver_liability);
		break;
	case 3:
		String[] passenger_liability=context.getResources().getStringArray(R.array.carinsure_xianzhong_seat_passenger_liability);
		text.setText("乘客座位责任险");
		showContent(passenger_liability);
		break;
	case 4:
		String[] glass_breakage=context.getResources().getStringArray(R.array.carinsure_xianzhong_glass_breakage);
		text.setText("玻璃破碎险");
		showContent(glass_breakage);
		break;
	case 5:
		String[] car_body_scratchese=context.getResources().getStringArray(R.array.carinsure_xianzhong_car_body_scratchese);
		text.setText("车身划痕险");
		showContent(car_body_scratchese);
		break;
	}

}
/**
 * 数据处理
 * @param attrs
 */
	private void showContent(String[] attrs) {
		// Copies the array entries, in order, into a fresh list that becomes datas before the
		// adapter is refreshed.
		datas=new ArrayList<String>();
		for(int i=0;i<attrs.length;i++){
			datas.add(attrs[i]);
		}
		showDatas();
	}
	/**
	 * 数据展示
	 */

	private void showDatas() {
		// When called from initDatas, the adapter already exists, so the list goes through
		// resetDatas.
		if(adapter==null){
			adapter=new CarinsureAreaListviewAdapter(context, datas);
			dialog_listview.setAdapter(adapter);
		}
		else adapter.resetDatas(datas);
	}

	
	public interface MyOnCallBackListener {
		public void onClick(String s,int position);
	}
	
}
