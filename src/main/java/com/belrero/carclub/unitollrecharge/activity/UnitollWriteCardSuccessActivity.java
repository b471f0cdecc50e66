/*
 * Shows the result after a card write has succeeded. The "type" extra decides whether the balance
 * is read from the device card manager (1) or the NFC manager (3). It also reports the paid order
 * to the red-bag manager, posts a page count and requests delivery content for slot "P1003". The
 * delivery view stays hidden until getDeliveryContentListener gets a non-empty list; it then shows
 * the first template, counts it and marks it delivered. The back key is swallowed, so the user
 * leaves through the home or order button, and both of them finish this screen.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.ETCManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.delivery.listener.DeliveryContentListener;
import com.belrero.carclub.delivery.manager.DeliveryManager;
import com.belrero.carclub.delivery.view.DeliveryView;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollrecharge.bean.NfcCardInfo;
import com.belrero.carclub.unitollrecharge.manager.NfcManager;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;

/**
 * The four view fields are filled by ButterKnife in initView, so they are null before that call.
 */
public class UnitollWriteCardSuccessActivity extends BaseActivity implements View.OnClickListener, DeliveryContentListener {
    @BindView(R.id.unitoll_write_card_account_balance)
    TextView unitoll_write_card_account_balance;
    @BindView(R.id.write_card_to_homepage)
    TextView write_card_to_homepage;
    @BindView(R.id.write_card_to_order)
    TextView write_card_to_order;
    @BindView(R.id.write_card_success_delivery)
    DeliveryView write_card_success_delivery;

    private String mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unitoll_write_card_layout);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Must run before the lines below, which all touch bound fields.
        ButterKnife.bind(this);
        isShowTabActionBar(false);

        MobclickAgent.onEvent(this, "YTKCZ_APP_012_200");
        
        write_card_success_delivery.setVisibility(View.GONE);
        // A missing extra gives -1, and any value other than 1 or 3 (for example 2) leaves the
        // balance text as the layout sets it.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            TopUpCardInfo cardInfo = ETCManager.getInstance().getTopUpCardInfo();
            if (cardInfo != null) {
                unitoll_write_card_account_balance.setText(cardInfo.getCardBalance());
            }
        } else if (type == 3) {
            NfcCardInfo nfcCardInfo = NfcManager.getInstance().getCardInfo();
            if (nfcCardInfo != null) {
                unitoll_write_card_account_balance.setText(nfcCardInfo.getBalance());
            }
        }

        // May be null when the extra is absent; it is passed unchanged to the red-bag call and
        // later to the order URL.
        mOrderId = getIntent().getStringExtra("order_id");

        RedBagManager.getInstance().doPostPaySuccToOrder(this, mOrderId, "111", "1", false, RedBagManager.GET_TYPE_ALL);

        // Every type except 3, including a missing extra (-1), is counted as a device load.
        NewDataCountManager.getInstance(this).doPostPageCount(type == 3 ? "YTK_NFCLoadSuccess" : "YTK_DeviceLoadSuccess");
    }

    private void initData() {
        // This activity is the listener, so the reply arrives in getDeliveryContentListener.
        DeliveryManager.getInstance().doPostDeliveryContent(this, "P1003", this);
    }

    private void initListener() {
        write_card_to_homepage.setOnClickListener(this);
        write_card_to_order.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.write_card_to_homepage:
                toHomePage();
                break;
            case R.id.write_card_to_order:
                toOrder();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is consumed; repeat events with a count above zero fall
        // through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toHomePage() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pos", 1);
        startActivity(intent);
        // Finishing keeps this result page out of the back stack after returning to the main
        // screen.
        finish();
    }

    private void toOrder() {
        String url1 = "https://user.appsite.example/orderytk/orderinfo.html?orderType=11";//订单详情页
        // Appends the order id as the orderId parameter of the order detail URL, opens that page
        // and finishes this screen.
        UIUtil.gotoJpWeb(this, StringUtils.urlAppendParam(url1, "orderId", mOrderId), null, null);
        finish();
    }

    @Override
    public void getDeliveryContentListener(ArrayList<DeliveryTemplateBean> deliveryTemplateBeans) {
        // A null or empty list, or a null first element, leaves the view hidden; only the first
        // template is ever shown.
        if (deliveryTemplateBeans != null && deliveryTemplateBeans.size() > 0) {
            final DeliveryTemplateBean templateBean = deliveryTemplateBeans.get(0);
            if (templateBean == null) return;
            int id = templateBean.getId();
            // Stores the template id under the slot key "P1003".
            SharedPreferencesUtils.getInstance().saveData("P1003", id);
            write_card_success_delivery.setVisibility(View.VISIBLE);
            write_card_success_delivery.setTemplateType(templateBean);
            CountClickManager.getInstance().doPostDspClickCount(this, 1, templateBean);
            write_card_success_delivery.setCountEventID("YTKCZ_APP_013_200");
            final String code = templateBean.getCode();
            DeliveryManager.getInstance().doPostMarkDeliveryContent(this, "P1003", code, null);
            // The close action removes the same code that was just marked, using the final copy
            // captured above.
            write_card_success_delivery.setCloseListener(new DeliveryView.CloseListener() {
                @Override
                public void closeTemplate() {
                    DeliveryManager.getInstance().doPostRemoveDeliveryContent(UnitollWriteCardSuccessActivity.this, "P1003", code, write_card_success_delivery);
                }
            });
        }
    }
}
