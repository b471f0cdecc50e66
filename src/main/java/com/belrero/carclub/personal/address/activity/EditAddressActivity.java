/*
 * Lets the user edit or delete one receiving address that is passed in through the intent. The
 * AddressBean fills the name, phone, detail and region fields, and its type value sets the default
 * toggle. The region can be replaced through an AreaChoseDialog, whose callback stores the
 * province, city and area names in fields. Submitting validates the inputs in order and posts them
 * with the current type as an update (request type 1). Deleting asks for confirmation and posts
 * the id (request type 2), and onSuccess routes each reply by request type, with a confirmed
 * success closing the screen.
 */
package com.belrero.carclub.personal.address.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.address.bean.AddressBean;
import com.belrero.carclub.personal.address.bean.Area;
import com.belrero.carclub.personal.address.bean.City;
import com.belrero.carclub.personal.address.bean.Province;
import com.belrero.carclub.personal.address.view.AreaChoseDialog;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

/**
 * 编辑地址页面
 */
public class EditAddressActivity extends BaseActivity implements HttpUtil.CustomRequestCallback,AreaChoseDialog.OnAddressSelectedListener{
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.tab_actiobar_right_texttrue)
    private TextView tab_actiobar_right_texttrue;
    @ViewInject(R.id.shopcar_addto_address_name)
    private EditText shopcar_addto_address_name;
    @ViewInject(R.id.shopcar_addto_address_phone)
    private EditText shopcar_addto_address_phone;
    @ViewInject(R.id.shopcar_addto_detail_address)
    private EditText shopcar_addto_detail_address;
    @ViewInject(R.id.shopcar_addto_area)
    private TextView shopcar_addto_area;
    @ViewInject(R.id.btn_tijiao_addto)
    private Button btn_tijiao_addto;
    @ViewInject(R.id.shopcar_addto_area_ll)
    private LinearLayout shopcar_addto_area_ll;
    @ViewInject(R.id.set_default_addr_img)
    private ImageView set_default_addr_img;
    @ViewInject(R.id.set_default_address)
    private RelativeLayout set_default_address;

    /**
     * Created once in initView; each delete tap only re-attaches the listener and texts before
     * showing it again.
     */
    private UnifiedPromptDialog deleteAddrDialog;
    /**
     * Always the opposite of type: type 1 pairs with isDefault false and the set_default_image_y
     * image, and type 0 pairs with isDefault true and set_default_image_n.
     */
    private boolean isDefault = true;
    /**
     * Sent as the "type" parameter of the update request; it starts at 0 and is changed only by
     * initValue and setDefaultAddrClick.
     */
    private int type = 0;
    /**
     * Read from the extras under "updateaddress_id"; delete is skipped when it is empty, and the
     * update sends it as the id.
     */
    private String updateaddress_id;
    private  AddressBean address;

    //你选中的省，市，区
    private String provinceName;
    private String cityName;
    private String areaName;
    private AreaChoseDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addto_address);
        isShowTabActionBar(false);
        initView();
    }

    private void initView() {
        ViewUtils.inject(this);
        actiobarTitle.setText("编辑收货地址");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
        tab_actiobar_right_texttrue.setText("删除");
        tab_actiobar_right_texttrue.setTextSize(15);
        tab_actiobar_right_texttrue.setTextColor(-1);
        deleteAddrDialog = new UnifiedPromptDialog(this);

        // The id and the bean come from separate extras, so a caller must supply both for update
        // and delete to target the shown address.
        updateaddress_id = StringUtils.getStringFromBundle("updateaddress_id", this);
        address = (AddressBean) this.getIntent().getSerializableExtra("shopAddress");
       initValue();
    }

    /**
     * 初始化页面数据
     */
    private void initValue(){
        if(address!=null){
            shopcar_addto_address_name.setText(StringUtils.getStringText(address.getName()));
            shopcar_addto_address_phone.setText(StringUtils.getStringText(address.getTelephone()));
            shopcar_addto_detail_address.setText(StringUtils.getStringText(address.getDetail()));
            provinceName=StringUtils.getStringText(address.getProvince());
            cityName=StringUtils.getStringText(address.getCity());
            areaName=StringUtils.getStringText(address.getArea());
            String allAddress=provinceName+cityName+areaName;
            // Empty only when province, city and area are all blank; the grey placeholder text is
            // then written into the view itself.
            if(TextUtils.isEmpty(allAddress)){
                shopcar_addto_area.setTextColor(0xffcbcbcb);
                allAddress ="请选择所在地区";
            }else{
                shopcar_addto_area.setTextColor(0xff333333);
            }
            shopcar_addto_area.setText(allAddress);
            // The default of 0 applies when the bean's type cannot be read as an int, which leaves
            // the toggle off (isDefault true).
            type=StringUtils.stringToInt(address.getType(),0);
            if(type==1){
                isDefault = false;
                set_default_addr_img.setImageResource(R.drawable.set_default_image_y);
            }else{
                isDefault = true;
                set_default_addr_img.setImageResource(R.drawable.set_default_image_n);
            }
            // Puts the cursor after the prefilled name; for a name of 4 characters the selection
            // is set to index 4.
            shopcar_addto_address_name.setSelection(shopcar_addto_address_name.getText().toString().length());
        }
    }

    @OnClick(R.id.btn_tijiao_addto)
    private void commitArea(View v) {
        String nameString = shopcar_addto_address_name.getText().toString().trim();
        String phoneString = shopcar_addto_address_phone.getText()
                .toString().trim();
        String detailAddrString = shopcar_addto_detail_address.getText().toString()
                .trim();
        // The region view holds either the joined names or the placeholder, so the placeholder
        // text must be rejected below as well as an empty value.
        String allAddress= shopcar_addto_area.getText().toString().trim();

        // The checks run in the order name, phone, region, detail; only the first missing field is
        // reported and nothing is sent.
        if (TextUtils.isEmpty(nameString)) {
            MyToast.getInstance(this).show("请填写姓名", Toast.LENGTH_LONG);
        }
        else if (TextUtils.isEmpty(phoneString)) {
            MyToast.getInstance(this).show("请填写电话", Toast.LENGTH_LONG);
        }
        else if (TextUtils.isEmpty(allAddress)||allAddress.equals("请选择所在地区")) {
            MyToast.getInstance(this).show("请选择所在地区", Toast.LENGTH_LONG);
        }
        else if (TextUtils.isEmpty(detailAddrString)) {
            MyToast.getInstance(this).show("请填写详细地址", Toast.LENGTH_LONG);
        }else{

            // Sends the stored province, city and area fields, not the text on screen, so the
            // displayed text and these fields must be kept in step.
            doPostShop(updateaddress_id,  provinceName,
                    cityName,  areaName, detailAddrString,
                    phoneString, nameString);
        }
    }

    //点击地址选择
    @OnClick(R.id.shopcar_addto_area_ll)
    private void areaClick(View v){
        // One dialog is built on first use and then reused, so each later open shows the same
        // instance.
        if(dialog==null){
            dialog = new AreaChoseDialog(this, false);
            dialog.setOnAddressSelectedListener(this);
        }
       dialog.show();
    }

    //选择设为默认
    @OnClick(R.id.set_default_address)
    private void setDefaultAddrClick(View v){
        // Flips both flags together so that the image, isDefault and type stay consistent for the
        // next update request.
        if(isDefault){
            isDefault = false;
            type = 1;
            set_default_addr_img.setImageResource(R.drawable.set_default_image_y);
        }else{
            isDefault = true;
            type = 0;
            set_default_addr_img.setImageResource(R.drawable.set_default_image_n);
        }
    }

    /**
     * 删除地址
     * @param v
     */
    @OnClick(R.id.cresu)
    private void deleteAddressClick(View v){
        deleteAddrDialog.setClicklistener(clearListener);
        deleteAddrDialog.show();
        deleteAddrDialog.setTitleText("是否删除该地址");
        deleteAddrDialog.setSecondbtnText("删除");
    }

    private UnifiedPromptDialog.ClickListenerInterfaces clearListener = new UnifiedPromptDialog.ClickListenerInterfaces() {
        @Override
        public void doConfirm() {
            deleteAddrDialog.dismiss();
            // With no id from the extras the dialog just closes and no delete request is sent.
            if(!TextUtils.isEmpty(updateaddress_id)){
                doPostdeleteAdress(LoginManager.token,updateaddress_id);
            }
        }
        @Override
        public void doCancel() {
            deleteAddrDialog.dismiss();
        }
    };

    private void handleDeleteAdress(String result){
       int  code = StringUtils.getIntFromJson(result,"code");
        if(code==0) {
            // Only a data value of 1 counts as deleted; any other value with code 0 shows the
            // retry message and keeps the screen open.
            int res = StringUtils.getIntFromJson(result,"data");
            if(res==1){
              // finish() does not end this method, so the toast below is still shown after the
              // call.
              finish();
                MyToast.getInstance(this).show("删除成功", Toast.LENGTH_LONG);
            }else {
                MyToast.getInstance(this).show("删除失败,请重新删除!", Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, Area area) {
        if(dialog!=null){
            dialog.dismiss();
        }

        String areaAll="";
        // A null level becomes an empty string, so the joined text skips it: province "P", city
        // null and area "A" give "PA", and cityName is stored as "".
        provinceName=province==null?"":StringUtils.getStringText(province.getProvinceName());
        areaAll=areaAll+provinceName;
        cityName=city==null?"":StringUtils.getStringText(city.getCityName());
        areaAll=areaAll+cityName;
        areaName=area==null?"":StringUtils.getStringText(area.getAreaName());
        areaAll=areaAll+areaName;
        // Mirrors initValue: dark text for a real region, grey placeholder text when all three
        // names are empty.
        if(!TextUtils.isEmpty(areaAll)){
            shopcar_addto_area.setTextColor(0xff333333);
           shopcar_addto_area.setText(areaAll);
        }else{
            shopcar_addto_area.setTextColor(0xffcbcbcb);
            shopcar_addto_area.setText("请选择所在地区");
        }

    }

    /**
     * The type parameter here is the request kind (1 update, 2 delete) and shadows the address
     * type field inside this method.
     */
    private void sendRequest(String url, RequestParams params, int type){
        showLoading();
        HttpUtil.sendRequest(url,params,new CallbackParams(type), HttpRequest.HttpMethod.POST,this,this);
    }

    // 编辑地址
    public void doPostShop(String address_id,String province,String city,String area,String detail,String telephone,String name) {
        String url ="https://api-mall.vendor.example/receiveraddress/updateAddress";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("id",address_id);
        params.addQueryStringParameter("province",province);
        params.addQueryStringParameter("city",city);
        params.addQueryStringParameter("area",area);
        params.addQueryStringParameter("detail",detail);
        params.addQueryStringParameter("telephone",telephone);
        params.addQueryStringParameter("name",name);
        // No type parameter is in scope here, so this is the field toggled by setDefaultAddrClick.
        params.addQueryStringParameter("type",type+"");

        sendRequest(url,params,1);
    }

    //删除地址
    public void doPostdeleteAdress(String token, String deleteAddrId) {
        String url ="https://api-mall.vendor.example/receiveraddress/delAddress";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("id",deleteAddrId);
        sendRequest(url,params,2);
    }

    private void handAddaddress(String result){
       int code= StringUtils.getIntFromJson(result,"code");
        String msg= StringUtils.getStringFromJson(result,"msg");
        if(code==0){
            // Success needs both code 0 and a true data flag; a nonzero code shows the server's
            // msg instead.
            boolean data=StringUtils.getBooleanFromJson(result,"data");
            if(data){
              finish();
                MyToast.getInstance(this).show("修改地址成功", Toast.LENGTH_LONG);
            }else{
                MyToast.getInstance(this).show("修改地址失败", Toast.LENGTH_LONG);
            }
        }else{
            MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Each type matches the value passed to sendRequest: 1 is the update reply, 2 is the
        // delete reply.
        switch (params.type) {
            case 1:
                handAddaddress(responseInfo.result);
                break;
            case 2:
                handleDeleteAdress(responseInfo.result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Only the loading indicator is cleared on failure; the form keeps its input, so the user
        // can submit again.
        hideLoading();
    }

    private android.view.View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are cancelled because they may still be showing when the activity is
        // destroyed.
        if(dialog!=null){
            dialog.cancel();
        }
        if(deleteAddrDialog!=null){
            deleteAddrDialog.cancel();
        }
    }
}
