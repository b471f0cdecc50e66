/*
 * Fetches the logged-in user's card list and opens the screen that matches the result. One card
 * opens UnitollNowBillActivity with its card number and bank name, several cards open
 * UnitollBillActivity, and an empty or missing list opens MyBindUnitollActivity. The "station"
 * value is forwarded to each of these. The type argument changes behaviour along the way: 3
 * suppresses the loading dialog, 2 finishes the calling activity, and only 1 to 3 route at all.
 */
package com.belrero.carclub.activity.unitollbill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.belrero.carclub.activity.unitollbill.bean.BillCardListBean;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.activity.myuntioll.MyBindUnitollActivity;
import com.belrero.carclub.unitollbill.activity.UnitollBillActivity;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.List;

public class UnitollBillManager {

    private static UnitollBillManager m_instance = null ;
    /**
     * Created on the first call and reused afterwards; the instance holds no fields of its own.
     */
    public static UnitollBillManager getInstance(){
        if(m_instance == null){
            m_instance = new UnitollBillManager() ;
        }
        return m_instance ;
    }

    /**
     * Reads the user id and token from LoginManager's static fields and always asks for the first
     * page of five cards.
     */
    public void getUnitollBillListMessage(Context context,int type,String station) {

        String url="https://m.billing.example/unitoll/card/getCardListNew";
        //请求
        RequestParams params=new RequestParams();
		params.addBodyParameter("userid", LoginManager.userID);
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("page", String.valueOf(1));
		params.addBodyParameter("page_size",String.valueOf(5));	
		params.addBodyParameter("version", FileUtils.getVersionName(context));

        sendRequest(url,params,context,type,station);
    }



    private void sendRequest(String url, RequestParams parmas, final Context context, final int type, final String station) {
        // The dialog is always created but is shown and dismissed only when type is not 3, so both
        // callbacks must use the same type check.
        final MyProgressDialog dialog=MyProgressDialog.createLoadingDialog(context, "玩命加载中,请稍后...");
		if(type!=3){
			dialog.show();
		}
        HttpUtils httpUtils=HttpUtil.createHttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, url, parmas,new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				int code=StringUtils.getIntFromJson(responseInfo.result, "code");
				String msg=StringUtils.getStringFromJson(responseInfo.result, "msg");
				if(type!=3){
					dialog.dismiss();
				}
				// On code -10001 while the login flag is false, the message is shown and the login
				// screen is opened. The flag is then set to true, so later -10001 responses skip
				// this branch while it stays true.
				if(code==-10001&&LoginManager.getInstance().isLoginState()==false){
					UIUtil.ShowMessage(context, msg);
			        //登录
					Intent skip = new Intent (context, LoginMainActivity.class);	
					skip.putExtra("islogin", 1);
					context.startActivity(skip);
					LoginManager.getInstance().setLoginState(true);
				}
                 else{
                    // For any other type, the response is dropped after the dialog is dismissed.
                    if(type == 1  || type == 2 || type == 3){
                        handBillCar(responseInfo.result,context,type,station) ;
                    }
                }
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				if(type!=3){
					dialog.dismiss();
				}	
				// The same fixed network-error message is shown for every type, including the
				// silent type 3.
				UIUtil.ShowMessage(context, "网络请求失败,请检查网络");
			}
		});
		
	}

    /**
     *   处理卡列表的返回结果
     * @param returnJson
     */

    private void handBillCar(String returnJson,Context context,int type,String station){
        int code=StringUtils.getIntFromJson(returnJson, "code");
        String msg=StringUtils.getStringFromJson(returnJson, "msg");
        // A non-zero code shows the server message and opens no screen.
        if(code != 0){
            MyToast.getInstance(context).show(msg, Toast.LENGTH_LONG);
        }else{

            String data=  StringUtils.getStringFromJson(returnJson,"data") ;
            List<BillCardListBean.CardInfo> listData = StringUtils.getArrayFromJson(data,"info", BillCardListBean.CardInfo.class);
            handleCardNum(context,listData,type,station);

        }
    }

    /**
     * Public so that callers that already hold a card list can route without a request. Only the
     * size of the list matters, except in the single-card case, where element 0 is used.
     */
    public  void  handleCardNum(Context context, List<BillCardListBean.CardInfo> listData,int type,String station) {
        if (context != null && listData != null && listData.size() != 0) {
            if (listData.size() == 1) {
                handleOneCard(listData, context,station);
            }else{
                //       调转到列表页面
                Intent intent = new Intent(context,UnitollBillActivity.class) ;
                // The new-task flag lets the start succeed when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
                intent.putExtra("station",station);
                context.startActivity(intent);
            }
		}else{  
			// This branch and the type-2 finish below cast the context to Activity, so callers
			// reaching them must pass an Activity.
			Bundle bundle= new Bundle();
			bundle.putString("entranceType", "unitollbill");
			bundle.putString("station", station);
	    	UIUtil.skipToNextActivity((Activity)context, MyBindUnitollActivity.class, bundle, "unbill", false);
		}	
        // Runs after routing on every path, so the caller is finished even when it was sent to the
        // bind screen.
        if(type == 2){
            ((Activity) context).finish();
        }
		
	}

    private void handleOneCard(List<BillCardListBean.CardInfo> listData, Context context,String station) {
        BillCardListBean.CardInfo data = listData.get(0) ;
        handlerIsHaveBill(data,context,station);
    }



    /**
     * A null card opens nothing; otherwise the card number is passed under the "carNum" key.
     */
    public void handlerIsHaveBill(BillCardListBean.CardInfo data,Context context,String station) {
        if(data != null ){
            Intent intent = new Intent(context,UnitollNowBillActivity.class) ;
            intent.putExtra("carNum",data.getCard_num());
            intent.putExtra("bankName",data.getBankName());
            intent.putExtra("station",station);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
            context.startActivity(intent);
        }
    }
}
