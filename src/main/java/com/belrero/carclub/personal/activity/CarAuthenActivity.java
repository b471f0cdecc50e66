package com.belrero.carclub.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.PeccancyManager;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean.CarCodeMessage;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean.CityMessage;
import com.belrero.carclub.util.AllCapTransformationMethod;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.ChangeAddressDialog;
import com.belrero.carclub.widget.ChangeAddressDialog.PeccancyCityCodeListener;
import com.belrero.carclub.widget.PromptBoxDialog;

import java.util.ArrayList;

/**
 * Binds a plate, frame number and engine number to the member. The province/city plate list is
 * fetched once and cached in PeccancyManager.
 */
public class CarAuthenActivity extends BaseActivity implements View.OnClickListener{
	
	private Button carauthenAdd;
	private TextView carauthenCheckCityCarcode;
	private EditText carauthenInputAllCarnubmer;
	private EditText carauthenCjhNumber;
	private EditText carauthenFdjhNumber;
	private ImageView carauthenCjhQuestionIcon;
	private ImageView carauthenFdjhQuestionIcon;
	private ImageView carauthenCloseIcon;
	private PromptBoxDialog promptDialog;
	private RelativeLayout carauthenPromptRl;
	private LinearLayout carauthenCjhLl;
	private View carauthenCjhView;
	private LinearLayout carauthenFdjhLl;
	private View carauthenFdjhView;
	
