/*
 * Asks the user to confirm removing a card and offers a toggle whose state is saved to shared
 * preferences. Tapping delete POSTs the card number to an unbind endpoint. A response with code 0
 * dismisses the dialog, shows a toast and posts a UnitollCardEvent on the default EventBus so
 * other screens can refresh. It then finishes the host if that is MyUnitollBillActivity and stores
 * the toggle. Tapping keep does the same dismiss, finish and save without sending a request. Until
 * one of those two paths saves it, the toggle state lives only in isChecked.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.unitollbill.activity.MyUnitollBillActivity;
import com.belrero.carclub.unitollrecharge.event.UnitollCardEvent;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CancellationCardRemindDialog extends Dialog implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    private TextView tvUnRemindDialog, btnNotDelete, btnDeleteCard;
    /**
     * Starts false, so closing the dialog without touching the toggle writes false to the
     * preference key.
     */
    private boolean isChecked = false;

    private Context context;
    private String cardNum;

    public CancellationCardRemindDialog(Context context, String cardNum) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.cardNum = cardNum;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_card_remind);

        initView();
    }

    private void initView() {
        tvUnRemindDialog = findViewById(R.id.tv_un_remind_dialog);
        btnNotDelete = findViewById(R.id.btn_not_delete);
        btnDeleteCard = findViewById(R.id.btn_delete_card);

        tvUnRemindDialog.setOnClickListener(this);
        btnNotDelete.setOnClickListener(this);
        btnDeleteCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_delete_card) {
            // The dialog stays open until a successful response arrives.
            doPostUnBindUnitollCard();

        } else if (id == R.id.btn_not_delete) {
            dismiss();

            if (context instanceof MyUnitollBillActivity) {
                ((MyUnitollBillActivity) context).finish();
            }

            // The saved value is the current toggle state, true or false, so it overwrites any
            // earlier value under the same key.
            SharedPreferencesUtils.getInstance().saveData("isShowedCancellationCardRemindDialog", isChecked);

        } else if (id == R.id.tv_un_remind_dialog) {
            // Each tap flips the flag and swaps the check icon on the left of the text, which
            // keeps the icon and the flag in step.
            isChecked = !isChecked;

            int drawableRes = isChecked ? R.drawable.myvideo_check : R.drawable.myvideo_not_check;
            tvUnRemindDialog.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        }
    }

    private void doPostUnBindUnitollCard() {
        String url = "https://gateway.example/m/unitoll/card/unBindCard";
        HashMap<String, String> map = new HashMap<>();
        map.put("cardNo", cardNum);
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, map, new CallbackMessage(0, context, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        handleUnBindUnitollCard(result);
    }

    private void handleUnBindUnitollCard(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        // Any non-zero code leaves the dialog open and saves nothing, so the user can still retry
        // or choose keep.
        if (code != 0) {
            return;
        }

        dismiss();
        UIUtil.showMessage(context, "删除粤通卡成功");

//        通知更新UI
        EventBus.getDefault().post(new UnitollCardEvent("textStr", "删除粤通卡成功"));

//        关闭页面
        if (context instanceof MyUnitollBillActivity) {
            ((MyUnitollBillActivity) context).finish();
        }

//        设置不再显示
        SharedPreferencesUtils.getInstance().saveData("isShowedCancellationCardRemindDialog", isChecked);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }
}
