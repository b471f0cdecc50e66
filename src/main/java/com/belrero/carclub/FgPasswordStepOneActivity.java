/*
 * Resets a forgotten password on a single screen. The phone is checked before a getCode task asks
 * UserService for an SMS verification code, sending type "3". The confirm button then checks the
 * fields in a fixed order and runs findPsw, which sends phone, code and new password to
 * forgetPassword. Both tasks share the loading dialog from DialogHelper. findPsw closes the screen
 * only on a successful status.
 */
package com.belrero.carclub;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.BtnTimeCount;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.webservice.UserService;

import org.json.JSONObject;

public class FgPasswordStepOneActivity extends BaseActivity {
    EditText etphone, etsmscode, etpassword, etpasswordagain;
    Button btnCode, btnnext;

    /**
     * One listener serves both buttons: confirm is matched by view id and the code button by
     * object identity.
     */
    private View.OnClickListener onclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnconfirm) {
                // Fields are checked top to bottom and only the first failing one gets an error,
                // so fixing one error can reveal the next.
                if (!StringUtils.isMobile(etphone.getText().toString())) {
                    etphone.setError("请输入正确的手机号");
                } else if (TextUtils.isEmpty(etsmscode.getText().toString())) {
                    etsmscode.setError("请输入验证码");
                } else if (etpassword.getText().toString().equals("")) {
                    etpassword.setError("请输入密码");
                } else if (etpasswordagain.getText().toString().equals("")) {
                    etpasswordagain.setError("请再次输入密码");
                } else if (etpassword.getText().toString().length()<6||etpassword.getText().toString().length()>16) {
                    etpassword.setError("密码长度为6-16个字符");
                } else if (!etpassword.getText().toString()
                        .equals(etpasswordagain.getText().toString())) {
                    etpasswordagain.setError("两次输入的密码不一致");
                } else {
                    // Parameter order must match findPsw.doInBackground: phone, SMS code, new
                    // password.
                    new findPsw().execute(
                            etphone.getText().toString(),
                            etsmscode.getText().toString(),
                            etpassword.getText().toString());
                }
            } else if (v.equals(btnCode)) {
                String phone = etphone.getText().toString();
                if (!StringUtils.isMobile(phone)) {
                    etphone.setError("请输入正确的手机号");
                } else {
                    // Parameter order matches getCode.doInBackground, which reads the phone from
                    // index 0 and the type from index 1.
                    new getCode().execute(phone, "3");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBaseContentLayout(R.layout.forgetpssteponelayout);
        super.onCreate(savedInstanceState);
        init();
        setCenterTitle("找回密码");
    }

    private void init() {
        btnnext = (Button) findViewById(R.id.btnconfirm);
        etphone = (EditText) findViewById(R.id.etphone);
        etsmscode = (EditText) findViewById(R.id.etsmscode);
        btnCode = (Button) findViewById(R.id.btnCode);
        etpassword = (EditText) findViewById(R.id.etpassword);
        etpasswordagain = (EditText) findViewById(R.id.etpasswordagain);
        btnnext.setOnClickListener(onclick);
        btnCode.setOnClickListener(onclick);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private class getCode extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            // The button is re-enabled and then handed to BtnTimeCount with 60000 ms. This runs
            // whatever the result is, including null.
            btnCode.setClickable(true);
            new BtnTimeCount(60000L, btnCode);
            // Unlike findPsw, a null result shows no toast here.
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    DialogHelper.showTost(FgPasswordStepOneActivity.this, "发送成功!");
                } else {
                    DialogHelper.showTost(FgPasswordStepOneActivity.this,
                            JUtil.GetErrorString(result, "msg"));
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(FgPasswordStepOneActivity.this, "");
            // Disabling the button while the request runs stops repeated taps from starting a
            // second request.
            btnCode.setClickable(false);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            String type = params[1];
            String phone = params[0];
            return new UserService(
                    FgPasswordStepOneActivity.this).getVerifyCode(phone, type);
        }
    }

    private class findPsw extends AsyncTask<String, String, JSONObject> {

        @Override
        protected JSONObject doInBackground(String... params) {
            return new UserService(FgPasswordStepOneActivity.this)
                    .forgetPassword(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    DialogHelper.showTost(FgPasswordStepOneActivity.this, "重置成功");
                    finish();
                } else {
                    DialogHelper.showTost(FgPasswordStepOneActivity.this,
                            JUtil.GetErrorString(result, "msg"));
                }
            } else {
                DialogHelper.showTost(FgPasswordStepOneActivity.this, "网络不给力！");
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(FgPasswordStepOneActivity.this, "正在重置密码");

        }

    }
}
