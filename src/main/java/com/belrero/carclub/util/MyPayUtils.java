/*
 * Drives the app's payment flows and what happens after an order is paid. A payment starts through
 * one of several routes: an Alipay order string run on a worker thread by pay, a WeChat PayReq or
 * mini-program launch, a CMB prepaid id opened in the bank app or a web page, or a coupon-only
 * server reply read by handlerUpay. Successful routes end in payFinishChange, which picks the next
 * screen from the order type and clears the stored mall success URL. The shared singleton holds
 * one loading dialog for its HTTP requests, a list of activities to close, and lazily loaded
 * pay-method state from PayModelState.
 */
package com.belrero.carclub.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.pay.AliPayInfo;
import com.belrero.carclub.pay.CMBPayManager;
import com.belrero.carclub.pay.PayActivity;
import com.belrero.carclub.pay.PayManager;
import com.belrero.carclub.pay.PayModelState;
import com.belrero.carclub.personal.ucurrency.bean.MyWallet;
import com.belrero.carclub.personal.orders.bean.ShopDataBean;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollrecharge.activity.DepositCardActivity;
import com.belrero.carclub.unitollrecharge.bean.NfcCardInfo;
import com.belrero.carclub.unitollrecharge.manager.NfcManager;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.yuetongbao.activity.SelectRechargeAmountActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import okhttp3.Call;

/**
 * Singleton that is also the HTTP callback for its own sendRequest calls; onSuccess dispatches on
 * the CallbackMessage type, 1 for the shop amount check and 2 for the CMB app link.
 */
public class MyPayUtils implements OKHttpUtil.CustomRequestCallback{
	/**
	 * Platform codes name the payment channel passed to payFinishChange and on to the after-pay
	 * handlers.
	 */
	public static final int TRADEPLATFORM_WX 	= 1;				//微信支付
	public static final int TRADEPLATFORM_ALI 	= 5;				//支付宝支付
	public static final int TRADEPLATFORM_UCUR 	= 6;				//优惠券支付
	public static final int TRADEPLATFORM_UNION = 0;				//银联支付
	public static final int TRADEPLATFORM_XINGYE= 7;				//兴业银行
	public static final int TRADEPLATFORM_ZHAOSHANG= 8;				//招商银行
	public static final int TRADEPLATFORM_YIPAYMENT= 14;			//易联支付
	public static final int TRADEPLATFORM_UNIONPAY= 15;				//云闪付
	public static final int TRADEPLATFORM_BUSINESSLOAN=10;
	public static final int TRADEPLATFORM_YTB = 11;					//悦通宝
	
	public static final int TRADEPLATFORM_ERRON = -1;				//错误支付方式
	
	/**
	 * Trade-mode codes are a separate numbering from the platform codes above, so one channel has
	 * different numbers in each (WeChat is platform 1 but mode 4).
	 */
	public static final int TRADEMODE_UNION     = 10;				//银联支付
	public static final int TRADEMODE_WX 		= 4;				//微信支付
	public static final int TRADEMODE_ALI 		= 7;				//支付宝支付
	public static final int TRADEMODE_UCUR 		= 9;				//优惠券支付
	public static final int TRADEMODE_ZHAOSHANG	= 8;				//招商银行
	public static final int TRADEMODE_UNIONPAY	= 15;				//云闪付
	public static final int TRADEMODE_YIPAYMENT	= 21;				//易联支付
	public static final int TRADEMODE_YTB	    = 1;				//悦通宝
	
	public static final int TRADEMODE_ERRON 	= -1;				//错误支付方式
	
