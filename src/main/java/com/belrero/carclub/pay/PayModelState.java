/*
 * Keeps the list of payment methods the server allows and answers which ones apply to a given
 * order type. getData replaces the list with an empty one, then fills it asynchronously from the
 * payment endpoint's "data" array. isCanPay reads that list, and while it is still empty it
 * returns Alipay as the only choice and starts a new fetch. getPayTypeText looks up the promotion
 * text of one method in the same list, so it needs getData or isCanPay to have created the list
 * first.
 */
package com.belrero.carclub.pay;

import android.text.TextUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.belrero.carclub.application.MyApplication;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class PayModelState {
    /**
     * ---------- 错误
     */
    static public final int ORDERTYPE_STATE_ERRON           =   -1;

    /**
     * ---------- 违章查询
     */
    static public final int ORDERTYPE_STATE_ILLEGALQUERY    =   1;

    /**
     * Order-type code that isCanPay matches against each entry's bussiness list.
     */
    static public final int ORDERTYPE_STATE_WASH            =   2;

    /**
     * ---------- 保险
     */
    static public final int ORDERTYPE_STATE_INSURANCE       =   4;

    static public final int ORDERTYPE_STATE_DEPOSIT         =   6;

    /**
     * ---------- 电子商城
     */
    static public final int ORDERTYPE_STATE_STORE           =   9;

    static public final int ORDERTYPE_STATE_WALLIET         =   10;

    static public final int ORDERTYPE_STATE_CRECORDER       =   11;














    /**
     *  支付方式 ： 0 银联支付
     */
    public final static int PAY_TYPE_UNION                   =   0;

    /**
     *  支付方式 ： 1 微信支付
     */
    public final static int PAY_TYPE_WX                      =   1;

    /**
     *  支付方式 ： 5支付宝支付
     */
    public final static int PAY_TYPE_ALI                     =   5;

    /**
     *  支付方式 ： 8招商支付
     */
    public final static int PAY_TYPE_CMB                     =   8;

    /**
     * Shared by all three methods. It is null until the first getData call, and empty while a
     * request is in flight or after a failed one.
     */
    ArrayList<PayTypeData>  m_payTypeDataArray;



    /**
     * One payment method as parsed from the server's "data" array by StringUtils.getArrayFromJson;
     * isCanPay reads ranking, state and bussiness, and getPayTypeText reads ranking, payswitch and
     * sales.
     */
    class PayTypeData {
        String          img;            //图标
        int             ranking;        //支付方式  0 银联支付, 1微信支付 ,5支付宝支付,8招商支付一网通支付
        int             state;          //状态 0:发布关、非0:发布开
        List<Integer>   bussiness;      //  支持业务类型
        String          name;           //名字
        String          sales;          //活动
        int             payswitch;      //支付状态
    }

    public void getData() {

        // The list is emptied before sending, so isCanPay keeps returning the fallback until the
        // response arrives.
        m_payTypeDataArray  = new ArrayList<>();

        String url = "https://m.app.example/usercenter/member/payment";
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = HttpUtil.createHttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, url,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        int code = StringUtils.getIntFromJson(result, "code");
                        // A non-zero code shows the server message and leaves the list empty, so
                        // the next isCanPay call fetches again.
                        if (code != 0) {
                            String msg = StringUtils.getStringFromJson(result, "msg");
                            UIUtil.ShowMessage(MyApplication.getContext(), msg);
                        } else {
                            m_payTypeDataArray =  StringUtils.getArrayFromJson(result, "data" , PayTypeData.class);
                            // An absent or unparsable array becomes an empty list, which keeps
                            // isCanPay on its default-and-retry path.
                            if (m_payTypeDataArray == null) {
                                m_payTypeDataArray  =  new ArrayList<>();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The list stays empty here too, so a later isCanPay call retries.
                        UIUtil.ShowMessage(MyApplication.getContext(), "网络请求失败,请检查网络!");
                    }
                });

    }

    /**
     *
     * @param   orderType            : 订单类型
     * @return  payTypes             : 支持该订单类型的支付方式；未加载数据时默认支付宝并开始加载
     */
    public ArrayList<Integer>  isCanPay(int orderType) {
        ArrayList<Integer>  payTypes  =  new ArrayList<>();
        // Empty or not yet loaded: the else branch returns [PAY_TYPE_ALI] and starts a fetch
        // instead of filtering.
        if( m_payTypeDataArray != null && m_payTypeDataArray.size() > 0) {
            for (int i = 0 ; i <m_payTypeDataArray.size();i++) {
                PayTypeData data  = m_payTypeDataArray.get(i);
                if (data != null) {
                    int rank  = data.ranking;
                    int state = data.state;
                    // A state of 0 means the method is switched off, so it is skipped whatever
                    // businesses it lists.
                    if (state == 0) {  //关闭
                        continue;
                    }

                    // Example: for orderType 9, an entry {ranking 5, state 1, bussiness [1, 9]}
                    // adds 5. The break stops one entry from adding its ranking twice, but two
                    // entries with the same ranking both add it.
                    for(int j =  0 ; j <data.bussiness.size(); j++) {
                        int orTye  =  data.bussiness.get(j);
                        if (orderType == orTye ) {
                            payTypes.add(rank);
                            break;
                        }
                    }
                }
            }
        }else {
            payTypes.add(PAY_TYPE_ALI); //默认支付
            getData();
        }

        return payTypes;
    }
    public String  getPayTypeText(int payType) {
        String sale  = "";
        // Only the first entry whose ranking equals payType is considered. It yields its sales
        // text only when payswitch is non-zero and sales is non-empty; otherwise the result is "".
        for (int i = 0 ; i <m_payTypeDataArray.size();i++) {
            PayTypeData data  = m_payTypeDataArray.get(i);
            if (data!= null) {
                if(data.ranking == payType) {
                    if (data.payswitch == 0){
                        break;
                    }
                    if (TextUtils.isEmpty(data.sales)) {
                        break;
                    }
                    sale  =data.sales;
                    break;
                }
            }
        }

        return sale;
    }


}
