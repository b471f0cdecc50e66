/*
 * Shows the user's points total on a screen with a back button and a right-hand title link to the
 * points detail page. The total is not fetched here: initDatas reads it from the launching
 * intent's "my_mabi" extra and shows it as given. Opening the detail page goes through
 * UIUtil.checkLogin with IntegralDetailActivity as the target.
 */
package com.belrero.carclub.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.personal.integral.activity.IntegralDetailActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.UIUtil;

public class MyPointsActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.wallet_my_points_points)
    private TextView wallet_my_points_points;
    @ViewInject(R.id.tab_actiobar_right_texttrue)
    private TextView tab_actiobar_right_texttrue;
    /**
     * Points value read from the launching intent, shown as text without parsing.
     */
    private String mabi;
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private View.OnClickListener tabActionRightClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UIUtil.checkLogin(MyPointsActivity.this, IntegralDetailActivity.class);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_my_points);
        isShowTabActionBar(false);
        // Runs after setContentView so the @ViewInject fields resolve before initView uses them.
        ViewUtils.inject(this);
        initView();
        initDatas();
        initListener();
    }

    private void initView() {
        actiobarTitle.setText("积分");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
        tab_actiobar_right_texttrue.setText("积分明细");
        // TextView.setTextSize(float) uses sp units, so this is 15sp.
        tab_actiobar_right_texttrue.setTextSize(15);
        tab_actiobar_right_texttrue.setOnClickListener(tabActionRightClick);
    }

    private void initDatas(){
        // The launching intent must carry extras; if the "my_mabi" key is missing, the text view
        // is set to null and shows empty.
        mabi=getIntent().getExtras().getString("my_mabi");
        wallet_my_points_points.setText(mabi);

    }

    /**
     * Click handling is attached in initView through the two listener fields, so this method and
     * onClick below have no body.
     */
    private void initListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
