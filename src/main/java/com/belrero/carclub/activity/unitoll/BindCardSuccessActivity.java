/*
 * Shows the result screen after a toll card has been bound, then routes the user onward when the
 * button is tapped. init reads the entry type from the shared Constant singleton and the
 * bind-scene extras from the intent. It shows the extra hint only for type 1 and reports the
 * first-bind event to RedBagManager. untiollSuccessClick then picks one exit: the card list for a
 * JSCommand entry, a web page when bindCardScene is 1, and otherwise home or simply closing, by
 * type.
 */
package com.belrero.carclub.activity.unitoll;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.unitollcard.activity.MyUnitollListActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

public class BindCardSuccessActivity  extends BaseActivity {

    @BindView(R.id.depositbduntiollsuccess_soso)TextView depositbduntiollsuccess_soso;
    @BindView(R.id.untiollsuccess_btn)Button untiollsuccess_btn;

    private int type;
    private int bindCardScene;
    private String bindCardUrl;
    private String bindCardNum;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depositbduntiollsuccess);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        setTabActionBarTitle("绑定粤通卡");
        setTabActionBarLeftBackBtn(null,false);

        type= Constant.getInstance().getToType();
        // Defaults to -1 when the extra is absent, which sends the click handler into its else
        // branch.
        bindCardScene = getIntent().getIntExtra("bindCardScene", -1);
        bindCardUrl = getIntent().getStringExtra("bindCardUrl");
        bindCardNum = getIntent().getStringExtra("bindCardNum");
        if(type==1){
            depositbduntiollsuccess_soso.setVisibility(View.VISIBLE);
        }else{
            depositbduntiollsuccess_soso.setVisibility(View.GONE);
        }

        RedBagManager.getInstance().doPostPaySuccToOrder(this, null, null , "first_bind_etc", false, 2);
    }

    @OnClick(R.id.untiollsuccess_btn)
    public void untiollSuccessClick(View view) {
        // The JSCommand entry wins over every other case; it is then reset to an empty string so a
        // later bind does not reuse it.
        if ("JSCommand".equals(UnitollManager.getInstance().getBindCardEntry())) {
            Intent intent = new Intent(this, MyUnitollListActivity.class);
            intent.putExtra("bindCardEntry", "JSCommand");
            startActivity(intent);
            finish();
            UnitollManager.getInstance().setBindCardEntry("");
            return;
        }
        if (bindCardScene == 1) {
            // The card number is added to the URL as the card_num parameter before the web page
            // opens; this branch does not call finish itself.
            bindCardUrl = StringUtils.urlAppendParam(bindCardUrl, "card_num", bindCardNum);
            UIUtil.gotoJpWeb(this, bindCardUrl, "", "");
        }else {
            // Type 1 returns to MainActivity with pos 1, type 0 only records an analytics event,
            // and any other value just closes the screen.
            if (type == 1) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("pos", 1);
                startActivity(intent);
                MobclickAgent.onEvent(this, "BindingCardAir3Click");
            } else if (type == 0) {
                MobclickAgent.onEvent(this, "BindingCardBill3Click");
            }
            finish();
            // Reset after use so the entry type is not carried into the next bind flow.
            Constant.getInstance().resetToType();
        }
    }
    /**
     * Finishing on every pause closes the screen as soon as it leaves the foreground, so back
     * navigation does not return to it.
     */
    @Override protected void onPause() {
        finish();
        super.onPause();
    }
}
