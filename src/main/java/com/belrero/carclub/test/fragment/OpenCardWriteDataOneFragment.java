/*
 * Collects customer and vehicle details from a form, checks them in a fixed order, and posts them
 * with the login token through OKHttpUtil. onCreateView inflates the layout once and reuses it,
 * and init binds the widgets, creates the loading dialog and installs the listeners. The two radio
 * listeners keep carType and isfapiao current, and postOpenCarMessage reads both when the submit
 * button is clicked. Only when every check passes does doPostOpenCardNew build the parameter map,
 * and sendRequest then shows the dialog and posts it. Both network callbacks dismiss the dialog;
 * on success, handleMyData first reads the JSON reply and closes the host activity when code is 0.
 */
package com.belrero.carclub.test.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.test.OpenCardWriteDataActivity;
import com.belrero.carclub.util.AllCapTransformationMethod;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First step of the open-card form: collects customer and vehicle details and submits them.
 */
public class OpenCardWriteDataOneFragment extends BaseFragment implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    @BindView(R.id.fragment_open_card_one_submit_btn)
    Button fragment_open_card_one_submit_btn;
    @BindView(R.id.opencard_name)
    EditText opencard_name;
    @BindView(R.id.opencard_shenfenid)
    EditText opencard_shenfenid;
    @BindView(R.id.opencard_car_num)
    EditText opencard_car_num;
    @BindView(R.id.opencard_fapiaotou)
    EditText opencard_fapiaotou;
    @BindView(R.id.opencard_xinghao)
    EditText opencard_xinghao;
    @BindView(R.id.opencard_shibiema)
    EditText opencard_shibiema;
    @BindView(R.id.opencard_fadongji)
    EditText opencard_fadongji;
    @BindView(R.id.opencar_radioGroup)
    RadioGroup opencar_radioGroup;
    @BindView(R.id.opencar_radioButton01)
    RadioButton opencar_radioButton01;
    @BindView(R.id.opencar_radioButton02)
    RadioButton opencar_radioButton02;
    @BindView(R.id.opencar_radioGroup_car_type)
    RadioGroup opencar_radioGroup_car_type;
    @BindView(R.id.opencar_radioButton_bule)
    RadioButton opencar_radioButton_bule;
    @BindView(R.id.opencar_radioButton_yellow)
    RadioButton opencar_radioButton_yellow;
    @BindView(R.id.taitou_xian)
    View taitou_xian;
    @BindView(R.id.opencar_ture)
    LinearLayout opencar_ture;
    @BindView(R.id.cb)
    CheckBox cb;
    /**
     * Cached root view, so later onCreateView calls return the same widgets, with whatever was
     * already typed into them.
     */
    private View view;
    private Dialog mDialog;
    private Unbinder unbinder;
    private String opencard_names;
    private String opencard_shenfenids;
    private String opencard_carNum;
    private String opencard_xinghaos;
    private String opencard_shibiemas;
    private String opencard_fadongjis;
    private String opencard_fapiaotous;
    /**
     * Starts at 0 until an invoice option is picked; setVisPo sets 1 or 2. The invoice-title check
     * in postOpenCarMessage applies only when this is 1.
     */
    private int isfapiao = 0;
    /**
     * Starts at "0", the same value the blue option sets, so a request made before any
     * plate-colour change sends "0".
     */
    private String carType = "0";


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_open_card_one, container, false);
        } else {
            // A reused view can still be attached to its previous container, and a View may have
            // only one parent, so it is detached here before being returned for re-attachment.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        init();
        return view;
    }

    private void init() {
        // Fills every @BindView field through OpenCardWriteDataOneFragment_ViewBinding; this must
        // happen before the calls below touch any widget.
        unbinder = ButterKnife.bind(this, view);
        mDialog = MyProgressDialog.createLoadingDialog(getActivity(), "\u6b63\u5728\u52a0\u8f7d\u8bf7\u7a0d\u540e...");
        initListener();
        setCarTypeRadio();
        setVisPo();
        // The transformation changes only how the plate is displayed, not the stored text, so
        // postOpenCarMessage upper-cases the value itself.
        opencard_car_num.setTransformationMethod(new AllCapTransformationMethod());
        int length = opencard_car_num.getText().toString().length();
        // Puts the cursor after any existing plate text, which matters when a reused view still
        // holds input.
        opencard_car_num.setSelection(length);
    }

    private void initListener() {
        fragment_open_card_one_submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_open_card_one_submit_btn:
                postOpenCarMessage();
                break;
        }
    }

    /**
     * Reads and trims every field, then runs the checks in order; the first failing check shows
     * one toast and nothing is sent. For example, with a name entered and a 16-character ID, the
     * ID toast appears and the plate is never examined.
     */
    private void postOpenCarMessage() {

        opencard_names = opencard_name.getText().toString().trim();
        opencard_shenfenids = opencard_shenfenid.getText().toString().trim();
        // Locale.ROOT keeps upper-casing independent of the device language; "ab12345" becomes
        // "AB12345", which has 7 characters and passes the plate check.
        opencard_carNum = opencard_car_num.getText().toString().trim().toUpperCase(Locale.ROOT);
        opencard_xinghaos = opencard_xinghao.getText().toString().trim();
        opencard_shibiemas = opencard_shibiema.getText().toString().trim();
        opencard_fadongjis = opencard_fadongji.getText().toString().trim();
        opencard_fapiaotous = opencard_fapiaotou.getText().toString().trim();


        // The cast requires the host to be OpenCardWriteDataActivity and throws ClassCastException
        // otherwise. The path is read here but is the last thing checked.
        String img = ((OpenCardWriteDataActivity) getActivity()).getImagePath();

        // Lengths are counted after trimming, so surrounding spaces never help a value reach 15,
        // 18, 7 or 6 characters.
        if (TextUtils.isEmpty(opencard_names)) {
            MyToast.show(getActivity(), "\u8bf7\u8f93\u5165\u5ba2\u6237\u540d\u79f0", Toast.LENGTH_SHORT);

        } else if (opencard_shenfenids.length() != 18 && opencard_shenfenids.length() != 15) {
            MyToast.show(getActivity(), "\u8bf7\u586b\u5199\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7\u7801", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(opencard_carNum) || opencard_carNum.length() != 7) {
            MyToast.show(getActivity(), "\u8bf7\u8f93\u5165\u6b63\u786e\u8f66\u724c\u53f7", Toast.LENGTH_SHORT);

        } else if (TextUtils.isEmpty(opencard_xinghaos)) {
            MyToast.show(getActivity(), "\u8bf7\u8f93\u5165\u54c1\u724c\u578b\u53f7", Toast.LENGTH_SHORT);

        } else if (TextUtils.isEmpty(opencard_shibiemas) || opencard_shibiemas.length() != 6) {
            MyToast.show(getActivity(), "\u8bf7\u8f93\u5165\u6b63\u786e\u8f66\u8f86\u8bc6\u522b\u53f7", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(opencard_fadongjis) || opencard_fadongjis.length() != 6) {
            MyToast.show(getActivity(), "\u8bf7\u8f93\u5165\u6b63\u786e\u53d1\u52a8\u673a\u53f7\u7801", Toast.LENGTH_SHORT);
        } else if (isfapiao == 1 && TextUtils.isEmpty(opencard_fapiaotous)) {
            // Reached only when isfapiao is 1. With 0 or 2, an empty title passes and is sent as
            // an empty string.
            MyToast.show(getActivity(), "\u8bf7\u586b\u5199\u53d1\u7968\u62ac\u5934", Toast.LENGTH_SHORT);
        } else if (!cb.isChecked()) {
            MyToast.show(getActivity(), "\u8bf7\u5148\u540c\u610f\u7ca4\u901a\u5361\u548c\u4e13\u7528\u7535\u5b50\u6807\u7b7e\u7528\u6237\u534f\u8bae", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(img)) {
            MyToast.show(getActivity(), "\u4e0a\u4f20\u56fe\u7247\u8def\u5f84\u4e3a\u7a7a", Toast.LENGTH_SHORT);
        } else {

            // Arguments must follow the parameter order of doPostOpenCardNew; isfapiao is sent as
            // its decimal string, for example "1".
            doPostOpenCardNew(opencard_carNum, carType, opencard_shenfenids, opencard_names, opencard_xinghaos, opencard_shibiemas, opencard_fadongjis,
                    String.valueOf(isfapiao), opencard_fapiaotous, img);
        }

    }

    /**
     * @param carNum       plate number, 7 characters
     * @param carColor     plate colour: "0" blue, "1" yellow
     * @param idNumber     ID card number, 15 or 18 characters
     * @param username     customer name
     * @param vehicleFile  brand and model
     * @param carCode      vehicle identification code, 6 characters
     * @param engineNumber engine number, 6 characters
     * @param whether      invoice wanted: "1" yes, "2" no
     * @param invoice      invoice title
     * @param img          uploaded image path
     */
    public void doPostOpenCardNew(String carNum, String carColor, String idNumber, String username, String vehicleFile,
                                  String carCode, String engineNumber, String whether, String invoice, String img) {
        String url = "https://api.opencard.example/m/unitoll/card/getCard";
        // Keys are the form field names the endpoint receives. Every value is put, including an
        // empty invoice title.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The token is read at call time, so the request uses whichever login is current when
        // submit is pressed.
        stringStringHashMap.put("token", LoginManager.token);
        stringStringHashMap.put("carno", carNum);
        stringStringHashMap.put("carcolor", carColor);
        stringStringHashMap.put("id_number", idNumber);
        stringStringHashMap.put("user_name", username);
        stringStringHashMap.put("vehicle_file", vehicleFile);
        stringStringHashMap.put("car_code", carCode);
        stringStringHashMap.put("engine_number", engineNumber);
        stringStringHashMap.put("whether", whether);
        stringStringHashMap.put("invoice", invoice);
        stringStringHashMap.put("img", img);

        sendRequest(url, stringStringHashMap);
    }

    private void sendRequest(String url, HashMap<String, String> requestParams) {
        // Shown before posting; onSuccess and onFailure each dismiss it, so every reply path
        // closes it.
        UIUtil.showDialog(getActivity(), mDialog);
        // Passing this fragment as the callback target routes the reply to onSuccess or onFailure
        // below.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, requestParams, new CallbackMessage(0, getActivity(), this));
    }

    /**
     * Code 0 closes the hosting activity. Any other code shows the server's "msg". If the body is
     * not JSON or has no "code", a stack trace is printed and a failure message is shown.
     */
    private void handleMyData(String data) {
        int code;
        try {
            JSONObject jsonObject = new JSONObject(data);
            code = jsonObject.getInt("code");
            // msg is pulled from the raw body by a separate helper, independent of the jsonObject
            // parsed above.
            String msg = StringUtils.getStringFromJson(data, "msg");
            if (code != 0) {
                MyToast.show(getActivity(), StringUtils.getStringText(msg), Toast.LENGTH_SHORT);
            } else {
                MyToast.show(getActivity(), "\u63d0\u4ea4\u6210\u529f", Toast.LENGTH_LONG);
                // getActivity() returns null once the fragment is detached, which can happen
                // before a slow reply arrives.
                if (getActivity() != null) {
                    getActivity().finish();
                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
            MyToast.show(getActivity(), "\u63d0\u4ea4\u5931\u8d25", Toast.LENGTH_SHORT);
        }

    }

    private void setCarTypeRadio() {
        opencar_radioGroup_car_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves carType unchanged.
                switch (checkedId) {
                    case R.id.opencar_radioButton_bule:
                        carType = "0";
                        break;
                    case R.id.opencar_radioButton_yellow:
                        carType = "1";
                        break;
                }
            }
        });
    }

    private void setVisPo() {
        opencar_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.opencar_radioButton01:
                        isfapiao = 1;
                        // Choosing option 01 reveals the invoice-title row and its divider and
                        // makes the title required at submit.
                        opencar_ture.setVisibility(View.VISIBLE);
                        taitou_xian.setVisibility(View.VISIBLE);
                        break;
                    case R.id.opencar_radioButton02:
                        isfapiao = 2;
                        // Clears any title already typed, so a hidden title is not sent after
                        // switching to option 02.
                        opencard_fapiaotou.setText("");
                        opencar_ture.setVisibility(View.GONE);
                        taitou_xian.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccess(String data, CallbackMessage message) {
        // The reply is handled before the dialog is dismissed, so on code 0 finish() has already
        // been called on the activity passed to dismissDialog.
        handleMyData(data);
        UIUtil.dismissDialog(getActivity(), mDialog);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Failures only close the dialog; OKHttpUtil has already shown the error message.
        UIUtil.dismissDialog(getActivity(), mDialog);
    }
}
