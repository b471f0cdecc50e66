/*
 * Screen for querying a ticket's detail from a plate prefix, plate number, vehicle type and
 * identification number. Tapping the type row or the prefix label opens a bottom dialog whose list
 * comes from a singleton manager cache. When nothing is cached yet, the list is fetched first and
 * the dialog opens from the success handler. Dialog choices go into strProvince, strCity and
 * strVehicleType, and the query button reads them together with the two text fields. All requests
 * go through sendRequest, onSuccess routes each reply by its request-type constant, and a detail
 * reply opens PeccancyRecordDelActivity.
 */
package com.belrero.carclub.peccancy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.peccancy.bean.PeccancyRecordCarInfo;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.peccancy.bean.SingleWheelDialogBean;
import com.belrero.carclub.peccancy.bean.VehicleTypeData;
import com.belrero.carclub.peccancy.manager.PeccancyManager;
import com.belrero.carclub.peccancy.manager.VehicleTypeManager;
import com.belrero.carclub.personal.mycar.view.BindFaieldDialog;
import com.belrero.carclub.personal.mycar.view.FullScreenImgDialog;
import com.belrero.carclub.util.AllCapTransformationMethod;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.ChangeVehicleTypeDialog;
import com.belrero.carclub.widget.dialog.ChosePlatePrefixDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class PeccancySiteActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    /**
     * Request-type constants travel in CallbackMessage and are switched on in onSuccess to route
     * each reply, so they must stay distinct.
     */
    private final static int REQUEST_ILLEGAL_PROVINCES = 1;
    private final static int REQUEST_VehicleType = 2;//车辆类型
    private final static int REQUEST_PeccancyDel = 3;

    @BindView(R.id.violation_query_btn)
    TextView violation_query_btn;

    @BindView(R.id.querysite_cartype_ll)
    LinearLayout querysite_cartype_ll;

    @BindView(R.id.querysite_cartype_tv)
    TextView querysite_cartype_tv;

    //用户选择的车牌前缀
    @BindView(R.id.querysite_check_city_carcode)
    TextView querySiteCheckCityCarCode;

    @BindView(R.id.violation_plate_numbe)//车牌号码
    EditText violation_plate_numbe;

    @BindView(R.id.violation_identification_number)//识别码
    EditText violationIdentificationNumber;

    @BindView(R.id.querysite_cjh_question_icon)
    ImageView querysiteCjhQuestionIcon;

    private FullScreenImgDialog promptDialog;//帮助dialog
    private ChosePlatePrefixDialog carCodeDialog;//车牌dialog
    private ChangeVehicleTypeDialog vehicleTypeDialog;//车辆类型
    /**
     * Default plate prefix, used when the prefix dialog is never opened; the query joins it with
     * the typed number.
     */
    private String strProvince = "粤";
    private String strCity = "A";
    /**
     * Stays empty until a type is picked, so a query sent before then carries an empty plate_type.
     */
    private String strVehicleType = "";

    private BindFaieldDialog faileDialog;//失败弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_querysite);
        init();
        initListener();
    }

    private void init() {
        ButterKnife.bind(this);
        setTabActionBarTitle("罚单缴费");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

        // The transformation changes only what is displayed; getText() still returns the typed
        // case, which is why queryBtn calls lowerToUpper itself.
        violation_plate_numbe.setTransformationMethod(new AllCapTransformationMethod());//大写
        violationIdentificationNumber.setTransformationMethod(new AllCapTransformationMethod());//大写

        // Places the cursor after any text already in the field.
        violation_plate_numbe.setSelection(violation_plate_numbe.getText().toString().length());

        // The confirm button of this dialog only dismisses it.
        faileDialog = new BindFaieldDialog(this);
        faileDialog.setClicklistener(new BindFaieldDialog.ClickListenerBindInterfaces() {
            @Override
            public void doConfirm() {//确定
                faileDialog.dismiss();
            }
        });
    }

    private void initListener() {
        querysite_cartype_ll.setOnClickListener(this);
        querySiteCheckCityCarCode.setOnClickListener(this);
        querysiteCjhQuestionIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.querysite_cartype_ll://车辆类型
                // The list is reused across taps once cached. Only a tap with no cache hits the
                // network, and that fetch then opens the dialog itself.
                VehicleTypeData vehicleTypeData = VehicleTypeManager.getInstance().getVehicleTypeData();
                if (vehicleTypeData == null) {
                    requestVehicleType();
                } else {
                    ArrayList<SingleWheelDialogBean> datas = vehicleTypeData.getVehicleTypeList();
                    // A cached object with a null list makes the tap do nothing, and no refetch
                    // happens because the cache is not null.
                    if (datas == null) {
                        return;
                    }
                    showTypeDialog(datas);
                }
                break;

            case R.id.querysite_check_city_carcode://车牌号
                // Same cache-or-fetch pattern as the vehicle type, using PeccancyManager and the
                // provinces request.
                PeccanyCarCodeBean peccanyCarCodeBean = PeccancyManager.getInstance().getPeccanyCarCodeBean();
                if (peccanyCarCodeBean == null) {
                    requestViolationQuery();
                } else {
                    ArrayList<PeccanyCarCodeBean.CarCodeMessage> datas = peccanyCarCodeBean.getData();
                    if (datas == null) {
                        return;
                    }
                    showDialog(datas);
                }
                break;

            case R.id.querysite_cjh_question_icon:
                clickFrameAndEngineAction();
                break;
        }
    }

    //查询
    @OnClick(R.id.violation_query_btn)
    void queryBtn(View view) {
        String plate_type = strVehicleType.trim();
        String plate_num1 = violation_plate_numbe.getText().toString();
        // The prefix is joined with no separator, even though the label shows it with a space.
        // trim() runs on the whole string, so only spaces at its ends are removed: a typed "
        // B12345" keeps its leading space between prefix and number.
        String plate_num = strProvince + strCity + plate_num1;
        plate_num = StringUtils.lowerToUpper(plate_num).trim();
        String number = StringUtils.lowerToUpper(violationIdentificationNumber.getText().toString()).trim();
        // number_type is always 2 here. Fields are not checked first, so empty input is sent as-is
        // and any error comes back through the server's code and msg.
        requestPeccancyDel(plate_num, number, 2, plate_type);
        // Records one analytics event per query tap.
        MobclickAgent.onEvent(this, "WZ01_187");
    }

    //车牌省份城市
    private void requestViolationQuery() {
        String url = "https://usercenter.app-service.example/app/illegal/provinces";
        // The provinces list is requested by POST with no parameters.
        sendRequest(url, OKHttpUtil.HttpMethod.POST, null, REQUEST_ILLEGAL_PROVINCES);
    }

    //车辆类型
    private void requestVehicleType() {
        String url = "https://peccancy.app-service.example/native/query/site";
        sendRequest(url, OKHttpUtil.HttpMethod.GET, null, REQUEST_VehicleType);
    }

    //罚单详情
    private void requestPeccancyDel(String plate_num, String number, int number_type, String plate_type) {
        String url = "https://peccancy.app-service.example/native/query/detail";
        HashMap<String, String> params = new HashMap<>();
        params.put("plate_num", plate_num);
        params.put("number", number);
        // The parameter map holds only strings, so the int is appended to "" to convert it.
        params.put("number_type", number_type + "");
        params.put("plate_type", plate_type);
        // The plate number, identification number, number type and plate type are sent as
        // parameters of a GET request.
        sendRequest(url, OKHttpUtil.HttpMethod.GET, params, REQUEST_PeccancyDel);
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod method, HashMap<String, String> params, int RequestType) {
        // Each request shows the loading indicator, and both callbacks hide it. A tap while a
        // request is still pending starts another request.
        showLoading();
        OKHttpUtil.sendRequest(url, method, params, new CallbackMessage(RequestType, PeccancySiteActivity.this, PeccancySiteActivity.this));
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        hideLoading();
        // Any other type only hides the loading indicator.
        switch (message.type) {
            case REQUEST_ILLEGAL_PROVINCES:
                handleCarCodeMessage(response, true);
                break;
            case REQUEST_VehicleType://车辆类型
                handleVehicleType(response, true);
                break;
            case REQUEST_PeccancyDel://罚单详情
                handlePeccancyDel(response);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // A failure only hides the indicator and shows no message. Nothing is cached, so the next
        // tap retries.
        hideLoading();
    }

    //车辆城市
    private void handleCarCodeMessage(String data, boolean show) {
        int code = StringUtils.getIntFromJson(data, "code");
        String msg = StringUtils.getStringFromJson(data, "msg");
        // A nonzero code toasts the server's msg and caches nothing, so the next tap fetches
        // again.
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // The whole reply is parsed into the bean, unlike the vehicle-type and detail replies,
        // which parse only their "data" field.
        PeccanyCarCodeBean peccanyCarCodeBean = StringUtils.getObjFromJsonString(data, PeccanyCarCodeBean.class);
        if (peccanyCarCodeBean == null) {
            return;
        }
        // The bean is cached before its list is checked, so a reply with a null list leaves taps
        // on the prefix label doing nothing from then on.
        PeccancyManager.getInstance().setPeccanyCarCodeBean(peccanyCarCodeBean);
        ArrayList<PeccanyCarCodeBean.CarCodeMessage> datas = peccanyCarCodeBean.getData();
        if (datas == null) {
            return;
        }
        // Both call sites pass true; false would only refresh the cache.
        if (show) {
            showDialog(datas);
        }
    }

    //车辆类型
    private void handleVehicleType(String data, boolean show) {
        int code = StringUtils.getIntFromJson(data, "code");
        String msg = StringUtils.getStringFromJson(data, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // The payload sits under "data" and is read as a JSON string, then parsed on its own.
        String data_json = StringUtils.getStringFromJson(data, "data");
        if (TextUtils.isEmpty(data_json)) {
            return;
        }
        VehicleTypeData vehicleTypeData = StringUtils.getObjFromJsonString(data_json, VehicleTypeData.class);
        if (vehicleTypeData == null) {
            return;
        }
        VehicleTypeManager.getInstance().setVehicleTypeData(vehicleTypeData);
        ArrayList<SingleWheelDialogBean> datas = vehicleTypeData.getVehicleTypeList();
        if (datas == null) {
            return;
        }
        if (show) {
            showTypeDialog(datas);
        }
    }

    //罚单详情，可缴费时附带车辆信息
    private void handlePeccancyDel(String data) {
        int code = StringUtils.getIntFromJson(data, "code");
        String msg = StringUtils.getStringFromJson(data, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        String data_json = StringUtils.getStringFromJson(data, "data");
        if (TextUtils.isEmpty(data_json)) {
            return;
        }
        PeccancyRecordBean recordBean = StringUtils.getObjFromJsonString(data_json, PeccancyRecordBean.class);
        if (recordBean == null) {
            return;
        }
        // payable "1" or "2" marks a record that can be paid. Then entranceType is "0" and car
        // info is attached; any other value, including empty, gives "1" with no car info. For
        // example, payable "2" with prefix "粤","A" and typed "B12345" adds a car info whose plate
        // starts with "粤AB12345" after the same uppercasing as queryBtn.
        String payable = StringUtils.getStringText(recordBean.getPayable());
        Bundle bundle = new Bundle();
        bundle.putSerializable("PeccancyRecordItemBean", recordBean);
        if ("1".equals(payable) || "2".equals(payable)) {
            // The plate is rebuilt from the fields as they stand when the reply arrives. If the
            // user edited them while the request was pending, the new text is used, not what was
            // queried.
            String plate_type = strVehicleType.trim();
            String plate_num1 = violation_plate_numbe.getText().toString();
            String plate_num = strProvince + strCity + plate_num1;
            plate_num = StringUtils.lowerToUpper(plate_num).trim();
            PeccancyRecordCarInfo recordCarInfo = new PeccancyRecordCarInfo();
            recordCarInfo.setPlate_type(plate_type);
            recordCarInfo.setPlate_num(plate_num);
            bundle.putSerializable("PeccancyRecordCarInfoData", recordCarInfo);
            bundle.putString("entranceType", "0");
        } else {
            bundle.putString("entranceType", "1");
        }
        // The next screen reads the bundle under the key "PeccancyRecordDelBundle" and the entries
        // "PeccancyRecordItemBean", "PeccancyRecordCarInfoData" and "entranceType".
        UIUtil.skipToNextActivity(this, PeccancyRecordDelActivity.class, bundle, "PeccancyRecordDelBundle", false);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (promptDialog != null) {
            promptDialog.cancel();
        }
        if (carCodeDialog != null) {
            carCodeDialog.cancel();
        }
        if (vehicleTypeDialog != null) {
            vehicleTypeDialog.cancel();
        }
    }

    //车牌号码
    private ChosePlatePrefixDialog.PeccancyCityCodeListener codeListener = new ChosePlatePrefixDialog.PeccancyCityCodeListener() {
        @Override
        public void onSureClick(String province, String city, PeccanyCarCodeBean.CityMessage messageProvince) {
            // The dialog is dismissed before the choice is stored. The label shows province and
            // city with a space, but queries join them without one.
            dimissChooseDialog();
            strProvince = StringUtils.getStringText(province);
            strCity = StringUtils.getStringText(city);
            String text = strProvince + " " + strCity;
            StringUtils.setStringText(querySiteCheckCityCarCode, text);
        }

        @Override
        public void onCancelClick() {
            dimissChooseDialog();
        }
    };

    private void dimissChooseDialog() {
        if (carCodeDialog == null) {
            return;
        }
        carCodeDialog.dismiss();
        // The arrow points down while the dialog is closed and up while it is open (set in
        // showDialog).
        querySiteCheckCityCarCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_plate_num_down_icon, 0);
    }

    private void showDialog(ArrayList<PeccanyCarCodeBean.CarCodeMessage> datas) {
        // A finishing activity can no longer show a dialog, which matters when a network reply
        // arrives after the user has left.
        if (isFinishing()) {
            return;
        }
        // A new dialog is built on every call, replacing the previous reference, so only the
        // latest one is dismissed or cancelled later.
        carCodeDialog = new ChosePlatePrefixDialog(this, datas, codeListener);
        carCodeDialog.show();
        carCodeDialog.setDialogWidthAndHeight();
        carCodeDialog.setGravity(Gravity.BOTTOM);
        carCodeDialog.setWindowAnimations(R.style.AnimationBottom);

        querySiteCheckCityCarCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_plate_num_up_icon, 0);
    }

    //车辆类型
    private ChangeVehicleTypeDialog.VehicleTypeListener typeListener = new ChangeVehicleTypeDialog.VehicleTypeListener() {
        @Override
        public void onSureClick(SingleWheelDialogBean typeMessage) {
            dimissChooseTypeDialog();
            // A null selection keeps the previous type and label.
            if (typeMessage == null) {
                return;
            }
            strVehicleType = typeMessage.getValue();
            StringUtils.setStringText(querysite_cartype_tv, typeMessage.getLabel());
            // Switches the label from its unselected look to the selected text color.
            querysite_cartype_tv.setTextColor(ContextCompat.getColor(PeccancySiteActivity.this, R.color.my_222222));
        }

        @Override
        public void onCancelClick() {
            dimissChooseTypeDialog();
        }
    };

    private void dimissChooseTypeDialog() {
        if (vehicleTypeDialog == null) {
            return;
        }
        vehicleTypeDialog.dismiss();
    }

    private void showTypeDialog(ArrayList<SingleWheelDialogBean> datas) {
        if (isFinishing()) {
            return;
        }
        // The current label is passed in as the preselected entry. With no label yet, the default
        // name is used.
        String text = querysite_cartype_tv.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            text = "大型汽车";
        }
        vehicleTypeDialog = new ChangeVehicleTypeDialog(this, datas, typeListener, text);
        vehicleTypeDialog.show();
        vehicleTypeDialog.setDialogWidthAndHeight();
        vehicleTypeDialog.setGravity(Gravity.BOTTOM);
        vehicleTypeDialog.setWindowAnimations(R.style.AnimationBottom);
    }

    //处罚决定书帮助
    private void clickFrameAndEngineAction() {
        // The help image dialog is created again on each tap. Only the last one is kept for
        // cancellation in onDestroy.
        promptDialog = new FullScreenImgDialog(this, R.drawable.peccancy_handle_cfsbh, "处罚决定书");
        promptDialog.show();
    }
}
