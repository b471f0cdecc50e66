/*
 * Shows the outcome of a batch card bind. It reads the per-card results, entrance type and station
 * from the "batch_bindunitoll_bundle" extra. The results are reordered so successes come first,
 * and rows whose type is neither 1 nor 2 are dropped. One integral request is issued when at least
 * one card succeeded, and the list is shown through MyUnitollBindResultAdatper. Which bottom
 * buttons appear depends on whether any card failed and on whether the entrance was "unitollbill".
 * The check-bill and back actions either close the screen or move on to the ETC bill or the bind
 * screen.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.personal.unitollcard.adapter.MyUnitollBindResultAdatper;
import com.belrero.carclub.personal.unitollcard.bean.BindCardResultBean;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollbill.manager.UnitollBillManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MyUnitollBindResultActivitiy extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;

    @BindView(R.id.myunitoll_bottom_ll)
    LinearLayout myunitoll_bottom_ll;
    @BindView(R.id.myunitoll_check_unitoll_btn1)
    Button myunitoll_check_unitoll_btn1;
    @BindView(R.id.myunitoll_continue_btn)
    Button myunitoll_continue_btn;
    @BindView(R.id.myunitoll_check_unitoll_btn2)
    Button myunitoll_check_unitoll_btn2;

    @BindView(R.id.myunitoll_bindresult_lv)
    ListView myunitoll_bindresult_lv;
    /**
     * Starts as an empty list and is then replaced by the bundle's list. It is reordered in place
     * and shared with the adapter.
     */
    private List<BindCardResultBean> mDatas;
    private String entranceType = "";
    private String m_station;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myunitoll_bindresult);
        // The views must be bound first, because getBundleDatas inside initDatas sets the bottom
        // bar's visibility.
        initView();
        initDatas();
        initListener();

        // Runs after initDatas because entranceType is only filled in there. From the
        // "unitollbill" entrance, button 1 is hidden and button 2 is relabelled.
        if (!TextUtils.isEmpty(entranceType) && "unitollbill".equals(entranceType)) {
            myunitoll_check_unitoll_btn1.setText("查看粤通卡账单");
            myunitoll_check_unitoll_btn1.setVisibility(View.GONE);
            myunitoll_check_unitoll_btn2.setText("查看粤通卡账单");
        }

    }

    private void initView() {
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        actiobarTitle.setText(getString(R.string.bind_card));
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(tabLeftListener);
    }

    private void initDatas() {
        mDatas = new ArrayList<>();
        getBundleDatas();
        divisionSuccessAndFaid(mDatas);
        // The adapter holds the very list that divisionSuccessAndFaid just reordered.
        MyUnitollBindResultAdatper adatper = new MyUnitollBindResultAdatper(MyUnitollBindResultActivitiy.this, mDatas);
        myunitoll_bindresult_lv.setAdapter(adatper);
    }

    private void getBundleDatas() {
        Bundle bundle = getIntent().getBundleExtra("batch_bindunitoll_bundle");
        // Without the bundle, mDatas stays empty, entranceType stays "", and the bottom bar keeps
        // its layout visibility.
        if (bundle == null) return;
        mDatas = (List<BindCardResultBean>) bundle.getSerializable("batch_bindunitoll_data");
        entranceType = bundle.getString("entranceType");
        m_station = StringUtils.getStringText(bundle.getString("station"));
        // When any card failed, the bottom bar with check and continue is shown instead of the
        // single button 2. Otherwise only button 2 is shown.
        if (isHaveFail(mDatas)) {
            myunitoll_bottom_ll.setVisibility(View.VISIBLE);
            myunitoll_check_unitoll_btn2.setVisibility(View.GONE);
        } else {
            myunitoll_bottom_ll.setVisibility(View.GONE);
            myunitoll_check_unitoll_btn2.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        myunitoll_check_unitoll_btn1.setOnClickListener(this);
        myunitoll_continue_btn.setOnClickListener(this);
        myunitoll_check_unitoll_btn2.setOnClickListener(this);
    }

    /**
     * 首绑的时候，进行分离绑定成功的数据
     */
    private void divisionSuccessAndFaid(List<BindCardResultBean> data) {
        if (data == null) return;
        // New lists are built before mDatas is cleared, because data is mDatas itself here, and
        // clearing first would empty the list being read. For example, types 1, 2, 3 become the
        // type-2 row followed by the type-1 row.
        List<BindCardResultBean> successBean = new ArrayList<>();
        List<BindCardResultBean> faidBean = new ArrayList<>();
        for (BindCardResultBean bean : data) {
            if (bean == null) continue;
            int resultType = StringUtils.stringToInt(bean.getType());
            if (resultType == 1) {
                faidBean.add(bean);
            } else if (resultType == 2) {
                successBean.add(bean);
            }
        }
        if (mDatas == null) return;
        mDatas.clear();
        mDatas.addAll(successBean);
        mDatas.addAll(faidBean);
        getIntegral(successBean);
    }

    /**
     * 获取积分
     *
     * @param successBean
     */
    private void getIntegral(List<BindCardResultBean> successBean) {
        // A single request is made however many cards succeeded, and none is made when no card
        // succeeded.
        if (successBean == null || successBean.size() <= 0) return;
        RedBagManager.getInstance().doPostPaySuccToOrder(this, null, null, RedBagManager.GET_INTEGRAL_SCENE_BIND_CARD, false, RedBagManager.GET_TYPE_INTEGRAL);
    }

    private boolean isHaveFail(List<BindCardResultBean> data) {
        if (data == null) return false;
        boolean isHaveFail = false;

        for (int i = 0; i < data.size(); i++) {
            BindCardResultBean bean = data.get(i);
            if (bean == null) continue;
            String type = bean.getType();
            if (TextUtils.isEmpty(type)) continue;
            // Only the exact string "1" counts as a failure, and empty types are skipped.
            if ("1".equals(type)) {
                isHaveFail = true;
                break;
            }
        }
        return isHaveFail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myunitoll_check_unitoll_btn1:
                checkUnitoll();
                break;
            case R.id.myunitoll_continue_btn:
                // Continue goes back to the bind screen to add more cards.
                UIUtil.skipToNextActivity(this, MyBindUnitollActivity.class, true);
                break;
            case R.id.myunitoll_check_unitoll_btn2:
                checkUnitoll();
                break;
        }
    }

    private View.OnClickListener tabLeftListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //如果入口不是来自账单的时候
            if (TextUtils.isEmpty(entranceType) || !"unitollbill".equals(entranceType)) {
                finish();
            } else {
                UIUtil.skipToNextActivity(MyUnitollBindResultActivitiy.this, MyBindUnitollActivity.class, true);
            }

        }
    };


    private void checkUnitoll() {
        // Closes the screen when the entrance is not "unitollbill"; from that entrance the click
        // opens the ETC card bill.
        if (TextUtils.isEmpty(entranceType) || !"unitollbill".equals(entranceType)) {
            finish();
        } else {
            // m_station comes from the bundle's "station" value, which the bind screen forwarded.
            UnitollBillManager.getInstance().getUnitollBillListMessage(this, m_station, "", UnitollBillManager.BILLTYPE_MONTH_BILL);
        }
    }

}
