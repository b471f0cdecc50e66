/*
 * Lets the user fill in a new shipping address or edit an existing one, and sends it to the mall
 * API as an add, update or delete POST. A serialized AddressBean under the extra "modifyAddress"
 * switches the screen to edit mode, which prefills the form and keeps the record's id; without
 * that extra the screen adds a new address. A text watcher on the four fields enables the submit
 * button only when all of them are filled. The region picker dialog fills the province, city and
 * area fields. Each request carries a code that onSuccess uses to route the JSON reply to its
 * handler, and a successful add, update or delete closes the screen.
 */
package com.belrero.carclub.personal.address.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.address.bean.AddressBean;
import com.belrero.carclub.personal.address.bean.Area;
import com.belrero.carclub.personal.address.bean.City;
import com.belrero.carclub.personal.address.bean.Province;
import com.belrero.carclub.personal.address.view.AreaChoseDialog;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 添加、编辑收货地址
 */
public class MyAddressEditActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, AreaChoseDialog.OnAddressSelectedListener, AreaChoseDialog.ReloadDataListener {
    @BindView(R.id.my_address_area)
    TextView my_address_area;
    @BindView(R.id.my_address_area_ll)
    LinearLayout my_address_area_ll;
    @BindView(R.id.my_address_name)
    EditText my_address_name;
    @BindView(R.id.my_address_phone)
    EditText my_address_phone;
    @BindView(R.id.my_address_detail)
    EditText my_address_detail;
    @BindView(R.id.submit_my_address)
    TextView submit_my_address;
    @BindView(R.id.set_default_address_img)
    ImageView set_default_address_img;

