/*
 * Binds PeccancyRecordBean violation records to rows in PeccancyRecordActivity. Each row's
 * selection state comes from a position-keyed checkStatus map passed in by the activity. Each
 * record's payable code picks its status text, its icon and whether the row is greyed. Tapping a
 * checkbox writes 1 or 2 into checkStatus and hands the map back through checkBoxStatus. Tapping a
 * row sends a GET request for that record's detail; this adapter is the HttpUtil callback, and a
 * response with code 0 opens PeccancyRecordDelActivity with the parsed record.
 */
package com.belrero.carclub.peccancy.adapter;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.peccancy.PeccancyRecordActivity;
import com.belrero.carclub.peccancy.PeccancyRecordDelActivity;
import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.peccancy.bean.PeccancyRecordCarInfo;
import com.belrero.carclub.peccancy.bean.PeccancyRecordOwner;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.HashMap;
import java.util.List;

public class PeccancyRecordAdapter extends BaseAdapter implements HttpUtil.CustomRequestCallback {
	
	/**
	 * Read by position, in the same index space as the checkStatus keys.
	 */
	private List<PeccancyRecordBean> datas;
	
	private PeccancyRecordActivity context;
	
	/**
	 * Maps a row position to 1 (checkbox shown and checked), 2 (shown and unchecked) or 3
	 * (checkbox hidden, status label shown); click handlers change this map in place rather than
	 * copying it.
	 */
	private HashMap<Integer,Integer> checkStatus=null;
	
	/**
	 * One loading dialog, made in the constructor and reused for every detail request.
	 */
	private MyProgressDialog dialog;
	
	public PeccancyRecordAdapter(List<PeccancyRecordBean> datas,PeccancyRecordActivity context,HashMap<Integer,Integer> checkStatus){
		this.datas=datas;
		this.context=context;
		this.checkStatus=checkStatus;
		dialog=MyProgressDialog.createLoadingDialog(context, "玩命加载中,请稍后...");
	}