	/**
	 * Order-type codes choose the branch in payFinishChange and putChangePos;
	 * ORDERTYPE_THIRD_PARTY is substituted inside payFinishChange for non-store orders started
	 * from H5.
	 */
	public static final int ORDERTYPE_STORE 	= 10;				//商品支付
	public static final int ORDERTYPE_WALLET	= 9;				//充值支付
	public static final int ORDERTYPE_ILLEGALQUERY = 8;				//违章查询
	public static final int ORDERTYPE_CAR_ERROR = -1;				//无效订单类型
	public static final int ORDERTYPE_CAR_INSURANCE = 3;
	public static final int ORDERTYPE_CAR_WASH  = 0;				//洗车
	public static final int ORDERTYPE_GAS		= 33;				//加油
	public static final int ORDERTYPE_DEPOSIT	= 11;				//出售充值卡 (ETC押金)
	public static final int ORDERTYPE_CARATTEST_1= 15;				//全球第三方检测
	public static final int ORDERTYPE_CARATTEST_2= 16;				//广发第三方检测
	public static final int ORDERTYPE_MALLCAR	= 25;				//商城汽车订单类型
	public static final int ORDERTYPE_THIRD_PARTY= -2;				//第三方平台支付
	public static final int ORDERTYPE_GUANGFA 	= 17;				//广发咨询服务
	public static final int ORDERTYPE_DEPOSIT_KONG	= 111;			//悦通卡
	public static final int ORDERTYPE_DEPOSIT_XIAN	= 112;			//嘉运通卡
	public static final int ORDERTYPE_DEPOSIT_XINGCHEJILUYI	= 113;		//行车记录仪卡
	public static final int ORDERTYPE_DEPOSIT_NFC = 114;
	public static final int ORDERTYPE_BAISHITONG = 32;
	public static final int ORDERTYPE_YTB = 39;
	public static final int ORDERTYPE_GAS_NEW = 40;                           //加油订单

	public static final String ZHAOSHANG_TITLLE = "招商银行支付";
	
	public static final String INTEGRALTYPE_VIOLATION = "violation_integral";			//违章查询
	public static final String INTEGRALTYPE_WASHCAR   = "wash_car_integral";			//洗车服务
	
	/**
	 * Activities registered by pushActivity, held by strong reference until removed, cleared or
	 * closed.
	 */
	private LinkedList<Activity> m_closeList = new LinkedList<Activity>();
	private static MyPayUtils mMyPayUtils;											//私有静态变量唯一实例
	/**
	 * Message code the Alipay worker thread posts to mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * Loading dialog shared by sendRequest and sendRequestIsFinishPay; each response sets it back
	 * to null, so the next request builds a new one.
	 */
	private MyProgressDialog mDialog;
	/**
	 * Built without a Looper argument, so it binds to the thread that creates the singleton;
	 * Alipay results from the worker thread in pay are handled there.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
			case SDK_PAY_FLAG: {
				AliPayInfo aliPayInfo = (AliPayInfo) msg.obj;
				// Results that fail checkData are dropped with no toast and no server check.
				if(aliPayInfo == null || !aliPayInfo.checkData()){
					break;
				}
				handleAliPay(aliPayInfo);
			}
			break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Creates the single shared instance on the first call and returns that same object
	 * afterwards.
	 */
	public static MyPayUtils getInstance(){
		if(mMyPayUtils == null){
			mMyPayUtils = new MyPayUtils();
		}
		
		return mMyPayUtils;
	}

	/**
	 * //1优惠券支付,2活动报名支付,3优惠券+在线支付,4在线支付
     */
	public static int discountType(String freight,String activity_id,String uCurMList, String uCurDeductible, boolean freeAmount){
		// Checks run in priority order and the first match wins, so a non-zero freight gives 1
		// even when activity_id is set. Example: freight "", activity_id "", uCurMList "-1",
		// uCurDeductible "0", freeAmount false reaches the last branch and gives 0; the same input
		// with freeAmount true stays 4.
		int type=4;//在线支付
		if(!TextUtils.isEmpty(freight) && StringUtils.stringToDouble(freight)!=0){
			type=1;//优惠券
		}else if(!TextUtils.isEmpty(activity_id)){
			type=2;//活动报名
		}else if(!TextUtils.isEmpty(uCurMList) && !"-1".equals(uCurMList)){
			type=3;//优惠券+在线支付
		}else if(!(StringUtils.stringToDoubleWithDefault(uCurDeductible,0)>0) && !freeAmount){
			type=0;
		}

		return type;
	}
	
