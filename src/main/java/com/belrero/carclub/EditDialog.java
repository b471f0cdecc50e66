/*
 * Runs a small edit screen that another screen starts for a result, pre-filled from an EditInfoMDL
 * passed under INFO_MDL. init wires the views and copies the model's title, content and hint into
 * them. The text watcher keeps the clear icon hidden while the field is empty. On OK, onClick
 * checks the trimmed text against the rule for the model's request code and, if it passes, onBack
 * returns it under RESP_CONTENT with RESULT_OK. Cancel closes the screen without setting a result.
 */
package com.belrero.carclub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.model.EditInfoMDL;
import com.belrero.carclub.util.DialogHelper;

public class EditDialog extends Activity implements
        View.OnClickListener, TextWatcher {
    /**
     * Request codes that choose the OK-button check; they are matched against
     * EditInfoMDL.getRequestCode(), not against the code the caller passed to
     * startActivityForResult.
     */
    public final static int REQ_NICK = 1;
    public final static int REQ_SIGN = 2;
    public final static int REQ_REMARK = 3;
    public final static String RESP_CONTENT = "RESP_CONTENT";
    public final static String INFO_MDL = "INFO_MDL";
    private EditInfoMDL infoMdl;
    private TextView tvName;
    private ImageView imgDelete;
    private EditText editContent;
    private Button btnOk, btnCancel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info_mag);
        init();
    }

    private void init() {
        imgDelete = (ImageView) findViewById(R.id.imgDelete);
        editContent = (EditText) findViewById(R.id.editContent);
        tvName = (TextView) findViewById(R.id.tvName);
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        // The caller must supply this extra, because the lines below read its fields without a
        // null check.
        infoMdl = (EditInfoMDL) getIntent().getSerializableExtra(INFO_MDL);
        imgDelete.setOnClickListener(this);
        editContent.addTextChangedListener(this);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        if (!TextUtils.isEmpty(infoMdl.getTitle())) {
            tvName.setText(infoMdl.getTitle());
        }
        if (!TextUtils.isEmpty(infoMdl.getContent())) {
            editContent.setText(infoMdl.getContent());
            // Puts the cursor after the last character of the pre-filled text.
            editContent.setSelection(infoMdl.getContent().length());
        }
        if (!TextUtils.isEmpty(infoMdl.getHint())) {
            editContent.setHint(infoMdl.getHint());
        }

    }

    /**
     * Hands the text back to the caller as a RESULT_OK Intent extra and closes the screen. Every
     * OK path that accepts the input ends here.
     */
    public void onBack(String content) {
        Intent intent = new Intent();
        intent.putExtra(RESP_CONTENT, content);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDelete:
                editContent.setText("");
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                // Trimmed first, so "  abc  " is checked and returned as "abc", and text of only
                // spaces counts as empty.
                String content = editContent.getText().toString().trim();
                switch (infoMdl.getRequestCode()) {
                    case REQ_NICK:
                        if (!TextUtils.isEmpty(content)) {
                            // Nicknames must be 1 to 8 characters after trimming; for example
                            // "abcdefghi" (9) shows a toast and the screen stays open.
                            if (content.length() > 8) {
                                DialogHelper.showTost(this, "昵称不能超过8个字符");
                            } else {
                                onBack(content);
                            }
                        } else {
                            DialogHelper.showTost(this, "昵称不能为空");
                        }
                        break;
                    // Signature and remark have no check, so empty text is returned too. A request
                    // code that matches no case makes OK do nothing.
                    case REQ_SIGN:
                        onBack(content);
                        break;
                    case REQ_REMARK:
                        onBack(content);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        if (length == 0) {
            imgDelete.setVisibility(View.INVISIBLE);
        } else {
            // Only INVISIBLE is switched back to VISIBLE; an icon set to GONE elsewhere would stay
            // GONE.
            if (imgDelete.getVisibility() == View.INVISIBLE) {
                imgDelete.setVisibility(View.VISIBLE);
            }
        }

    }

    protected void onResume() {
        super.onResume();
        // Forwards the pause and resume lifecycle to the Umeng analytics agent, which expects the
        // two calls in matching pairs.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
