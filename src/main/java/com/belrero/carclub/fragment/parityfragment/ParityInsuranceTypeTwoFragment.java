/*
 * Second page of the insurance-type comparison: checkboxes for five coverages, three of which open
 * a CarinsureInsuranceTypeDialog to pick a level. Each change is written to the
 * "automobile_insurance" preferences through saveCarinsureMessage, and a broadcast is sent through
 * toRefreshThreeUI so a third page can mirror the state. The isBuy flags and the shared dialog
 * field tie checkbox listeners, layout clicks and dialog callbacks together. Listeners can only be
 * attached after onCreateView has inflated or reused the view and injected the fields.
 */
package com.belrero.carclub.fragment.parityfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.widget.CarinsureInsuranceTypeDialog;

/**
 * @类 名   ：ParityInsuranceTypeTwoFragment
 * @功能描述: （比价险种选择第二页）
 */
public class ParityInsuranceTypeTwoFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Created lazily on the first save, so getActivity() must be non-null by then.
	 */
	private SharedPreferencesUtil spUtils;
	@ViewInject(R.id.parity_type_two_csx_checkbox)
	private CheckBox parity_type_two_csx_checkbox; //车身险的复选框
	@ViewInject(R.id.parity_type_two_sydsz_checkbox)
	private CheckBox parity_type_two_sydsz_checkbox; //商业第三者的复选框
	@ViewInject(R.id.parity_type_two_dqx_checkbox)
	private CheckBox parity_type_two_dqx_checkbox; //盗抢险的复选框
	@ViewInject(R.id.parity_type_two_sydszx_text_ll)
	private LinearLayout parity_type_two_sydszx_text_ll; //商业第三者的选择布局
	@ViewInject(R.id.parity_type_two_sydszx_text)
	private TextView parity_type_two_sydszx_text;       //商业第三者的选择文字
	@ViewInject(R.id.parity_type_two_sjzwx_checkbox)
	private CheckBox parity_type_two_sjzwx_checkbox; //司机座位险的复选框
	@ViewInject(R.id.parity_type_two_sjzwx_text_ll)
	private LinearLayout parity_type_two_sjzwx_text_ll; //司机座位险的选择布局
	@ViewInject(R.id.parity_type_two_sjzwx_text)
	private TextView parity_type_two_sjzwx_text; //司机座位险的选择文字
	@ViewInject(R.id.parity_type_two_ckzwx_checkbox)
	private CheckBox parity_type_two_ckzwx_checkbox; //乘客座位险的复选框
	@ViewInject(R.id.parity_type_two_ckzwx_text_ll)
	private LinearLayout parity_type_two_ckzwx_text_ll; //乘客座位险的选择布局
	@ViewInject(R.id.parity_type_two_ckzwx_text)
	private TextView parity_type_two_ckzwx_text; //乘客座位险的选择文字
	
	
	/**
	 * Kept across onCreateView calls so the inflated layout and its checkbox states survive when
	 * the fragment's view is rebuilt.
	 */
	private View view; // 缓存视图
	/**
	 * Shared by the three show methods; each one replaces it, and each callback dismisses whatever
	 * dialog the field holds at that moment.
	 */
	private CarinsureInsuranceTypeDialog dialog;
	/**
	 * True while a third-party level is chosen or its dialog is open; it keeps the programmatic
	 * setChecked(true) in a dialog callback from opening the dialog a second time.
	 */
	private boolean isBuyDs = false;
	private boolean isBuySjzwx = false;
	private boolean isBuyCkzwx = false;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_parity_insurance_type_two,
					container, false);
		} else {
			// A View can have only one parent, so a reused view is detached from its old container
			// before it is returned again.
			ViewGroup parent = (ViewGroup) view.getParent();

			if (parent != null) {
				parent.removeView(view);
			}
		}
		
		// Runs on every call, including reuse, so injection and listener registration are repeated
		// on the cached view.
		init();

		return view;
	}

	private void init(){
		ViewUtils.inject(this, view);
		initView();
		initListener();
	}
	
	private void initView(){
	}
	
	private void initListener(){
		//选择布局的点击事件
		parity_type_two_sydszx_text_ll.setOnClickListener(this);
		parity_type_two_sjzwx_text_ll.setOnClickListener(this);
		parity_type_two_ckzwx_text_ll.setOnClickListener(this);
		
		
		//车身险的事件
		parity_type_two_csx_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Plain on/off coverage: stores "1" or "0" and broadcasts type 0 to check or type
				// 4 to uncheck.
				if(isChecked){
					saveCarinsureMessage("carinsure_basic_loss", "1");
					toRefreshThreeUI(0);
				}
				else{
					saveCarinsureMessage("carinsure_basic_loss", "0");
					toRefreshThreeUI(4);
				}
			}
		});
		
		parity_type_two_sydsz_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					// The flag is set right after show(), which does not wait for a choice, so a
					// second check event before the pick arrives cannot stack another dialog.
					if(!isBuyDs){
						showDialog(parity_type_two_sydszx_text, 1, "carinsure_basic_third_party", parity_type_two_sydsz_checkbox);
						isBuyDs = true;
					}
				}else{
					// Unchecking also happens from the dialog callback on "未买"; in that case type
					// 5 is broadcast twice, once there and once here.
					isBuyDs = false;
					saveCarinsureMessage("carinsure_basic_third_party", "0");
					parity_type_two_sydszx_text.setText("未买");
					toRefreshThreeUI(5);
				}
			}
		});
		
		parity_type_two_dqx_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					saveCarinsureMessage("carinsure_basic_robbery", "1");
					toRefreshThreeUI(2);
				}else{
					saveCarinsureMessage("carinsure_basic_robbery", "0");
					toRefreshThreeUI(6);
				}
			}
		});
		
        parity_type_two_sjzwx_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					if(!isBuySjzwx){
						showDialogToSjzwx(parity_type_two_sjzwx_text,2,"carinsure_basic_seat_responsibility_driver", parity_type_two_sjzwx_checkbox);
						isBuySjzwx = true;
					}
				}else{
					isBuySjzwx = false;
					parity_type_two_sjzwx_text.setText("未买");
					saveCarinsureMessage("carinsure_basic_seat_responsibility_driver", "0");
					// Driver and passenger seats share broadcast codes 3 and 7, so the uncheck
					// code is sent only when the other seat box is also clear.
					if(!parity_type_two_ckzwx_checkbox.isChecked()){
						toRefreshThreeUI(7);
					}
				}
			}
		});
        
        parity_type_two_ckzwx_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					if(!isBuyCkzwx){
						showDialogToCkzwx(parity_type_two_ckzwx_text,3,"carinsure_basic_seat_responsibility_passenger", parity_type_two_ckzwx_checkbox);
						isBuyCkzwx = true;
					}
				}else{
					isBuyCkzwx = false;
					parity_type_two_ckzwx_text.setText("未买");
					saveCarinsureMessage("carinsure_basic_seat_responsibility_passenger", "0");
					if(!parity_type_two_sjzwx_checkbox.isChecked()){
						toRefreshThreeUI(7);
					}
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.parity_type_two_sydszx_text_ll:
			// The flag is cleared before reopening so the callback's setChecked(true) behaves the
			// same whether or not the box was already checked.
			isBuyDs = false;
			showDialog(parity_type_two_sydszx_text, 1, "carinsure_basic_third_party", parity_type_two_sydsz_checkbox);
			break;
		case R.id.parity_type_two_sjzwx_text_ll:
			isBuySjzwx = false;
			showDialogToSjzwx(parity_type_two_sjzwx_text, 2, "carinsure_basic_seat_responsibility_driver", parity_type_two_sjzwx_checkbox);
			break;
		case R.id.parity_type_two_ckzwx_text_ll:
			isBuyCkzwx = false;
			showDialogToCkzwx(parity_type_two_ckzwx_text, 3, "carinsure_basic_seat_responsibility_passenger", parity_type_two_ckzwx_checkbox);
			break;
			default:
				break;
		}
	}
	
	/**
	 * 存到SP
	 * @param key
	 * @param text
	 */
	private void saveCarinsureMessage(String key,String text){
		// The first call builds the util against the current activity; later calls reuse it, so
		// every key lands in the same preference file.
		if(spUtils == null){
			spUtils = new SharedPreferencesUtil(getActivity(), "automobile_insurance");
            spUtils.setString(key, text);
		}else{
			spUtils.setString(key, text);
		}
	}
	
	/**
	 * The picked text goes into tv and the picked position, as a string, is stored under key. flag
	 * is passed to the dialog constructor.
	 */
	private void showDialog(View v,final int flag,final String key,View chechbox){
		dialog = null;
		final TextView tv = (TextView) v;
		final CheckBox cb = (CheckBox) chechbox;
		dialog = new CarinsureInsuranceTypeDialog(getActivity(), new CarinsureInsuranceTypeDialog.MyOnCallBackListener() {
			@Override
			public void onClick(String text, int position) {
				// A null text skips the save, leaving the previously stored value in place.
				if(text != null){
					 tv.setText(text);
					 //保存值
					 saveCarinsureMessage(key, position+"");
				}
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// getStringText maps null to "", so a null or empty pick counts as something other
				// than "未买" and takes the else branch, checking the box.
				if(getStringText(text).equals("未买")){
					toRefreshThreeUI(5);
					isBuyDs = false;
					cb.setChecked(false);
				}else{
					// If the box was unchecked, setChecked(true) fires the listener, but isBuyDs
					// is already true, so no new dialog opens.
					toRefreshThreeUI(1);
					isBuyDs = true;
					cb.setChecked(true);
				}
			}
		}, flag);
		dialog.show();
	}
	
	private void showDialogToSjzwx(View v,final int flag,final String key,View chechbox){
		dialog = null;
		final TextView tv = (TextView) v;
		final CheckBox cb = (CheckBox) chechbox;
		dialog = new CarinsureInsuranceTypeDialog(getActivity(), new CarinsureInsuranceTypeDialog.MyOnCallBackListener() {
			@Override
			public void onClick(String text, int position) {
				if(text != null){
					 tv.setText(text);
					 //保存值
					 saveCarinsureMessage(key, position+"");
				}
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// Same flow as showDialog, but the uncheck broadcast respects the passenger seat
				// box, as in the checkbox listener.
				if(getStringText(text).equals("未买")){
					if(!parity_type_two_ckzwx_checkbox.isChecked()){
						toRefreshThreeUI(7);
					}
					isBuySjzwx = false;
					cb.setChecked(false);
				}else{
					// Choosing any level for either seat sends the shared check code 3.
					toRefreshThreeUI(3);
					isBuySjzwx = true;
					cb.setChecked(true);
				}
			}
		}, flag);
		dialog.show();
	}
	
	private void showDialogToCkzwx(View v,final int flag,final String key,View chechbox){
		dialog = null;
		final TextView tv = (TextView) v;
		final CheckBox cb = (CheckBox) chechbox;
		dialog = new CarinsureInsuranceTypeDialog(getActivity(), new CarinsureInsuranceTypeDialog.MyOnCallBackListener() {
			@Override
			public void onClick(String text, int position) {
				if(text != null){
					 tv.setText(text);
					 //保存值
					 saveCarinsureMessage(key, position+"");
				}
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// Mirror of the driver-seat callback, with the roles of the two seat checkboxes
				// swapped.
				if(getStringText(text).equals("未买")){
					if(!parity_type_two_sjzwx_checkbox.isChecked()){
						toRefreshThreeUI(7);
					}
					isBuyCkzwx = false;
					cb.setChecked(false);
				}else{
					toRefreshThreeUI(3);
					isBuyCkzwx = true;
					cb.setChecked(true);
				}
			}
		}, flag);
		dialog.show();
	}
	
	
	/**
	 * 通知第三页刷新界面
	 */
	private void toRefreshThreeUI(int type) {
		Intent intent = new Intent();
		// Types 0–3 send the check actions and 4–7 the matching uncheck actions, in the order
		// basic loss, third party, robbery, seats. Any other type sends an intent with no action
		// set.
		switch (type) {
		case 0:
			intent.setAction("CHEXIAN_TO_CHECH_THREE_CHECKBOX_CSX");
			break;
		case 1:
			intent.setAction("CHEXIAN_TO_CHECH_THREE_CHECKBOX_SYDSZ");
			break;
		case 2:
			intent.setAction("CHEXIAN_TO_CHECH_THREE_CHECKBOX_DQX");
			break;
		case 3:
			intent.setAction("CHEXIAN_TO_CHECH_THREE_CHECKBOX_CSRYX");
			break;
		case 4:
			intent.setAction("CHEXIAN_TO_CHECH_THREE_UNCHECKBOX_CSX");
			break;
		case 5:
			intent.setAction("CHEXIAN_TO_CHECH_THREE_UNCHECKBOX_SYDSZ");
			break;
		case 6:
			intent.setAction("CHEXIAN_TO_CHECH_THREE_UNCHECKBOX_DQX");
			break;
		case 7:
			intent.setAction("CHEXIAN_TO_CHECH_THREE_UNCHECKBOX_CSRYX");
			break;

		default:
			break;
		}
		// Sent as a global broadcast with no target; the page that reacts must register a receiver
		// for these action strings.
		getActivity().sendBroadcast(intent);

	}
	
	private String getStringText(String text){
		// Turns null into "" so the equals checks in the dialog callbacks never run on null.
		return TextUtils.isEmpty(text)?"":text;
	}
}
