/*
 * Shows one wash service item passed in the intent: its name as the title, its HTML detail in a
 * web view, and a paid price with a deduction against the store price. A tap on the pay button
 * forwards the item and the shop extras to WashCarPlaceOrderActivity, but only when an item exists
 * and a user is logged in. Any other view routed to onClick finishes the screen.
 */
package com.belrero.carclub.washcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.washcar.bean.ServerWashItem;
import com.belrero.carclub.widget.ProgressWebView;

import java.math.BigDecimal;

/**
 * 洗车服务项目详情：显示项目的图文说明和价格，可直接去下单
 */
public class WashShopServiceDetailActivity extends BaseActivity implements View.OnClickListener {

    private ServerWashItem washItem;
    private String shopNames;
    private String cRecorderPrice;
    private String shopIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washcar_shop_service_detail);

        Intent intent = getIntent();
        washItem = (ServerWashItem) intent.getSerializableExtra("serverWashItem");
        shopNames = intent.getStringExtra("shopNames");
        cRecorderPrice = intent.getStringExtra("cRecorderPrice");
        shopIds = intent.getStringExtra("shopIds");

        // Wired before the null check so the buttons still respond when no item arrived; in that
        // case the pay button does nothing.
        setTabActionBarLeftBackBtn(this, true);
        findViewById(R.id.service_detail_pay_btn).setOnClickListener(this);
        if (washItem == null) {
            return;
        }
        setTabActionBarTitle(StringUtils.getStringText(washItem.getItem_name()));

        ProgressWebView webView = (ProgressWebView) findViewById(R.id.service_detail_webview);
        // The HTML is passed as data with a null base URL, so the detail markup renders directly
        // instead of loading a page.
        webView.loadDataWithBaseURL(null, StringUtils.getStringText(washItem.getDetail()), "text/html", "utf-8", null);

        // For example, a store price of "30" with cRecorderPrice "25" gives a paid price of 25.0
        // and a deduction of 5.0, while an empty cRecorderPrice uses the store price and yields 0.
        double storePrice = StringUtils.stringToDoubleWithDefault(washItem.getPrice_store(), 0);
        double payPrice = TextUtils.isEmpty(cRecorderPrice) ? storePrice
                : StringUtils.stringToDoubleWithDefault(cRecorderPrice, storePrice);
        // BigDecimal.valueOf uses each double's shortest decimal form, so 0.3 minus 0.1 gives 0.2
        // instead of 0.19999999999999998. A negative difference, where the paid price exceeds the
        // store price, is shown as 0.
        double deduction = BigDecimal.valueOf(storePrice).subtract(BigDecimal.valueOf(payPrice)).doubleValue();
        ((TextView) findViewById(R.id.service_detail_pay_shifu)).setText("¥" + payPrice);
        ((TextView) findViewById(R.id.service_detail_pay_dikou)).setText("¥" + (deduction > 0 ? deduction : 0));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.service_detail_pay_btn) {
            // Needs both a loaded item and a logged-in user; otherwise nothing is started from
            // here.
            if (washItem != null && LoginManager.getInstance().isLogin(this)) {
                Intent intent = new Intent(this, WashCarPlaceOrderActivity.class);
                // norprice carries the store price, serverID carries item_id and goodId carries
                // the bean's own id, so the two ids are distinct values.
                Bundle b = new Bundle();
                b.putString("shopNames", shopNames);
                b.putString("goodname", washItem.getItem_name());
                b.putString("norprice", washItem.getPrice_store());
                b.putString("cRecorderPrice", cRecorderPrice);
                b.putString("serverID", washItem.getItem_id());
                b.putString("goodId", washItem.getId());
                b.putString("shopIds", shopIds);
                intent.putExtras(b);
                startActivity(intent);
            }
        } else {
            finish();
        }
    }
}
