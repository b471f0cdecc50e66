/*
 * Shows the user's U-coin wallet balance and sends taps on four entry rows to other screens. The
 * balance is requested by a POST on every onResume and again from the base class's reload action.
 * A loading indicator stays up until onSuccess or onFailure arrives. onSuccess parses the JSON
 * reply and writes the balance text; onFailure switches the page to its error state unless the
 * request was cancelled. The left action-bar button clears the activities tracked by MyPayUtils
 * before finishing, and the right one opens the consumption details screen through LoginManager.
 */
package com.belrero.carclub.personal.ucurrency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.ucurrency.bean.MyWallet;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.CleanCarActivity;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import okhttp3.Call;

/**
 * This instance is the click listener for the four rows, the HTTP callback and the reload handler,
 * so all three paths end here.
 */
public class MyUCoinActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, ReloadInterface {
    @BindView(R.id.wallet_account_balance_money)
    TextView wallet_account_balance_money;
    @BindView(R.id.my_wallet_illegal_ll)
    LinearLayout my_wallet_illegal_ll;
    @BindView(R.id.my_wallet_etc_ll)
    LinearLayout my_wallet_etc_ll;
    @BindView(R.id.my_wallet_carwash_ll)
    LinearLayout my_wallet_carwash_ll;
    @BindView(R.id.my_wallet_shopping_ll)
    LinearLayout my_wallet_shopping_ll;
    /**
     * A separate loading dialog from showLoading; it is created once in initView and only handed
     * to DepositManager for the card recharge flow.
     */
    private MyProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_account_balance);
        findViewById(R.id.wallet_account_balance_tab_actionbar).setVisibility(View.GONE);
        // initView must run before initListener, because ButterKnife.bind fills the row fields
        // that initListener calls setOnClickListener on.
        initView();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Registers this activity with the base class, which calls reloadClickListener to request
        // the balance again.
        setReloadInterface(this);
        setTabActionBarTitle("U币");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightTextBtn(rightTwoBtnClick, "消费明细", true);
        mDialog = MyProgressDialog.createLoadingDialog(this, "正在为您跳转,请稍后...");
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clears every activity tracked by the MyPayUtils singleton, then finishes this one.
            MyPayUtils myPayUtils = MyPayUtils.getInstance();
            myPayUtils.removeAllActivity();
            finish();
        }
    };

    private View.OnClickListener rightTwoBtnClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // LoginManager.checkLogin receives the target class rather than an Intent.
            LoginManager.getInstance().checkLogin(MyUCoinActivity.this, UConsumerDetailsActivity.class);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is requested each time the screen comes back to the foreground, so changes
        // made on other screens show without a manual reload.
        doPostWallet();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the indicator while the screen is in the background; a response that arrives later
        // still calls hideLoading itself.
        hideLoading();
    }


    private void initListener() {
        my_wallet_illegal_ll.setOnClickListener(this);
        my_wallet_carwash_ll.setOnClickListener(this);
        my_wallet_etc_ll.setOnClickListener(this);
        my_wallet_shopping_ll.setOnClickListener(this);
    }

    /**
     * 查询钱包余额
     */
    private void doPostWallet() {
        String url_Path = "https://g.carclub.example/m/unitoll/wallet/index";
        sendRequest(url_Path);
    }

    private void sendRequest(String url_Path) {
        showLoading();
        // No parameters are posted. The CallbackMessage carries type 0 and this activity as both
        // context and callback, so the reply comes back to onSuccess or onFailure below.
        OKHttpUtil.sendRequest(url_Path, OKHttpUtil.HttpMethod.POST, null, new CallbackMessage(0, this, this));
    }

    /**
     * Reads code, msg and data from the reply. A non-zero code shows msg as a toast and leaves the
     * previous balance text in place. data is parsed into MyWallet; if that yields null, msg is
     * shown as a toast as well.
     */
    private void handleWallet(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        MyWallet wallet = StringUtils.getObjFromJsonString(data, MyWallet.class);
        if (wallet == null) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        String money = wallet.getWallet();
        // A null or empty wallet string is shown as "0"; any other value goes through
        // StringUtils.getStringText before display.
        if (TextUtils.isEmpty(money)) {
            wallet_account_balance_money.setText("0");
        } else {
            wallet_account_balance_money.setText(StringUtils.getStringText(money));
        }


    }

    @Override
    public void onClick(View view) {
        // Ids other than the four rows fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.my_wallet_illegal_ll:
                UIUtil.isVerifyCar(this);
                break;
            case R.id.my_wallet_etc_ll:
                handleCardPay();
                break;
            case R.id.my_wallet_carwash_ll:
                startActivity(new Intent(this, CleanCarActivity.class));
                break;
            case R.id.my_wallet_shopping_ll:
                Intent intent = new Intent(this, MainActivity.class);
                // The shopping row opens MainActivity with the int extra "pos" set to 2.
                intent.putExtra("pos", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * The analytics event and the toType value of 1 are set before the login check, so both happen
     * even when the user is not logged in and the method returns early.
     */
    private void handleCardPay() {
        MobclickAgent.onEvent(this, "unitollcardrecharge_6");
        Constant.getInstance().setToType(1);
        if (!LoginManager.getInstance().isLogin(this))
            return;
        DepositManager.getInstance().doPostisUnitollToList(this, mDialog, null);
    }

    @Override
    public void onSuccess(String content, CallbackMessage message) {
        hideLoading();
        // Resets any earlier error state before parsing, so a reply with a non-zero code leaves
        // the page normal and only shows a toast.
        changePageState(PageState.NORMAL);
        handleWallet(content);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        // -1: request was cancelled
        if (message.type == -1)
            return;
        changePageState(PageState.ERROR);
    }

    @Override
    public void reloadClickListener() {
        doPostWallet();
    }
}
