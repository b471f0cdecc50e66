/*
 * Shows the order confirmation screen for goods picked in the cart or bought straight from a
 * product page, and hands payment to the embedded PayFragment. onCreate binds the views, then
 * initDatas builds the item list, the id string and a JSON goods payload from the intent extras.
 * doPostMatchAddress then starts a request chain: the address check response (type 2) always
 * triggers the order info request (type 1), whose response fills in freight, points, the amount
 * due and the default address. Payment is allowed only once addressId is set, either by that
 * response or by a result from an address screen on request code 101.
 */
package com.belrero.carclub.activity.shopcar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.adapter.ShopItemAdapter;
import com.belrero.carclub.activity.shopcar.bean.ShopAddressInfo;
import com.belrero.carclub.activity.shopcar.bean.ShopBean;
import com.belrero.carclub.activity.shopcar.bean.ShopCarConOrderData;
import com.belrero.carclub.activity.shopcar.bean.ShopId;
import com.belrero.carclub.activity.shopcar.bean.ShoppingCList;
import com.belrero.carclub.activity.shopcar.weight.ShopGoodsDialog;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.pay.PayFragment;
import com.belrero.carclub.personal.address.activity.AddToAddressActivity;
import com.belrero.carclub.redbag.bean.GetCouponNumBean;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CustomListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城相关 确认订单页
 */