    /**
     * Moves opposite to type. true goes with type 0 and the 'n' image, and false goes with type 1
     * and the 'y' image. setDefaultClick and initModifyAddressView keep the two in step.
     */
    private boolean isDefault = true;
    /**
     * Sent as the "type" request parameter and logged as 开 when it is 1.
     */
    private int type = 0; // 0：非默认地址，1：默认地址
    /**
     * Empty in add mode and set from the bean in edit mode. commitAddressClick sends an update
     * instead of an add whenever it is non-empty.
     */
    private String addressId = "";
    /**
     * Passed to AreaChoseDialog when the dialog is built. initModifyAddressView clears it.
     */
    private boolean mIsAddAddress = true;
    /**
     * Created on the first region tap and then reused. loadDataFailure sets it back to null, so
     * the next tap builds a new one.
     */
    private AreaChoseDialog dialog;
    /**
     * Kept apart from the label text because each request sends the three parts as separate
     * parameters.
     */
    private String provinceName, cityName, areaName;
    /**
     * Passed into CallbackMessage as the request type and matched again in onSuccess to choose the
     * reply handler.
     */
    private static final int REQUEST_ADD_ADDRESS = 0x01;
    private static final int REQUEST_MODIFY_ADDRESS = 0x02;
    private static final int REQUEST_DELETE_ADDRESS = 0x03;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_edit);
        setPageEventName("Whole_EditAddress_15");
        initView();
        initListener();
    }

    private void initView() {
        // Binding must run first, because every later step reads or writes the bound views.
        ButterKnife.bind(this);
        setTabActionBarTitle("添加收货地址");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        // A null extra means add mode, which keeps the default title and shows no delete button.
        AddressBean addressBean = (AddressBean) getIntent().getSerializableExtra("modifyAddress");
        if (addressBean != null) {
            initModifyAddressView(addressBean);
        }
        // Sets the starting button state. The watcher is attached only later in initListener, so
        // the prefilled text above never triggers it.
        showTextChanged();
    }

    /**
     * Switches to edit mode: the title changes, a 删除 action appears on the right of the bar, and
     * the form is prefilled.
     */
    private void initModifyAddressView(AddressBean addressBean) {
        mIsAddAddress = false;
        this.setTabActionBarTitle("编辑收货地址");
        this.setTabActionBarRightTextBtn(deleteAddressClick, "删除", true);
        addressId = addressBean.getId();
        my_address_name.setText(addressBean.getName());
        my_address_phone.setText(addressBean.getTelephone());
        my_address_detail.setText(addressBean.getDetail());
        provinceName = StringUtils.getStringText(addressBean.getProvince());
        cityName = StringUtils.getStringText(addressBean.getCity());
        areaName = StringUtils.getStringText(addressBean.getArea());
        // The names are joined with no separator. For example, province "P", city "C" and an empty
        // area give "PC". If all three are empty, the label falls back to 请选择.
        showAreaText(provinceName + cityName + areaName);
        // Reads the type with 0 passed as the fallback, and only a value of 1 shows the address as
        // default.
        type = StringUtils.stringToInt(addressBean.getType(), 0);
        if (type == 1) {
            isDefault = false;
            set_default_address_img.setImageResource(R.drawable.set_default_image_y);
        } else {
            isDefault = true;
            set_default_address_img.setImageResource(R.drawable.set_default_image_n);
        }
        UIUtil.setEditTextCursor(my_address_name);
    }

    private void initListener() {
        my_address_name.addTextChangedListener(watcher);
        my_address_phone.addTextChangedListener(watcher);
        // The area label is watched as well, so choosing a region through showAreaText re-checks
        // the button.
        my_address_area.addTextChangedListener(watcher);
        my_address_detail.addTextChangedListener(watcher);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-checks all four fields on every change, not only the field that changed.
            showTextChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void showTextChanged() {
        String receivePerson = my_address_name.getText().toString().trim();
        String receivePhone = my_address_phone.getText().toString().trim();
        String detail = my_address_detail.getText().toString().trim();
        String area = my_address_area.getText().toString().trim();
        // The area label holds 请选择 when nothing has been chosen, so that placeholder counts as
        // empty.
        boolean setClick = !TextUtils.isEmpty(receivePerson) &&
                !TextUtils.isEmpty(receivePhone) &&
                !TextUtils.isEmpty(detail) &&
                !TextUtils.isEmpty(area) &&
                !"请选择".equals(area);
        showBtnStatus(setClick);
    }

    /**
     * Disabling the view also stops commitAddressClick from running. The background and text color
     * only mirror that state.
     */
    private void showBtnStatus(boolean setClick) {
        if (setClick) {
            submit_my_address.setEnabled(true);
            submit_my_address.setBackgroundResource(R.drawable.bg_f1cf92_corners49);
            submit_my_address.setTextColor(ContextCompat.getColor(this, R.color.my_222222));
        } else {
            submit_my_address.setEnabled(false);
            submit_my_address.setBackgroundResource(R.drawable.bg_e4e4e4_corners49);
            submit_my_address.setTextColor(ContextCompat.getColor(this, R.color.my_666666));
        }
    }

    /**
     * Sends an add or an update depending on addressId, then logs the detail text and a summary of
     * the form. The logging runs as soon as the request starts, not after its reply.
     */
    @OnClick(R.id.submit_my_address)
    void commitAddressClick(View view) {
        String receivePerson = my_address_name.getText().toString().trim();
        String receivePhone = my_address_phone.getText().toString().trim();
        String detail = my_address_detail.getText().toString().trim();
        if (TextUtils.isEmpty(addressId)) {
            doPostAddToAddress(detail, receivePhone, receivePerson);
        } else {
            doPostModifyAddress(addressId, detail, receivePhone, receivePerson);
        }

        NewDataCountManager.getInstance(this).clickCount("EditAddress_Edit_Whole_Other_15_Input_input_69", "msg", detail);
        HashMap<String, String> msgMap = new HashMap<>();
        msgMap.put("name", receivePerson);
        msgMap.put("phone", receivePhone);
        msgMap.put("area", my_address_area.getText().toString());
        msgMap.put("address", detail);
        // Uses the current type, so the log matches the value that was sent.
        msgMap.put("switch", type == 1 ? "开" : "关");
        msgMap.put("text", submit_my_address.getText().toString());
        NewDataCountManager.getInstance(this).doPostClickCount("EditAddress_Bottom_Whole_Other_15_Button_click_72", msgMap, null);
    }

    @OnClick(R.id.my_address_area_ll)
    void areaClick(View view) {
        if (dialog == null) {
            dialog = new AreaChoseDialog(this, mIsAddAddress);
            dialog.setOnAddressSelectedListener(this);
            dialog.setReloadDataListener(this);
        }
        UIUtil.showDialog(this, dialog);
    }

    /**
     * Flips isDefault and type together and swaps the image. For example, from the add-mode start
     * (isDefault true, type 0), one tap gives type 1 and the 'y' image.
     */
    @OnClick(R.id.set_default_address_img)
    void setDefaultClick(View view) {
        if (isDefault) {
            isDefault = false;
            type = 1;
            set_default_address_img.setImageResource(R.drawable.set_default_image_y);
        } else {
            isDefault = true;
            type = 0;
            set_default_address_img.setImageResource(R.drawable.set_default_image_n);
        }
        NewDataCountManager.getInstance(this).clickCount("EditAddress_Edit_Whole_Other_15_Switch_click_71", "status", type == 1 ? "开" : "关");
    }

    /**
     * Called by the region dialog. Dropping the reference here makes areaClick build a new dialog
     * on the next tap.
     */
    @Override
    public void loadDataFailure() {
        dialog = null;
    }

    /**
     * Any of the three parts may be null, and a null part adds an empty string. For example, a
     * province and a city with no area give just their two names joined.
     */
    @Override
    public void onAddressSelected(Province province, City city, Area area) {
        // Null-checked in case dialog was already cleared by loadDataFailure.
        if (dialog != null) dialog.dismiss();
        provinceName = province == null ? "" : StringUtils.getStringText(province.getProvinceName());
        String address = "";
        address += provinceName;

        cityName = city == null ? "" : StringUtils.getStringText(city.getCityName());
        address += cityName;

        areaName = area != null ? StringUtils.getStringText(area.getAreaName()) : "";
        address += areaName;

        showAreaText(address);

        NewDataCountManager.getInstance(this).clickCount("EditAddress_Edit_Whole_Other_15_Picker_click_70", "select_value", address);
    }

    /**
     * 显示省市区文字
     */
    private void showAreaText(String address) {
        // Shows a grey placeholder for an empty address and dark text otherwise. showTextChanged
        // treats that placeholder value as not filled in.
        if (TextUtils.isEmpty(address)) {
            my_address_area.setTextColor(0xFFCCCCCC);
            my_address_area.setText("请选择");
        } else {
            my_address_area.setTextColor(0xFF222222);
            my_address_area.setText(address);
        }
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clickBack();
        }
    };
    private UnifiedPromptDialog deleteAddressDialog;
    private View.OnClickListener deleteAddressClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The prompt is built once and reused, and its listener is set again on each tap.
            if (deleteAddressDialog == null)
                deleteAddressDialog = new UnifiedPromptDialog(MyAddressEditActivity.this);
            deleteAddressDialog.setClicklistener(clearListener);
            deleteAddressDialog.show();
            deleteAddressDialog.setTitleText("是否删除该地址");
            deleteAddressDialog.setSecondbtnText("删除");
            NewDataCountManager.getInstance(MyAddressEditActivity.this).clickCount("EditAddress_Top_Whole_Other_15_Button_click_68", "text", "删除");
        }
    };

    /**
     * Back is consumed here so that it goes through clickBack, which logs the close event before
     * finishing, instead of the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void clickBack() {
        NewDataCountManager.getInstance(this).clickCount("EditAddress_Top_Whole_Other_15_Page_close_67", "page_event", "Whole_EditAddress_15");
        finish();
    }

    /**
     * Shows the loading view, which both onSuccess and onFailure hide. The request code travels in
     * the CallbackMessage so the reply can be routed.
     */
    private void sendRequest(String url, HashMap<String, String> params, int type) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type, this, this));
    }

    // 添加收货地址
    private void doPostAddToAddress(String address, String phone, String name) {
        // Province, city and area come from the fields set by the picker or by the edit prefill,
        // not from the label.
        HashMap<String, String> map = new HashMap<>();
        map.put("province", provinceName);
        map.put("city", cityName);
        map.put("area", areaName);
        map.put("detail", address);
        map.put("telephone", phone);
        map.put("name", name);
        // Sent as a decimal string, "0" or "1".
        map.put("type", type + "");
        sendRequest("https://api-mall.shop.example/receiveraddress/addAddress", map, REQUEST_ADD_ADDRESS);
    }

    //修改收货地址
    private void doPostModifyAddress(String addressId, String address, String phone, String name) {
        HashMap<String, String> map = new HashMap<>();
        // Same fields as an add, plus the id that selects the record to update.
        map.put("id", addressId);
        map.put("province", provinceName);
        map.put("city", cityName);
        map.put("area", areaName);
        map.put("detail", address);
        map.put("telephone", phone);
        map.put("name", name);
        map.put("type", type + "");
        sendRequest("https://api-mall.shop.example/receiveraddress/updateAddress", map, REQUEST_MODIFY_ADDRESS);
    }

    //删除收货地址
    private void doPostDeleteAddress() {
        // Only the id is sent. doConfirm calls this only when addressId is non-empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", addressId);
        sendRequest("https://api-mall.shop.example/receiveraddress/delAddress", map, REQUEST_DELETE_ADDRESS);
    }

    @Override
    public void onSuccess(String content, CallbackMessage message) {
        hideLoading();
        // Routes on the request code stored in the CallbackMessage. Any other code is ignored once
        // loading is hidden.
        switch (message.type) {
            case REQUEST_ADD_ADDRESS:
                handleAddAddress(content);
                break;
            case REQUEST_MODIFY_ADDRESS:
                handleModifyAddress(content);
                break;
            case REQUEST_DELETE_ADDRESS:
                handleDeleteAddress(content);
                break;
        }
    }

    /**
     * 处理—_添加收货地址
     */
    private void handleAddAddress(String content) {
        // Success needs both code 0 and a non-empty id inside the nested data object, and only
        // then does the screen close. A non-zero code shows the server's msg instead.
        int code = StringUtils.getIntFromJson(content, "code");
        String msg = StringUtils.getStringFromJson(content, "msg");
        if (code == 0) {
            String data = StringUtils.getStringFromJson(content, "data");
            String id = StringUtils.getStringFromJson(data, "id");
            if (TextUtils.isEmpty(id)) {
                UIUtil.showMessage(this, "添加地址失败");
            } else {
                UIUtil.showMessage(this, "添加地址成功");
                finish();
            }
        } else {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
        }
    }

    /**
     * 处理--修改收货地址
     */
    private void handleModifyAddress(String content) {
        int code = StringUtils.getIntFromJson(content, "code");
        String msg = StringUtils.getStringFromJson(content, "msg");
        if (code == 0) {
            // Here data is a boolean. A false value with code 0 shows a failure toast and keeps
            // the screen open for another try.
            boolean data = StringUtils.getBooleanFromJson(content, "data");
            if (data) {
                MyToast.show(this, "修改地址成功", Toast.LENGTH_LONG);
                finish();
            } else {
                MyToast.show(this, "修改地址失败", Toast.LENGTH_LONG);
            }
        } else {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
        }
    }

    /**
     * 处理--删除收货地址
     */
    private void handleDeleteAddress(String content) {
        int code = StringUtils.getIntFromJson(content, "code");
        // A non-zero code returns with no message. Only data equal to 1 counts as deleted.
        if (code != 0) return;
        int data = StringUtils.getIntFromJson(content, "data");
        if (data == 1) {
            // The toast uses this activity as its context after finish() has been requested.
            finish();
            MyToast.show(this, "删除成功", Toast.LENGTH_LONG);
        } else {
            MyToast.show(this, "删除失败,请重新删除!", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Cancels both dialogs, and either may still be null if it was never opened or was cleared
        // by loadDataFailure.
        super.onDestroy();
        UIUtil.cancelDialog(dialog);
        UIUtil.cancelDialog(deleteAddressDialog);
    }

    private UnifiedPromptDialog.ClickListenerInterfaces clearListener = new UnifiedPromptDialog.ClickListenerInterfaces() {
        @Override
        public void doConfirm() {
            deleteAddressDialog.dismiss();
            if (!TextUtils.isEmpty(addressId)) {
                doPostDeleteAddress();
                NewDataCountManager.getInstance(MyAddressEditActivity.this).clickCount("EditAddress_Other_Whole_Other_15_ConfirmButton_click_74", "text", "删除");
            }
        }

        @Override
        public void doCancel() {
            deleteAddressDialog.dismiss();
            NewDataCountManager.getInstance(MyAddressEditActivity.this).clickCount("EditAddress_Other_Whole_Other_15_CancelButton_click_73", "text", "取消");
        }
    };
}
