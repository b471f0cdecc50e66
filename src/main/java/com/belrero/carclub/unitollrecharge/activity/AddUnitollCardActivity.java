/*
 * Runs one screen for adding a toll card in four modes, chosen by the pageViewShowType intent
 * extra: plate lookup (1), manual card number entry (2), SMS-code binding (3) and direct binding
 * (4). onCreate binds the views and reads the intent extras into fields. showPageView then reveals
 * the sections for the mode and sends the startup requests. Every network reply comes back through
 * onSuccess, which dispatches on the request code stored in CallbackMessage. The add button hands
 * the collected plate, color code and card number to UnitollManager, whose bind calls report back
 * through addUnitollCardSuccess. The plate prefix, color code and plate number are fields shared
 * by the click handlers, the prefix dialog listener and the response handlers.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.event.H5CommandEvent;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.peccancy.manager.PeccancyManager;
import com.belrero.carclub.unitollrecharge.bean.MatchUnitollCardBean;
import com.belrero.carclub.unitollrecharge.linstener.AddUnitollCardSuccessListener;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.ChosePlatePrefixDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加粤通卡页面
 */
public class AddUnitollCardActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, View.OnClickListener, AddUnitollCardSuccessListener {
    /**
     * Color codes sent to the server as licensePlateColorCode. onClick maps each color button to
     * one of these, and addUnitollCardClick falls back to COLOR_BLUE when no button was tapped.
     */
    private static final String COLOR_YELLOW = "01";
    private static final String COLOR_BLUE = "02";
    private static final String COLOR_BLACK = "06";
    private static final String COLOR_WHITE = "98";
    private static final String COLOR_BLUE_WHITE = "97";
    private static final String COLOR_GREEN = "4";
    private static final String COLOR_YELLOW_GREEN = "5";

    /**页面展示类型 1 车牌查询 2 手动输入卡号 3 短信验证绑卡 4 直接绑卡*/
    private int pageViewShowType;
    /**入口类型*/
    private int entranceType;
    /**
     * Plate number filled from the intent bean, the card-info reply or the prefix dialog. The mode
     * 3 and mode 4 bind requests send it.
     */
    private String licensePlateNumber;
    /**
     * Server color code, set by a color button, the intent bean or the card-info reply, and
     * defaulted to COLOR_BLUE on the add click.
     */
    private String licensePlateColorCode;
    /**
     * Display text of the color, taken from the tapped button's label or looked up from the code.
     * addUnitollCardSuccess compares it against display strings to choose the next page.
     */
    private String licensePlateColor;
    private String unitollCardNumber;
    private String phoneNumber;
    /**
     * Label of the action-bar right button, read from the intent. It decides which mode the right
     * button restarts this screen in, and the button is hidden when the label is empty.
     */
    private String tabRightBtnTextContent;

    /**获取验证码类型，默认 9*/
    private int type = 9;

    /**
     * Request codes carried inside CallbackMessage so that onSuccess can tell which reply has
     * arrived.
     */
    private static final int REQUEST_LICENSE_PLATE_PREFIX = 1;
    private static final int REQUEST_GET_INFO_BY_UNITOLL_CARD_NUM = 2;
    private static final int REQUEST_GET_CERTIFICATION_CODE = 3;
    private static final int REQUEST_GET_PAGE_TOP_TIPS = 4;
    @BindView(R.id.page_fill_view)
    View page_fill_view;
    @BindView(R.id.write_page_top_tips)
    TextView write_page_top_tips;
    @BindView(R.id.chose_license_plate_prefix)
    TextView chose_license_plate_prefix;
    @BindView(R.id.et_car_license_plate_num)
    EditText et_car_license_plate_num;
    @BindView(R.id.tv_color_blue)
    TextView tv_color_blue;
    @BindView(R.id.tv_color_yellow)
    TextView tv_color_yellow;
    @BindView(R.id.tv_color_black)
    TextView tv_color_black;
    @BindView(R.id.tv_color_white)
    TextView tv_color_white;
    @BindView(R.id.tv_color_blue_white)
    TextView tv_color_blue_white;
    @BindView(R.id.tv_color_green)
    TextView tv_color_green;
    @BindView(R.id.tv_color_yellow_green)
    TextView tv_color_yellow_green;
    @BindView(R.id.btn_add_unitoll_card)
    TextView btn_add_unitoll_card;
    @BindView(R.id.rl_unitoll_card_num)
    RelativeLayout rl_unitoll_card_num;
    @BindView(R.id.et_unitoll_card_num)
    EditText et_unitoll_card_num;

