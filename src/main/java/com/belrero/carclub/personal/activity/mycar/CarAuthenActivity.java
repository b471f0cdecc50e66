/*
 * Collects a plate number, frame number and engine number and posts them to authenticate (bind) a
 * car. The plate is built from a province-and-city prefix picked in a dialog plus the text the
 * user types. The list of prefixes comes from a cache in PeccancyManager, or is fetched with
 * request type 2 and then cached. Picking a city sets the prefix and shows, hides or re-hints the
 * frame and engine rows according to the lengths that city requires. add checks only the rows that
 * are visible and then posts with request type 1. Replies come back to onSuccess, which dispatches
 * on CallbackParams.type. Its isRefresh flag is the isShowDialog value given when the request was
 * sent.
 */
package com.belrero.carclub.personal.activity.mycar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.manager.PeccancyManager;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean.CarCodeMessage;
import com.belrero.carclub.util.AllCapTransformationMethod;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.HttpUtil.CustomRequestCallback;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.ChangeAddressDialog;
import com.belrero.carclub.widget.PromptBoxDialog;

import java.util.ArrayList;

/**
 * @desc 车辆认证
 *
 */
public class CarAuthenActivity extends BaseActivity implements OnClickListener,CustomRequestCallback{
	private EditText carauthenInputAllCarnubmer; //车牌号输入
	private EditText carauthenCjhNumber; //车架号输入
	private EditText carauthenFdjhNumber; //发动机号输入
	private ImageView carauthenCjhQuestionIcon; //车架号 “？” 
	private ImageView carauthenFdjhQuestionIcon; //发动机号“？”
	private TextView carauthenCheckCityCarcode; //切换城市车牌
	private Button carauthenAdd;
	private ImageView carauthenCloseIcon; //关闭提示
	private RelativeLayout carauthenPromptRl; //提示框layout
	private LinearLayout carauthenCjhLl; //车架层
	private LinearLayout carauthenFdjhLl; //发动机层
	private View carauthenCjhView; //输入车架端分隔线
	private View carauthenFdjhView; //发动机分隔线
	private ChangeAddressDialog carCodeDialog; //车牌选择框
	private PromptBoxDialog promptDialog; //车架号、发动机号示例提示
	
	/**
	 * Row tags passed to hiddenLinearLayoutItem to pick the hint text. They are separate from the
	 * request types 1 and 2 used with sendRequest, even though the numbers match.
	 */
	private final int CJH_TYPE=1;
	private final int FDJH_TYPE=2;
	
