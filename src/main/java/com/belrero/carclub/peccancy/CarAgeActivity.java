/*
 * Lets the user pick a vehicle brand and then one of its models, and hands the choice back
 * according to the "activityName" extra. On start it posts the cached "carVersion" to a version
 * check; a result of 1 downloads the full list, which is saved through CarBrandManager and parsed,
 * while 0 parses the locally saved copy instead. The parsed brands feed ContactView's index
 * letters and a CarAgeAdapter list. Tapping a brand shows its models in a CarAgePopWindow over a
 * dimmed overlay; tapping a model stores it and calls finishActivity, which sets a result or opens
 * a web page. Pressing back clears the choice before finishActivity runs.
 */
package com.belrero.carclub.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.peccancy.adapter.CarAgeAdapter;
import com.belrero.carclub.peccancy.adapter.CarAgeThreeAdapter;
import com.belrero.carclub.peccancy.adapter.CarAgeTwoadapter;
import com.belrero.carclub.peccancy.bean.CarAgeOneBean;
import com.belrero.carclub.peccancy.bean.CarAgeThreeBean;
import com.belrero.carclub.peccancy.bean.CarageBean;
import com.belrero.carclub.peccancy.bean.CarageTwoBean;
import com.belrero.carclub.peccancy.manager.CarBrandManager;
import com.belrero.carclub.peccancy.view.CarAgePopWindow;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.ContactView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 选择车辆品牌与型号
 */

public class CarAgeActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, ReloadInterface {
    @BindView(R.id.carage_contactview)
    ContactView carage_contactview;
    @BindView(R.id.view_line)
    LinearLayout view_line;
    @BindView(R.id.linear_ll)
    LinearLayout linear_ll;

    /**
     * Request type tags carried in each CallbackMessage; onSuccess switches on them to choose the
     * parser.
     */
    private static final int REQUEST_ISUPDATE_VERSION_GARAGE_DATA = 1;
    private static final int REQUEST_VERSION_GARAGE_DATA = 2;
    private CarAgeAdapter carAgedapter;
    /**
     * Replaced wholesale by the list parsed in handPostCarJson, and shared with the adapter built
     * in showData.
     */
    private List<CarAgeOneBean> carAgeOneBeans = new ArrayList<>();

    /**
     * Set by the brand tap and read by finishActivity for the "carSpeech" and "chooseCarType"
     * callers.
     */
    private String mBrandName;

    /**
     * Holds the cached version string, which is sent with the version check and then replaced by
     * the version in a newly parsed list.
     */
    private String carVersion = "";

    /**
     * Caller tag from the "activityName" extra; when it is empty, finishActivity closes the page
     * without setting any result.
     */
    private String m_fromActivity = "";
    /**
     * The chosen model; it stays null until a model is tapped and is reset to null by clickBack.
     */
    private CarAgeThreeBean m_carType;