    @BindView(R.id.ll_write_license_plate_info)
    LinearLayout ll_write_license_plate_info;
    /**
     * Filled only in mode 1 by initColorBtnList. changeBtnView resets every button in it, so in
     * the other modes it stays empty.
     */
    private List<TextView> colorBtnList = new ArrayList<>();

    @BindView(R.id.ll_car_info)
    LinearLayout ll_car_info;
    @BindView(R.id.iv_car_model_icon)
    ImageView iv_car_model_icon;
    @BindView(R.id.tv_license_plate_number)
    TextView tv_license_plate_number;
    @BindView(R.id.tv_license_plate_color)
    TextView tv_license_plate_color;
    /**
     * Card and plate data from the intent, or built from the card-info reply. doPostIsBindCard
     * receives it in mode 2.
     */
    private MatchUnitollCardBean licensePlateInfo;

    @BindView(R.id.ll_sms_certification)
    LinearLayout ll_sms_certification;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;
    @BindView(R.id.et_certification_num)
    EditText et_certification_num;
    @BindView(R.id.btn_get_certification_code)
    TextView btn_get_certification_code;
    /**
     * Created once on the first tap and reused afterwards. Calling start again restarts the full
     * 60-second countdown.
     */
    private TimeCount mTimeCount;

    private UnifiedPromptDialog queryFailDialog;
    private UnifiedPromptDialog addFailDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_unitoll_card);
        // init must run before initListener, because ButterKnife.bind inside it fills the view
        // fields the listeners attach to.
        init();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void init() {
        // Binding comes first because it fills every @BindView field used by the rest of setup.
        ButterKnife.bind(this);
        setTabActionBarTitle("添加粤通卡");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        // Both dialogs are created up front so that onDestroy can always cancel them.
        queryFailDialog = new UnifiedPromptDialog(this);
        addFailDialog = new UnifiedPromptDialog(this, 3);
        // showIntentData must precede showPageView: it sets pageViewShowType, unitollCardNumber
        // and licensePlateInfo, which showPageView reads.
        showIntentData();
        showPageView();
    }

    private void initListener() {
        tv_color_blue.setOnClickListener(this);
        tv_color_yellow.setOnClickListener(this);
        tv_color_black.setOnClickListener(this);
        tv_color_white.setOnClickListener(this);
        tv_color_blue_white.setOnClickListener(this);
        tv_color_green.setOnClickListener(this);
        tv_color_yellow_green.setOnClickListener(this);
        btn_get_certification_code.setOnClickListener(getCertificationCodeListener);
    }

    private void showIntentData() {
        // Defaults to mode 1, plate lookup, when the extra is absent.
        pageViewShowType = getIntent().getIntExtra("pageViewShowType", 1);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        String strPhone = "";
        // Numbers longer than seven characters show the first three and last four digits around
        // four asterisks; for example, 12345678901 becomes 123****8901. Shorter or empty numbers
        // leave the label blank.
        if(!TextUtils.isEmpty(phoneNumber) && phoneNumber.length()>7){
            strPhone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4);
        }
        tv_phone_num.setText(strPhone);
        licensePlateInfo = (MatchUnitollCardBean) getIntent().getSerializableExtra("licensePlateInfo");
        if(licensePlateInfo!=null){
            // Without the bean, entranceType stays 0. The right-button handler checks it against 2
            // to decide whether the manual screen offers a way back to plate matching.
            entranceType = licensePlateInfo.getEntranceType();
        }
        unitollCardNumber = getIntent().getStringExtra("unitollCardNum");
        // A card number passed in is locked in the field; the field can be edited only when no
        // number was given.
        et_unitoll_card_num.setEnabled(TextUtils.isEmpty(unitollCardNumber));
        // The verification-code type defaults to 9. It is sent both with the SMS request and with
        // the mode 3 bind.
        type = getIntent().getIntExtra("BIND_CARD_TYPE_NAME", 9);

        tabRightBtnTextContent = getIntent().getStringExtra("tabRightBtnTextContent");
        // The right button is shown only when the intent supplied a non-empty label.
        setTabActionBarRightTextBtn(tabActionBarRightClick, tabRightBtnTextContent, !TextUtils.isEmpty(tabRightBtnTextContent));
        countPage(pageViewShowType);
    }

    private void countPage(int pageViewShowType) {
        String pageEventName = "";
        // Maps each mode to an analytics page name. Modes 3 and 4 share one name, and an unknown
        // mode gets an empty one.
        switch (pageViewShowType) {
            case 1:
                pageEventName = "YTK_QueryCard_115";
                break;
            case 2:
                pageEventName = "YTK_BindCard_112";
                break;
            case 3:
                pageEventName = "YTK_AddCard_116";
                break;
            case 4:
                pageEventName = "YTK_AddCard_116";
                break;
            default:
                pageEventName = "";
        }
        setPageEventName(pageEventName);
    }

    private void showPageView() {
        // Every section is hidden and the button reset to the add label first, so each case only
        // has to reveal its own views.
        page_fill_view.setVisibility(View.VISIBLE);
        ll_write_license_plate_info.setVisibility(View.GONE);
        rl_unitoll_card_num.setVisibility(View.GONE);
        ll_car_info.setVisibility(View.GONE);
        ll_sms_certification.setVisibility(View.GONE);
        btn_add_unitoll_card.setText("添加");
        switch (pageViewShowType) {
            // Mode 1 shows plate entry, relabels the button as query, and loads the prefix list
            // and the top tip text.
            case 1:
                page_fill_view.setVisibility(View.GONE);
                ll_write_license_plate_info.setVisibility(View.VISIBLE);
                btn_add_unitoll_card.setText("查询");
                initColorBtnList();
                requestLicensePlatePrefix();
                requestPageTopTips();
                break;
            case 2:
                rl_unitoll_card_num.setVisibility(View.VISIBLE);
                break;
            // Mode 3 shows SMS code entry beside the prefilled card number; mode 4 shows only the
            // card number.
            case 3:
                ll_sms_certification.setVisibility(View.VISIBLE);
                rl_unitoll_card_num.setVisibility(View.VISIBLE);
                et_unitoll_card_num.setText(unitollCardNumber);
                break;
            case 4:
                rl_unitoll_card_num.setVisibility(View.VISIBLE);
                et_unitoll_card_num.setText(unitollCardNumber);
                break;
        }
        // Called for every mode; requestGetCardInfo itself returns at once for mode 1.
        requestGetCardInfo(pageViewShowType, unitollCardNumber);
    }

    private void initColorBtnList() {
        colorBtnList.add(tv_color_blue);
        colorBtnList.add(tv_color_yellow);
        colorBtnList.add(tv_color_black);
        colorBtnList.add(tv_color_white);
        colorBtnList.add(tv_color_blue_white);
        colorBtnList.add(tv_color_green);
        colorBtnList.add(tv_color_yellow_green);
    }

    @OnClick(R.id.btn_add_unitoll_card)
    void addUnitollCardClick(View view) {
        // When no color was tapped, the blue code is used, so every mode sends some color code.
        if (TextUtils.isEmpty(licensePlateColorCode)) {
            licensePlateColorCode = COLOR_BLUE;
        }
        // The source, bind-type, priority and serial extras are forwarded unchanged to whichever
        // request the mode makes.
        String bindCardOrCarSource = getIntent().getStringExtra("bindCardOrCarSource");
        String bindTypeSource = getIntent().getStringExtra("bindTypeSource");
        String bindCardOrCarPriority = getIntent().getStringExtra("bindCardOrCarPriority");
        String bindCardOrCarJlyNo = getIntent().getStringExtra("bindCardOrCarJlyNo");
        switch (pageViewShowType) {
            case 1:
                String strNumber = et_car_license_plate_num.getText().toString().trim();
                // The query is built from the prefix fields plus the freshly typed text, not from
                // licensePlateNumber, which changes only when the prefix dialog confirms. Until
                // the dialog confirms, the prefix fields keep their initial values.
                String plateNumber = strProvince+strCode+strNumber;
                String queryPlateNumber = StringUtils.lowerToUpper(plateNumber).trim();
                UnitollManager.getInstance().requestQueryOneUnitollCard(this, queryPlateNumber, licensePlateColorCode, bindCardOrCarSource, bindCardOrCarPriority, bindCardOrCarJlyNo, 1, bindTypeSource);
                break;
            case 2:
                String unitollCardNum = et_unitoll_card_num.getText().toString().trim();
                // An empty card number stops here with a prompt, and nothing is sent.
                if (TextUtils.isEmpty(unitollCardNum)) {
                    UIUtil.showMessage(this, "请输入卡号");
                    return;
                }
                UnitollManager.getInstance().doPostIsBindCard(this, unitollCardNum, licensePlateInfo, bindCardOrCarSource, bindCardOrCarPriority, bindCardOrCarJlyNo, bindTypeSource);

                break;
            case 3:
                String certificationCode = et_certification_num.getText().toString().trim();
                // Mode 3 binds with the unitollCardNumber stored from the intent, not the field
                // text; the field only shows that number prefilled.
                if (TextUtils.isEmpty(certificationCode)) {
                    UIUtil.showMessage(this, "请输入验证码");
                    return;
                }
                // This activity is passed as the listener, so the bind result arrives in
                // addUnitollCardSuccess.
                UnitollManager.getInstance().doPostBindUnitollCard(this, type, phoneNumber, unitollCardNumber,
                        certificationCode, licensePlateNumber, licensePlateColorCode, this);

                break;
            case 4:
                // Mode 4 binds without SMS entry, sending type 0 and fixed phone and code values
                // together with the stored card and plate data.
                UnitollManager.getInstance().doPostBindUnitollCard(this, 0,"1008610086", unitollCardNumber,
                        "11111", licensePlateNumber, licensePlateColorCode, this);
                break;
        }
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Restarts this screen in the other mode, carrying over the four source extras. It then
     * finishes the current instance so that only the new one stays open.
     */
    private View.OnClickListener tabActionBarRightClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(AddUnitollCardActivity.this, AddUnitollCardActivity.class);
            String bindCardOrCarSource = getIntent().getStringExtra("bindCardOrCarSource");
            String bindTypeSource = getIntent().getStringExtra("bindTypeSource");
            String bindCardOrCarPriority = getIntent().getStringExtra("bindCardOrCarPriority");
            String bindCardOrCarJlyNo = getIntent().getStringExtra("bindCardOrCarJlyNo");
            intent.putExtra("bindCardOrCarSource", bindCardOrCarSource);
            intent.putExtra("bindTypeSource", bindTypeSource);
            intent.putExtra("bindCardOrCarPriority", bindCardOrCarPriority);
            intent.putExtra("bindCardOrCarJlyNo", bindCardOrCarJlyNo);
            // 手动添加 switches to manual card entry (mode 2) and offers 车牌匹配 as the next label,
            // unless entranceType is 2, in which case the new screen has no right button. 车牌匹配
            // switches to plate lookup (mode 1) with 手动添加 as its label. Any other label sets no
            // mode extra, so the new screen falls back to mode 1.
            if("手动添加".equals(tabRightBtnTextContent)){
                intent.putExtra("pageViewShowType", 2);
                if(entranceType != 2){
                    intent.putExtra("tabRightBtnTextContent", "车牌匹配");
                }
            }else if("车牌匹配".equals(tabRightBtnTextContent)){
                intent.putExtra("pageViewShowType", 1);
                intent.putExtra("tabRightBtnTextContent", "手动添加");
            }
            startActivity(intent);
            finish();
        }
    };

    private View.OnClickListener getCertificationCodeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The countdown starts before the request is sent, so the button is locked for the
            // full period whether or not the request succeeds.
            startTimeCount();
            requestGetCertificationCode();
        }
    };

    private void startTimeCount() {
        if (mTimeCount == null) {
            // 60000 ms in total with 1000 ms steps, so the label counts down in whole seconds.
            mTimeCount = new TimeCount(60000, 1000);
        }
        mTimeCount.start();
    }

    /**
     * An inner class so it can reach the code button. Each tick disables the button and shows the
     * remaining seconds; when the countdown finishes, the button is enabled again with its
     * original label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btn_get_certification_code.setEnabled(true);
            btn_get_certification_code.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_get_certification_code.setEnabled(false);
            // Integer division truncates, so 59500 ms left shows 59 秒.
            btn_get_certification_code.setText(millisUntilFinished / 1000 + " 秒");
        }
    }

    @OnClick(R.id.chose_license_plate_prefix)
    void chosePlatePrefixClick(View view) {
        // The dialog opens only once the prefix list is cached in PeccancyManager; before that, a
        // tap does nothing.
        PeccanyCarCodeBean peccanyCarCodeBean = PeccancyManager.getInstance().getPeccanyCarCodeBean();
        if (peccanyCarCodeBean != null && peccanyCarCodeBean.getData() != null) {
            showChosePlatePrefixDialog(peccanyCarCodeBean.getData());
        }
    }

    /**
     * Handles only the seven color buttons. Each one sets its color code and highlights the tapped
     * button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_color_blue:
                licensePlateColorCode = COLOR_BLUE;
                changeBtnView((TextView)v);
                break;
            case R.id.tv_color_yellow:
                licensePlateColorCode = COLOR_YELLOW;
                changeBtnView((TextView)v);
                break;
            case R.id.tv_color_black:
                licensePlateColorCode = COLOR_BLACK;
                changeBtnView((TextView)v);
                break;
            case R.id.tv_color_white:
                licensePlateColorCode = COLOR_WHITE;
                changeBtnView((TextView)v);
                break;
            case R.id.tv_color_blue_white:
                licensePlateColorCode = COLOR_BLUE_WHITE;
                changeBtnView((TextView)v);
                break;
            case R.id.tv_color_green:
                licensePlateColorCode = COLOR_GREEN;
                changeBtnView((TextView)v);
                break;
            case R.id.tv_color_yellow_green:
                licensePlateColorCode = COLOR_YELLOW_GREEN;
                changeBtnView((TextView)v);
                break;
        }
    }

    /**
     * Resets every button in colorBtnList to the unselected look, then highlights the given one
     * and stores its label as licensePlateColor.
     */
    private void changeBtnView(TextView textView) {
        for (int i=0; i< colorBtnList.size(); i++){
            colorBtnList.get(i).setBackgroundResource(R.drawable.border_e4e4e4_corners49);
            colorBtnList.get(i).setTextColor(ContextCompat.getColor(this, R.color.my_222222));
        }
        textView.setBackgroundResource(R.drawable.border_d6ab75_corners49);
        textView.setTextColor(ContextCompat.getColor(this, R.color.my_d6ab75));
        licensePlateColor = textView.getText().toString();
    }

    /**
     * The prefix parts default to 粤 and A until the dialog confirms, and the lookup query joins
     * them without a space.
     */
    private String strProvince = "粤";
    private String strCode = "A";
    private ChosePlatePrefixDialog carCodeDialog;
    private ChosePlatePrefixDialog.PeccancyCityCodeListener prefixListener = new ChosePlatePrefixDialog.PeccancyCityCodeListener() {
        @Override
        public void onSureClick(String province, String code, PeccanyCarCodeBean.CityMessage cityMessage) {
            dismissChoseDialog();
            strProvince = StringUtils.getStringText(province);
            strCode = StringUtils.getStringText(code);
            String prefix = strProvince+" "+strCode;
            StringUtils.setStringText(chose_license_plate_prefix, prefix);
            String strNumber = et_car_license_plate_num.getText().toString();
            String plateNumber = prefix+strNumber;
            licensePlateNumber = StringUtils.lowerToUpper(plateNumber).trim();
        }

        @Override
        public void onCancelClick() {
            dismissChoseDialog();
        }
    };

    private void showChosePlatePrefixDialog(final ArrayList<PeccanyCarCodeBean.CarCodeMessage> carCodeDatas) {
        // The dialog is built once with the first list passed in; later opens reuse it.
        if(carCodeDialog ==null){
            carCodeDialog =new ChosePlatePrefixDialog(this, carCodeDatas, prefixListener);
        }
        carCodeDialog.show();
        carCodeDialog.setDialogWidthAndHeight();
        carCodeDialog.setGravity(Gravity.BOTTOM);
        carCodeDialog.setWindowAnimations(R.style.AnimationBottom);
        // The arrow icon switches to the up state while the dialog is open, and dismissChoseDialog
        // switches it back.
        chose_license_plate_prefix.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_plate_num_up_icon, 0);
    }
    private void dismissChoseDialog() {
        // Returns quietly when the dialog was never created.
        if(carCodeDialog==null){
            return;
        }
        carCodeDialog.dismiss();
        chose_license_plate_prefix.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_plate_num_down_icon, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 请求车牌前缀信息
     */
    private void requestLicensePlatePrefix() {
        // Skips the request when PeccancyManager already holds the list, so the list is fetched
        // only while nothing is cached.
        PeccanyCarCodeBean carCodeBean = PeccancyManager.getInstance().getPeccanyCarCodeBean();
        if(carCodeBean!=null){
            return;
        }
        String url = "https://usercenter.appvendor.example/app/illegal/provinces";
        sendPostRequest(url, null, REQUEST_LICENSE_PLATE_PREFIX);
    }

    /**
     * 请求页面顶上提示文字
     */
    private void requestPageTopTips() {
        HashMap<String, String> para = new HashMap<String, String>();
        String bindCardOrCarSource = getIntent().getStringExtra("bindCardOrCarSource");
        // The source extra may be null; it is put into the parameter map as it is.
        para.put("source", bindCardOrCarSource);
        sendGetRequest("https://peccancy.appvendor.example/home/bind-car-success", para, REQUEST_GET_PAGE_TOP_TIPS);
    }

    /**
     * 请求根据卡号获取车牌号码和手机号
     */
    private void requestGetCardInfo(int pageViewShowType, String unitollCardNumber) {
        // Mode 1 takes its plate from user input, so there is nothing to look up.
        if(pageViewShowType==1){
            return;
        }
        // The intent bean takes precedence over a network lookup: its color and plate are used
        // directly.
        if (licensePlateInfo != null) {
            licensePlateColorCode = licensePlateInfo.getColor();
            licensePlateNumber = licensePlateInfo.getLicense();
            showIntentLicensePlateInfo();
            return;
        }

        // With neither a bean nor a card number there is nothing to look up, and the car-info row
        // stays hidden.
        if (TextUtils.isEmpty(unitollCardNumber)) {
            return;
        }

        HashMap<String, String> para = new HashMap<String, String>();
        para.put("card_no", unitollCardNumber);
        String url = "https://api-unitoll.appvendor.example/car/get-plate-and-telephone-info-by-card-no";
        sendPostRequest(url, para, REQUEST_GET_INFO_BY_UNITOLL_CARD_NUM);
    }

    private void showIntentLicensePlateInfo() {
        // The color text is derived from the code by UnitollManager. The car-info row is shown
        // only when a plate number is known.
        licensePlateColor = UnitollManager.getLicensePlateColorText(licensePlateColorCode);
        tv_license_plate_number.setText(licensePlateNumber);
        tv_license_plate_color.setText(licensePlateColor);
        ll_car_info.setVisibility(TextUtils.isEmpty(licensePlateNumber) ? View.GONE : View.VISIBLE);
        // In mode 3, the card status is checked as soon as plate data is known, whether it came
        // from the intent or from the reply.
        if (pageViewShowType == 3) {
            String bindCardOrCarSource = getIntent().getStringExtra("bindCardOrCarSource");
            String bindTypeSource = getIntent().getStringExtra("bindTypeSource");
            String bindCardOrCarPriority = getIntent().getStringExtra("bindCardOrCarPriority");
            String bindCardOrCarJlyNo = getIntent().getStringExtra("bindCardOrCarJlyNo");
            UnitollManager.getInstance().doPostCheckCardStatus(this, unitollCardNumber, licensePlateNumber, true, bindCardOrCarSource, bindCardOrCarPriority, bindCardOrCarJlyNo, bindTypeSource);
        }
    }

    /**
     * 请求获取短信验证码
     */
    private void requestGetCertificationCode() {
        HashMap<String, String> para = new HashMap<String, String>();
        para.put("phone", phoneNumber);
        // type is sent as its decimal string, so 9 is sent as "9".
        para.put("type", type + "");
        String url = "https://api-unitoll.appvendor.example/card/unifiedVerifyCode";
        sendPostRequest(url, para, REQUEST_GET_CERTIFICATION_CODE);
    }

    /**
     * Both send helpers show the loading indicator; every reply, success or failure, hides it
     * again in onSuccess or onFailure.
     */
    private void sendPostRequest(String url, HashMap<String, String> para, int requestType) {
        showLoading();
        OKHttpUtil.sendRequest(url
                , OKHttpUtil.HttpMethod.POST
                , para
                , new CallbackMessage(requestType, this, this));
    }

    private void sendGetRequest(String url, HashMap<String, String> para1, int requestType) {
        showLoading();
        OKHttpUtil.sendRequest(url
                , OKHttpUtil.HttpMethod.GET
                , para1
                , new CallbackMessage(requestType, this, this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage msgObj) {
        hideLoading();
        // Dispatches on the request code stored in the CallbackMessage; unknown codes are ignored.
        switch (msgObj.type) {
            case REQUEST_LICENSE_PLATE_PREFIX:
                handleLicensePlatePrefix(json);
                break;
            case REQUEST_GET_INFO_BY_UNITOLL_CARD_NUM:
                handleUnitollCardInfo(json);
                break;
            case REQUEST_GET_CERTIFICATION_CODE:
                handleCertificationCode(json);
                break;
            case REQUEST_GET_PAGE_TOP_TIPS:
                handlePageTopTips(json);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception arg1, CallbackMessage msgObj) {
        // A failure only hides the loading indicator; no message is shown and no field changes.
        hideLoading();
    }

    private void handleUnitollCardInfo(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        // A non-zero code shows the server message and leaves the plate fields unchanged.
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        // Plate and color are read from the nested data object. The bean is created or updated so
        // that a later mode 2 add sends them.
        String data = StringUtils.getStringFromJson(json, "data");
        licensePlateNumber = StringUtils.getStringFromJson(data, "license");
        licensePlateColorCode = StringUtils.getStringFromJson(data, "color");
        showIntentLicensePlateInfo();
        if (licensePlateInfo == null) {
            licensePlateInfo = new MatchUnitollCardBean();
        }
        licensePlateInfo.setColor(licensePlateColorCode);
        licensePlateInfo.setLicense(licensePlateNumber);
    }

    private void handleCertificationCode(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            UIUtil.showMessage(getApplicationContext(), msg);
            return;
        }
        // Only reports the outcome; the countdown started on the tap keeps running either way.
        UIUtil.showMessage(getApplicationContext(), "验证码已发送至手机");
    }

    private void handlePageTopTips(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String data = StringUtils.getStringFromJson(json, "data");
        // An error code or empty data leaves the existing tip text in place. A missing guide_text
        // falls back to the string resource.
        if (code != 0 || TextUtils.isEmpty(data)) {
            return;
        }
        String guideText = StringUtils.getStringFromJson(data, "guide_text");
        write_page_top_tips.setText(TextUtils.isEmpty(guideText) ? getString(R.string.string_add_card_page_top_tips) : guideText);
    }

    @Override
    public void addUnitollCardSuccess(boolean addOk) {
        // On success, the static bind flag is set, finishedBack is posted on EventBus and
        // Bind_success is logged before the next page is chosen. On failure, the fail dialog is
        // shown and Bind_fail is logged.
        if (addOk == true) {
            Constant.bindCardResult = true;
            EventBus.getDefault().post(new H5CommandEvent("finishedBack"));
            NewDataCountManager.getInstance(this).doPostClickCount("Bind_success");
            String bindCardOrCarSource = getIntent().getStringExtra("bindCardOrCarSource");
            String bindTypeSource = getIntent().getStringExtra("bindTypeSource");
            String bindCardOrCarPriority = getIntent().getStringExtra("bindCardOrCarPriority");
            String bindCardOrCarJlyNo = getIntent().getStringExtra("bindCardOrCarJlyNo");
            // Only mode 3 with the color text 蓝牌 or 渐变绿色 continues to the car-info page; every
            // other success opens the result web page.
            if (pageViewShowType == 3 && ("蓝牌".equals(licensePlateColor) || "渐变绿色".equals(licensePlateColor))) {
                JumpManager.jumpToAddCarInfoPage(this,null, licensePlateNumber, licensePlateColorCode, unitollCardNumber, bindCardOrCarSource, bindCardOrCarPriority, bindCardOrCarJlyNo, bindTypeSource);
            } else {
                // Empty source and priority default to 1 in the URL, while the bind-type and
                // serial values are appended as given.
                bindCardOrCarSource = TextUtils.isEmpty(bindCardOrCarSource)?"1":bindCardOrCarSource;
                bindCardOrCarPriority = TextUtils.isEmpty(bindCardOrCarPriority)?"1":bindCardOrCarPriority;
                String targetUrl = "https://chewu.appvendor.example/common/dist/bind_success?setHeadView=0";
                targetUrl = StringUtils.urlAppendParam(targetUrl, "source", bindCardOrCarSource);
                targetUrl = StringUtils.urlAppendParam(targetUrl, "bind_type_source", bindTypeSource);
                targetUrl = StringUtils.urlAppendParam(targetUrl, "priority", bindCardOrCarPriority);
                targetUrl = StringUtils.urlAppendParam(targetUrl, "jly_no", bindCardOrCarJlyNo);
                UIUtil.gotoJpWeb(this, targetUrl, null, null);
            }
            // After navigating, this screen and the match-list screen are closed through
            // ExitAppUtils.
            ExitAppUtils.getInstance().delActivity(AddUnitollCardActivity.class);
            ExitAppUtils.getInstance().delActivity(MatchUnitollCardListActivity.class);
        } else {
            showAddFailDialog();
            NewDataCountManager.getInstance(this).doPostClickCount("Bind_fail");
        }
    }

    private void handleLicensePlatePrefix(String json) {
        // Only a parsed reply with code 0 is cached. A parsed error shows its message, and a reply
        // that fails to parse is ignored.
        PeccanyCarCodeBean carCodeBean = StringUtils.getObjFromJsonString(json, PeccanyCarCodeBean.class);
        if (carCodeBean != null && carCodeBean.getCode() == 0) {
            PeccancyManager.getInstance().setPeccanyCarCodeBean(carCodeBean);
        } else if (carCodeBean != null) {
            MyToast.show(this, carCodeBean.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    private void showAddFailDialog() {
        // The listener is replaced each time the dialog is shown; confirming only dismisses the
        // dialog.
        addFailDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(AddUnitollCardActivity.this, addFailDialog);
            }

            @Override
            public void doCancel() {
            }
        });
        UIUtil.showDialog(AddUnitollCardActivity.this, addFailDialog);
        addFailDialog.setTitle("添加失败");
        addFailDialog.setTitleText(getResources().getString(R.string.string_add_unitoll_card_fail_tips));
        addFailDialog.setTitleTextColor(ContextCompat.getColor(this, R.color.my_666666));
        addFailDialog.setTitleTextSize(14);
        addFailDialog.setSecondbtnText("确认");
        addFailDialog.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both dialogs and the countdown, so no timer tick touches the views after the
        // screen is gone.
        UIUtil.cancelDialog(queryFailDialog);
        UIUtil.cancelDialog(addFailDialog);
        if (mTimeCount != null) mTimeCount.cancel();
    }
}