	/**
	 * Default prefix used by add until a city is picked. For example, typing "b12345" gives the
	 * plate "粤AB12345" after upper-casing.
	 */
	private String strProvince="粤"; //车牌省份
	private String strCity="A"; //车牌城市
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carauthen_add);
		initView();
		initDatas();
		initListener();
	}

	private void initView() {
		setActionBarTitle("车辆认证");
		setActionBarLeftResources(R.drawable.fanhui_my_car);
		
		carauthenAdd= (Button)findViewById(R.id.carauthen_add);
		carauthenCheckCityCarcode = (TextView)findViewById(R.id.carauthen_check_city_carcode);
		carauthenInputAllCarnubmer = (EditText)findViewById(R.id.carauthen_input_all_carnubmer);
		carauthenCjhNumber = (EditText)findViewById(R.id.carauthen_cjh_number);
		carauthenFdjhNumber =(EditText)findViewById(R.id.carauthen_fdjh_number);
		carauthenCjhQuestionIcon = (ImageView)findViewById(R.id.carauthen_cjh_question_icon);
		carauthenFdjhQuestionIcon = (ImageView)findViewById(R.id.carauthen_fdjh_question_icon);
		carauthenCloseIcon = (ImageView)findViewById(R.id.carauthen_close_icon);
		carauthenPromptRl = (RelativeLayout)findViewById(R.id.carauthen_prompt_rl);
		carauthenCjhLl = (LinearLayout)findViewById(R.id.carauthen_cjh_ll);
		carauthenFdjhLl = (LinearLayout)findViewById(R.id.carauthen_fdjh_ll);
		carauthenCjhView = findViewById(R.id.carauthen_cjh_view);
		carauthenFdjhView = findViewById(R.id.carauthen_fdjh_view);
		
		carauthenInputAllCarnubmer.setTransformationMethod(new AllCapTransformationMethod());
		carauthenFdjhNumber.setTransformationMethod(new AllCapTransformationMethod());
		carauthenCjhNumber.setTransformationMethod(new AllCapTransformationMethod());
		
		SharedPreferenceUtils.initSharedPreference(this);
		// The closed state is stored, so once the user dismisses the prompt it stays hidden on
		// later visits.
		boolean isclose_prompt=SharedPreferenceUtils.getBoolean("isclose_carauthen_prompt", false);
		if(isclose_prompt){
			carauthenPromptRl.setVisibility(View.GONE);
		}
	}

	private void initDatas() {
		// A silent prefetch with no loading indicator and no dialog, so that a later tap on the
		// city label can open the picker at once.
		PeccanyCarCodeBean codeBean=PeccancyManager.getInstance().getPeccanyCarCodeBean(); //获取所有车牌缓存
		if(codeBean==null){
			doPostQueryCarCodeMessage(false); //调取接口获取所有车牌
		}
	}

	private void initListener() {
		carauthenAdd.setOnClickListener(this);
		carauthenCloseIcon.setOnClickListener(this);
		carauthenCjhQuestionIcon.setOnClickListener(this);
		carauthenFdjhQuestionIcon.setOnClickListener(this);
		carauthenCheckCityCarcode.setOnClickListener(this);
		setListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// This id is reached through setListener, which registers this activity as the action
			// bar back handler.
			case R.id.tab_actionbar_left_ll:
				finish();
				break;
			case R.id.carauthen_close_icon:
				SharedPreferenceUtils.putBoolean("isclose_carauthen_prompt", true); //隐藏后不再显示
				carauthenPromptRl.setVisibility(View.GONE);
				break;
			case R.id.carauthen_check_city_carcode: //切换车牌
				PeccanyCarCodeBean codeBean=PeccancyManager.getInstance().getPeccanyCarCodeBean(); //获取所有车牌缓存
				if(codeBean==null){
					// On a cache miss at tap time, the list is fetched with the loading indicator
					// shown. The same true flag makes handleCarCodeMessage open the picker once
					// the data arrives.
					doPostQueryCarCodeMessage(true); //调取接口获取所有车牌
				}else{
					ArrayList<CarCodeMessage> carCodesList=codeBean.getData();
					if(carCodesList!=null){
						showDialog(carCodesList);
					}
				}
				break;
			case R.id.carauthen_cjh_question_icon:
				clickFrameAndEngineAction();
				break;
			case R.id.carauthen_fdjh_question_icon:
				clickFrameAndEngineAction();
				break;
			case R.id.carauthen_add:
				add();
				break;
		}
	}
	

	private void add() {
		String plate_numStr=carauthenInputAllCarnubmer.getText().toString(); //输入车牌号
		// trim runs on the joined string, so spaces at the start of the typed text stay between
		// the prefix and the rest of the plate. Only trailing spaces are removed.
		String plate_num= StringUtils.lowerToUpper(strProvince+strCity+plate_numStr).trim();
		String engine_numStr = carauthenFdjhNumber.getText().toString(); //输入发动机号
		String engine_num= StringUtils.lowerToUpper(engine_numStr).trim();
		String carriage_numStr = carauthenCjhNumber.getText().toString();  //输入车架号
		String carriage_num= StringUtils.lowerToUpper(carriage_numStr).trim();
		// Row visibility acts as the "required" flag set by hiddenLinearLayoutItem. A hidden row
		// skips its check, and its possibly empty value is still sent.
		if(carauthenCjhLl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(carriage_num)){
			MyToast.getInstance(this).show("请输入车架识别号", Toast.LENGTH_SHORT);
		}else if(carauthenFdjhLl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(engine_num)){
			MyToast.getInstance(this).show("请输入发动机号", Toast.LENGTH_SHORT);
		}else{
			doPostBindCarNumber(plate_num,carriage_num,engine_num,true);
			// The analytics event is logged when the request is sent, before the server answers.
			MobclickAgent.onEvent(this, "MineClick_12");
		}
	}

	private void clickFrameAndEngineAction() {
		// A new dialog is made on each tap. The field keeps only the latest one, for onDestroy to
		// cancel.
		promptDialog=new PromptBoxDialog(this, R.style.DialogTransparent,R.drawable.img_credentials);
		promptDialog.show();
	}

	/**
	 * 绑定车牌号
	 */
	private void doPostBindCarNumber(String plate_number,String vehicleId_number,String engine_number,boolean isShowDialog){
		String url ="https://m.service.example/usercenter/v1/member/addCarNum";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("plate_number",plate_number);
		params.addBodyParameter("vehicleId_number",vehicleId_number);
		params.addBodyParameter("engine_number",engine_number);
		// Type 1 routes the reply to handleBindCarNumber in onSuccess.
		sendRequest(url, params, 1, isShowDialog);
	}
	
	/**
	 * 获取所有车牌号
	 */
	private void doPostQueryCarCodeMessage(boolean isShowDialog){
		String url ="https://m.service.example/violation/v1/illegal/provinces";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		// Type 2 routes the reply to handleCarCodeMessage, and isShowDialog also decides whether
		// the picker opens afterwards.
		sendRequest(url, params, 2, isShowDialog);
	}
	
	private void sendRequest(String url,RequestParams params,int type,boolean isShowDialog){
		if(isShowDialog){
			showLoading();
		}
		// CallbackParams carries the type and the dialog flag back to onSuccess, which reads the
		// flag as isRefresh.
		HttpUtil.sendRequest(url, params,new CallbackParams(type,isShowDialog), HttpMethod.POST, this, this);
	}
	
	private void handleBindCarNumber(String result){
		int code=StringUtils.getIntFromJson(result,"code");
		String msg=StringUtils.getStringFromJson(result,"msg");
		// Code 0 closes the screen. Any other code shows the server message and leaves the form
		// filled so the user can retry.
		if(code==0){
			MyToast.getInstance(this).show("车辆认证成功", Toast.LENGTH_SHORT);
			finish();
		}else{
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		}
	}
	
	private void handleCarCodeMessage(String result,boolean isShowDialog){
		int code=StringUtils.getIntFromJson(result,"code");
		String msg=StringUtils.getStringFromJson(result,"msg");
		 if(code!=0){
			 	MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
			}else{
				// The list is cached only when the code is 0 and parsing gives an object.
				// Otherwise the cache stays empty, and the next city tap fetches again.
				PeccanyCarCodeBean carCodeBean=StringUtils.getObjFromJsonString(result, PeccanyCarCodeBean.class);
				if(carCodeBean!=null){
					PeccancyManager.getInstance().setPeccanyCarCodeBean(carCodeBean); //缓存
					ArrayList<CarCodeMessage> carCodesList=carCodeBean.getData();
					if(carCodesList!=null && isShowDialog){
						showDialog(carCodesList);
					}
				}
			}
	}
	
	/**
	 * 弹出车牌切换框
	 * @param items
	 */
	private void showDialog( ArrayList<CarCodeMessage> items){
		// A new dialog is built for each call. The field holds the latest one so
		// dimissChooseDialog can close it.
		carCodeDialog = new ChangeAddressDialog(this,items,codeListener);
		carCodeDialog.show();
		carCodeDialog.setDialogWidthAndHeight();
		carCodeDialog.setGravity(Gravity.BOTTOM);
	}
	
	/**
	 * 隐藏车牌选择框
	 */
	private void dimissChooseDialog() {
		
		if (carCodeDialog != null) {
			carCodeDialog.dismiss();
		}
	}
	private ChangeAddressDialog.PeccancyCityCodeListener codeListener = new ChangeAddressDialog.PeccancyCityCodeListener() {

		@Override
		public void onSureClicck(String strProvince, String strCity,PeccanyCarCodeBean.CityMessage cityMessage) {
			dimissChooseDialog();
			CarAuthenActivity.this.strProvince = StringUtils.getStringText(strProvince);
			CarAuthenActivity.this.strCity = StringUtils.getStringText(strCity);
			// The label shows province and city separated by a space, for example "粤 A", while add
			// joins them without one.
			String cityCode=CarAuthenActivity.this.strProvince+" "+CarAuthenActivity.this.strCity;
			StringUtils.setStringText(carauthenCheckCityCarcode,cityCode);
			// When cityMessage is null, the prefix changes but both rows and their inputs keep
			// their earlier state.
			if(cityMessage!=null){
				// The input is cleared because the length the new city requires may differ from
				// the old one.
				carauthenCjhNumber.setText(""); //清除车架输入框
				String framenumlen=StringUtils.getStringText(cityMessage.getFramenumlen()); //车架是否需要输入 
				hiddenLinearLayoutItem(framenumlen, CJH_TYPE, carauthenCjhLl,carauthenCjhView,carauthenCjhNumber);

				carauthenFdjhNumber.setText(""); //清除输入框
				String enginenumlen = StringUtils.getStringText(cityMessage.getEnginenumlen());
				hiddenLinearLayoutItem(enginenumlen, FDJH_TYPE, carauthenFdjhLl,carauthenFdjhView,carauthenFdjhNumber);

			}
		}
		@Override
		public void onCancelClick() {
			dimissChooseDialog();
		}
	};
	
	private  void hiddenLinearLayoutItem(String numlen,int type,LinearLayout ll,View lineView,EditText et){
		// An empty length leaves the row exactly as it was.
		if(!TextUtils.isEmpty(numlen)){
			if(ll!=null &&lineView!=null && et!=null){
				String hint="";
				// "0" hides the row, so add skips its check. "99" shows it with a hint asking for
				// the whole number. Any other value is shown as a trailing-character count, for
				// example "6" gives "车辆识别码后6位".
				if(numlen.equals("0")){
					ll.setVisibility(View.GONE);
					lineView.setVisibility(View.GONE);
				}else if(numlen.equals("99")){
					ll.setVisibility(View.VISIBLE);
					lineView.setVisibility(View.VISIBLE);
					if(type==CJH_TYPE){
						hint="请输入所有车辆识别码";
					}else if(type==FDJH_TYPE){
						hint="请输入所有发动机号";
					}
					et.setHint(hint);
				}else{
					ll.setVisibility(View.VISIBLE);
					lineView.setVisibility(View.VISIBLE);
					if(type==CJH_TYPE){
						hint=String.format("车辆识别码后%s位", numlen);
					}else if(type==FDJH_TYPE){
						hint=String.format("发动机号后%s位", numlen);
					}
					et.setHint(hint);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The prompt dialog exists only if a question icon was tapped, hence the null check.
		if(promptDialog!=null){
			promptDialog.cancel();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams callbackParams) {
		if(callbackParams.type==1){
			handleBindCarNumber(responseInfo.result);
		}else if(callbackParams.type==2){
			handleCarCodeMessage(responseInfo.result,callbackParams.isRefresh);
		}
		// The loading indicator is hidden only if sendRequest showed it.
		if(callbackParams.isRefresh){
			hideLoading();
		}
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		// Failure hides the loading indicator for every request type, including the silent
		// prefetch, and shows no message.
		hideLoading();
	}

	

	/**
	 * These three helpers just forward to the tab action bar methods of BaseActivity.
	 */
	private void setActionBarTitle(String title) {
		setTabActionBarTitle(title);
	}

	private void setActionBarLeftResources(int resid) {
		setTabActionBarLeftBackIv(resid);
	}

	private void setListener(View.OnClickListener listener) {
		setTabActionBarLeftBackBtn(listener, true);
	}
}