    private AdapterView.OnItemClickListener mClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // The popup is closed first so the overlay is hidden before the page finishes.
            closeWindow();
            CarAgeThreeAdapter adapter = (CarAgeThreeAdapter) adapterView.getAdapter();
            CarAgeThreeBean bean = (CarAgeThreeBean) adapter.getItem(position);
            m_carType = bean;
            NewDataCountManager.getInstance(CarAgeActivity.this).clickCount(
                    "ChooseModel_List_Whole_Other_19_List_click_88",
                    "model", bean.getModel_name());
            finishActivity();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peccancy_carage);
        setPageEventName("Whole_ChooseModel_19");
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("选择车辆型号");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        m_fromActivity = StringUtils.getStringFromBundle("activityName", this);
    }

    /**
     * Also called by reloadClickListener, so a reload restarts from the version check.
     */
    private void initData() {
        m_fromActivity = StringUtils.getStringFromBundle("activityName", this);
        doPostCarAgeVersion();
    }

    /**
     * Maps the caller tag to the exit: "setHeadImage" gives result code 3 and "QueryCarVoActivity"
     * gives 10, both with the model under "carType". "chooseCarType" gives 7 with brandName,
     * modelName and modelId extras. "carSpeech" opens a web page, and any other tag sets no
     * result.
     */
    private void finishActivity() {
        if (!TextUtils.isEmpty(m_fromActivity)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("carType", m_carType);
            intent.putExtras(bundle);

            if ("MycarInfoActivity".equals(m_fromActivity)) {

            } else if ("setHeadImage".equals(m_fromActivity)) {
                setResult(3, intent);
            } else if ("QueryCarVoActivity".equals(m_fromActivity)) {
                setResult(10, intent);
            } else if ("carSpeech".equals(m_fromActivity)) {
                // m_carType is null after a back press, so this caller gets no result and no web
                // page.
                if (m_carType == null) {
                    finish();
                    return;
                }
                String url = getIntent().getStringExtra("url");
                // The "url" extra gains brandName, modelName and setHeadView=0 through
                // StringUtils.urlAppendParam before the web page opens.
                url = StringUtils.urlAppendParam(url, "brandName", mBrandName);
                url = StringUtils.urlAppendParam(url, "modelName", m_carType.getModel_name());
                url = StringUtils.urlAppendParam(url, "setHeadView", "0");
                UIUtil.gotoJpWeb(this,url,"ETC车宝",null);
            } else if ("chooseCarType".equals(m_fromActivity)) {
                if (m_carType == null) {
                    finish();
                    return;
                }
                intent.putExtra("brandName", mBrandName);
                intent.putExtra("modelName", m_carType.getModel_name());
                intent.putExtra("modelId", m_carType.getModel_id());
                setResult(7, intent);
            }
        }
        // Every path that does not return early ends here, including the ones that set no result.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBack();
            // Returning true stops the default back handling, so the page closes only through
            // clickBack.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dismisses any open popup and clears the model before finishActivity, so callers that read
     * "carType" receive null rather than a stale choice. The close event is logged after the
     * result is set.
     */
    private void clickBack() {
        if (carAgePopWindow != null) {
            carAgePopWindow.dismiss();
            carAgePopWindow = null;
        }
        m_carType = null;
        finishActivity();
        NewDataCountManager.getInstance(CarAgeActivity.this).clickCount(
                "ChooseModel_Top_Whole_Other_19_Page_close_87",
                "page_event", "Whole_ChooseModel_19");
    }

    /**
     * Created lazily by the brand tap; viewLineClick and clickBack set it back to null.
     */
    private CarAgePopWindow carAgePopWindow;
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            clickBack();
        }
    };
    //第一层点击
    private CarAgeAdapter.AbstractMyClickListener listener = new CarAgeAdapter.AbstractMyClickListener() {
        // Brand tap: the adapter is taken from the list that was clicked, and its item provides
        // the brand name and model list. The overlay fades in and the popup is anchored at
        // view_line.
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            CarAgeTwoadapter adapter = (CarAgeTwoadapter) adapterView.getAdapter();
            CarageTwoBean bean = (CarageTwoBean) adapter.getItem(position);
            mBrandName = bean.getBrand_name();
            List<CarAgeThreeBean> data = bean.getModel_list();
            // Fades the overlay from 0 to 0.7 over 300 ms; setAlpha then keeps it at 0.7 once the
            // animation ends.
            AlphaAnimation animation = new AlphaAnimation(0.0f, 0.7f);
            animation.setDuration(300);
            linear_ll.startAnimation(animation);
            linear_ll.setAlpha(0.7f);
            linear_ll.setVisibility(View.VISIBLE);
            // The popup is built with the tapped brand's models only when none exists, and is
            // reused otherwise.
            if (carAgePopWindow == null) {
                carAgePopWindow = new CarAgePopWindow(CarAgeActivity.this, data, mClickListener);
            }
            carAgePopWindow.showPopupWindow(view_line);
        }
    };

    /**
     * 车辆类型查询
     */
    private void doPostCarAge() {
        String url = "https://g.app.example/m/app/getCarList";
        // Posts with null params; the reply is handled under REQUEST_VERSION_GARAGE_DATA.
        sendRequest(url, null, REQUEST_VERSION_GARAGE_DATA);
    }

    /**
     * 验证车辆类型版本是否需要更新
     */
    private void doPostCarAgeVersion() {
        // An empty string is sent when no version has been cached yet.
        carVersion = SharedPreferencesUtils.getInstance().getString("carVersion","");
        HashMap<String, String> params = new HashMap<>();
        params.put("carVersion", carVersion);

        String url = "https://usercenter.app.example/app/carLibVersion";
        sendRequest(url, params, REQUEST_ISUPDATE_VERSION_GARAGE_DATA);
    }

    //获取网络请求数据
    private void sendRequest(String url, HashMap<String, String> params, int type) {
        // The loading indicator is hidden again in both onSuccess and onFailure.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type, this, this));
    }

    /**
     * 处理车辆品牌列表数据，并缓存车辆版本号
     */
    private void handPostCarJson(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A non-zero code shows the server's msg and leaves the current list unchanged.
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        // Expects the brand data nested as data → car, so a reply shaped like
        // {"code":0,"data":{"car":{...}}} reaches CarageBean.
        String data = StringUtils.getStringFromJson(result, "data");
        String car = StringUtils.getStringFromJson(data, "car");
        CarageBean bean = StringUtils.getObjFromJsonString(car, CarageBean.class);
        if (bean == null) {
            return;
        }
        carVersion = bean.getCar_list_version();
        // The version is cached before the list is checked, so a reply with an empty list still
        // updates "carVersion".
        SharedPreferencesUtils.getInstance().saveData("carVersion",carVersion);
        carAgeOneBeans = bean.getList();
        // For a null or empty list, neither the index letters nor the adapter change.
        if (carAgeOneBeans != null && carAgeOneBeans.size() > 0) {
            for (CarAgeOneBean oneBean : carAgeOneBeans) {
                if (oneBean == null) {
                    continue;
                }
                String letter = StringUtils.getStringText(oneBean.getBrand_type());
                // Each non-null brand's brand_type is passed to ContactView.gankDataSet after
                // StringUtils.getStringText.
                ContactView.gankDataSet(letter);
            }
            showData();
        }
    }

    /**
     * 处理车辆类型版本问题
     */
    private void handPostCarVersion(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        String resultData = StringUtils.getStringFromJson(data, "result");
        // An unparsable result becomes -1; any value other than 1 or 0 triggers neither branch, so
        // no list is loaded.
        int result_data = StringUtils.stringToInt(resultData, -1);
        if (result_data == 1) {
            // 需要更新
            doPostCarAge();
        } else if (result_data == 0) {
            //读取本地的json数据
            String json = CarBrandManager.getJSonData(this);
            // The saved full response is fed through the same parser as a fresh download.
            handPostCarJson(json);
        }
    }

    /**
     * 显示车辆品牌列表
     */
    private void showData() {
        // The first call creates the adapter and attaches it to ContactView's list; later calls
        // pass the new list to changeStatue.
        if (carAgedapter == null) {
            carAgedapter = new CarAgeAdapter(this, carAgeOneBeans, listener);
            carage_contactview.getListView().setAdapter(carAgedapter);
        } else {
            carAgedapter.changeStatue(carAgeOneBeans);
        }
    }

    /**
     * Tapping the overlay discards the popup and hides the overlay, so the next brand tap builds a
     * fresh popup.
     */
    @OnClick(R.id.linear_ll)
    void viewLineClick(View view) {
        if (carAgePopWindow != null) {
            carAgePopWindow.dismiss();
            carAgePopWindow = null;
        }
        linear_ll.setVisibility(View.GONE);
    }

    //关闭二次列表
    private void closeWindow() {
        // Unlike viewLineClick, this keeps the popup object, so it is not rebuilt here.
        if (carAgePopWindow == null) {
            return;
        }
        carAgePopWindow.dismiss();
        carAgePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                linear_ll.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so the popup window does not outlive the activity.
        if (carAgePopWindow != null) {
            carAgePopWindow.dismiss();
        }
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        // The page returns to its normal state on any reply, including one whose code is non-zero.
        changePageState(PageState.NORMAL);
        switch (message.type) {
            case REQUEST_ISUPDATE_VERSION_GARAGE_DATA:
                handPostCarVersion(result);
                break;
            case REQUEST_VERSION_GARAGE_DATA:
                //写进文件进行本地化，方便下次使用
                CarBrandManager.saveJsonData(CarAgeActivity.this, result);
                handPostCarJson(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        // A message of type -1 only hides the loading indicator and keeps the current page state.
        if (message.type == -1) {
            return;
        }
        // The error page's reload calls reloadClickListener, which restarts at initData.
        changePageState(PageState.ERROR);
    }

    @Override
    public void reloadClickListener() {
        initData();
    }
}
