/*
 * Runs the screen for adding ETC cards. On creation it asks the server for the user's unbound
 * cards (request tag 1) and fills the list with them, or with a single prefix-only row when none
 * come back. The bind button collects the adapter's card numbers into one comma-separated string
 * and submits them as a batch (request tag 2). Both responses return through onSuccess or
 * onFailure, which dispatch on the tag. A successful batch either opens the profile screen, when
 * the static Constant.entryFromProfile flag was set on entry, or hands the per-card results to
 * MyUnitollBindResultActivitiy.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.personal.mycar.view.BindFaieldDialog;
import com.belrero.carclub.personal.profile.activity.ProfileActivity;
import com.belrero.carclub.personal.unitollcard.adapter.MyBindUnitollAdapter;
import com.belrero.carclub.personal.unitollcard.bean.BindCardResultBean;
import com.belrero.carclub.personal.unitollcard.bean.BindUnitollBean;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyBindUnitollActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback {


    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;

    @BindView(R.id.boundunitoll_editText)
    EditText boundunitoll_editText;
    @BindView(R.id.mybind_unitoll_btn)
    Button mybind_unitoll_btn;
    @BindView(R.id.mybind_unitoll_lv)
    CustomListView bind_unitoll_lv;




    /**
     * Rows behind the list. A successful fetch replaces this with a new, prefixed list. A failed
     * or empty fetch appends one prefix-only row instead.
     */
    private List<BindUnitollBean> mDatas = new ArrayList<>();
    /**
     * Read from the "unbill" bundle and only forwarded to the result screen. Both stay "" when the
     * intent has no bundle.
     */
    private String entranceType = "";
    private String m_station = "";
    private MyBindUnitollAdapter bindUnitollAdapter;
    /**
     * Local copy of the one-shot static flag, taken in getBundleDatas, which decides where a
     * successful batch leads.
     */
    private boolean entryFromProfile = false;

    /**
     * Created once in initDatas and reused for every failed batch bind. Its text is replaced each
     * time with the server's msg.
     */
    private BindFaieldDialog m_bindUnitollFaileDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybindunitoll);
        // init must run first: it binds the views that the list request's callbacks fill through
        // showDatas.
        init();
        initDatas();
    }

    private void init() {
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        actiobarTitle.setText( "添加粤通卡");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(tabActionLeftClick);

        mybind_unitoll_btn.setOnClickListener(bindcardListener);
    }

    private void initFailedDialog() {
        m_bindUnitollFaileDialog = new BindFaieldDialog(this);
        m_bindUnitollFaileDialog.setClicklistener(new BindFaieldDialog.ClickListenerBindInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(MyBindUnitollActivity.this, m_bindUnitollFaileDialog);
            }
        });
    }

    private void getBundleDatas() {
        // The static flag is cleared as soon as it is read, so a later opening of this screen does
        // not inherit it. This happens before the bundle check, so it applies even without extras.
        if (Constant.entryFromProfile) {
            entryFromProfile = true;
            Constant.entryFromProfile = false;
        }

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("unbill");
        if (bundle == null) {
            return;
        }
        entranceType = bundle.getString("entranceType");
        m_station = StringUtils.getStringText(bundle.getString("station"));
    }

    private void initDatas() {
        getBundleDatas();
        // The dialog is built before any request is sent, so handleBatchUnitoll can always show
        // it.
        initFailedDialog();
        doPostUnBindUnitoll();
    }

    /**
     * 绑定统计
     */
    private void unitollCardBindCount() {
        // Each of the values 0, 1 and 2 logs a different analytics event, and any other value logs
        // nothing. The type is reset after each bind click, so one value is counted for one
        // submit.
        int toType = Constant.getInstance().getToType();
        if (toType == 0) {
            MobclickAgent.onEvent(this, "BindingCardBill1Click");
        } else if (toType == 1) {
            MobclickAgent.onEvent(this, "BindingCardAir1Click");
        } else if (toType == 2) {
            MobclickAgent.onEvent(this, "MineClick_18");
        }
        Constant.getInstance().resetToType();
    }


    /**
     * type tags the request: 1 is the unbound-card list, 2 the batch bind. onFailure hides the
     * loading indicator (OKHttpUtil has shown the network toast); a failed list request also adds
     * a placeholder row.
     */
    private void sendRequest(String url, OKHttpUtil.HttpMethod method,
                             HashMap<String, String> params, int type) {
        // Every request shows the loading indicator here. Both onSuccess and onFailure hide it.
        showLoading();
        OKHttpUtil.sendRequest(url, method, params,
                new CallbackMessage(type, MyBindUnitollActivity.this,
                        MyBindUnitollActivity.this));
    }

    private void doPostBatchBindUnitoll(String cards) {
        // cards is the comma-joined string built by getCards, for example "44011,44012".
        HashMap<String, String> params = new HashMap<>();
        //如果cards有多个卡号，就以“,”分割
        params.put("cards", cards);
        String url = "https://g.service.example/m/unitoll/card/batchBindCard";
        sendRequest(url, OKHttpUtil.HttpMethod.GET, params, 2);
    }

    private void doPostUnBindUnitoll() {
        String url = "https://g.service.example/m/unitoll/card/getUnbindCardList";
        // Takes no parameters. Its response is handled as tag 1 in handleUnBindUnitoll.
        sendRequest(url, OKHttpUtil.HttpMethod.POST, null, 1);
    }

    private void handleBatchUnitoll(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // On a non-zero code the dialog shows the server's msg, and the list is left untouched so
        // the user can edit the numbers and submit again.
        if (code != 0) {
            UIUtil.showDialog(this, m_bindUnitollFaileDialog);
            m_bindUnitollFaileDialog.setContentText(msg);
            return;
        }

        List<BindCardResultBean> bindDatas = StringUtils.getArrayFromJson(result, "data", BindCardResultBean.class);
        // A success code with no result rows leads nowhere: there is no navigation and no message.
        if (bindDatas == null || bindDatas.size() <= 0) return;

        if (entryFromProfile) {
            //绑卡成功之后，直接跳转到个人信息页面
            List<BindCardResultBean> successBindList = divisionSuccessAndFaid(bindDatas);
            // When no row has type 2, a toast asks for a correct card number and the user stays on
            // this screen.
            if (successBindList == null || successBindList.size() <= 0) {
                 MyToast.show(this, "请输入正确的粤通卡号", Toast.LENGTH_SHORT);
            } else {
                // Only the first success is kept. For example, with result types 2, 1, 2 the first
                // row's card number is stored.
                Constant.bindCardNum = successBindList.get(0).getCardno();
                startActivity(new Intent(this, ProfileActivity.class));
                finish();
            }
            return;
        }

        Bundle mBundle = new Bundle();
        // These bundle keys are the ones MyUnitollBindResultActivitiy.getBundleDatas reads back.
        mBundle.putSerializable("batch_bindunitoll_data", (Serializable) bindDatas);

        if (!TextUtils.isEmpty(entranceType)) {
            mBundle.putString("entranceType", entranceType);
        }
        mBundle.putString("station", m_station);
        UIUtil.skipToNextActivity(this, MyUnitollBindResultActivitiy.class, mBundle, "batch_bindunitoll_bundle", true);
    }

    private void handleUnBindUnitoll(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A failed fetch still gives the user one row to type into, holding only the prefix, and
        // also shows the server's msg.
        if (code != 0) {
            BindUnitollBean bean = new BindUnitollBean("4401");
            mDatas.add(bean);
            showDatas();
            UIUtil.showMessage(this, msg);
            return;
        }
        List<BindUnitollBean> datas = StringUtils.getArrayFromJson(result, "data", BindUnitollBean.class);
        if (datas == null || datas.size() == 0) {
            BindUnitollBean bean = new BindUnitollBean("4401");
            mDatas.add(bean);
            showDatas();
            return;
        }
        // Each fetched number gets the prefix added. For example "12345" becomes "440112345", and
        // rows with empty numbers are dropped.
        mDatas = addPrefixNumber(datas);
        showDatas();
    }

    private void showDatas() {
        //有粤通卡卡号
        if (bindUnitollAdapter == null) {
            bindUnitollAdapter = new MyBindUnitollAdapter(this, mDatas);
            bind_unitoll_lv.setAdapter(bindUnitollAdapter);
            return;
        }
        bindUnitollAdapter.resetDatas(mDatas);
    }

    /**
     * 判断有没有空的字符
     */
    private boolean isExistsNullString(List<BindUnitollBean> data) {
        if (data == null) return false;
        boolean isExists = false;
        // One row with an empty number blocks the submit. With two or more rows, getCards skips the
        // empty ones, and only rows that are all empty block it.
        if (data.size() == 1) {
            for (BindUnitollBean bean : data) {
                if (bean == null) continue;
                String card_num = bean.getCard_num();
                if (TextUtils.isEmpty(card_num)) {
                    isExists = true;
                    break;
                }
            }
        }
        return isExists || TextUtils.isEmpty(getCards(data));
    }

    private String getCards(List<BindUnitollBean> data) {
        // A null or empty list yields "", which isExistsNullString treats as nothing to submit.
        if (data == null || data.size() <= 0) return "";
        // Null rows and empty numbers are skipped, and the rest are joined with commas, none after
        // the last. For example "44011", "", "44012" gives "44011,44012".
        StringBuffer buffer = new StringBuffer();
        List<String> dataCard = new ArrayList();
        int len = data.size();
        for (int i = 0; i < len; i++) {
            BindUnitollBean bean = data.get(i);
            if (bean == null) continue;
            String card_num = bean.getCard_num();
            if (TextUtils.isEmpty(card_num)) continue;
            dataCard.add(card_num);
        }

        //将数据全部组合成,这种格式,便于批量输入
        for (int j = 0; j < dataCard.size(); j++) {
            String num = dataCard.get(j);
            if (j != dataCard.size() - 1) {
                buffer.append(num + ",");
            } else {
                buffer.append(num);
            }
        }
        return buffer.toString();
    }

    private List<BindUnitollBean> addPrefixNumber(List<BindUnitollBean> data) {
        List<BindUnitollBean> newBeans = new ArrayList<>();
        // The beans are changed in place, so the input list's beans also carry the prefix
        // afterwards.
        for (BindUnitollBean bean : data) {
            if (bean == null) continue;
            String prefix = "4401";
            String card_num = bean.getCard_num();
            if (TextUtils.isEmpty(card_num)) continue;
            bean.setCard_num(prefix + card_num);
            newBeans.add(bean);
        }
        return newBeans;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (m_bindUnitollFaileDialog != null) {
            m_bindUnitollFaileDialog.cancel();
        }
    }

    @Override
    public void onSuccess(String result, CallbackMessage msg) {
        hideLoading();
        // The tag is the int that sendRequest put into the CallbackMessage: 1 for the list, 2 for
        // the batch bind.
        int type = msg.type;
        if (type == 1) {
            handleUnBindUnitoll(result);
        } else if (type == 2) {
            handleBatchUnitoll(result);
        }

    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
        hideLoading();
        // A failed batch bind (tag 2) only hides the loading indicator, and the entered rows stay
        // as they were.
        if (msg.type == 1) {
            BindUnitollBean bean = new BindUnitollBean("4401");
            mDatas.add(bean);
            showDatas();
        }
    }

    /**
     * 首绑的时候，进行分离绑定成功的数据
     */
    private List<BindCardResultBean> divisionSuccessAndFaid(List<BindCardResultBean> data) {
        // Returns only rows whose type parses to 2. For example, types "1", "2", "2" give the last
        // two rows.
        if (data == null) return null;
        List<BindCardResultBean> successBean = new ArrayList<>();
        for (BindCardResultBean bean : data) {
            if (bean == null) continue;
            int resultType = StringUtils.stringToInt(bean.getType());
            if (resultType == 2) {
                successBean.add(bean);
            }
        }
        return successBean;
    }

    private View.OnClickListener bindcardListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter exists only after the first list response, success or failure. Until
            // then clicks are ignored.
            if (bindUnitollAdapter == null) return;
            // This local mDatas shadows the field and reads the rows the adapter currently holds.
            List<BindUnitollBean> mDatas = bindUnitollAdapter.getDatas();
            boolean isNullResult = isExistsNullString(mDatas);
            if (isNullResult) {
                UIUtil.showMessage(MyBindUnitollActivity.this, "请输入您的粤通卡卡号");
                return;
            }
            String fillCards = getCards(mDatas);
            doPostBatchBindUnitoll(fillCards);
            // The bind analytics event is logged once the request is sent, before any response
            // arrives.
            unitollCardBindCount();
        }
    };

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

}
