/*
 * A blocking dialog that tells the user a card has been unbound from a plate, and offers to
 * acknowledge or to rebind. The constructor stores the plate, card, time and binding parameters.
 * onCreate binds the views, and initData fills two HTML-formatted string resources. "Know" posts a
 * UnitollCardEvent and finishes a MyUnitollBillActivity host. "Rebind" sends the stored card and
 * parameters to UnitollManager.doPostIsBindCard.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollbill.activity.MyUnitollBillActivity;
import com.belrero.carclub.unitollrecharge.event.UnitollCardEvent;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 解绑提醒
 */
public class UnBindCardRemindDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private TextView tvUnBindCardRemindInfo, tvUnBindCardReason, btnKnow, btnRebindCard;
    private String plateNum, cardNum, timeStr; // 车牌号 卡号 时间
    private String bindTypeSource, source, priority, jlyNo;

    public UnBindCardRemindDialog(Context context, String plateNum, String cardNum, String timeStr, String source, String priority, String jlyNo, String bindTypeSource) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.plateNum = plateNum;
        this.cardNum = cardNum;
        this.timeStr = timeStr;
        this.source = source;
        this.bindTypeSource = bindTypeSource;
        this.priority = priority;
        this.jlyNo = jlyNo;
        // Not cancelable, so back presses and outside touches are ignored; only the two buttons
        // close it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_un_bind_card_remind);
        initView();
        initData();
    }

    private void initView() {
        tvUnBindCardRemindInfo = findViewById(R.id.tv_un_bind_card_remind_info);
        tvUnBindCardReason = findViewById(R.id.tv_un_bind_card_reason);
        btnKnow = findViewById(R.id.btn_know);
        btnRebindCard = findViewById(R.id.btn_rebind_card);
        btnKnow.setOnClickListener(this);
        btnRebindCard.setOnClickListener(this);
    }

    private void initData(){
        String remindInfo = context.getString(R.string.string_bind_card_remind_info2, plateNum);
        // Html.fromHtml makes any markup in the string resource show as styled text instead of
        // literal tags.
        tvUnBindCardRemindInfo.setText(Html.fromHtml(remindInfo));
        String cardNumStr = "";
        // Only the last four characters are shown. For example, "6212345678" gives "5678". A null,
        // empty or shorter number yields an empty string, so substring never gets a negative
        // index.
        if (!TextUtils.isEmpty(cardNum) && cardNum.length() >= 4) {
            cardNumStr = cardNum.substring(cardNum.length() - 4);
        }
        String reason = context.getString(R.string.string_un_bind_card_reason2, plateNum, cardNumStr, timeStr);
        tvUnBindCardReason.setText(Html.fromHtml(reason));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_know) {
            dismiss();
            EventBus.getDefault().post(new UnitollCardEvent("textStr", "解绑提醒"));
            // The host is finished only when the dialog was built with a MyUnitollBillActivity
            // context; other hosts stay open.
            if (context instanceof MyUnitollBillActivity) {
                ((MyUnitollBillActivity)context).finish();
            }
        } else if (id == R.id.btn_rebind_card) {
            dismiss();
            // The dialog closes first, then the rebind request is started with the stored card,
            // source, priority, jlyNo and bind type.
            UnitollManager.getInstance().doPostIsBindCard(context, cardNum, null, source, priority, jlyNo, bindTypeSource);
        }
    }
}
