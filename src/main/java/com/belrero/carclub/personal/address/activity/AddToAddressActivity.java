/*
 * Form screen for adding a delivery address. The user types a name, phone and detailed address,
 * and picks province, city and area from an AreaChoseDialog; its callback stores the three names
 * and shows them joined. A toggle flips the type flag sent with the request. Submitting validates
 * the fields in a fixed order, then POSTs everything with callback type 1. onSuccess routes that
 * type to handleAddAddress, which toasts the server message on a non-zero code and closes the
 * screen once the response data holds an id.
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
import com.belrero.carclub.personal.address.bean.Area;
import com.belrero.carclub.personal.address.bean.City;
import com.belrero.carclub.personal.address.bean.Province;
import com.belrero.carclub.personal.address.view.AreaChoseDialog;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

public class AddToAddressActivity extends BaseActivity implements HttpUtil.CustomRequestCallback, AreaChoseDialog.OnAddressSelectedListener {

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.shopcar_addto_area_ll)
    private LinearLayout shopcar_addto_area_ll;
    @ViewInject(R.id.shopcar_addto_area)
    private TextView shopcar_addto_area;//所在地区
    @ViewInject(R.id.shopcar_addto_detail_address)
    private EditText shopcar_addto_detail_address;//详细地址
    @ViewInject(R.id.shopcar_addto_address_name)
    private EditText shopcar_addto_address_name;
    @ViewInject(R.id.shopcar_addto_address_phone)
    private EditText shopcar_addto_address_phone;
    @ViewInject(R.id.btn_tijiao_addto)
    private Button btn_tijiao_addto;//提交
    @ViewInject(R.id.set_default_address)
    private RelativeLayout set_default_address;//设置默认地址
    @ViewInject(R.id.set_default_addr_img)
    private ImageView set_default_addr_img;

    private AreaChoseDialog dialog;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * isDefault and type change together in setDefaultAddrClick: isDefault true pairs with type 0
     * and false with type 1. Only type is sent to the server.
     */
    private boolean isDefault = true;
    private int type = 0;//默认地址类型(0 否 1 是)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addto_address);
        isShowTabActionBar(false);
        initView();
    }

    private void initView() {
        // xUtils ViewUtils.inject fills the @ViewInject fields and binds the @OnClick methods; it
        // must run before any of those fields is touched below.
        ViewUtils.inject(this);
        actiobarTitle.setText("添加收货地址");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        // The back arrow simply finishes, discarding whatever was typed.
        tabActionLeft.setOnClickListener(tabActionLeftClick);
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @OnClick(R.id.btn_tijiao_addto)
    private void commitArea(View v) {
        // Inputs are trimmed, so text made only of spaces counts as empty in the checks below.
        String nameString = shopcar_addto_address_name.getText().toString().trim();
        String phoneString = shopcar_addto_address_phone.getText().toString().trim();
        String detailAddressString = shopcar_addto_detail_address.getText().toString().trim();
        String allAddress = shopcar_addto_area.getText().toString().trim();
        // Checks run in the order name, phone, area, detail. Only the first failure is toasted,
        // and the request goes out only when all four pass.
        if (TextUtils.isEmpty(nameString)) {
            MyToast.getInstance(this).show("请填写姓名", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(phoneString)) {
            MyToast.getInstance(this).show("请填写电话", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(allAddress) || allAddress.equals("请选择所在地区")) {
            MyToast.getInstance(this).show("请选择所在地区", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(detailAddressString)) {
            MyToast.getInstance(this).show("请填写详细地址", Toast.LENGTH_LONG);
        } else {
            doPostAddToAddress(detailAddressString, phoneString, nameString);
        }
    }

    @OnClick(R.id.shopcar_addto_area_ll)
    private void areaClick(View v) {
        // The dialog is created once and reused, keeping its listener and state across later
        // openings; onDestroy cancels it.
        if (dialog == null) {
            dialog = new AreaChoseDialog(this, false);
            dialog.setOnAddressSelectedListener(this);
        }

        UIUtil.showDialog(this, dialog);
    }

    @OnClick(R.id.set_default_address)
    private void setDefaultAddrClick(View v) {
        // Trace: the first tap turns isDefault from true to false and type from 0 to 1 and shows
        // the _y image; a second tap restores 0 and the _n image.
        if(isDefault){
            //当前是不设为默认
            isDefault = false;
            type = 1;
            set_default_addr_img.setImageResource(R.drawable.set_default_image_y);
        }else{
            isDefault = true;
            type = 0;
            set_default_addr_img.setImageResource(R.drawable.set_default_image_n);
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, Area area) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Each null part adds nothing. For example, province "A", city "B" and a null area give
        // "AB". If all three are empty, the grey placeholder returns, so commitArea treats the
        // area as still unpicked.
        String areaAll = "";
        provinceName = province == null ? "" : StringUtils.getStringText(province.getProvinceName());
        areaAll = areaAll + provinceName;
        cityName = city == null ? "" : StringUtils.getStringText(city.getCityName());
        areaAll = areaAll + cityName;
        areaName = area == null ? "" : StringUtils.getStringText(area.getAreaName());
        areaAll = areaAll + areaName;

        if (!TextUtils.isEmpty(areaAll)) {
            // ARGB colours: 0xFF333333 is an opaque dark grey for a real selection, and 0xFFCBCBCB
            // is an opaque light grey for the placeholder.
            shopcar_addto_area.setTextColor(0xFF333333);
            shopcar_addto_area.setText(areaAll);
        } else {
            shopcar_addto_area.setTextColor(0xFFCBCBCB);
            shopcar_addto_area.setText("请选择所在地区");
        }
    }


    private void sendRequest(String url, RequestParams params, int type) {
        // The loading indicator shown here is hidden in both onSuccess and onFailure, so every
        // outcome clears it.
        showLoading();
        // CallbackParams carries the request type back into onSuccess for routing; this activity
        // is passed in twice, once for each of the last two arguments.
        HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpRequest.HttpMethod.POST, this, this);
    }


    //添加收货地址请求
    private void doPostAddToAddress(String detail, String telephone, String name) {
        String url = "https://mall-api.example/receiveraddress/addAddress";
        RequestParams params = new RequestParams();
        // provinceName, cityName and areaName come from the latest onAddressSelected call; the
        // placeholder check in commitArea ensures one has produced non-empty text before this
        // runs.
        params.addQueryStringParameter("province", provinceName);
        params.addQueryStringParameter("city", cityName);
        params.addQueryStringParameter("area", areaName);
        params.addQueryStringParameter("detail", detail);
        params.addQueryStringParameter("telephone", telephone);
        params.addQueryStringParameter("name", name);
        // The default flag is sent as the string "0" or "1".
        params.addQueryStringParameter("type", type + "");
        // Type 1 is the only request type onSuccess acts on.
        sendRequest(url, params, 1);
    }

    private void handleAddAddress(String result) {
        // A non-zero code shows the server msg. Code 0 reads data, then data's id; an empty id is
        // still reported as failure, and only a non-empty id closes the screen.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            String id = StringUtils.getStringFromJson(data, "id");
            if (TextUtils.isEmpty(id)) {
                UIUtil.showMessage(this, "添加地址失败");
            } else {
                UIUtil.showMessage(this, "添加地址成功");
                finish();
            }
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Responses tagged with any other type are ignored after the loading indicator is hidden.
        if (params.type == 1) {
            handleAddAddress(responseInfo.result);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A network failure only hides the loading indicator; the user sees no message and the
        // form stays filled.
        hideLoading();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The area dialog exists only if the user opened it; cancelling it here keeps it from
        // outliving the activity's window.
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
