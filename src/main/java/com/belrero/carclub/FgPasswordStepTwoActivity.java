/*
 * Second step of a password reset. It takes the phone and SMS code from the launching Intent's
 * "phone" and "smscode" extras and asks the user for the new password twice. Once both entries are
 * non-empty and equal, a fgpassword task sends phone, code and password to
 * UserService.forgetPassword. A loading dialog covers the call.
 */
package com.belrero.carclub;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.UserService;

import org.json.JSONObject;

public class FgPasswordStepTwoActivity extends BaseActivity {
    EditText etnewps, etnewpsagin;
    Button btnconfirm;
    /**
     * Filled from the Intent in init and never changed; a missing extra leaves the value null, and
     * null is sent to the server.
     */
    String smscode, phone;

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnconfirm) {
                // Checks run in order (empty, confirmation empty, mismatch) and only the first
                // failure is flagged. There is no length rule on this screen.
                if (etnewps.getText().toString().equals("")) {
                    etnewps.setError("请输入密码");
                } else if (etnewpsagin.getText().toString().equals("")) {
                    etnewpsagin.setError("请确认密码");
                } else if (!etnewps.getText().toString()
                        .equals(etnewpsagin.getText().toString())) {
                    etnewpsagin.setError("两次输入的密码不一致");
                } else {
                    // Argument order is fixed by doInBackground: phone, SMS code, new password.
                    new fgpassword().execute(phone, smscode, etnewps.getText()
                            .toString());
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBaseContentLayout(R.layout.forgetpssteptwolayout, true);
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        phone = getIntent().getStringExtra("phone");
        smscode = getIntent().getStringExtra("smscode");
        etnewps = (EditText) findViewById(R.id.etnewps);
        etnewpsagin = (EditText) findViewById(R.id.etnewpsagain);
        btnconfirm = (Button) findViewById(R.id.btnconfirm);
        btnconfirm.setOnClickListener(onClickListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private class fgpassword extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            // Only a successful status closes the screen; a false status shows the server's
            // message and a null result a network message, and the screen stays open.
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    DialogHelper.showTost(FgPasswordStepTwoActivity.this, "修改成功!");
                    finish();
                } else {
                    DialogHelper.showTost(FgPasswordStepTwoActivity.this,
                            JUtil.GetErrorString(result, "msg"));
                }
            } else {
                DialogHelper.showTost(FgPasswordStepTwoActivity.this, "网络不给力！");
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the request and closed in onPostExecute whatever the result, so the
            // dialog never stays up after the task ends.
            DialogHelper.showLoading(FgPasswordStepTwoActivity.this, "");
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            String phone = params[0];
            String verifycode = params[1];
            String newpassword = params[2];
            return new UserService(FgPasswordStepTwoActivity.this)
                    .forgetPassword(phone, verifycode, newpassword);

        }
    }

}
