/*
 * Hosts a coupon screen. onCreate sets the shared layout and page event name, places
 * CouponsMainFragment as content with the launch intent's extras, then asks the global dialog
 * manager for a "cardCoupon" dialog, passing comeFrom. Page counting is posted in onStart and stay
 * time in onStop under the same code, so the two pair once per visible period. The toolbar back
 * button and the hardware back key both go through clickBack, which logs a close click and then
 * finishes.
 */
package com.belrero.carclub.personal.cardcoupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.cardcoupon.bean.CardCouponInfoBean;
import com.belrero.carclub.personal.cardcoupon.fragment.CouponsMainFragment;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

public class CardCouponsActivity extends BaseActivity {
    /**
     * The toolbar back button uses the same path as the hardware back key, so both log the same
     * close event.
     */
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clickBack();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        setPageEventName("Whole_CouponList_6");
        initView();
        GlobalDialogManager.getInstance().requestDialog(this, "cardCoupon", false, comeFrom);
    }

    @Override
    protected void onStart() {
        super.onStart();
        doPostPageCount("WD_Coupon_01_V210", null);
    }

    private void initView(){
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        // The fragment gets the launch intent's extras as they are, so callers set it up through
        // those extras; getExtras returns null when none were put.
        UIUtil.replaceContentWithFragment(this, new CouponsMainFragment(), getIntent().getExtras());
    }

    public void setActionBarTitle(String str) {
        setTabActionBarTitle(str);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the default back handling does not also run;
        // clickBack finishes after logging.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            clickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void clickBack(){
        clickCount("Coupon_Top_Whole_Other_6_Page_close_35", "page_event", "Whole_CouponList_6");
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        doPostTimeStay("WD_Coupon_01_V210");
    }

    /**
     * A null or empty key posts the click with no params; otherwise a one-entry map is sent, e.g.
     * page_event mapped to Whole_CouponList_6 from clickBack.
     */
    private void clickCount(String eventCode, String key, String paramValue){
        if (TextUtils.isEmpty(key)) {
            NewDataCountManager.getInstance(this).doPostClickCount(eventCode, null, null);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(key, paramValue);
            NewDataCountManager.getInstance(this).doPostClickCount(eventCode, params, null);
        }
    }

    public void finishPage(){
        Intent intent = new Intent();
        // Returns result code 199 with a bean built from "-1" under "cardCouponInfo", so the
        // starting activity can tell this exit apart from clickBack, which sets no result.
        CardCouponInfoBean cardCouponInfoBean = new CardCouponInfoBean("-1");
        intent.putExtra("cardCouponInfo", cardCouponInfoBean);
        setResult(199, intent);
        finish();
    }
}
