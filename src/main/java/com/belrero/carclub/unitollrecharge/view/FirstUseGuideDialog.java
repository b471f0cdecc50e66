/*
 * Shows a non-cancellable guide image that opens a web page when tapped. The page address is
 * fetched from the server while the dialog is created: the POST asks for one named parameter, and
 * on a successful reply the link is read from the data object into mJumpUrl. Tapping the image
 * dismisses the dialog and hands that link to UIUtil.gotoJpWeb, while the close button only
 * dismisses.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

public class FirstUseGuideDialog extends Dialog implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    private ImageView ivFirstUseGuide, btnClose;

    private Context context;
    /**
     * Stays null until a reply with code 0 and non-empty data arrives; a tap before then, or after
     * a failed request, passes null on.
     */
    private String mJumpUrl;

    public FirstUseGuideDialog(Context context) {
        super(context, R.style.viewDialog);
        this.context = context;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_use_guide);

        initView();
        initData();
    }

    private void initView() {
        ivFirstUseGuide = findViewById(R.id.iv_first_use_guide);
        btnClose = findViewById(R.id.btn_close);

        ivFirstUseGuide.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    private void initData() {
        doPostJumpUrl();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_first_use_guide) {
            dismiss();

            UIUtil.gotoJpWeb(context, mJumpUrl, null, null);

        } else if (id == R.id.btn_close) {
            dismiss();
        }
    }

    private void doPostJumpUrl() {
        String url = "https://recharge-api.example/recharge/paraList";
        HashMap<String, String> map = new HashMap<>();
        // The value is a JSON array string holding one key, and handleJumpUrlResult reads that
        // same key back from the data object.
        map.put("type", "[\"new_etc_guide_h5_link\"]");
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, map, new CallbackMessage(0, context, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        handleJumpUrlResult(result);
    }

    private void handleJumpUrlResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String datas = StringUtils.getStringFromJson(result, "data");
        // A non-zero code or empty data leaves mJumpUrl unchanged.
        if (code != 0 || TextUtils.isEmpty(datas)) {
            return;
        }

        mJumpUrl = StringUtils.getStringFromJson(datas, "new_etc_guide_h5_link");
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }
}
