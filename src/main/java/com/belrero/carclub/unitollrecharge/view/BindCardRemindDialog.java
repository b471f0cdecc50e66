/*
 * Shows a non-cancellable reminder asking the user to bind a card for the given plate number.
 * onCreate inflates the layout, wires the single button and fills in the text, and that button is
 * the only way to close the dialog.
 */
package com.belrero.carclub.unitollrecharge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.R;

public class BindCardRemindDialog extends Dialog implements View.OnClickListener{

    private TextView tvBindCardRemindInfo,btnKnow;

    private Context context;
    private String plateNum;

    public BindCardRemindDialog(Context context, String plateNum) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.plateNum = plateNum;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_card_remind);

        initView();
        initData();
    }

    private void initView() {
        tvBindCardRemindInfo = findViewById(R.id.tv_bind_card_remind_info);
        btnKnow = findViewById(R.id.btn_know);

        btnKnow.setOnClickListener(this);
    }

    private void initData() {
        // The plate number is put into a string resource, and the result is parsed as HTML so any
        // markup in the resource shows as styled text.
        String remindInfo = context.getString(R.string.string_bind_card_remind_info1, plateNum);
        tvBindCardRemindInfo.setText(Html.fromHtml(remindInfo));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_know) {
            dismiss();
        }
    }
}
