/*
 * Help hub screen that shows the app version and two rows, one opening OpinionFeedbackActivity and
 * one opening CommonProblemActivity, plus a title-bar back button. Views are bound in initView
 * before initListener attaches this activity as click listener to the back button and both rows.
 * handleResult reads a status from the nested data object of a JSON reply and shows the bottom
 * online-service layout only when status is 1. The loading indicator is shown before a request and
 * hidden on both outcomes.
 */
package com.belrero.carclub.personal.feedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.StringUtils;

import okhttp3.Call;

/**
 * 帮助与反馈
 */

public class HelpAndFeedbackActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;

    @BindView(R.id.common_feedback)
    RelativeLayout common_feedback;
    @BindView(R.id.common_problem)
    RelativeLayout common_problem;
    @BindView(R.id.person_settint_v)
    TextView m_version;
    @BindView(R.id.online_service_bottom_layout)
    RelativeLayout online_service_bottom_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        // initListener must follow initView, because it uses the fields that ButterKnife.bind
        // sets.
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        actiobarTitle.setText("帮助与反馈");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);

        // The label shows "V" followed by whatever getStringText returns for the version name.
        String version = FileUtils.getVersionName(this);
        version = StringUtils.getStringText(version);
        m_version.setText("V" + version);
    }

    private void initListener() {
        tabActionLeft.setOnClickListener(this);
        common_feedback.setOnClickListener(this);
        common_problem.setOnClickListener(this);
    }

    private void initData() {
        doPostOnlineServiceData();
    }

    private void doPostOnlineServiceData() {
        // The loading indicator stays up until onSuccess or onFailure hides it.
        showLoading();
        OKHttpUtil.sendRequest("https://g.service.example/m/usercenter/help/helpSwitch", OKHttpUtil.HttpMethod.POST, null,
                new CallbackMessage(0, this, this));
    }

    /**
     * When code is not 0 it returns early and leaves the online-service layout's visibility
     * unchanged.
     */
    private void handleResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        // data is taken out as a string and parsed again to read its own fields.
        String data = StringUtils.getStringFromJson(result, "data");
        int status = StringUtils.getIntFromJson(data, "status");
        String url = StringUtils.getStringFromJson(data, "url");
        int way = StringUtils.getIntFromJson(data, "way");
        // Any status other than 1 sets GONE, which also removes the layout's space from the
        // screen.
        if (status == 1) {
            online_service_bottom_layout.setVisibility(View.VISIBLE);
        } else {
            online_service_bottom_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the three views given this listener in initListener reach here; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.common_feedback://意见反馈
                Intent intent = new Intent(this, OpinionFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.common_problem://常见问题
                startActivity(new Intent(this, CommonProblemActivity.class));
                break;
            case R.id.tab_actiobar_left:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        handleResult(result);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // A failure only hides the loading indicator; the online-service layout keeps its
        // visibility.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
