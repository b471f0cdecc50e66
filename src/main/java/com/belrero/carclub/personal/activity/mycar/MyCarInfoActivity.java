/*
 * Shows a form for one car's plate, frame number, engine number, plate colour and model, and uses
 * it to bind a new car, edit a verified one or delete it through HTTP requests. onCreate runs
 * initView first, which finds the views, attaches the text watchers and selects the first colour.
 * It then runs initData, which fills the form from the "data" extra, and finally initListener. The
 * plate is held in three parts: strProvince and strCity come from the region picker and the rest
 * is typed into a text box, and each request joins them. Every request goes through sendRequest
 * with a type code (1 bind, 2 region list, 3 remove, 4 edit), and onSuccess uses that code to
 * choose the handler. m_isSure decides whether submit binds or edits, and m_isFromSure tracks
 * whether the loaded data is still unchanged.
 */
package com.belrero.carclub.personal.activity.mycar;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.manager.PeccancyManager;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.peccancy.CarAgeActivity;
import com.belrero.carclub.peccancy.bean.CarAgeThreeBean;
import com.belrero.carclub.personal.mycar.view.BindFaieldDialog;
import com.belrero.carclub.util.AllCapTransformationMethod;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.ChangeAddressDialog;
import com.belrero.carclub.widget.PromptBoxDialog;
import com.belrero.carclub.widget.UnifiedPromptDialog;

import java.util.ArrayList;

/**
 * Serves as the click listener for the form's own views and as the HTTP callback for every request
 * it sends.
 */
public class MyCarInfoActivity extends BaseActivity implements View.OnClickListener ,HttpUtil.CustomRequestCallback {
    /**
     * Request code for the bind result screen; when that screen returns, onActivityResult finishes
     * this one.
     */
    static final int REQUEST_BIND_SUCC = 1001;
    /**
     * Plate colour codes sent as vehicle_color. ERRON_CARD means no colour is chosen; the other
     * five appear in the same order as the colour buttons in colorArray, and both clickColor and
     * getColorIndexFormString rely on that order.
     */
    static final String ERRON_CARD = "00";
    static final String YELLOW_CARD = "01";
    static final String BLUE_CARD = "02";
    static final String BLACK_CARD = "06";
    static final String WHITE_CARD = "98";
    static final String BLUE_WHITE_CARD = "97";
    /**
     * Request code for the car model screen that choseCarType opens.
     */
    public static final int REQUEST_MY_CAR_TYPE = 1002;

    /**
     * Tells hiddenLinearLayoutItem which hint wording to use: the frame-number row or the
     * engine-number row.
     */
    private final int CJH_TYPE = 1;
    private final int FDJH_TYPE = 2;

    private Button carauthenAdd;
    private TextView carauthenCheckCityCarcode;
    private EditText carauthenInputAllCarnubmer;
    private EditText carauthenCjhNumber;
    private EditText carauthenFdjhNumber;
    private ImageView carauthenCjhQuestionIcon;
    private ImageView carauthenFdjhQuestionIcon;
    private RelativeLayout carauthenPromptRl;
    private LinearLayout carauthenCjhLl;
    private LinearLayout carauthenFdjhLl;

    private View carauthenCjhView;
    private View carauthenFdjhView;

    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;

    @ViewInject(R.id.tab_actiobar_right)
    private ImageView tabActionRight;

    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;

    @ViewInject(R.id.tab_actiobar_right_texttrue)
    private TextView tab_actiobar_right_texttrue;

    /**
     * First two plate characters, kept apart from the typed remainder; initData or the region
     * picker replace these defaults, and the label shows them separated by a space.
     */
    private String strProvince = "粤";
    private String strCity = "A";
    /**
     * Starts as ERRON_CARD, but initView's clickColor(0) sets it to BLUE_CARD before any request
     * can be sent.
     */
    private String m_cardColor = ERRON_CARD;

    private PromptBoxDialog promptDialog ;


    private ChangeAddressDialog carCodeDialog;

