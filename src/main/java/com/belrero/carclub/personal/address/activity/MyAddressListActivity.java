/*
 * Lists the user's addresses fetched from the server, with an empty-state panel and buttons to add
 * or edit an address. Each time the screen resumes it first posts a match request. Only after that
 * request succeeds, and after a dialog may have been shown for a new-address flag, does it post
 * the address-list request. Both responses arrive in onSuccess, which routes them on the request
 * type stored in the CallbackMessage. The parsed list is kept in a field and handed to one
 * adapter, which is created on the first non-empty result and refreshed after that.
 */
package com.belrero.carclub.personal.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.address.adapter.AddressListAdapter;
import com.belrero.carclub.personal.address.bean.AddressBean;
import com.belrero.carclub.personal.address.view.MatchAddressDialog;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyAddressListActivity extends BaseActivity
		implements OKHttpUtil.CustomRequestCallback, ReloadInterface {

	/**
	 * Request-type tags carried in CallbackMessage so onSuccess can tell the two responses apart;
	 * they must stay distinct from each other and from -1, which onFailure treats specially.
	 */
	public static final int REQUEST_ADDRESS_LIST=1;
	public static final int REQUEST_MATCH_ADDRESS=2;


	@BindView(R.id.address_list_listview)
	ListView address_list_listview;
	@BindView(R.id.top_line_view)
	View top_line_view;
	@BindView(R.id.no_data_interface_id)
	LinearLayout no_data_interface_id;
	@BindView(R.id.no_data_interface_description)
	TextView no_data_interface_description;
	@BindView(R.id.no_data_interface_image)
	ImageView no_data_interface_image;
	@BindView(R.id.no_data_interface_add_btn)
	TextView no_data_interface_add_btn;

	/**
	 * Replaced wholesale by each address-list response, so the adapter must be given the new
	 * reference through changeStatue rather than being expected to see the change.
	 */
	private List<AddressBean> list = new ArrayList<>();

	private AddressListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_address_list);
		setPageEventName("Whole_AddressList_14");
		initView();
		initListener();
	}

	private void initView(){
		// Binding must run after setContentView and before initNoDataView or initListener touch
		// the bound views, otherwise those fields are still null.
		ButterKnife.bind(this);
		setReloadInterface(this);
		setTabActionBarTitle("地址管理");
		setTabActionBarLeftBackBtn(tabActionBarLeftClick,true);
		// The right-hand add button starts hidden; showNoDataLayout shows it only while the list
		// is visible, since the empty panel has its own add button.
		setTabActionBarRightTextBtn(addressAddClick,"添加",false);

		initNoDataView();
	}

	private void initNoDataView() {
		no_data_interface_id.setVisibility(View.GONE);
		no_data_interface_description.setText("你还没有添加收货地址");
		no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_address_icon);

		no_data_interface_add_btn.setVisibility(View.VISIBLE);
		no_data_interface_add_btn.setText("添加地址");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the return from the edit screen, so the list is fetched
		// again after an add or edit; the list request itself is chained behind this one.
		doPostMatchAddress();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops the loading view if the page leaves while a request is still pending.
		hideLoading();
	}

	private void initListener(){
		no_data_interface_add_btn.setOnClickListener(addressAddClick);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key so the close event is recorded before finishing, the same path the
		// toolbar back button takes.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			clickBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void clickBack() {
		NewDataCountManager.getInstance(MyAddressListActivity.this)
				.clickCount("Address_Top_Whole_Other_14_Page_close_65","page_event",
						"Whole_AddressList_14");
		finish();
	}

	private void sendRequest(String url, HashMap<String, String> parms,
							 int requestType) {
		// Each request shows the loading view; onSuccess and onFailure both hide it.
		showLoading();
		OKHttpUtil.sendRequest(url,
				OKHttpUtil.HttpMethod.POST,
				parms,
				new CallbackMessage(requestType, this, this));
	}

	private void doPostAddressList() {
		String url = "https://api-mall.shop.example/receiveraddress/getAddressList";
		sendRequest(url, null, REQUEST_ADDRESS_LIST);
	}

	private void doPostMatchAddress() {
		String url = "https://g.shop.example/m/msg/addr";
		sendRequest(url, null, REQUEST_MATCH_ADDRESS);
	}

	/**
	 * Whatever the match response says, the list request follows: code 0 with data.has_new_address
	 * equal to 1 shows the dialog and then fetches the list, while any other code or flag skips
	 * the dialog but still fetches.
	 */
	private void handleMatchAddress(String json){
		int code = StringUtils.getIntFromJson(json,"code");
		if(code==0){
			String data=StringUtils.getStringFromJson(json,"data");
			if(data!=null){
				int has_new_address=StringUtils.getIntFromJson(data,"has_new_address");
				if(has_new_address==1){
					showAddressDialog();
				}
			}
		}
		doPostAddressList();
	}

	private void showAddressDialog(){
		final MatchAddressDialog sDialog=new MatchAddressDialog(this);
		sDialog.show();
		sDialog.setClicklistener(new MatchAddressDialog.ClickListenerAddress() {
			@Override
			public void doKnow() {
				sDialog.dismiss();
			}
		});
	}

	/**
	 * A non-zero code shows the server's msg and the empty panel; with code 0, a null or empty
	 * data array also shows the empty panel, and only a non-empty one reaches showData.
	 */
	private void handleAddressList(String json){
		int code = StringUtils.getIntFromJson(json,"code");
		String msg=StringUtils.getStringFromJson(json,"msg");
		if(code!=0){
			UIUtil.showMessage(MyAddressListActivity.this,msg);
			showNoDataLayout(true);
			return;
		}
		list=StringUtils.getArrayFromJson(json,"data",AddressBean.class);
		if(list!=null&&list.size()>0){
			showNoDataLayout(false);
			showData();
		}else{
			showNoDataLayout(true);
		}
	}

	private void showData(){
		if(adapter==null){
			adapter=new AddressListAdapter(MyAddressListActivity.this,list);
			// The fuel-card extra is read once, when the adapter is first built; when set, a tap
			// on a row picks that address for the calling screen.
			adapter.isChooseAddress(getIntent().getBooleanExtra("isFromFuelCard", false));
			address_list_listview.setAdapter(adapter);
		}else{
			adapter.changeStatue(list);
		}
	}

	/**
	 * Switches between the empty panel and the list; the top line and the right add button follow
	 * the list's visibility.
	 */
	private void showNoDataLayout(boolean isShow) {
		no_data_interface_id.setVisibility(isShow ? View.VISIBLE : View.GONE);
		top_line_view.setVisibility(isShow ? View.GONE : View.VISIBLE);
		address_list_listview.setVisibility(isShow ? View.GONE : View.VISIBLE);
		setTabActionBarRightTextBtn(addressAddClick,"添加", !isShow);
	}

	@Override
	public void onSuccess(String json, CallbackMessage message) {
		hideLoading();
		// A successful response clears an earlier error state before its body is parsed, even when
		// the body carries a non-zero code.
		changePageState(PageState.NORMAL);
		switch (message.type) {
			case REQUEST_ADDRESS_LIST:
				handleAddressList(json);
				break;
			case REQUEST_MATCH_ADDRESS:
				handleMatchAddress(json);
				break;
			default:
				Log.e("MyAddressListActivity", "error type = " + message.type);
				break;
		}
	}

	@Override
	public void onFailure(Call call, Exception e, CallbackMessage message) {
		hideLoading();
		// type -1 marks a cancelled request
		if(message.type==-1){
			return;
		}
		// A failure of either request shows the error page; when the match request fails, the list
		// request is never sent.
		changePageState(PageState.ERROR);
	}

	private View.OnClickListener addressAddClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			startActivity(new Intent(MyAddressListActivity.this,MyAddressEditActivity.class));
			NewDataCountManager.getInstance(MyAddressListActivity.this)
					.clickCount("Address_Top_Whole_Other_14_Button_click_64","text", "添加地址");
		}
	};

	private View.OnClickListener tabActionBarLeftClick=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			clickBack();
		}
	};

	@Override
	public void reloadClickListener() {
		// Retry restarts from the match request so the list request is chained behind it again.
		doPostMatchAddress();
	}
}