public class ShopcarConfirmOrderActivity extends BaseActivity implements
        View.OnClickListener, HttpUtil.CustomRequestCallback {
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.shopcar_comfirm_name)
    private TextView shopcar_comfirm_name;
    @ViewInject(R.id.shopcar_comfirm_phone)
    private TextView shopcar_comfirm_phone;
    @ViewInject(R.id.shopcar_comfirm_addresshint)
    private TextView shopcar_comfirm_addresshint;
    @ViewInject(R.id.shopcar_comfirm_shouhouaddress)
    private TextView shouhouaddress;
    @ViewInject(R.id.item_listview)
    private CustomListView item_listview;
    @ViewInject(R.id.address)
    private LinearLayout address;
    /**
     * Kept in a field so onDestroy can cancel the highlight animation if it is still running.
     */
    private Animation alpha_anim;
    @ViewInject(R.id.address_background)
    private TextView address_background;
    @ViewInject(R.id.zhifu_kaquan)
    private TextView zhifu_kaquan;
    @ViewInject(R.id.zhifu_haixufu)
    private TextView zhifu_shengyu;
    private PayFragment payFragment;
    @ViewInject(R.id.btn_pay)
    private Button btn_pay;
    /**
     * Empty until an address arrives; it decides which address screen the address row opens and
     * blocks the pay button while empty.
     */
    private String addressId;
    @ViewInject(R.id.shopcarconfirmorder_edittext)
    private EditText shopcarconfirmorder_edittext;
    /**
     * Comma-separated ids of the goods being bought, for example "12,15", passed to the pay
     * fragment for card data and the coupon lookup.
     */
    private String shops_id;
    @ViewInject(R.id.shopcar_freight)
    private TextView shopcar_freight;
    @ViewInject(R.id.jifen_edittext)
    private EditText jifen_edittext;
    @ViewInject(R.id.shop_type_edit_text)
    private EditText editUCurNum;
    List<ShopId> shopIdList;
    private ShopItemAdapter adapter;
    private List<ShopBean> list;
    /**
     * Maps item id to quantity text; it is serialized into jsonStr as the goods payload.
     */
    private Map<String, String> map;
    private Gson gson;
    /**
     * The goods payload: Gson turns the map into one JSON object, which initDatas wraps in
     * brackets, so id 12 with quantity "2" becomes [{"12":"2"}].
     */
    private String jsonStr;
    private double useUCurNum;
    private String yunfei;
    @ViewInject(R.id.popTotalPrice)
    private TextView pop_TotalPrice;
    /**
     * Goods total as text taken from the intent; it is the base for the amount due and for the pay
     * fragment's needPayNum.
     */
    private String popTotalPrice;
    @ViewInject(R.id.shopcar_confrim_jifen)
    private TextView shopcar_confrim_jifen;
    @ViewInject(R.id.dikou_cardcoupon)
    private TextView dikou_cardcoupon;
    @ViewInject(R.id.dikou)
    private TextView pay_lowprice;
    @ViewInject(R.id.shopcar_com_shifu)
    private TextView buttonRealPay;
    @ViewInject(R.id.pay_shop_dikou_all)
    private TextView buttonAllDikou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcar_confirm_order);
        isShowTabActionBar(false);
        // Fills every @ViewInject field and binds the @OnClick handler; before this call the view
        // fields are null.
        ViewUtils.inject(this);
        initView();
        initDatas();
        doPostMatchAddress();
        setPayFragmentData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        actiobarTitle.setText("确认订单");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        btn_pay.setOnClickListener(this);
        SharedPreferenceUtils.initSharedPreference(this);
        // The pay fragment comes from the layout, so it exists once setContentView has run; both
        // initDatas and setPayFragmentData call into it.
        payFragment = (PayFragment) getFragmentManager().findFragmentById(R.id.id_fragment_pay);
        gson = new Gson();
        shopcarconfirmorder_edittext.addTextChangedListener(textWatcher);
    }
    @OnClick(R.id.address)
    private void adressOnlick(View v){
        if (TextUtils.isEmpty(addressId)){
            Intent intent = new Intent(this,AddToAddressActivity.class);
            startActivityForResult(intent,101);
        }else {
            Intent intent = new Intent(this,AddressListActivity.class);
            intent.putExtra("isEnabled",true);
            startActivityForResult(intent,101);
        }
    }

    /**
     * 初始化adapter 获取商品之间的数据
     */
    private void initDatas() {
        // Type "1" reads cart positions such as "0,2" from the intent and looks each one up in the
        // shared ShoppingCList.list; type "2" reads one serialized ShopBean. Both paths fill list,
        // map, shops_id and popTotalPrice.
        list = new ArrayList<ShopBean>();
        shopIdList = new ArrayList<ShopId>();
        map = new HashMap<String, String>();
        String shopIndex = getIntent().getStringExtra("shopIndexes");
        String shopIndexes_type = getIntent().getStringExtra("shopIndexes_type");
        /**
         * 从购物车跳转确认订单页获取数据
         */
        if (shopIndexes_type.equals("1")) {
            popTotalPrice = StringUtils.getStringText(getIntent().getStringExtra("popTotalPrice"));
            float pri = StringUtils.stringToFloat(popTotalPrice);
            pop_TotalPrice.setText(String.format("%.2f", pri));
            String[] shopIndexs = shopIndex.split(",");
            StringBuffer sb = new StringBuffer();
            for (String s : shopIndexs) {
                int position = StringUtils.stringToInt(s);
                // Positions outside 0 to size-1 are skipped, so "0,5" against a three-item cart
                // keeps only item 0.
                if (ShoppingCList.list != null && ShoppingCList.list.size() > position && position >= 0) {
                    ShopBean bean = ShoppingCList.list.get(position);
                    sb.append(bean.getId());
                    sb.append(",");
                    map.put(bean.getId(), bean.getNum());
                    list.add(bean);
                }
            }
            // Drops the trailing comma, turning "12,15," into "12,15"; if no position matched,
            // shops_id is empty.
            shops_id = sb.length() > 0 ? sb.deleteCharAt(sb.length() - 1).toString() : "";
        }
        /**
         * 从商品详情页面立即购买跳转确认订单页获取数据
         */
        if (shopIndexes_type.equals("2")) {
            ShopBean bean = (ShopBean) getIntent().getExtras().getSerializable("shopIndexes_bean");
            popTotalPrice = bean.getTot_price();
            // The bean's total is parsed directly, so it must be numeric text; it is shown with
            // two decimals.
            pop_TotalPrice.setText(String.format("%.2f", Float.valueOf(popTotalPrice)));
            map.put(bean.getId(), bean.getNum());
            shops_id = bean.getId();
            list.add(bean);
        }

        //把待购买的商品数据传入adapter
        adapter = new ShopItemAdapter(this, list);
        item_listview.setAdapter(adapter);
        //把bean对象转化为json字符串  用于订单提交
        jsonStr = gson.toJson(map);
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        sb.append(jsonStr);
        sb.append("]");
        //传入提交订单参数
        jsonStr = sb.toString();
        // Gives the pay fragment the goods ids and business id 2 for its card data.
        payFragment.putCardChangeData("shops_id", shops_id);
        payFragment.putCardChangeData("business_ids", 2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any loading indicator left by sendRequest when the screen loses focus.
        hideLoading();
    }

    /**
     * The type tag travels in CallbackParams and comes back in onSuccess, which routes 1 to
     * handleSureOrder and 2 to handleMatchAddress; the loading shown here is hidden in onSuccess
     * or onFailure.
     */
    private void sendRequest(String url,RequestParams params, int type) {
        showLoading();
        HttpUtil.sendRequest(url, params,new CallbackParams(type), HttpRequest.HttpMethod.POST, this, this);
    }

    /**
     * 填写订单信息
     *
     * @param token
     */
    public void doShopSureOrder(String token) {
        String url = "https://m.shop.example/unitoll/mall/confirmOrderInfo";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", token);
        sendRequest(url,params, 1);
    }

    /**
     * 判断是否有地址信息
     */
    public void doPostMatchAddress() {
        String url = "https://m.shop.example/msg/addr";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        sendRequest(url,params, 2);
    }

    /**
     * Shows the new-address dialog only when the response code is 0 and has_new_address is 1. In
     * every successful response it then requests order info, so that request follows even when the
     * check returns a nonzero code.
     */
    private void handleMatchAddress(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            String data = StringUtils.getStringFromJson(result, "data");
            if (data != null) {
                int hasAddress = StringUtils.getIntFromJson(data, "has_new_address");
                if (hasAddress == 1) {
                    ShowDialog();
                }
            }
        }
        doShopSureOrder(LoginManager.token);
    }

    /**
     * The amount due is goods total plus freight minus useUCurNum, rounded half up to two places,
     * with 0 passed as the parse default. With total "99.90" and freight "10", the float sum is
     * about 109.9000015, which rounds to 109.9 and is shown as "109.9" with no trailing zero.
     */
    private void handleSureOrder(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            String data = StringUtils.getStringFromJson(result, "data");
            ShopCarConOrderData mShopCarConOrderData = StringUtils.getObjFromJsonString(data, ShopCarConOrderData.class);
            if (mShopCarConOrderData != null) {
                yunfei = StringUtils.getStringText(mShopCarConOrderData.getFreight());
                shopcar_freight.setText("¥"+yunfei);
                shopcar_confrim_jifen.setText("积分:"+mShopCarConOrderData.getMabi());
                float numje = StringUtils.stringToFloat(popTotalPrice, 0);
                float numyf = StringUtils.stringToFloat(yunfei, 0);
                double resultDouble = numje + numyf - useUCurNum;
                // new BigDecimal(double) keeps the float error exactly, so the setScale step is
                // what removes it before display.
                BigDecimal b = new BigDecimal(resultDouble);
                double   needPay = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String tempNeedPay = String.valueOf(needPay);
                zhifu_shengyu.setText(StringUtils.getStringText(tempNeedPay));
                if (mShopCarConOrderData != null) {
                    ShopAddressInfo addressInfo = mShopCarConOrderData.getAddressInfo();
                    setAddressMsg(addressInfo);

                }
            }
        }
    }

    /**
     * A null info leaves the fields unchanged. Otherwise it overwrites addressId, which unlocks
     * the pay button, and shows a prompt in place of an empty address.
     */
    private void setAddressMsg(ShopAddressInfo addressInfo) {
        if (addressInfo != null) {
            String name = addressInfo.getName();
            String telephone = addressInfo.getPhoneNum();
            String address = addressInfo.getAddress();
            addressId = addressInfo.getAddressId();
            shopcar_comfirm_name.setText(StringUtils.getStringText(name));
            shopcar_comfirm_phone.setText(StringUtils.getStringText(telephone));
            if (address == null || address.equals("")){
                shouhouaddress.setText("收货地址：暂无收货地址请设置");
            }else {
                shouhouaddress.setText(address);
            }

        }

    }

    /**
     * 返回
     */
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                if (TextUtils.isEmpty(addressId)){
                    MyToast.getInstance(this).show("请完善地址",Toast.LENGTH_LONG);
                }
                else {
                    String url = "https://pay.shop.example/mall/init";
                    HashMap<String,String> map = new HashMap<String,String>();
                    map.put("addressId",addressId);
                    map.put("goodsInfo",jsonStr);
                    map.put("remarks", StringUtils.getStringText(shopcarconfirmorder_edittext.getText().toString().trim()));
                    payFragment.payOrderId(url, map);
                    MobclickAgent.onEvent(this, "SC02_171");
                }
                break;
        }
    }

    /**
     * Shown when the server reports has_new_address; acknowledging it closes the dialog and
     * flashes the address area so the user notices it.
     */
    private void ShowDialog() {
        final ShopGoodsDialog sDialog = new ShopGoodsDialog(this);
        sDialog.show();
        sDialog.setClicklistener(new ShopGoodsDialog.ClickListenerAddress() {
            @Override
            public void doKnow() {
                sDialog.dismiss();
                addAnimation();
            }
        });
    }

    @SuppressLint("NewApi")
    private void addAnimation() {
        address_background.setBackgroundColor(getResources().getColor(R.color.red));
        alpha_anim = AnimationUtils.loadAnimation(this,
                R.anim.address_tween_alpha);
        alpha_anim.setInterpolator(new LinearInterpolator());
        address_background.startAnimation(alpha_anim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101){
            if (data != null){
                boolean flag = data.getBooleanExtra("flag",false);
                if (flag){
                    ShopAddressInfo addressInfo = (ShopAddressInfo) data.getSerializableExtra("addrInfo");
                    setAddressMsg(addressInfo);
                }
            }
        }
        else {
            UnionPayManager.getInstance().handlePayResult(data, this);
        }
    }

    /**
     * 传入数据给PayFragment
     */
    private void setPayFragmentData() {
        // The fragment gets the text views it updates, plus needPayNum from popTotalPrice, which
        // falls back to 0.0 if that value does not parse. realPayNum starts equal to needPayNum.
        // initText runs only after every view and amount is assigned.
        payFragment.useUCurNumText = pay_lowprice;
        payFragment.needPayNum = StringUtils.stringToDoubleWithDefault(popTotalPrice, 0.0);
        payFragment.realPayNum = payFragment.needPayNum;
        payFragment.realPayNumText = zhifu_shengyu;
        payFragment.buttonRealPayNumText = buttonRealPay;
        payFragment.m_allDikouText = buttonAllDikou;
        payFragment.setOrderType(10);
        payFragment.cardDikouText = dikou_cardcoupon;
        payFragment.initText();
        // The coupon count query is scoped to the same shops_id set in initDatas.
        GetCouponNumBean couponNum = new GetCouponNumBean("", "", "2", "", shops_id);
        payFragment.setCouponNumBean(couponNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the highlight animation, which runs on a view of this screen, when the screen is
        // destroyed.
        if (alpha_anim != null) {
            alpha_anim.cancel();
        }
    }


    /**
     * 内容文本框监听
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            // Each edit resets the remark text to the grey colour 0xff666666.
            shopcarconfirmorder_edittext.setTextColor(0xff666666);
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }

    };

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        if (params.type == 1)
            handleSureOrder(responseInfo.result);
        else if (params.type == 2)
            handleMatchAddress(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
    }
}
