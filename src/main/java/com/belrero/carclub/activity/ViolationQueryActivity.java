/*
 * Collects a license number, an engine number and a vehicle identification number, plus a city and
 * a letter picked from CityAndLetterDialog, and posts them to the server to add a car. onClick
 * sends each tap to the right place: the two pick dialogs, the query button or the action-bar back
 * control. query checks the fields and builds the plate string, and doPostAddPlate packs the form
 * together with the user id and token from Constant. sendRequest shows loading during the POST,
 * and handleResult then reports success or failure as a message.
 */
package com.belrero.carclub.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.view.CityAndLetterDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every clickable view here, including the action-bar back
 * control wired in setListener.
 */
public class ViolationQueryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each holds whatever its pick dialog last returned; query reads city_tv and letter_tv as the
     * first two parts of the plate number.
     */
    private TextView city_tv;
    private TextView letter_tv;
    private EditText et_license_number;
    private EditText et_engine_number;
    private EditText et_identification_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_query);

        initView();
    }

    private void initView() {
        setActionBarTitle("查询违章");
        setActionBarLeftResources(R.drawable.fanhui_my_car);
        // Passes this activity to the base class's back control, so taps on it arrive in onClick.
        setListener(this);

        et_license_number = (EditText) findViewById(R.id.license_number_et);
        et_engine_number = (EditText) findViewById(R.id.engine_number_et);
        et_identification_number = (EditText) findViewById(R.id.vehicle_identification_number_et);


        findViewById(R.id.violation_query).setOnClickListener(this);
        findViewById(R.id.city_layout).setOnClickListener(this);
        findViewById(R.id.letter_layout).setOnClickListener(this);


        city_tv = (TextView) findViewById(R.id.city_tv);
        letter_tv = (TextView) findViewById(R.id.letter_tv);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_layout:
                // Each tap builds a new dialog; its callback writes the chosen text into city_tv
                // and keeps no other state.
                CityAndLetterDialog dialog = new CityAndLetterDialog(this, CityAndLetterDialog.CITY_TYPE, new CityAndLetterDialog.CityAndLetterInterface() {
                    @Override
                    public void getCityAndLetter(String cityAndLetter) {
                        city_tv.setText(cityAndLetter);
                    }
                });
                dialog.show();
                break;
            case R.id.letter_layout:
                CityAndLetterDialog dialog2 = new CityAndLetterDialog(this, CityAndLetterDialog.LETTER_TYPE, new CityAndLetterDialog.CityAndLetterInterface() {
                    @Override
                    public void getCityAndLetter(String cityAndLetter) {
                        letter_tv.setText(cityAndLetter);
                    }
                });
                dialog2.show();
                break;
            case R.id.violation_query:
                query();
                break;
            case R.id.tab_actionbar_left_ll:
                finish();
                break;
        }
    }

    @SuppressLint("DefaultLocale")
    private void query() {
        // Only the license part is upper-cased; the engine number and identification number are
        // sent as typed, with outer spaces trimmed.
        String licenseNumber = et_license_number.getText().toString().trim().toUpperCase();
        String engineNumber = et_engine_number.getText().toString().trim();
        String vehicleIdNumber = et_identification_number.getText().toString().trim();

        // The checks run in order and stop at the first empty field, so at most one dialog appears
        // per tap; lengths are not checked here.
        if (TextUtils.isEmpty(licenseNumber)) {
            UIUtil.showDialog(this, getString(R.string.please_input_five_license_number));
            return;
        }
        if (TextUtils.isEmpty(engineNumber)) {
            UIUtil.showDialog(this, getString(R.string.please_input_six_engine_number));
            return;
        }
        if (TextUtils.isEmpty(vehicleIdNumber)) {
            UIUtil.showDialog(this, getString(R.string.please_vehicle_identification_number));
            return;
        }

        String mCity = city_tv.getText().toString().trim();
        String mLetter = letter_tv.getText().toString().trim();

        // Plain concatenation: city "X", letter "B" and license "12345" give "XB12345". If the
        // user made no pick, the views' current text is used as it is.
        String plateNumber = mCity + mLetter + licenseNumber;

        // client_type "1" matches the car-list query; the city name and the hpzl value "02" are
        // the same on every request.
        doPostAddPlate(Constant.userID, Constant.token, "1", plateNumber, engineNumber, vehicleIdNumber, " GD_GuangZhou", "02");


    }


    /**
     * 车辆添加
     */
    public void doPostAddPlate(String userid, String token, String client_type,
                               String plate_number, String engine_number, String vehicleId_number,
                               String city_name, String hpzl) {

        // 车辆添加接口：
        String url = "https://m.carservice.example/usercenter/member/addCarNum";


        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", userid);
        params.addBodyParameter("token", token);
        params.addBodyParameter("client_type", client_type);
        params.addBodyParameter("plate_number", plate_number);
        params.addBodyParameter("engine_number", engine_number);
        params.addBodyParameter("vehicleId_number", vehicleId_number);
        params.addBodyParameter("city_name", city_name);
        params.addBodyParameter("hpzl", hpzl);

        sendRequest(url, params);
    }

    /**
     * POST请求
     */
    private void sendRequest(String url, RequestParams params) {
        showLoading();

        // Builds its own client with a 5000 ms default cache expiry instead of using the HttpUtil
        // factory.
        HttpUtils http = new HttpUtils();
        http.configDefaultHttpCacheExpiry(5000);
        http.send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        // hideLoading runs on both the success and failure paths, so each
                        // showLoading is closed once.
                        hideLoading();
                        handleResult(responseInfo.result);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideLoading();
                        UIUtil.ShowMessage(ViolationQueryActivity.this, "网络请求失败,请检查网络");
                    }
                }

        );
    }

    /**
     * Code "0" shows success. Android's getString turns a numeric 0 into "0" too. Any other code,
     * a missing code or a body that is not JSON shows a failure message.
     */
    private void handleResult(String resultStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(resultStr);
            if (jsonObject.getString("code").equals("0")) {
                UIUtil.ShowMessage(getApplicationContext(), "添加成功");
            } else {
                UIUtil.ShowMessage(getApplicationContext(), "添加失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            UIUtil.ShowMessage(getApplicationContext(), "添加失败");
        }
    }

    private void setActionBarTitle(String title) {
        setTabActionBarTitle(title);
    }

    private void setActionBarLeftResources(int resid) {
        setTabActionBarLeftBackIv(resid);
    }

    /**
     * Wires the action bar's left back button to the given listener.
     */
    private void setListener(View.OnClickListener listener) {
        setTabActionBarLeftBackBtn(listener, true);
    }
}
