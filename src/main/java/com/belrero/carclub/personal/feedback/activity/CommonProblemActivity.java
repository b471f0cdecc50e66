/*
 * Shows categories of questions from the server in an expandable list, where each category opens
 * to its entries. onCreate binds the views and sets up the list, then initDatas creates the three
 * lists and posts a request with no parameters. onSuccess passes the JSON reply to handleResult,
 * which appends one title and one child list per category and gives both lists to FeedbackAdapter.
 * Expanding one group collapses all the others, and the title-bar back button finishes the
 * activity.
 */
package com.belrero.carclub.personal.feedback.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.personal.feedback.adapter.FeedbackAdapter;
import com.belrero.carclub.personal.feedback.bean.FeedbackBean;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 常见问题
 */

public class CommonProblemActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {
    @BindView(R.id.expandable_lv)
    ExpandableListView expandable_lv;

    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;

    /**
     * Group titles in server order; index i here matches index i of childArray.
     */
    private List<String> groupArray;
    /**
     * Holds only the child list of the category handled in the current loop pass, reassigned on
     * each pass.
     */
    private List<FeedbackBean.Feedback.Datas> tempArray;
    /**
     * Per-group child lists; the same list objects are handed to FeedbackAdapter in showDatas.
     */
    private List<List<FeedbackBean.Feedback.Datas>> childArray;
    private FeedbackAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_common_problem);
        // initView must come first, because the reply handled after initDatas reaches showDatas,
        // which writes to the bound expandable_lv.
        initView();
        initDatas();
    }

    private void initView() {
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        actiobarTitle.setText("常见问题");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(this);

        // Passing null removes the default expand/collapse indicator drawn beside each group.
        expandable_lv.setGroupIndicator(null);
        expandable_lv.setOnGroupExpandListener(listener);
    }

    /**
     * Keeps at most one group open: when group 2 of 4 expands, groups 0, 1 and 3 are collapsed,
     * and collapsing a group that is already closed changes nothing.
     */
    ExpandableListView.OnGroupExpandListener listener = new ExpandableListView.OnGroupExpandListener() {
        @Override
        public void onGroupExpand(int groupPosition) {

            // The count comes from the adapter set in showDatas, because groups exist only after
            // that.
            int groupCount = expandable_lv.getExpandableListAdapter().getGroupCount();

            for (int i = 0; i < groupCount; i++) {
                if (groupPosition != i) {
                    expandable_lv.collapseGroup(i);
                }
            }

        }
    };

    private void initDatas() {
        groupArray = new ArrayList<>();
        tempArray = new ArrayList<>();
        childArray = new ArrayList<>();
        // The lists must exist before the request is sent, since handleResult appends to them.
        doPostProblemLarge();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actiobar_left:
                finish();
                break;
        }
    }

    private void doPostProblemLarge() {
        String url = "https://g.service.example/m/usercenter/member/getFaq";
        sendRequest(url);
    }

    private void sendRequest(String url) {
        showLoading();
        // No parameters are sent; this activity receives the reply through onSuccess or onFailure.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, null, new CallbackMessage(0, this, this));
    }

    /**
     * Returns with the list left empty when code is not 0, the body does not parse, or the
     * category list is null or empty. For example, categories A with 3 entries and B with 2 give
     * groupArray [A, B] and childArray [A's 3, B's 2].
     */
    private void handleResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        FeedbackBean feedback = StringUtils.getObjFromJsonString(result, FeedbackBean.class);
        if (feedback == null) {
            return;
        }
        List<FeedbackBean.Feedback> datas = feedback.getData();
        if (datas == null) {
            return;
        }
        if (datas.size() <= 0) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            groupArray.add(datas.get(i).getCategory());
            // Every group gets its child list, a null one for a category without items, so the
            // lists stay aligned by position.
            tempArray = datas.get(i).getData();
            childArray.add(tempArray);
        }
        showDatas();
    }

    private void showDatas() {
        // The adapter is created only on the first call, and a later call leaves the existing
        // adapter as it is.
        if (adapter == null) {
            adapter = new FeedbackAdapter(this, groupArray, childArray);
            expandable_lv.setAdapter(adapter);
        }

    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        // The indicator shown by showLoading is hidden on both outcomes.
        hideLoading();
        handleResult(result);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // A failed request only hides the loading indicator; the list stays empty and no message
        // is shown.
        hideLoading();
    }
}
