/*
 * Shows a successful-result screen with a back control and a button that opens NewOrderActivity.
 * onCreate sets the layout and binds the views before initView and initListener, since both touch
 * the bound fields. No Intent data is read here.
 */
package com.belrero.carclub.activity.opencard.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.personal.neworder.activity.NewOrderActivity;

public class BankResultSuccessActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;

    @BindView(R.id.result_success_goto_order)
    Button result_success_goto_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unitoll_result_success);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        tabActionLeft.setOnClickListener(this);
        result_success_goto_order.setOnClickListener(this);
    }

    private void initView() {
        isShowTabActionBar(false);
        actiobarTitle.setText(getString(R.string.verification_result));
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tab_actiobar_left:
                // Back simply closes the screen.
                finish();
                break;
            case R.id.result_success_goto_order:
                // Starting NewOrderActivity and then finishing removes this result screen from the
                // back stack, so pressing back from the next screen does not return here.
                startActivity(new Intent(BankResultSuccessActivity.this, NewOrderActivity.class));
                finish();
                break;
        }
    }
}