	private ChangeAddressDialog carCodeDialog;
	/**
	 * These values also tag requests in sendRequest: 1 routes the reply to handleBindCarNumber, 2
	 * routes it to handleCarCodeMessage.
	 */
	private final int CJH_TYPE =1; //车架号
	private final int FDJH_TYPE =2; //发动机号
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_carauthen_add);
		super.onCreate(savedInstanceState);
		initView();
		initDatas();
		initListener();
	}

	private void initView() {
		setActionBarTitle("车辆认证");
		setActionBarLeftResources(R.drawable.fanhui_my_car);
		carauthenAdd = (Button) findViewById(R.id.carauthen_add);
		carauthenCheckCityCarcode = (TextView) findViewById(R.id.carauthen_check_city_carcode);
		carauthenInputAllCarnubmer = (EditText) findViewById(R.id.carauthen_input_all_carnubmer);
		carauthenCjhNumber = (EditText) findViewById(R.id.carauthen_cjh_number);
		carauthenFdjhNumber = (EditText) findViewById(R.id.carauthen_fdjh_number);
		carauthenCjhQuestionIcon = (ImageView) findViewById(R.id.carauthen_cjh_question_icon);
		carauthenFdjhQuestionIcon = (ImageView) findViewById(R.id.carauthen_fdjh_question_icon);
		carauthenCloseIcon = (ImageView) findViewById(R.id.carauthen_close_icon);
		carauthenPromptRl = (RelativeLayout) findViewById(R.id.carauthen_prompt_rl);
		carauthenCjhLl = (LinearLayout) findViewById(R.id.carauthen_cjh_ll);
		carauthenFdjhLl = (LinearLayout) findViewById(R.id.carauthen_fdjh_ll);
		carauthenCjhView = findViewById(R.id.carauthen_cjh_view);
		carauthenFdjhView = findViewById(R.id.carauthen_fdjh_view);
		
		
		// This only changes how the text is displayed. add() uppercases the values it actually
		// sends.
		carauthenInputAllCarnubmer.setTransformationMethod(new AllCapTransformationMethod());
		carauthenFdjhNumber.setTransformationMethod(new AllCapTransformationMethod());
		carauthenCjhNumber.setTransformationMethod(new AllCapTransformationMethod());
		//标题提示框是否关闭
		SharedPreferenceUtils.initSharedPreference(this);
		// After the user closes the hint banner, the stored flag keeps it hidden on later visits.
		boolean isclose_prompt = SharedPreferenceUtils.getBoolean("isclose_carauthen_prompt", false);
		if(isclose_prompt){
			carauthenPromptRl.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Prefetches the plate list silently, with no loading dialog or picker, so a later tap can
	 * open the picker at once.
	 */
	private void initDatas() {
		PeccanyCarCodeBean peccanyCarCodeBean = PeccancyManager.getInstance().getPeccanyCarCodeBean();
		if(peccanyCarCodeBean==null){
			//加载省市车牌
			doPostQueryCarCodeMessage(false);
			return;
		}
	}

	private void initListener(){
		carauthenAdd.setOnClickListener(this);
		carauthenCloseIcon.setOnClickListener(this);
		carauthenCjhQuestionIcon.setOnClickListener(this);
		carauthenFdjhQuestionIcon.setOnClickListener(this);
		carauthenCheckCityCarcode.setOnClickListener(this);
		setListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.carauthen_add:
			//认证车辆
			add();
			break;
		case R.id.carauthen_cjh_question_icon: 
			//车架号
			clickFrameAndEngineAction();
			break;
		case R.id.carauthen_fdjh_question_icon: 
			//发动机号
			clickFrameAndEngineAction();
			break;
		case R.id.carauthen_close_icon: //关闭提示框
			SharedPreferenceUtils.putBoolean("isclose_carauthen_prompt", true);
			carauthenPromptRl.setVisibility(View.GONE);
			break;
		case R.id.carauthen_check_city_carcode: //选择车牌城市
			//选择城市车牌
			PeccanyCarCodeBean peccanyCarCodeBean = PeccancyManager.getInstance().getPeccanyCarCodeBean();
			// If the cache is still empty, the list is fetched with the dialog shown, and
			// handleCarCodeMessage opens the picker when it arrives.
			if(peccanyCarCodeBean==null){
				//加载省市车牌
				doPostQueryCarCodeMessage(true);
				return;
			}
			ArrayList<CarCodeMessage> carCodeData = peccanyCarCodeBean.getData();
			if(carCodeData!=null){
				showDialog(carCodeData);
			}
			break;
		// The action-bar back button reaches this switch through setListener(this).
		case R.id.tab_actionbar_left_ll:
			finish();
			break;
		}
	}
	
	/**
	 * Prefix used until a region is picked from the dialog.
	 */
	private String strProvince = "粤";
	private String strCity = "A";
	
	private void add(){
		/** 真实车牌=省市简写+车牌号其他字符 */
		String plate_numStr = this.carauthenInputAllCarnubmer.getText().toString();
		// The plate is the province plus city plus typed text, uppercased and then trimmed. For
		// example "粤" + "A" + "b12345 " gives "粤AB12345". Inner spaces are kept.
		String plate_num = StringUtils.lowerToUpper(strProvince+strCity+plate_numStr).trim();
		
		/** 发动机号 */
		String engine_numStr = carauthenFdjhNumber.getText().toString();
		String engine_num = StringUtils.lowerToUpper(engine_numStr).trim();
		
		/** 车架号 */
		String carriage_numStr = carauthenCjhNumber.getText().toString();
		String carriage_num = StringUtils.lowerToUpper(carriage_numStr).trim();
		
		// A field is required only while its row is visible. A hidden row is still sent, with
		// whatever text it holds.
		int carFrameVisibility = carauthenCjhLl.getVisibility();
		if(carFrameVisibility==View.VISIBLE){
			if(TextUtils.isEmpty(carriage_num)){
				MyToast.getInstance(this).show("请输入车架识别号", Toast.LENGTH_SHORT);
				return;
			}
		}
		
		int engineVisibility = carauthenFdjhLl.getVisibility();
		if(engineVisibility==View.VISIBLE){
			if(TextUtils.isEmpty(engine_num)){
				MyToast.getInstance(this).show("请输入发动机号", Toast.LENGTH_SHORT);
				return;
			}
		}
		
		// The analytics event is recorded when the request is sent, whether or not binding
		// succeeds.
		doPostBindCarNumber(plate_num,carriage_num,engine_num,true);
		MobclickAgent.onEvent(this, "MineClick_12");
	}
	
	/*
	 * 车架号与发动机号
	 */
	private void clickFrameAndEngineAction(){
		promptDialog = new PromptBoxDialog(this, R.style.DialogTransparent,R.drawable.img_credentials);
		promptDialog.show();
	}
	
	
	/**
	 * 绑定车牌号
	 * @param plate_number 用户车牌号码
	 * @param vehicleId_number 车辆识别号
	 */
	private void doPostBindCarNumber(String plate_number,String vehicleId_number,String engine_number,boolean isShowDialog) {
		String url = "https://m.host.example/usercenter/v1/member/addCarNum";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		params.addBodyParameter("plate_number", plate_number);
		params.addBodyParameter("vehicleId_number", vehicleId_number);
		params.addBodyParameter("engine_number", engine_number);
		// Tagged CJH_TYPE so the reply goes to handleBindCarNumber.
		sendRequest(url, params,CJH_TYPE,isShowDialog);
	}
	
	/**
	 * 查询城市车牌号
	 */
	private void doPostQueryCarCodeMessage(boolean isShowDialog) {
		String url = "https://m.host.example/violation/v1/illegal/provinces";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		sendRequest(url, params,FDJH_TYPE,isShowDialog);
	}
	
	private void sendRequest(String url, RequestParams param,final int type,
			final boolean isShowDialog) {
		// isShowDialog also controls failure reporting: a silent request fails without any
		// message.
		if (isShowDialog){
			showLoading();
		}
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, param, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if(type==CJH_TYPE){
					handleBindCarNumber(responseInfo.result);
				}else if(type==FDJH_TYPE){
					handleCarCodeMessage(responseInfo.result,isShowDialog);
				}
				// Loading is hidden after the handler runs, which may already have called
				// finish().
				if (isShowDialog){
					hideLoading();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				if(isShowDialog){
					hideLoading();
					UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络");
				}
			}
		});
	}
	
	
	private void handleBindCarNumber(String result) {
		int code = StringUtils.getIntFromJson(result,"code");
		String msg = StringUtils.getStringFromJson(result,"msg");
		// Code 0 closes the screen. Any other code shows the server's msg and keeps the form
		// filled.
		if (code == 0) {
			MyToast.getInstance(this).show("车辆认证成功", Toast.LENGTH_SHORT);
			finish();
		} else {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		}
	}
	
	private void handleCarCodeMessage(String result,boolean isShowDialog){
		
		int code = StringUtils.getIntFromJson(result,"code");
		String msg = StringUtils.getStringFromJson(result,"msg");
		if (code != 0) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
			return;
		}
		PeccanyCarCodeBean peccanyCarCodeBean = StringUtils.getObjFromJsonString(result, PeccanyCarCodeBean.class);
		if (peccanyCarCodeBean != null) {
			// Cached even when no picker is wanted, so the silent prefetch fills the cache for
			// later taps.
			PeccancyManager.getInstance().setPeccanyCarCodeBean(peccanyCarCodeBean);
			ArrayList<CarCodeMessage> carCodeData = peccanyCarCodeBean.getData();
			if(carCodeData!=null){
				if(isShowDialog){
					showDialog(carCodeData);
				}
			}
		}
	}
	
	private void showDialog(ArrayList<CarCodeMessage> dataList) {
		carCodeDialog = new ChangeAddressDialog(this, dataList,
				codeListener);
		carCodeDialog.show();
		carCodeDialog.setDialogWidthAndHeight();
		carCodeDialog.setGravity(Gravity.BOTTOM);
	}
		
	/**
	 * 监听对话框里面的按钮点击事件
	 */
	private PeccancyCityCodeListener codeListener =new PeccancyCityCodeListener() {
		@Override
		public void onSureClicck(String provinceStr, String cityStr,CityMessage citymessage) {
			dimissChooseDialog();
			// The label shows province and city separated by a space, but the plate prefix joins
			// them without one.
			strProvince = StringUtils.getStringText(provinceStr);
			strCity = StringUtils.getStringText(cityStr);
			String str = strProvince + " " + strCity;
			StringUtils.setStringText(carauthenCheckCityCarcode, str);
			// The number fields are cleared and reconfigured only when the chosen city has length
			// rules. Otherwise their previous text and visibility stay.
			if (citymessage != null) {
				carauthenCjhNumber.setText("");
				String framenumLen = StringUtils.getStringText(citymessage.getFramenumlen());
				hiddenLinearLayoutItem(framenumLen,CJH_TYPE,carauthenCjhLl,carauthenCjhView,carauthenCjhNumber);
				carauthenFdjhNumber.setText("");
				String enginenumlen = StringUtils.getStringText(citymessage.getEnginenumlen());
				hiddenLinearLayoutItem(enginenumlen,FDJH_TYPE,carauthenFdjhLl,carauthenFdjhView,carauthenFdjhNumber);
			}
		}

		@Override
		public void onCancelClick() {
			dimissChooseDialog();
		}
	};

	private void dimissChooseDialog(){
		if (carCodeDialog != null)
			carCodeDialog.dismiss();
	}
	
	//隐藏车架号和发动机号具体哪个项 type=1 车架号 type=2 发动机号
	private void hiddenLinearLayoutItem(String numLen,int type,LinearLayout linearLayout,View view,EditText textView){
		if(TextUtils.isEmpty(numLen)){
			return;
		}
		
		if(linearLayout==null){
			return;
		}
		
		if(view==null){
			return;
		}
		
		if(textView==null){
			return;
		}
		
		if(numLen.equals("0")){
			linearLayout.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
		}else if(numLen.equals("99")){
			String str = "";
			linearLayout.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
			if(type==CJH_TYPE){
				str = "请输入所有车辆识别码";
			}else if(type==FDJH_TYPE){
				str = "请输入所有发动机号";
			}
			textView.setHint(str);
		}else{
			String str = "";
			linearLayout.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
			if(type==CJH_TYPE){
				str = String.format("车辆识别码后%s位",numLen);
			}else if(type==FDJH_TYPE){
				str = String.format("发动机号后%s位",numLen);
			}
			textView.setHint(str);
		}
				
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(promptDialog!=null){
			promptDialog.cancel();
		}
	}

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
