/*
 * Hosts the card bill list page: it reads the station, the card choice flag, the card list result
 * and the bill type from the launching Intent and hands them on to a UnitollCardBillFragment as
 * its arguments. The fragment is then put into the content area through UIUtil. onStart and onStop
 * send a page view count and a stay time event under the same event name, and the public
 * setTabActionBarRightBtnText lets code outside this class set the action bar's right text button.
 */
package com.belrero.carclub.unitollbill.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.unitollbill.fragment.UnitollCardBillFragment;
import com.belrero.carclub.util.UIUtil;

//粤通卡账单
public class UnitollBillActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);

        setPageEventName("YTK_BillCardlist_118");

        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("粤通卡列表");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        // The same bundle is set as the fragment's arguments and also passed to
        // replaceContentWithFragment, so the fragment gets these four values either way.
        fragment = new UnitollCardBillFragment();
        String station = getIntent().getStringExtra("station");
        boolean isChoseUnitollCard = getIntent().getBooleanExtra("isChoseUnitollCard", false);
        String cardListResult = getIntent().getStringExtra("cardListResult");
        String billType = getIntent().getStringExtra("billType");
        Bundle bundle = new Bundle();
        bundle.putString("station", station);
        bundle.putBoolean("isChoseUnitollCard", isChoseUnitollCard);
        bundle.putString("cardListResult", cardListResult);
        bundle.putString("billType", billType);
        fragment.setArguments(bundle);
        UIUtil.replaceContentWithFragment(this, fragment, bundle);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Public wrapper around the base class method, so the action bar's right text button can be
     * set from outside this activity.
     */
    public void setTabActionBarRightBtnText(View.OnClickListener rightBtnClick, String text,
                                            boolean isShow) {
        setTabActionBarRightTextBtn(rightBtnClick, text, isShow);
    }

    private UnitollCardBillFragment fragment;

    /**
     * Shares its event name with onStop, so each page count sent when the page starts is matched
     * by a stay time sent when it stops.
     */
    @Override
    protected void onStart() {
        super.onStart();
        doPostPageCount("YTKZD_Cardlist_01_V210", null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        doPostTimeStay("YTKZD_Cardlist_01_V210");
    }
}