    private ArrayList<Button> m_carColorButton = new ArrayList<Button>();

    /**
     * Chosen model; when it is non-null its model_id goes with both bind and edit requests. It is
     * set from the incoming car data or from the model screen's result.
     */
    private CarAgeThreeBean m_carType;
    private ImageView m_carTypeIcon;
    private TextView m_carTypeNmae;
    private BitmapUtils m_bitMap;
    /**
     * True when the loaded car is verified; the form is then locked and submit sends an edit
     * instead of a bind.
     */
    private boolean m_isSure = false;
    /**
     * Set to 1 when the screen opens with an existing car and sent as is_un_verified on bind. Any
     * change to the three text fields or any tap on a colour button resets it to 0. initData sets
     * it again after its own setText calls, because the watchers are added first.
     */
    private int m_isFromSure = 0;
    /**
     * Read from the "isNeedLoad" extra; after a successful bind it makes onActivityResult open the
     * car list.
     */
    private boolean m_isNeedLoad = false;

    /**
     * Built once in initView and reused for every delete prompt and bind failure; onDestroy
     * cancels both.
     */
    private UnifiedPromptDialog m_dialog;
    private BindFaieldDialog m_bindFaileDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_info);
        isShowTabActionBar(false);
        // initView must run before initData, because initData writes into the views and relies on
        // the text watchers already being attached.
        initView();
        initData();
        initListener();

    }



    private void initView() {
        // Fills the @ViewInject fields; the action bar setup below uses them, so it must come
        // first.
        ViewUtils.inject(this);
        actiobarTitle.setText("车辆信息");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        tab_actiobar_right_texttrue.setText("删除");
        tab_actiobar_right_texttrue.setTextSize(15);
        tab_actiobar_right_texttrue.setOnClickListener(tabActionRightClick);

        m_bitMap = UIUtil.bitmapUtils(this,R.drawable.image_rtyu);
        carauthenAdd = (Button) findViewById(R.id.carauthen_add);
        carauthenCheckCityCarcode = (TextView) findViewById(R.id.carauthen_check_city_carcode);
        carauthenInputAllCarnubmer = (EditText) findViewById(R.id.carauthen_input_all_carnubmer);
        carauthenCjhNumber = (EditText) findViewById(R.id.carauthen_cjh_number);
        carauthenFdjhNumber = (EditText) findViewById(R.id.carauthen_fdjh_number);
        carauthenCjhQuestionIcon = (ImageView) findViewById(R.id.carauthen_cjh_question_icon);
        carauthenFdjhQuestionIcon = (ImageView) findViewById(R.id.carauthen_fdjh_question_icon);
        carauthenPromptRl = (RelativeLayout) findViewById(R.id.carauthen_prompt_rl);
        carauthenCjhLl = (LinearLayout) findViewById(R.id.carauthen_cjh_ll);
        carauthenFdjhLl = (LinearLayout) findViewById(R.id.carauthen_fdjh_ll);
        carauthenCjhView = findViewById(R.id.carauthen_cjh_view);
        carauthenFdjhView = findViewById(R.id.carauthen_fdjh_view);
        LinearLayout carType = (LinearLayout)findViewById(R.id.carauthen_fdjh_ll_input_car);
        carType.setOnClickListener(this);

        m_carTypeIcon = (ImageView)findViewById(R.id.my_car_info_car_icon);
        m_carTypeNmae = (TextView)findViewById(R.id.my_car_info_car_name);

        // All three inputs share one watcher, and any change to any of them clears m_isFromSure.
        carauthenInputAllCarnubmer.addTextChangedListener(m_editListen);
        carauthenFdjhNumber.addTextChangedListener(m_editListen);
        carauthenCjhNumber.addTextChangedListener(m_editListen);


        // The inputs display upper case, but add() still converts and trims the raw text itself
        // before sending it.
        carauthenInputAllCarnubmer.setTransformationMethod(new AllCapTransformationMethod());
        carauthenFdjhNumber.setTransformationMethod(new AllCapTransformationMethod());
        carauthenCjhNumber.setTransformationMethod(new AllCapTransformationMethod());
        SharedPreferenceUtils.initSharedPreference(this);
        // Hides the prompt banner when the stored flag is true; this screen only reads the flag.
        boolean isclose_prompt = SharedPreferenceUtils.getBoolean("isclose_carauthen_prompt", false);
        if (isclose_prompt) {
            carauthenPromptRl.setVisibility(View.GONE);
        }

        Button blueButton = (Button)findViewById(R.id.my_car_info_color_blue);
        m_carColorButton.add(blueButton);
        Button yellowButton = (Button)findViewById(R.id.my_car_info_color_yellow);
        m_carColorButton.add(yellowButton);
        Button blackButton = (Button)findViewById(R.id.my_car_info_color_black);
        m_carColorButton.add(blackButton);
        Button whiteButton = (Button)findViewById(R.id.my_car_info_color_whilte);
        m_carColorButton.add(whiteButton);
        Button blueWhiteButton = (Button)findViewById(R.id.my_car_info_color_blue_white);
        m_carColorButton.add(blueWhiteButton);

        // Each button's tag is its index in m_carColorButton, and m_clickColor reads that index
        // back to select the button.
        for (int i = 0 ;i< m_carColorButton.size();i++){
            m_carColorButton.get(i).setTag(i);
            m_carColorButton.get(i).setOnClickListener(m_clickColor);
        }

        // Called directly rather than through m_clickColor, so m_isFromSure is not changed here.
        clickColor(0);

        m_dialog = new UnifiedPromptDialog(this);
        m_bindFaileDialog = new BindFaieldDialog(this);
        m_bindFaileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The failure dialog's confirm button only dismisses it; the form stays as entered.
        m_bindFaileDialog.setClicklistener(new BindFaieldDialog.ClickListenerBindInterfaces(){
            @Override
            public void doConfirm() {
                m_bindFaileDialog.dismiss();
            }
        });
        setInputFocus();
    }

    private void initData(){
        Intent intent = getIntent();
        // Null when a new car is being added; the form then keeps its defaults and submit takes
        // the bind path.
        MyCarInfo carData = (MyCarInfo)intent.getSerializableExtra("data");
        m_isNeedLoad = intent.getBooleanExtra("isNeedLoad",false);
        if (carData != null){
            m_isFromSure = 1;
            // The plate is split as first character province, second character city, and the rest
            // typed. Example: "粤B12345" gives strProvince "粤", strCity "B", box "12345" and label
            // "粤 B". A plate of five characters or fewer leaves the defaults in place.
            if (!TextUtils.isEmpty(carData.plate_num) &&carData.plate_num.length() > 5){
                strCity = carData.plate_num.substring(1,2);
                strProvince = carData.plate_num.substring(0,1);
                String number = carData.plate_num.substring(2);

                String cityCode = strProvince + " " + strCity;
                StringUtils.setStringText(carauthenCheckCityCarcode, cityCode);
                carauthenInputAllCarnubmer.setText(number);
                Editable etext = carauthenInputAllCarnubmer.getText();
                // Puts the cursor after the loaded text.
                carauthenInputAllCarnubmer.setSelection(etext.length());
            }
            if (!TextUtils.isEmpty(carData.carriage_num)){
                carauthenCjhNumber.setText(carData.carriage_num);
            }
            if (!TextUtils.isEmpty(carData.engine_num)){
                carauthenFdjhNumber.setText(carData.engine_num);
            }
            // The setText calls above run the text watchers, so the flag is set again here.
            m_isFromSure = 1;
            if (!TextUtils.isEmpty(carData.car_color)){
                m_cardColor = carData.car_color;
                // Example: "06" maps to index 2, the black button. An unknown code maps to 0, and
                // clickColor then overwrites m_cardColor with BLUE_CARD, so the stored code does
                // not survive.
                int index = getColorIndexFormString(m_cardColor);

                clickColor(index);
            }
            m_isSure = carData.verified;
            // A verified car gets locked inputs and colour buttons, a disabled region label, and a
            // visible delete action. add() then takes the edit path.
            if (m_isSure){
                carauthenFdjhNumber.setEnabled(false);
                carauthenCjhNumber.setEnabled(false);
                carauthenInputAllCarnubmer.setEnabled(false);
                for (int i = 0 ;i< m_carColorButton.size();i++){
                    m_carColorButton.get(i).setEnabled(false);
                }
                tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
                carauthenCjhNumber.setFocusable(false);
                carauthenFdjhNumber.setFocusable(false);
                carauthenInputAllCarnubmer.setFocusable(false);
                carauthenAdd.setText("提交保存");
                carauthenCheckCityCarcode.setEnabled(false);
                // Hiding the engine row also removes its check in add(), because add() validates
                // only visible rows.
                if (TextUtils.isEmpty(carData.engine_num)){
                    carauthenFdjhLl.setVisibility(View.GONE);
                    carauthenFdjhView.setVisibility(View.GONE);
                }
            }
            // A model_id of 0 or less means no model. Otherwise m_carType is rebuilt from the car
            // data so later requests can send its id.
            if (carData.model_id>0){
                m_bitMap.display(m_carTypeIcon, StringUtils.getStringText(carData.model_icon));
                m_carTypeNmae.setText(carData.model_name);
                m_carType = new CarAgeThreeBean();
                m_carType.setModel_id(""+carData.model_id);
                m_carType.setModel_name(carData.model_name);
                m_carType.setModel_icon(carData.model_icon);
            }
        }
    }

    /**
     * Reverse of the mapping in clickColor: returns the button index for a colour code, or 0 when
     * the code is not one of the five.
     */
    private int getColorIndexFormString(String color){
        String[] colorArray = {BLUE_CARD,YELLOW_CARD,BLACK_CARD,WHITE_CARD,BLUE_WHITE_CARD} ;
        for (int i =0 ;i<colorArray.length;i++){
            if (colorArray[i].equals(color)){
                return i;
            }
        }
        return 0;
    }



    /**
     * Any touch on the root layout hides the soft keyboard; returning false lets the touch
     * continue to the views as usual.
     */
    private void setInputFocus() {
        final LinearLayout rootLayout =  (LinearLayout)findViewById(R.id.activity_my_car_info_a);
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) MyCarInfoActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);

                return false;
            }
        });
    }

    private void initListener() {
        carauthenAdd.setOnClickListener(this);
        carauthenCjhQuestionIcon.setOnClickListener(this);
        carauthenFdjhQuestionIcon.setOnClickListener(this);
        carauthenCheckCityCarcode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.carauthen_check_city_carcode :
                // The region list is cached in the PeccancyManager singleton. On the first tap it
                // is fetched as type 2, and handleCarCodeMessage caches it and opens the picker.
                // Later taps open the picker directly; a cached bean with null data does nothing.
                PeccanyCarCodeBean bean = PeccancyManager.getInstance().getPeccanyCarCodeBean() ;
                if(bean == null){
                    doPostQueryCarCodeMessage(true);
                }else{
                    ArrayList<PeccanyCarCodeBean.CarCodeMessage> data = bean.getData() ;
                    if(data != null){
                        showDialog(data);
                    }
                }
                break;
            // Both question icons open the same help image dialog.
            case R.id.carauthen_cjh_question_icon :
                clickFrameAndEngineAction();
                break;
            case R.id.carauthen_fdjh_question_icon :
                clickFrameAndEngineAction();
                break;
            case R.id.carauthen_add :
                add();
                break;
            case R.id.carauthen_fdjh_ll_input_car:
                choseCarType();
                break;
            default :
                break;
        }
    }

    private void add() {
        String plate_numStr=carauthenInputAllCarnubmer.getText().toString() ;
        // The plate is the two picker parts plus the typed text, passed through
        // StringUtils.lowerToUpper and trimmed; the same steps are repeated in handleBindCarNumber
        // and removeCar.
        String plate_num = StringUtils.lowerToUpper(strProvince + strCity + plate_numStr).trim() ;
        String engine_numStr=carauthenFdjhNumber.getText().toString() ;
        String engine_num = StringUtils.lowerToUpper(engine_numStr).trim() ;
        String carriage_numStr=carauthenCjhNumber.getText().toString() ;
        String carriage_num = StringUtils.lowerToUpper(carriage_numStr).trim() ;

        // Only visible rows are required, so rows hidden by the region rules, or an engine row
        // hidden for a verified car, are skipped. The check runs after trimming, so text made only
        // of spaces counts as empty.
        if(carauthenCjhLl.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(carriage_num)){
                MyToast.getInstance(this).show("请输入车架识别号", Toast.LENGTH_SHORT);
                return ;
            }
        }
        if(carauthenFdjhLl.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(engine_num)){
                MyToast.getInstance(this).show("请输入发动机号", Toast.LENGTH_SHORT);
                return ;
            }
        }

        // A verified car sends an edit, which carries only the plate and model. Otherwise a bind
        // is sent with all fields.
        if (m_isSure){
            doPostEditCarNumber(plate_num,true);
        }else {
            //发布绑定车辆的需求
            doPostBindCarNumber(plate_num, carriage_num, engine_num, true);
        }
        // The analytics event is logged once the checks here pass, even if the colour check inside
        // the request method then stops the request.
        MobclickAgent.onEvent(MyCarInfoActivity.this, "MineClick_12");
    }


    /**
     * A new help dialog is built on every tap; the field keeps only the latest one, for onDestroy
     * to cancel.
     */
    private void clickFrameAndEngineAction() {
        promptDialog = new PromptBoxDialog(this, R.style.DialogTransparent, R.drawable.img_credentials);
        promptDialog.show();
    }


    /**
     * Sends a type 1 request with every field and the colour code. is_un_verified carries
     * m_isFromSure: 1 only if the screen opened with a car and nothing has been edited or
     * re-tapped since.
     */
    private void doPostBindCarNumber(String plate_number, String vehicleId_number, String engine_number, boolean isShowDialog) {
        if (m_cardColor == ERRON_CARD){
            MyToast.getInstance(this).show("请选择车辆颜色", Toast.LENGTH_SHORT);
            return ;
        }
        String url = "https://m.carservice.example/usercenter/v1/member/addCarNum";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("plate_number", plate_number);
        params.addBodyParameter("vehicleId_number", vehicleId_number);
        params.addBodyParameter("engine_number", engine_number);
        params.addBodyParameter("vehicle_color", m_cardColor);
        params.addBodyParameter("is_un_verified", m_isFromSure+"");
        if (m_carType!=null){
            params.addBodyParameter("model_id",m_carType.getModel_id());
        }
        sendRequest(url, params,1,isShowDialog) ;
    }


    /**
     * Sends a type 4 request with only the token, plate and optional model id; the frame number,
     * engine number and colour are not sent.
     */
    private void doPostEditCarNumber(String plate_number, boolean isShowDialog) {
        if (m_cardColor == ERRON_CARD){
            MyToast.getInstance(this).show("请选择车辆颜色", Toast.LENGTH_SHORT);
            return ;
        }
        String url = "https://m.carservice.example/usercenter/v1/member/modifyCar";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("plate_number", plate_number);
        if (m_carType!=null){
            params.addBodyParameter("model_id",m_carType.getModel_id());
        }
        sendRequest(url, params,4,isShowDialog) ;
    }

    /**
     * Fetches the region list (type 2) that the plate region picker shows.
     */
    private void doPostQueryCarCodeMessage(boolean isShowDialog){
        String url = "https://m.carservice.example/violation/v1/illegal/provinces";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);

        sendRequest(url, params,2,isShowDialog) ;
    }

    /**
     * Shows the loading view, which both onSuccess and onFailure hide again. type travels in
     * CallbackParams so that onSuccess can choose the handler.
     */
    private void sendRequest(String url, RequestParams params,int type,boolean isShowDialog) {
        showLoading();
        HttpUtil.sendRequest(url, params, new CallbackParams(type,isShowDialog), HttpRequest.HttpMethod.POST, this, this);
    }

    private void handleBindCarNumber(String result){
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");

        // With code 0, the "data" object holds "binding" and "card_num", which are passed on to
        // the result screen.
        if(code == 0){
            String data = StringUtils.getStringFromJson(result, "data");
            boolean isBind = StringUtils.getBooleanFromJson(data,"binding");
            String number = StringUtils.getStringFromJson(data, "card_num");

            Intent intent = new Intent(this, BindCarResultActivity.class);
            // The plate is rebuilt from the current fields in the same way as add().
            String plate_numStr=carauthenInputAllCarnubmer.getText().toString() ;
            String plate_num = StringUtils.lowerToUpper(strProvince + strCity + plate_numStr).trim() ;
            Bundle bundle = new Bundle();
            bundle.putString("number", plate_num);
            bundle.putString("cardNumber",number);

            // When binding is true, verifyCar is set and the result screen is started for a
            // result, so returning from it finishes this screen. When it is false, errmsg is
            // passed along and the screen is started normally, so this form stays open for
            // changes.
            if ( isBind){
                Constant.verifyCar = true;
                bundle.putString("entranceType","0");
                intent.putExtra("my_car_bind_result_bundle", bundle);
                startActivityForResult(intent, REQUEST_BIND_SUCC);
            }else {
                Constant.verifyCar = false;
                String errmsg = StringUtils.getStringFromJson(data, "errmsg");
                bundle.putString("entranceType","1");
                bundle.putString("my_car_errmsg",errmsg);
                intent.putExtra("my_car_bind_result_bundle", bundle);
                startActivity(intent) ;
            }
        }else{
            // A non-zero code clears verifyCar and shows the server's msg in the failure dialog
            // instead of opening the result screen.
            Constant.verifyCar = false;
            m_bindFaileDialog.show();
            m_bindFaileDialog.setContentText(msg);
        }
    }

    private void handleCarCodeMessage(String result ,boolean isShowDialog){
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if(code != 0){
            MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
        }else{
            // The parsed list is cached even when isShowDialog is false, so a later tap on the
            // region label uses it without a request.
            PeccanyCarCodeBean bean = StringUtils.getObjFromJsonString(result, PeccanyCarCodeBean.class) ;
            if(bean != null){
                PeccancyManager.getInstance().setPeccanyCarCodeBean(bean);
                ArrayList<PeccanyCarCodeBean.CarCodeMessage> data = bean.getData() ;
                if(data != null && isShowDialog){
                    showDialog(data) ;
                }
            }
        }

    }

    private void showDialog(ArrayList<PeccanyCarCodeBean.CarCodeMessage> data){
        // A new picker is built on each call with codeListener. Size and bottom gravity are
        // applied after show.
        carCodeDialog = new ChangeAddressDialog(this, data, codeListener);
        carCodeDialog.show();
        carCodeDialog.setDialogWidthAndHeight();
        carCodeDialog.setGravity(Gravity.BOTTOM);
    }

    private void dimissChooseDialog(){
        if (carCodeDialog != null) {
            carCodeDialog.dismiss();
        }
    }

    private ChangeAddressDialog.PeccancyCityCodeListener codeListener = new ChangeAddressDialog.PeccancyCityCodeListener() {

        @Override
        public void onSureClicck(String province, String city, PeccanyCarCodeBean.CityMessage cityMessage) {
            dimissChooseDialog();
            strProvince = StringUtils.getStringText(province);
            strCity = StringUtils.getStringText(city);
            String cityCode = strProvince+" "+strCity;
            StringUtils.setStringText(carauthenCheckCityCarcode, cityCode);
            // A region with length rules clears both inputs, and the watcher then also clears
            // m_isFromSure. Each row is then shown or hidden through hiddenLinearLayoutItem. A
            // null cityMessage leaves the rows and their text as they were.
            if(cityMessage != null){
                carauthenCjhNumber.setText("");
                String framenumlen = StringUtils.getStringText(cityMessage.getFramenumlen());
                hiddenLinearLayoutItem(framenumlen, CJH_TYPE,carauthenCjhLl,carauthenCjhView,carauthenCjhNumber) ;

                carauthenFdjhNumber.setText("");
                String enginenumlen = StringUtils.getStringText(cityMessage.getEnginenumlen()) ;
                hiddenLinearLayoutItem(enginenumlen, FDJH_TYPE,carauthenFdjhLl,carauthenFdjhView,carauthenFdjhNumber) ;
            }
        }

        @Override
        public void onCancelClick() {
            dimissChooseDialog();
        }
    };

    /**
     * If numlen is empty or any view is null, nothing changes. "0" hides the row and its divider,
     * so add() stops requiring it. "99" shows the row with a hint asking for the whole number. Any
     * other value, for example "6", shows the row with a hint that contains "6".
     */
    private void hiddenLinearLayoutItem(String numlen,int type,final LinearLayout ll,final View lineView,final EditText et){
        if(!TextUtils.isEmpty(numlen) && ll != null && lineView != null && et!= null){
            String text = "" ;
            if(numlen.equals("0")){
                ll.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }else if(numlen.equals("99")){
                ll.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                if(type == CJH_TYPE){
                    text = "请输入所有车辆识别码";
                }else if(type == FDJH_TYPE){
                    text = "请输入所有发动机号";
                }
                et.setHint(text);
            }else{
                ll.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                if(type == CJH_TYPE){
                    text = String.format("车辆识别码后%s位",numlen);
                }else if(type == FDJH_TYPE){
                    text = String.format("发动机号后%s位",numlen);
                }
                et.setHint(text);
            }
        }
    }
    /**
     * A user tap selects the colour and clears m_isFromSure. The direct clickColor calls in
     * initView and initData leave the flag alone.
     */
    private View.OnClickListener m_clickColor=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int)v.getTag();
            clickColor(index);
            m_isFromSure = 0;
        }
    };

    /**
     * Resets all buttons to the unselected background and grey text, then highlights the chosen
     * one and stores its code. Example: index 3 stores WHITE_CARD. An index outside the list
     * returns with nothing changed.
     */
    private void clickColor(int index){
        if (index<0 || index >= m_carColorButton.size()){
            return;
        }
        for (int i = 0 ; i< m_carColorButton.size();i++){
            Button button = m_carColorButton.get(i);
            button.setBackgroundResource(R.drawable.btn_circle_threedp_e4e4e4);
            button.setTextColor(ColorStateList.valueOf(getBaseContext().getResources().getColor(R.color.my_666666)));
        }
        Button button = m_carColorButton.get(index);
        button.setBackgroundResource(R.drawable.btn_circle_threedp_eabf50);
        int mycolor = getBaseContext().getResources().getColor(R.color.my_eabf50);
        button.setTextColor(mycolor);
        String[] colorArray = {BLUE_CARD,YELLOW_CARD,BLACK_CARD,WHITE_CARD,BLUE_WHITE_CARD} ;
        if (index <5){
            m_cardColor = colorArray[index];
        }else {
            m_cardColor = ERRON_CARD;
        }
    }

    private TextWatcher m_editListen = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            m_isFromSure = 0;
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels any dialogs still held so they do not outlive the activity.
        super.onDestroy();
        if(promptDialog!= null){
            promptDialog.cancel() ;
        }

        if (m_dialog!= null){
            m_dialog.cancel();
        }

        if (m_bindFaileDialog!= null){
            m_bindFaileDialog.cancel();
        }
    }

    /**
     * The back arrow closes the screen without sending anything.
     */
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            finish();
        }
    };

    /**
     * The delete action is only made visible for a verified car, in initData.
     */
    private View.OnClickListener tabActionRightClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            removeCar();
        }
    };

    private void removeCar(){
        // The listener is replaced on each call, and confirm reads the plate fields at the moment
        // of confirming and sends a type 3 remove request.
        m_dialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                m_dialog.dismiss();
                String plate_numStr=carauthenInputAllCarnubmer.getText().toString() ;
                String plate_num = StringUtils.lowerToUpper(strProvince + strCity + plate_numStr).trim() ;
                String url = "https://m.carservice.example/usercenter/v1/member/removeCar";
                RequestParams params = new RequestParams();
                params.addBodyParameter("token", LoginManager.token);
                params.addBodyParameter("plate_number", plate_num);
                sendRequest(url, params,3,true);
            }

            @Override
            public void doCancel() {
                m_dialog.dismiss();
            }
        });
        m_dialog.show();
        // Title and button text are set after show.
        m_dialog.setTitleText("是否删除该车辆？");
        m_dialog.setSecondbtnText("确定");
    }

    /**
     * On code 0 a toast is shown and the screen closes. Otherwise the server's msg is shown and
     * the form stays open.
     */
    private void handleRemoveCar(String result){
        int code = StringUtils.getIntFromJson(result,"code");
        String msg = StringUtils.getStringFromJson(result,"msg");
        if (code == 0){
            MyToast.getInstance(MyCarInfoActivity.this).show("删除车辆成功",Toast.LENGTH_SHORT);
            finish();
        } else {
            MyToast.getInstance(MyCarInfoActivity.this).show(msg,Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same handling as handleRemoveCar, but for the edit response.
     */
    private void handleEditCar(String result){
        int code = StringUtils.getIntFromJson(result,"code");
        String msg = StringUtils.getStringFromJson(result,"msg");
        if (code == 0){
            MyToast.getInstance(MyCarInfoActivity.this).show("编辑车辆成功",Toast.LENGTH_SHORT);
            finish();
        } else {
            MyToast.getInstance(MyCarInfoActivity.this).show(msg,Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes whatever resultCode the bind result screen returns. When m_isNeedLoad is set,
        // the car list is opened as well.
        if(requestCode == REQUEST_BIND_SUCC){
            finish();
            if (m_isNeedLoad){
                Intent intent = new Intent(MyCarInfoActivity.this,MyCarListActivity.class);
                startActivity(intent);
            }
        }else if (requestCode==REQUEST_MY_CAR_TYPE){
            // data is null when the car type screen is left without a choice
            CarAgeThreeBean carType = data == null ? null : (CarAgeThreeBean)data.getSerializableExtra("carType");
            if (carType!= null){
                // The new model replaces the previous one and is sent only with the next submit;
                // picking it sends no request.
                m_carType = carType;
                m_bitMap.display(m_carTypeIcon, StringUtils.getStringText(m_carType.getModel_icon()));
                m_carTypeNmae.setText(StringUtils.getStringText(m_carType.getModel_name()));
            }
        }
    }

    public void choseCarType(){
        Intent intent = new Intent(this, CarAgeActivity.class);
        // Tells the model screen which caller opened it. The choice comes back through
        // REQUEST_MY_CAR_TYPE in the "carType" extra.
        intent.putExtra("activityName","MycarInfoActivity");
        startActivityForResult(intent, REQUEST_MY_CAR_TYPE);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo,CallbackParams params) {
        // Hides the loading view, then dispatches on the type given in sendRequest. An unknown
        // type only hides the loading view.
        hideLoading();
        if (params.type==1){
            handleBindCarNumber(responseInfo.result) ;
        }else if (params.type==2){
            handleCarCodeMessage(responseInfo.result,params.isRefresh);
        }else if (params.type==3){
            handleRemoveCar(responseInfo.result);
        }else if (params.type==4)
        {
            handleEditCar(responseInfo.result);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed request only hides the loading view. No message is shown and the form is left
        // unchanged for another try.
        hideLoading();
    }

}