	@Override
	public int getCount() {
		return datas==null?0:datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end return null instead of throwing.
		return datas==null||position>=datas.size()?null:datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return datas==null?0:position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			holder=new ViewHolder();
			convertView= LayoutInflater.from(context).inflate(R.layout.item_peccancyrecord, parent,false);
			holder.item_peccancyrecord_cb=(CheckBox) convertView.findViewById(R.id.item_peccancyrecord_cb);//选择按钮
			holder.item_peccancyrecord_type_text=(TextView) convertView.findViewById(R.id.item_peccancyrecord_type_text);//已办理、办理中
			holder.item_peccancyrecord_type_ll=(LinearLayout) convertView.findViewById(R.id.item_peccancyrecord_type_ll);//状态文本和图标
			holder.item_peccancyrecord_type_iv=(ImageView) convertView.findViewById(R.id.item_peccancyrecord_type_iv);//已办理、办理中的图标
			holder.item_peccancyrecord_date=(TextView) convertView.findViewById(R.id.item_peccancyrecord_date);//日期
			holder.item_peccancyrecord_content=(TextView) convertView.findViewById(R.id.item_peccancyrecord_content);//违章行为
			holder.item_peccancyrecord_address=(TextView) convertView.findViewById(R.id.item_peccancyrecord_address);//地址
			holder.item_peccancyrecord_points=(TextView) convertView.findViewById(R.id.item_peccancyrecord_points);//分数
			holder.item_peccancyrecord_money=(TextView) convertView.findViewById(R.id.item_peccancyrecord_money);//资金
			holder.item_peccancyrecord_kf=(TextView) convertView.findViewById(R.id.item_peccancyrecord_kf);//扣分两字
			holder.item_peccancyrecord_fk=(TextView) convertView.findViewById(R.id.item_peccancyrecord_fk);//罚款两字
			holder.item_peccancyrecord_topline=convertView.findViewById(R.id.item_peccancyrecord_topline);//距离顶部的下划线
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		final CheckBox statusCb=holder.item_peccancyrecord_cb;
		
		//根据checkStatus数据的值控制checkBox按钮的状态
		final int type=checkStatus.get(position);
		// The lookup above unboxes the map entry, so every shown position needs one. Value 3 hides
		// the checkbox and shows the status label; values 1 and 2 show an enabled checkbox,
		// checked or not, and hide the label.
		switch (type) {
			case 1:
				statusCb.setVisibility(View.VISIBLE);// 背景，选中
				holder.item_peccancyrecord_type_ll.setVisibility(View.GONE);
				statusCb.setEnabled(true);
				statusCb.setChecked(true);
				break;
			case 2:
				statusCb.setVisibility(View.VISIBLE);
				holder.item_peccancyrecord_type_ll.setVisibility(View.GONE);
				statusCb.setEnabled(true);
				statusCb.setChecked(false);
				break;
			case 3:
				statusCb.setVisibility(View.GONE);
				statusCb.setEnabled(false);
				holder.item_peccancyrecord_type_ll.setVisibility(View.VISIBLE);
				break;
		}
		
		//获取Bean中的数据
		final PeccancyRecordBean peccancyRecordBean=datas.get(position);
		// Every field passes through getStringText first, and payable is later compared with
		// equals on that result.
		String time=StringUtils.getStringText(peccancyRecordBean.getViolationtime());
		String content=StringUtils.getStringText(peccancyRecordBean.getViolationbehavior());
		String address=StringUtils.getStringText(peccancyRecordBean.getViolationlocation());
		String points=StringUtils.getStringText(peccancyRecordBean.getViolationpoints());
		String money=StringUtils.getStringText(peccancyRecordBean.getFine());
		String payable=StringUtils.getStringText(peccancyRecordBean.getPayable());
		//设置相应的数据
		StringUtils.setStringText(holder.item_peccancyrecord_date, time);
		StringUtils.setStringText(holder.item_peccancyrecord_content, content);
		StringUtils.setStringText(holder.item_peccancyrecord_address, address);
		// Empty points or an empty fine fall back to zero with its unit, so a record with no fine
		// still shows an amount.
		StringUtils.setStringText(holder.item_peccancyrecord_points, TextUtils.isEmpty(points)?"0分":points+"分");
		StringUtils.setStringText(holder.item_peccancyrecord_money, TextUtils.isEmpty(money)?"0元":money+"元");
		
		//初始化数据
		holder.item_peccancyrecord_type_iv.setImageResource(R.drawable.peccancy_icon_no);
		// The icon and top line are reset before the payable branch and the position check,
		// because a recycled row may hold another record's state; only the row at position 0 shows
		// the top line.
		holder.item_peccancyrecord_topline.setVisibility(View.GONE);
		
		if(position==0){
			holder.item_peccancyrecord_topline.setVisibility(View.VISIBLE);
		}
		
		//暂不支持办理
		if(payable.equals("0")){
			// Codes 0 and 3 write to the status label and grey the row, yet whether the label or
			// the checkbox is visible still comes from checkStatus, not from payable.
			holder.item_peccancyrecord_type_text.setText("暂不支持办理");
			grayItem(holder);
		}
		//需补充驾照后办理
		else if(payable.equals("1")){
			// Codes 1 and 2 put their text on the checkbox rather than on the label, and keep
			// normal colours.
			statusCb.setText("需补充驾照后办理");
			normalItem(holder);
		}
		//可办理
		else if(payable.equals("2")){
			statusCb.setText("可办理");
			normalItem(holder);
		}
		//已办理
		else if(payable.equals("3")){
			holder.item_peccancyrecord_type_text.setText("已办理");
			holder.item_peccancyrecord_type_iv.setImageResource(R.drawable.peccancy_icon_yes);
			grayItem(holder);
		}
		//办理中
		else if(payable.equals("4")){
			holder.item_peccancyrecord_type_text.setText("办理中");
			holder.item_peccancyrecord_type_iv.setImageResource(R.drawable.peccancy_icon_processing);
			normalItem(holder);
		}
		//其他
		else{
			// Unknown codes clear both texts so no status text remains from a recycled row.
			statusCb.setText("");
			holder.item_peccancyrecord_type_text.setText("");
			normalItem(holder);
		}
		
		// The checkbox has already toggled when onClick runs, so isChecked gives the new state.
		// That state is stored as 1 or 2 under this row's position, and the whole map goes back to
		// the activity with false as the second argument.
		statusCb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(statusCb.isChecked()){
					checkStatus.put(position, 1);
				}else{
					checkStatus.put(position, 2);
				}
				context.checkBoxStatus(checkStatus,false);
			}
		});
		
		//查询单条违章
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MobclickAgent.onEvent(context, "WZ09_165");
				
				// Plate number and plate type stay empty strings when the activity has no car
				// info; the decision number and istreat status come from this row's record.
				String plate_num="";
				String number;
				int num_type;
				String type="";
				
				PeccancyRecordCarInfo carInfo=context.getCarInfo();
				if(carInfo!=null){
					plate_num=carInfo.getPlate_num();
				}
				if(carInfo!=null){
					type=carInfo.getPlate_type();
				}
				number=peccancyRecordBean.getDecisionnumber();//决定书编号
				num_type=peccancyRecordBean.getIstreat();//办理状态
				
				requestPeccancyDel(plate_num, number, num_type, type);
			}
		});
		
		return convertView;
	}
	
	
	/**
	 * Replaces the map reference and redraws; the new map must hold an entry for every position
	 * the list shows.
	 */
	public void setStatus(HashMap<Integer,Integer> checkStatus){
		this.checkStatus=checkStatus;
		notifyDataSetChanged();
	}
	
	/**
	 * Returns the map object held by the adapter, so a caller's edits to it affect the next bind.
	 */
	public HashMap<Integer,Integer> getStatus(){
		return checkStatus;
	}
	
	
	/**
	 * Restores the default palette on every text view that grayItem touches, so a recycled row
	 * that was grey becomes normal again; points and money get the highlight colour.
	 */
	private void normalItem(ViewHolder holder){
		if(holder!=null){
			int color_three=ContextCompat.getColor(context, R.color.my_333333);
			int color_nice=ContextCompat.getColor(context, R.color.my_999999);
			int color_d27e00=ContextCompat.getColor(context, R.color.my_d27e00);
			holder.item_peccancyrecord_cb.setTextColor(color_three);
			holder.item_peccancyrecord_date.setTextColor(color_nice);
			holder.item_peccancyrecord_content.setTextColor(color_three);
			holder.item_peccancyrecord_address.setTextColor(color_nice);
			holder.item_peccancyrecord_kf.setTextColor(color_three);
			holder.item_peccancyrecord_points.setTextColor(color_d27e00);
			holder.item_peccancyrecord_fk.setTextColor(color_three);
			holder.item_peccancyrecord_money.setTextColor(color_d27e00);
		}
	}
	
	/**
	 * Sets the same eight text views to one fixed colour literal instead of a colour resource.
	 */
	private void grayItem(ViewHolder holder){
		if(holder!=null){
			holder.item_peccancyrecord_cb.setTextColor(0xffcbcbcb);
			holder.item_peccancyrecord_date.setTextColor(0xffcbcbcb);
			holder.item_peccancyrecord_content.setTextColor(0xffcbcbcb);
			holder.item_peccancyrecord_address.setTextColor(0xffcbcbcb);
			holder.item_peccancyrecord_kf.setTextColor(0xffcbcbcb);
			holder.item_peccancyrecord_points.setTextColor(0xffcbcbcb);
			holder.item_peccancyrecord_fk.setTextColor(0xffcbcbcb);
			holder.item_peccancyrecord_money.setTextColor(0xffcbcbcb);
		}
	}
	
	//此Viewholder为了减少findViewID的次数，减少程序的繁琐程度，设置为私有静态内部类
	private static class ViewHolder{
		 private CheckBox item_peccancyrecord_cb;
		 private TextView item_peccancyrecord_type_text;
		 private LinearLayout item_peccancyrecord_type_ll;
		 private ImageView item_peccancyrecord_type_iv;
		 private TextView item_peccancyrecord_date;
		 private TextView item_peccancyrecord_content;
		 private TextView item_peccancyrecord_address;
		 private TextView item_peccancyrecord_points;
		 private TextView item_peccancyrecord_money;
		 private TextView item_peccancyrecord_kf;
		 private TextView item_peccancyrecord_fk;
		 private View item_peccancyrecord_topline;
	}
	
	/**
	 * Builds the query string for the detail lookup; number_type is made text by concatenating
	 * with an empty string, so 2 becomes "2".
	 */
	private void requestPeccancyDel(String plate_num, String number,int number_type, String plate_type) {
		String url = "https://peccancy.service.example/native/query/detail";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("plate_num", plate_num); // 车牌号
		params.addQueryStringParameter("number", number);
		params.addQueryStringParameter("number_type",number_type+"");
		params.addQueryStringParameter("plate_type", plate_type); // 车牌类型
		sendRequest(url, params);
	}
	
	/**
	 * Shows the loading dialog only while the activity is still alive, then sends a GET with
	 * CallbackParams(0); the result arrives at this adapter's onSuccess or onFailure.
	 */
	private void sendRequest(String url, RequestParams params) {
		if(!context.isFinishing()&&dialog!=null){
			dialog.show();
		}
		HttpUtil.sendRequest(url, params, new CallbackParams(0),HttpRequest.HttpMethod.GET, this,context);
	}
	
	/**
	 * Checks isFinishing and isShowing so that a response arriving after the activity closes, or a
	 * dialog that is not showing, is left alone.
	 */
	private void dimissDialog(){
		if(!context.isFinishing()&&dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
		}
	} 

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		dimissDialog();
		handlePeccancyDel(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failure only closes the dialog; no message is shown.
		dimissDialog();
	}

	/**
	 * A nonzero code shows the server's msg as a short toast. With code 0, the data object is
	 * parsed into a record, and an empty data string or a null parse result leaves the screen
	 * unchanged.
	 */
	private void handlePeccancyDel(String result){
		int code=StringUtils.getIntFromJson(result, "code");
		String msg=StringUtils.getStringFromJson(result, "msg");
		if(code!=0){
			MyToast.getInstance(context).show(msg, Toast.LENGTH_SHORT);
		}else{
			String data=StringUtils.getStringFromJson(result, "data");
			if(!TextUtils.isEmpty(data)){
				PeccancyRecordBean peccancyRecordBean=StringUtils.getObjFromJsonString(data,PeccancyRecordBean.class);
				if(peccancyRecordBean!=null){
					String payable=StringUtils.getStringText(peccancyRecordBean.getPayable());
					Bundle bundle = new Bundle();
					bundle.putSerializable("PeccancyRecordItemBean", peccancyRecordBean);
					//有可补驾照的数据时“payable”的值为“1”或“2”
					if(payable.equals("1")||payable.equals("2")){
						// Owner and car info are added only when the activity has them, and
						// entranceType is the string "0" here; any other payable value sends "1"
						// with only the record.
						PeccancyRecordOwner owner=context.getOwner();
						if(owner!=null){
							bundle.putSerializable("PeccancyRecordOwnerData", owner);
						}
						PeccancyRecordCarInfo carInfo=context.getCarInfo();
						if(carInfo!=null){
							bundle.putSerializable("PeccancyRecordCarInfoData", carInfo);
						}
						bundle.putString("entranceType", "0");
					}else{
						bundle.putString("entranceType", "1");
					}
					// The bundle is handed over under the key PeccancyRecordDelBundle.
					UIUtil.skipToNextActivity(context, PeccancyRecordDelActivity.class, bundle,"PeccancyRecordDelBundle", false);
				}
			}
		}
	}
   
}