	private void handleAliPay(final AliPayInfo aliPayInfo) {
		// A new Handler on the current thread delays the result check by 500 ms before isFinishPay
		// runs.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				isFinishPay(aliPayInfo);
			}
		},500);
	}
	
	/**
	 * 是否支付完成
	 * @param aliPayInfo
	 */
	private void isFinishPay(AliPayInfo aliPayInfo){
		if (!aliPayInfo.checkData()){
			return;
		}
		String resultStatus = aliPayInfo.getResultStatus();
		
		// Only 9000 goes straight to the after-pay screens; any other status also asks the server
		// for the order detail, whose reply can still finish the flow.
		if (TextUtils.equals(resultStatus, "9000")) {//支付成功
			payFinishChange(TRADEPLATFORM_ALI,StringUtils.stringToInt(aliPayInfo.getOrderType(),ORDERTYPE_CAR_ERROR), aliPayInfo.getOrderID(),
					aliPayInfo.getActivity(), aliPayInfo.getFromH5());
		}else{//支付结果未定（8000） 或支付失败
			// 判断resultStatus 为非"9000"则代表可能支付失败
            // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
			  requestPaySuccess(aliPayInfo.getOrderID(),""+StringUtils.stringToInt(aliPayInfo.getOrderType(),ORDERTYPE_CAR_ERROR),aliPayInfo,aliPayInfo.getActivity());
			// 8000 is shown as pending; any other non-9000 status is shown as failure and also
			// recorded as a Pay_fail event.
			if (TextUtils.equals(resultStatus, "8000")){
				MyToast.show(aliPayInfo.getActivity(), "支付结果确认中", Toast.LENGTH_LONG);
			} else {
				MyToast.show(aliPayInfo.getActivity(), "支付失败", Toast.LENGTH_LONG);
				//支付失败则埋点
				NewDataCountManager.getInstance(aliPayInfo.getActivity()).clickCount("Pay_fail","order_id",aliPayInfo.getOrderID());
			}
		}
	}
	
	/**
	 * Runs Alipay's PayTask.payV2 on a new thread because it blocks until the user leaves the
	 * Alipay screens; the result travels to mHandler as an AliPayInfo with the order id, type, H5
	 * flag and activity needed afterwards. A null activity returns at once with no thread started.
	 */
	public <T> void pay(final String str_payInfo,final Boolean isFromH5,final Activity activity,final String orderType,final String orderID){
		if(activity == null){
			return;
		}
		Runnable payRunnable = new Runnable() {
			
			@Override
			public void run() {
				PayTask payTask = new PayTask(activity);
				// The second argument true lets the SDK show its own loading indicator.
				Map<String, String> result = payTask.payV2(str_payInfo, true);
				
				String unknownMsg =	result.get("result");				//支付请求没有成功,unknownMsg中会返回原因
				
				String resultInfo = result.get("resultStatus");			//获取resultStatus值
				// Posting the result through mHandler moves its handling off the worker thread.
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = new AliPayInfo(unknownMsg, resultInfo,orderID,orderType,isFromH5, activity);
				mHandler.sendMessage(msg);
			}
		};
		
		new Thread(payRunnable).start();	//必须异步调用
	}
	
	/**
	 * Opens a WeChat mini program by its original id; path is set only when non-empty, so an empty
	 * string leaves req.path unset.
	 */
	public void launchWXMiniProgram(Context context,String miniID,int programType,String path){
		//第一步：获取IWXAPI对象
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER");
        //第二步：初始化小程序
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniID;  //填小程序的原始id
		if (!TextUtils.isEmpty(path)){
			req.path = path;
		}
        req.miniprogramType = programType;//可选打开开发版，体验版和正式版

        api.sendReq(req);
	}
	
	/**
	 * Fills a PayReq with server-supplied, already signed fields and hands it to WeChat; this
	 * method neither waits for nor reads the outcome.
	 */
	public void sendWeixinPay(Context context,String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign){
                PayReq req = new PayReq();
				req.appId = appId;
				req.partnerId = partnerId;
				req.prepayId = prepayId;
				req.packageValue = packageValue;
				req.nonceStr = nonceStr;
				req.timeStamp = timeStamp;
				req.sign = sign;
				req.extData			= "app data"; // optional
                //在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER");
                msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                msgApi.sendReq(req);
	}	
	
	/**
	 * Handles the server reply for a coupon-only payment: a non-zero code shows the server's msg
	 * and stops, otherwise the orderId inside data goes to payFinishChange under
	 * TRADEPLATFORM_UCUR. Example: {"code":0,"data":{"orderId":"A1"}} finishes order A1.
	 */
	public <T> void handlerUpay(final  String paydata, final int orderType,final Boolean isFromH5,final Activity activity){
		if(activity == null){
			return;
		}
		int data_code = StringUtils.getIntFromJson(paydata, "code");
		String msg	= StringUtils.getStringFromJson(paydata, "msg");
		
		if(data_code != 0){
			MyToast.show(activity, msg , Toast.LENGTH_LONG);
			return;
		}
		
		String payUpayService = StringUtils.getStringFromJson(paydata, "data");
		String orderID = StringUtils.getStringFromJson(payUpayService,"orderId");
		payFinishChange(TRADEPLATFORM_UCUR, orderType, orderID,activity,isFromH5);
	}
	
	/**
	 * 支付或优惠券支付完成,跳转界面
	 */
	public void payFinishChange(int tradePlatform,int orderType,String str_orderId,Activity activity,boolean isFromH5){
		// A Pay_success event is recorded before any branch, even for order types that end without
		// navigation.
		NewDataCountManager.getInstance(activity).clickCount("Pay_success","order_id",str_orderId);
		// 从H5发起的非商品订单按第三方平台订单处理
		if (isFromH5 && orderType != ORDERTYPE_STORE){
            // Example: an H5 deposit order (11) becomes -2 here and goes to the pay-success page
            // instead of the deposit branch.
            orderType=ORDERTYPE_THIRD_PARTY;
        }
		
        // Car wash (0) and violation query (8) are handed to RedBagManager with the type as a
        // string.
        if(orderType == ORDERTYPE_CAR_WASH || orderType == ORDERTYPE_ILLEGALQUERY){//洗车或违章查询服务
        	RedBagManager.getInstance().handPayFinish(activity,str_orderId,""+orderType,tradePlatform);
        }else if(orderType == ORDERTYPE_THIRD_PARTY || orderType == ORDERTYPE_STORE){//第三方H5或商品超市
			// The success URL is reset to "" at the end of this method, so a later payment does
			// not reuse it.
			String successUrl = PayManager.getInstance().getMallPaySuccessUrl();
			JumpSetUtils.jumpPaySuccess(activity,str_orderId,String.valueOf(orderType),successUrl,tradePlatform);
        }else if(orderType == ORDERTYPE_DEPOSIT){
        	// The new NFC recharge flow moves NfcManager to step 3 with this order id and records
        	// an NFCKS_ZF event with the order id and, when a card is known, its number, instead
        	// of opening DepositCardActivity.
        	if (NfcManager.getInstance().isNewNfcRecharge()) {
				NfcManager.getInstance().setStep(3);
				NfcManager.getInstance().setOrderId(str_orderId);
				// MainActivity is never finished here, so paying from the main screen keeps it
				// open.
				if (!(activity instanceof MainActivity)) {
					activity.finish();
				}
				HashMap<String, String> countMap = new HashMap<>();
				countMap.put("orderId", str_orderId);
				NfcCardInfo cardInfo = NfcManager.getInstance().getCardInfo();
				if (cardInfo != null){
					countMap.put("cardNum",cardInfo.getCardNum());
				}
				String json = StringUtils.mapAppendToJsonObject(countMap);
				CountClickManager.getInstance().doPostNewClickCount(activity,"NFCKS_ZF",json,CountClickManager.FROM_OTHER);
				// PayActivity is removed from ExitAppUtils in both deposit branches.
				ExitAppUtils.getInstance().delActivity(PayActivity.class);
			}else {
				Intent intent = new Intent(activity, DepositCardActivity.class);
				intent.putExtra("order_id", str_orderId);
				activity.startActivity(intent);
				if (!(activity instanceof MainActivity)) {
					activity.finish();
				}
				ExitAppUtils.getInstance().delActivity(PayActivity.class);
			}
        }else if (orderType == ORDERTYPE_YTB){//悦通宝充值
			// For a YTB order the method returns early when the caller is not the amount screen,
			// which also skips the success URL reset at the end.
			if (!(activity instanceof SelectRechargeAmountActivity)){
				return;
			}
			((SelectRechargeAmountActivity)activity).goToRechargeResultActivity();
		}else{
			// Every other order type returns to MainActivity with a tab position from
			// putChangePos.
			payFinshOther(orderType,str_orderId,activity);
		}
        PayManager.getInstance().setMallPaySuccessUrl("");
	}

	private void payFinshOther(int orderType,String str_orderId,Activity activity) {
		Intent intent = new Intent(activity, MainActivity.class);
		putChangePos(intent,orderType);
		activity.startActivity(intent);
		if (!(activity instanceof MainActivity)) {
			activity.finish();
		}
	}

	public void pushActivity(Activity activity){
		m_closeList.add(activity);
	}
	public void removeOneActivity(Activity activity){
		m_closeList.remove(activity);
	}
	public void removeAllActivity(){
		m_closeList.clear();
	}
	public void closeAllActivity(){
		// Finishes from the last pushed to the first, then empties the list.
		for(int i = m_closeList.size()-1;i >=0;--i){
			m_closeList.get(i).finish();
		}
		m_closeList.clear();
	}
	/**
	 * Treats values within 1e-6 of each other as equal; used to test whether an amount is zero.
	 * Example: 0.0000005 and 0 are equal, 0.000002 and 0 are not.
	 */
	public static Boolean isSameDouble(double data1,double data2){
			
			double c=1.0E-6;
			double diff = data1 - data2;
			return diff < c && diff > -c;
	}
	
	public void putChangePos(Intent intent,int orderType){
		// Wallet orders (9) get pos 4, violation query (8) and store (10) orders get pos 2; any
		// other type adds no pos extra.
		if(orderType == ORDERTYPE_WALLET){
			intent.putExtra("pos", 4);
		}else if(orderType == ORDERTYPE_ILLEGALQUERY || orderType == ORDERTYPE_STORE){
			intent.putExtra("pos", 2);
		}
	}
	
	/**
	 * Reads the server's CMB prepay reply: an empty reply does nothing and a non-zero code shows
	 * msg. Otherwise the order id is kept in MoreDataManager until handCMBResult clears it, and
	 * the prepaid id goes to the bank app through a server-built link when that app is installed,
	 * or to a web page otherwise.
	 */
	public void startCMBPay(final int orderType, String str_installCMBInfo, Activity activity,Boolean isFromH5, boolean noInstall){
		if(TextUtils.isEmpty(str_installCMBInfo)){
			return;
		}
		int code 	= StringUtils.getIntFromJson(str_installCMBInfo, "code");
		String msg 	= StringUtils.getStringFromJson(str_installCMBInfo, "msg");
		
		if(code != 0){
			MyToast.show(activity, msg , Toast.LENGTH_LONG);
			return;
		}
		String str_cmbInfo 	= StringUtils.getStringFromJson(str_installCMBInfo, "data");
		String orderId	= StringUtils.getStringFromJson(str_cmbInfo, "orderId");

		MoreDataManager.getInstance().setMerchantsOrder_id(orderId);
		String prepaid_id 	= StringUtils.getStringFromJson(str_cmbInfo, "prepaid_id");
		if(AndroidUtil.isCMBAppInstalled(activity)){
			installedCMBApp(activity, prepaid_id);
		}else{
			notInstalledCMBApp(activity, prepaid_id,noInstall);
		}
		// Order type and H5 flag are kept in CMBPayManager because the bank result comes back
		// later, through handCMBResult.
		CMBPayManager.getInstance().setIsFromH5(isFromH5);
		CMBPayManager.getInstance().setOrderType(orderType);
	}
	
	
	/**
	 * Opens the prepaid page in WebViewActivity under the CMB title, with the prepaid id appended
	 * to the query string as is.
	 */
	private void notInstalledCMBApp(Activity activity,String prepaid_id,boolean noInstall){
        String url = "https://pay.service.example/cmb/prepaid?prepaid_id="+prepaid_id;

		
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", ZHAOSHANG_TITLLE);
		activity.startActivity(intent);
	}
	
	/**
	 * Asks the server for a link into the bank app; the reply reaches onSuccess as type 2 and goes
	 * to handleInstallCMBInfo.
	 */
	private void installedCMBApp(Activity activity,String prepaid_id){
		String url = "https://pay.service.example/cmb/appRepaid";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("prepaid_id", prepaid_id);
		sendRequest(url, OKHttpUtil.HttpMethod.GET, params, 2, null, activity);
	}
	
	/**
	 * Reads the order type and H5 flag saved by startCMBPay and clears them before
	 * payFinishChange, so a later payment starts empty; the stored merchants order id is cleared
	 * last.
	 */
	public void handCMBResult(Activity activity,String order_id){
		int orderType = CMBPayManager.getInstance().getOrderType();
		
		Boolean isFromH5 = CMBPayManager.getInstance().getIsFromH5();
		CMBPayManager.getInstance().resetData();//清空数据
		
		payFinishChange(TRADEPLATFORM_ZHAOSHANG, orderType, order_id,activity,isFromH5);
		MoreDataManager.getInstance().setMerchantsOrder_id("");
	}

	/**
	 * Shows the shared loading dialog and sends the request with this object as callback; type
	 * picks the onSuccess branch and value rides along in the CallbackMessage. A dialog already
	 * showing is dismissed and shown again rather than stacked.
	 */
	private void sendRequest(String url, OKHttpUtil.HttpMethod method,
			HashMap<String, String> params, int type,String value,Activity activity) {
		if (mDialog == null) {
			mDialog = MyProgressDialog.createLoadingDialog(activity,
					"正在加载中,请稍后...");
		}
		if (mDialog.isShowing()) {
			UIUtil.dismissPayDialog(mDialog);
		}
		UIUtil.showDialog(activity, mDialog);
		OKHttpUtil.sendRequest(url, method, params, new CallbackMessage(type,
				activity, this,value));
	}

	@Override
	public void onSuccess(String resultInfo, CallbackMessage message) {
		// Every response, whatever its type, closes and drops the dialog first.
		if (mDialog != null) {
			UIUtil.dismissPayDialog(mDialog);
			mDialog = null;
		}
		// Types other than 1 and 2 only close the dialog.
		switch (message.type){
			case 1:
				//处理商家是否需要支付的返回数据
				handlerShopNeedPayNum(resultInfo,message.value,(Activity) message.context);
				break;
			case 2:
				handleInstallCMBInfo(resultInfo,(Activity)message.context);
				break;
		}
	}

	/**
	 * On code 0 the data string is opened as a URI with ACTION_VIEW; an exception while starting
	 * it is printed and otherwise ignored. Any other code shows the server's msg.
	 */
	private void handleInstallCMBInfo(String resultInfo,Activity activity) {
		int code = StringUtils.getIntFromJson(resultInfo, "code");
		String msg = StringUtils.getStringFromJson(resultInfo, "msg");
		if (code == 0 && activity != null) {
			String data = StringUtils.getStringFromJson(resultInfo, "data");
			try {
				Intent it = new Intent();
				it.setData(Uri.parse(data));
				it.setAction(Intent.ACTION_VIEW);
				activity.startActivity(it);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			UIUtil.showMessage(activity, msg);
		}
	}

	@Override
	public void onFailure(Call call, Exception e,CallbackMessage message) {
		if (mDialog != null) {	
			UIUtil.dismissPayDialog(mDialog);			
			mDialog = null;
		}
	}

	/**
	 * Asks the server for the order detail after a non-9000 Alipay result; orderType is sent as
	 * text, for example "-1" when the stored type is not a number.
	 */
	private void requestPaySuccess(String orderID,String orderType,final AliPayInfo aliPayInfo,Activity activity){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderID);
		params.put("order_type", orderType);
		String url = "https://pay.service.example/order/detail";
		sendRequestIsFinishPay(url, params,aliPayInfo,activity);
	}

	/**
	 * Uses its own anonymous callback with CallbackMessage type 0 instead of this object, so its
	 * reply never reaches the switch in onSuccess.
	 */
	private void sendRequestIsFinishPay(String url, HashMap<String, String> params,final AliPayInfo aliPayInfo,Activity activity) {
		if (mDialog == null) {
			mDialog = MyProgressDialog.createLoadingDialog(activity,"正在加载中,请稍后...");
		}
		if (mDialog.isShowing()) {
			UIUtil.dismissPayDialog(mDialog);
		}
		UIUtil.showDialog(activity, mDialog);
		OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(0,activity,new OKHttpUtil.CustomRequestCallback() {
			
			@Override
			public void onSuccess(String resultInfo, CallbackMessage message) {
				if (mDialog != null) {
					UIUtil.dismissPayDialog(mDialog);
					mDialog = null;
				}
				int code 	= StringUtils.getIntFromJson(resultInfo, "code");
				String msg	= StringUtils.getStringFromJson(resultInfo, "msg");
				if(code != 0){
					MyToast.show(activity, msg,Toast.LENGTH_LONG);
				}else{					
					JSONObject jsonobj = StringUtils.getJSONObjFromJson(resultInfo,"data");
					int orderStatus = StringUtils.stringToInt(StringUtils.getStringFromJson(jsonobj, "order_status"));
					// A server order_status of 0 still opens the after-pay screens; any other
					// status leaves the earlier toast as the only feedback.
					if (orderStatus == 0){
						payFinishChange(MyPayUtils.TRADEPLATFORM_ALI,StringUtils.stringToInt(aliPayInfo.getOrderType(),ORDERTYPE_CAR_ERROR), aliPayInfo.getOrderID(),
								aliPayInfo.getActivity(), aliPayInfo.getFromH5());
					}
				}				
			}
			
			@Override
			public void onFailure(Call call, Exception e,CallbackMessage message) {
				if (mDialog != null) {
					UIUtil.dismissPayDialog(mDialog);
					mDialog = null;
				}
			}
		}));		
	}
	
	/**
     * 处理商家是否需要支付的回调数据
     */
	private void handlerShopNeedPayNum(String resultInfo,String orderId,Activity activity) {
		int code = StringUtils.getIntFromJson(resultInfo, "code");
		if (code != 0){
			return;
		}
		String dataJson = StringUtils.getStringFromJson(resultInfo, "data");
		ShopDataBean shopDataBean = StringUtils.getObjFromJsonString(dataJson, ShopDataBean.class);
		if (shopDataBean == null){
			return;
		}
		double realAmount = StringUtils.stringToDoubleWithDefault(shopDataBean.getOrderInfo().getAmount(),0);
		payShopRepeat(realAmount,orderId,activity);
	}

	/**
	 * Asks the server what a store order still needs; the reply returns as type 1, and onSuccess
	 * passes value, not orderId, on as the order id to pay.
	 */
	public void requstShopNeedPayNum(String orderId,Activity activity,String value){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("orderType", ""+ORDERTYPE_STORE);
		sendRequest("https://web.service.example/m/usercenter/order/toPayOpt", OKHttpUtil.HttpMethod.POST, params, 1, value, activity);

	}
	
	/**
	 * Opens PayActivity for an existing order with the login token and order id as request params;
	 * isUCur is true when the price is zero within 1e-6.
	 */
	public void payRepeatByOrderId(String url,double price, String orderId,Activity activity,int orderType){
		HashMap<String, String> params = new HashMap<String, String>();
		boolean isUCur = isSameDouble(price, 0);
		
		params.put("token", LoginManager.token);
		params.put("order_id", orderId);
		
		Intent intent = new Intent(activity,PayActivity.class);
		intent.putExtra("mapData", params);
		intent.putExtra("url", url);
		intent.putExtra("orderType", orderType);
		intent.putExtra("isUCur", isUCur);
		intent.putExtra("realPayNum", price);
		activity.startActivity(intent);
	}
	
	/**
	 * Only deposit orders (11) have a pay URL here; any other type returns without doing anything.
	 * The price falls back to 0 when unparseable, and context must be an Activity because it is
	 * cast.
	 */
	public void payRepeatFromOrderList(Context context,String orderId,String orderType,String realPayNum){
		String url = null;
		int int_orderType = StringUtils.stringToInt(orderType);
		if(int_orderType == MyPayUtils.ORDERTYPE_DEPOSIT){
			url = "https://pay.service.example/load/init";
		}

		if(url == null){
			return;
		}
		
		double double_realPayNum = StringUtils.stringToDoubleWithDefault(realPayNum, 0);
		payRepeatByOrderId(url, double_realPayNum, orderId, (Activity)context, int_orderType);
	}

	/**
	 * Hands a store order back to PayManager with isUCur set when the amount is zero, for example
	 * 0 gives true and 25.5 gives false; the last argument 2 is passed through as is.
	 */
	public void payShopRepeat(double realPayNum, String orderId,Activity activity){
		Boolean isUCur = isSameDouble(realPayNum, 0);
		PayManager.getInstance().handleHtml5ToPay(activity,orderId,realPayNum,ORDERTYPE_STORE,isUCur,2);
	}

	/**
	 * The pay methods the server offers; loaded by loadPayModelData or on first use.
	 */
	private PayModelState payModelState = new PayModelState();
	/**
	 * Set before the first load so getPayTypeText starts at most one load; nothing here resets it.
	 */
	private boolean payModelLoaded;

	public void loadPayModelData() {
		payModelLoaded = true;
		payModelState.getData();
	}

	/**
	 * Promotion text of a pay method (PayModelState.getPayTypeText); "" until the pay methods have
	 * come.
	 */
	public String getPayTypeText(int payType) {
		if (!payModelLoaded) {
			loadPayModelData();
		}
		return payModelState.getPayTypeText(payType);
	}

	/**
	 * The pay methods of the pay page (8 CMB, 1 WeChat, 5 Alipay, 0 UnionPay, 7 Industrial Bank)
	 * that cannot pay an order of this PayModelState order type; null for the error type -1.
	 */
	public ArrayList<Integer> getDisablePayType(Integer orderStateType) {
		// The null check comes first because comparing the Integer with the int constant unboxes
		// it.
		if (orderStateType == null || orderStateType == PayModelState.ORDERTYPE_STATE_ERRON) {
			return null;
		}
		// Example: if the order type can pay only with 1 and 5, the result is [8, 0, 7], in the
		// order of payTypes.
		ArrayList<Integer> canPay = payModelState.isCanPay(orderStateType);
		ArrayList<Integer> disable = new ArrayList<Integer>();
		int[] payTypes = {TRADEPLATFORM_ZHAOSHANG, TRADEPLATFORM_WX, TRADEPLATFORM_ALI, TRADEPLATFORM_UNION, TRADEPLATFORM_XINGYE};
		for (int payType : payTypes) {
			if (!canPay.contains(payType)) {
				disable.add(payType);
			}
		}
		return disable;
	}

	/**
	 * Asks the server for the user's U-coin balance; when it comes, shows it in textView and puts
	 * it into haveUCurNum[0]. Nothing changes on an error.
	 */
	public void requestUCurNum(final TextView textView, final double[] haveUCurNum, Activity activity) {
		// Sends no parameters and uses an anonymous callback, so no loading dialog is shown.
		OKHttpUtil.sendRequest("https://g.carclub.example/m/unitoll/wallet/index", OKHttpUtil.HttpMethod.POST, null,
				new CallbackMessage(0, activity, new OKHttpUtil.CustomRequestCallback() {
			@Override
			public void onSuccess(String resultInfo, CallbackMessage message) {
				if (StringUtils.getIntFromJson(resultInfo, "code") != 0) {
					return;
				}
				MyWallet wallet = StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(resultInfo, "data"), MyWallet.class);
				if (wallet == null) {
					return;
				}
				// An empty or missing balance shows as "0"; a non-numeric one is still shown as
				// text but stored as 0.
				String money = TextUtils.isEmpty(wallet.getWallet()) ? "0" : wallet.getWallet();
				haveUCurNum[0] = StringUtils.stringToDoubleWithDefault(money, 0);
				if (textView != null) {
					textView.setText(money);
				}
			}

			@Override
			public void onFailure(Call call, Exception e, CallbackMessage message) {
			}
		}));
	}
}
